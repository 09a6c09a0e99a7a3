/*
 * Stand-in for the app's betting backend, which can't be had here: a small HTTP server on this
 * machine's loopback that answers the paths the app's jobs call. It holds its accounts in memory,
 * seeded from stubs/server/seed.json, and computes each answer from them and what it is sent.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privatra.day.apiclient.APIClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    private static BackendServer running;

    /** The limits, hours and switches that check-login hands every account. */
    public JsonObject settings;
    /**
     * While above 0, every call is answered with this HTTP status and no body, as a failing
     * backend's would be; while below 0, every call is dropped unanswered, as on a lost network.
     */
    public volatile int failWith;
    private JsonArray upiList;
    private JsonArray accounts;

    /**
     * Starts the server once per class loader, points the app at it and seeds it afresh.
     */
    public static synchronized BackendServer start() throws IOException {
        if (running == null) {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            running = new BackendServer();
            http.createContext("/", running::handle);
            http.start();
            System.setProperty(APIClient.BASE_URL, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        }
        running.seed();
        return running;
    }

    private synchronized void seed() throws IOException {
        JsonObject seed = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
        failWith = 0;
        upiList = seed.getAsJsonArray("upiList");
        accounts = seed.getAsJsonArray("accounts");
        for (JsonElement account : accounts) {
            account.getAsJsonObject().add("walletList", new JsonArray());
        }
    }

    /** The account with this mobile number, or null. */
    public synchronized JsonObject account(String mobile) {
        return find("mobile", mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (failWith != 0) {
            if (failWith > 0) {
                exchange.sendResponseHeaders(failWith, -1);
            }
            exchange.close();
            return;
        }
        JsonObject reply;
        synchronized (this) {
            reply = answer(path, fields(exchange.getRequestHeaders().getFirst("Content-Type"), body));
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply.has("status") ? 200 : 404, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The form fields or multipart parts of a request, by name. */
    static Map<String, String> fields(String contentType, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        if (contentType != null && contentType.startsWith("multipart/")) {
            String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            Pattern name = Pattern.compile("name=\"([^\"]*)\"");
            for (String part : text.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher m = name.matcher(part.substring(0, Math.max(split, 0)));
                if (split >= 0 && m.find()) {
                    String value = part.substring(split + 4, part.lastIndexOf("\r\n"));
                    fields.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (!text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    private JsonObject answer(String path, Map<String, String> in) {
        JsonObject out = new JsonObject();
        JsonObject user = find("userId", in.get("userId"));
        if (path.equals("loginAccountkbkalyanbazar.php")) {
            JsonObject account = find("mobile", in.get("mobile"));
            if (account == null || !text(account, "password").equals(in.get("password"))) {
                return reply(out, false, "Invalid mobile number or password");
            }
            for (String key : new String[]{"userId", "name", "mobile", "email"}) {
                out.add(key, account.get(key));
            }
            return reply(out, true, "Login successful");
        }
        if (path.equals("changePasswordbazarofficial.php")) {
            JsonObject account = find("mobile", in.get("mobile"));
            if (account == null) {
                return reply(out, false, "Mobile number not registered");
            }
            account.addProperty("password", in.get("password"));
            return reply(out, true, "Password changed successfully");
        }
        if (path.equals("kbklayanUPIList.php")) {
            out.add("upiList", upiList);
            return reply(out, true, "UPI list");
        }
        if (user == null) {
            return reply(out, false, "User not found");
        }
        switch (path) {
            case "checkLoginkalyanbazar.php":
                for (Map.Entry<String, JsonElement> setting : settings.entrySet()) {
                    out.add(setting.getKey(), setting.getValue());
                }
                out.add("balanceAvailable", user.get("balance"));
                return reply(out, true, "Active user");
            case "updateProfileonlineofficial.php":
                JsonObject owner = find("mobile", in.get("mobile"));
                if (owner != null && owner != user) {
                    return reply(out, false, "Mobile number already registered");
                }
                for (String key : new String[]{"name", "mobile", "email"}) {
                    user.addProperty(key, in.get(key));
                }
                return reply(out, true, "Profile updated successfully");
            case "walletHistorykalyanbazar.php":
                out.add("walletList", user.get("walletList"));
                return reply(out, true, "Wallet history");
            case "accountDetailkbofficial.php":
                for (String key : new String[]{"paytmNo", "phonepayNo", "googlepayNo"}) {
                    out.add(key, user.get(key));
                }
                return reply(out, true, "Account details");
            case "updatePaytmNokbbazar.php":
                return saveNumber(user, "paytmNo", "PayTm", in.get("number"));
            case "kbonlineofficlupdateGooglePayNo.php":
                return saveNumber(user, "googlepayNo", "Google Pay", in.get("number"));
            case "bazarkalyanupdatephonePayNo.php":
                return saveNumber(user, "phonepayNo", "PhonePe", in.get("number"));
            case "addFundPointkbkalyan.php":
                int deposit = (int) Double.parseDouble(in.get("amount"));
                move(user, deposit, "plus", "Deposit by " + in.get("getwayType") + " (" + in.get("txn_id") + ")");
                return reply(out, true, deposit + " points added to your wallet");
            case "officialkalyanwithdrawPoint.php":
                int withdrawal = Integer.parseInt(in.get("amount"));
                if (withdrawal > user.get("balance").getAsInt()) {
                    return reply(out, false, "Insufficient balance");
                }
                move(user, withdrawal, "minus", "Withdraw to " + in.get("method"));
                return reply(out, true, "Withdraw request of " + withdrawal + " points submitted");
            case "checkTransferPointkalyanbazar.php":
            case "kbofficialkalyantransferPoint.php":
                JsonObject receiver = find("mobile", in.get("mobile"));
                if (receiver == null || receiver == user) {
                    return reply(out, false, "Receiver not found");
                }
                out.add("name", receiver.get("name"));
                if (path.startsWith("check")) {
                    return reply(out, true, "Receiver found");
                }
                int points = Integer.parseInt(in.get("amount"));
                if (points > user.get("balance").getAsInt()) {
                    return reply(out, false, "Insufficient balance");
                }
                move(user, points, "minus", "Transfer to " + text(receiver, "name"));
                move(receiver, points, "plus", "Transfer from " + text(user, "name"));
                return reply(out, true, points + " points transferred to " + text(receiver, "name"));
            default:
                return out;
        }
    }

    private JsonObject saveNumber(JsonObject user, String key, String method, String number) {
        user.addProperty(key, number);
        return reply(new JsonObject(), true, method + " number saved");
    }

    /** Credits ("plus") or debits ("minus") an account and writes the entry in its history. */
    private void move(JsonObject account, int amount, String balanceType, String remark) {
        int balance = account.get("balance").getAsInt();
        account.addProperty("balance", balanceType.equals("plus") ? balance + amount : balance - amount);
        JsonObject entry = new JsonObject();
        entry.addProperty("amount", String.valueOf(amount));
        entry.addProperty("remark", remark);
        entry.addProperty("date", new SimpleDateFormat("dd/MM/yyyy hh:mm a").format(new Date()));
        entry.addProperty("balanceType", balanceType);
        account.getAsJsonArray("walletList").add(entry);
    }

    private JsonObject find(String key, String value) {
        for (JsonElement account : accounts) {
            if (text(account.getAsJsonObject(), key).equals(value)) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        return object.get(key).getAsString();
    }

    private static JsonObject reply(JsonObject out, boolean status, String msg) {
        out.addProperty("status", status);
        out.addProperty("msg", msg);
        return out;
    }
}
