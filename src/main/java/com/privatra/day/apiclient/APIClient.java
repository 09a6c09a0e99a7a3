/*
 * Builds one Retrofit lazily and hands the same instance to every caller; because getClient is
 * synchronized, two threads cannot build two instances. Its Gson writes JSONObject values from
 * their own JSON text, and callbacks run on the main thread, so they can touch views directly.
 */
package com.privatra.day.apiclient;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit that every screen calls the server through.
 */
public class APIClient {
    /**
     * The system property that holds the server's base URL, so that a run can point the app at
     * its server.
     */
    public static final String BASE_URL = "api.base.url";
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            // A JSONObject body is written as the object's own JSON, not as its inner fields.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(JSONObject.class, (JsonSerializer<JSONObject>)
                            (src, type, context) -> JsonParser.parseString(src.toString()))
                    .create();
            Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL, "http://localhost:8080/"))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .callbackExecutor(mainThread::post)
                    .build();
        }
        return retrofit;
    }
}
