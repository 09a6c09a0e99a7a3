/*
 * Declares the app's server calls as a Retrofit service: each method maps to a POST on a path
 * relative to the base URL the Retrofit instance is built with, and returns a Call that the caller
 * must execute or enqueue to send the request. Requests go out in three forms: multipart bodies
 * built from a map of part name to RequestBody, JSON bodies with a fixed Content-Type header, and
 * form-encoded fields. Several paths are declared more than once with different request forms or
 * result types, for example the add-fund path as both multipart with file parts and plain form
 * fields. Each result type is filled from the response body by whatever converter the Retrofit
 * instance has.
 */
package com.privatra.day.apiclient;

import com.privatra.day.model.AddfindResponse;
import com.privatra.day.model.CheckTranferResponse;
import com.privatra.day.model.FetchNameModel;
import com.privatra.day.model.ForgetPass;
import com.privatra.day.model.LoginResponse;
import com.privatra.day.model.OtpResponse;
import com.privatra.day.model.ResponseSignup;
import com.privatra.day.model.SaveMethosResponse;
import com.privatra.day.model.TransferResponse;
import com.privatra.day.model.UpdateResponse;
import com.privatra.day.model.VersionResponse;
import com.privatra.day.model.banks.BankResponse;
import com.privatra.day.model.bidhis.BidHistoryResponse;
import com.privatra.day.model.callback.CallbResponse;
import com.privatra.day.model.checklog.CheclolgResponse;
import com.privatra.day.model.constact.ContacatResponse;
import com.privatra.day.model.game.GameResponse;
import com.privatra.day.model.gamerate.GameratResponse;
import com.privatra.day.model.howto.HowResponse;
import com.privatra.day.model.mehos.MeythosResponse;
import com.privatra.day.model.panas.PananResponse;
import com.privatra.day.model.singledigit.SignelDigitResponse;
import com.privatra.day.model.singledigit.SinglePanna;
import com.privatra.day.model.singledigit.SinglelistResponse;
import com.privatra.day.model.slide.SlideResponse;
import com.privatra.day.model.starrlinec.StarlineChartResponse;
import com.privatra.day.model.startline.StarlineResponse;
import com.privatra.day.model.sumarrychart.ChartResponse;
import com.privatra.day.model.upilist.Response;
import com.privatra.day.model.wallethis.WalletHistoryResponse;
import com.privatra.day.model.withpois.WithdraqwpointResponse;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface APIInterface {

    /**
     * Each map key becomes a part name and its RequestBody the part's content, so callers must
     * wrap every value as a RequestBody before putting it in the map.
     */
    @Multipart
    @POST("loginAccountkbkalyanbazar.php")
    Call<LoginResponse> loginapi(@PartMap() HashMap<String, RequestBody> map);

    /**
     * Same multipart form as loginapi, with its own path and an OtpResponse result.
     */
    @Multipart
    @POST("checkLoginOtpkbbazar.php")
    Call<OtpResponse> checkLoginapi(@PartMap() HashMap<String, RequestBody> map);
    //update profile
    @Multipart
    @POST("updateProfileonlineofficial.php")
    Call<UpdateResponse> updateprofile(@PartMap() HashMap<String, RequestBody> map);
    //change password
    @Multipart
    @POST("changePasswordbazarofficial.php")
    Call<ResponseSignup> changePassword(@PartMap() HashMap<String, RequestBody> map);

    /**
     * Posts single-digit bids as multipart parts; a JSON version with its own path is declared as
     * singleDigitBid_v2.
     */
    @Multipart
    @POST("singleDigitBidkalyanofficialkb.php")
    Call<SignelDigitResponse> singledigitgame(@PartMap() HashMap<String, RequestBody> map);

    /**
     * Unlike the other JSON bid calls, this one returns SinglePanna rather than
     * SignelDigitResponse; the Headers annotation fixes the Content-Type, and the JSONObject is
     * written by the Retrofit converter rather than split into parts.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("singlePannaBidkalyanbazar-v2.php")
    Call<SinglePanna> singlePannaBid_v2(@Body JSONObject param);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("halfSangamBidofficialkalyan-v2.php")
    Call<SignelDigitResponse> halfSangamBid_v2(@Body JSONObject params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("jodiDigitBidbazarkalyan-v2.php")
    Call<SignelDigitResponse> jodiDigitBid_v2(@Body JSONObject params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("officialkbsingleDigitBid-v2.php")
    Call<SignelDigitResponse> singleDigitBid_v2(@Body JSONObject params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("kalyanbazarkbdoublePannaBid-v2.php")
    Call<SignelDigitResponse> doublePannaBid_v2(@Body JSONObject params);


    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("officialkalyanfullSangamBid-v2.php")
    Call<SignelDigitResponse> fullSangamBid_v2(@Body JSONObject params);

    /**
     * Multipart forms of the bid calls; they share SignelDigitResponse with the JSON forms above,
     * so one response model serves both request styles.
     */
    @Multipart
    @POST("klayanbazarhalfSangamBid.php")
    Call<SignelDigitResponse> halfSangamBid(@PartMap() HashMap<String, RequestBody> map);

    @Multipart
    @POST("jodiDigitBidofficialkbklayna.php")
    Call<SignelDigitResponse> jodiDigitBid(@PartMap() HashMap<String, RequestBody> map);

    @Multipart
    @POST("doublePannaBidofficialkalyan.php")
    Call<SignelDigitResponse> doublePannaBid(@PartMap() HashMap<String, RequestBody> map);

    @Multipart
    @POST("kbofficialsinglePannaBid.php")
    Call<SignelDigitResponse> singlePannaBid(@PartMap() HashMap<String, RequestBody> map);

    @Multipart
    @POST("triplePannaBidkalyanofficlakb.php")
    Call<SignelDigitResponse> triplePannaBid(@PartMap() HashMap<String, RequestBody> map);

    @Multipart
    @POST("kbkalyanbazarfullSangamBid.php")
    Call<SignelDigitResponse> fullSangamBid(@PartMap() HashMap<String, RequestBody> map);

    /**
     * Two methods are named triplePannaBid_v2; Java picks one by argument type at compile time, so
     * a JSONObject argument posts JSON here while a HashMap argument goes to the multipart path
     * below.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("kbbazartriplePannaBid-v2.php")
    Call<SignelDigitResponse> triplePannaBid_v2(@Body JSONObject params);

    /**
     * Overload of the method above with its own path; passing a bare null literal matches both
     * overloads equally and does not compile.
     */
    @Multipart
    @POST("kbbazartriplePannaBid-v2-v2.php")
    Call<SignelDigitResponse> triplePannaBid_v2(@PartMap() HashMap<String, RequestBody> map);

    /**
     * The same path is declared again later as bankdetails with a BankResponse result, so one
     * server response is read into two model types depending on which method is called.
     */
    @Multipart
    @POST("accountDetailkbofficial.php")
    Call<MeythosResponse> accountDetail(@PartMap() HashMap<String, RequestBody> map);

    /**
     * These three save calls and savedetails all return SaveMethosResponse, differing only in path
     * and in the parts the caller puts in the map.
     */
    @Multipart
    @POST("updatePaytmNokbbazar.php")
    Call<SaveMethosResponse> savepaytmdetails(@PartMap() HashMap<String, RequestBody> map);

    @Multipart
    @POST("kbonlineofficlupdateGooglePayNo.php")
    Call<SaveMethosResponse> savegoogledetails(@PartMap() HashMap<String, RequestBody> map);

    @Multipart
    @POST("bazarkalyanupdatephonePayNo.php")
    Call<SaveMethosResponse> savephonerepapi(@PartMap() HashMap<String, RequestBody> map);

    @Multipart
    @POST("updateAccountDetailofficialkbbazar.php")
    Call<SaveMethosResponse> savedetails(@PartMap() HashMap<String, RequestBody> map);


    /**
     * The bid and win history calls, for both the main and the starline games, share
     * BidHistoryResponse, so a change to that model affects all four.
     */
    @Multipart
    @POST("bidHistorykbofficial.php")
    Call<BidHistoryResponse> bidHistoryapi(@PartMap() HashMap<String, RequestBody> map);

    @Multipart
    @POST("starLineBidHistoryofficialkbbazar.php")
    Call<BidHistoryResponse> starLineBidHistory(@PartMap() HashMap<String, RequestBody> map);


    @Multipart
    @POST("starLineWinHistorykbofficial.php")
    Call<BidHistoryResponse> starLineWinHistory(@PartMap() HashMap<String, RequestBody> map);



    @Multipart
    @POST("winHistorykbklayanbazar.php")
    Call<BidHistoryResponse> winhistoryapi(@PartMap() HashMap<String, RequestBody> map);

    //signup
    @Multipart
    @POST("kbkalyanbazarsignupAccount.php")
    Call<ResponseSignup> singpai(@PartMap() HashMap<String, RequestBody> map);

    @Multipart
    @POST("getNamekbklaynoffical.php")
    Call<FetchNameModel> fetchName(@PartMap() HashMap<String, RequestBody> map);


    //forget password
    @Multipart
    @POST("forgotPasswordkalyanbazar.php")
    Call<ForgetPass> forgotPassword(@PartMap() HashMap<String, RequestBody> map);

    //add fund
    @Multipart
    @POST("addFundPointkbkalyan.php")
    Call<AddfindResponse> addfund(@PartMap() HashMap<String, RequestBody> map, @Part() MultipartBody.Part[] file);

    //add fund 1
    @FormUrlEncoded
    @POST("addFundPointkbkalyan.php")
    Call<AddfindResponse> addFundApi(@Field("userId") String userId,
                                     @Field("amount") String amount,
                                     @Field("orderId") String orderId,
                                     @Field("getwayType") String getwayType,
                                     @Field("txn_id") String txn_id);


    //Check transfer point
    @Multipart
    @POST("checkTransferPointkalyanbazar.php")
    Call<CheckTranferResponse> checkTransferPoint(@PartMap() HashMap<String, RequestBody> map);

    //Transfer point
    @Multipart
    @POST("kbofficialkalyantransferPoint.php")
    Call<TransferResponse> transferPoint(@PartMap() HashMap<String, RequestBody> map);

    //Withdraw point
    @Multipart
    @POST("officialkalyanwithdrawPoint.php")
    Call<WithdraqwpointResponse> withdrawPoint(@PartMap() HashMap<String, RequestBody> map);

    //Bank Detail
    @Multipart
    @POST("accountDetailkbofficial.php")
    Call<BankResponse> bankdetails(@PartMap() HashMap<String, RequestBody> map);

    /**
     * Form-encoded calls send each Field as a name=value pair; these take only a user id, and
     * Retrofit leaves a field out of the body when its argument is null.
     */
    @FormUrlEncoded
    @POST("checkLoginkalyanbazar.php")
    Call<CheclolgResponse> checkLogin(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("gameListkbklayan.php")
    Call<GameResponse> getgameist(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("starlineGameListkbkalyan.php")
    Call<StarlineResponse> strlineapi(@Field("userId") String userId);

    /**
     * The wire name comes from the annotation, not from the Java parameter, so the value passed as
     * userId is sent as gameId.
     */
    @FormUrlEncoded
    @POST("startlinePannaChartkalyanofficialkb.php")
    Call<StarlineChartResponse> starlinechaert(@Field("gameId") String userId);


    @FormUrlEncoded
    @POST("walletHistorykalyanbazar.php")
    Call<WalletHistoryResponse> walletHistory(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("contactDetailkbofficial.php")
    Call<ContacatResponse> contacapia(@Field("userId") String userId);

    /**
     * The main and starline rate lists share GameratResponse and differ only in path.
     */
    @FormUrlEncoded
    @POST("officialkalyangameRateList.php")
    Call<GameratResponse> gamerateapi(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("starLinegameRateListofficialkb.php")
    Call<GameratResponse> stargamerateapi(@Field("userId") String userId);

    /**
     * The result type is the model package's own Response class, not Retrofit's Response; both
     * have the same simple name, so a file that imports both must qualify one of them.
     */
    @FormUrlEncoded
    @POST("kbklayanUPIList.php")
    Call<Response> upilist(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("sliderListplaykb.php")
    Call<SlideResponse> gtbanner(@Field("userId") String userId);


    @FormUrlEncoded
    @POST("howToPlayplaykbofficial.php")
    Call<HowResponse> howtolay(@Field("userId") String userId);





    /**
     * The all, single, double and triple panna lists and the jodi digit list share PananResponse,
     * while the single digit list below has its own SinglelistResponse type.
     */
    @FormUrlEncoded
    @POST("allPannaListbazarkalyanoficial.php")
    Call<PananResponse> pannaslistapi(@Field("userId") String userId);


    @FormUrlEncoded
    @POST("singlePannaListofficialkalyankb.php")
    Call<PananResponse> singlePannaList(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("doublePannaListkbkalyan.php")
    Call<PananResponse> doublePannaList(@Field("userId") String userId);


    @FormUrlEncoded
    @POST("triplePannaListkbkalyan.php")
    Call<PananResponse> triplePannaList(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("officialkalyanjodiDigitList.php")
    Call<PananResponse> digitlisttapi(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("singleDigitListplaykbofficial.php")
    Call<SinglelistResponse> singlelistapi(@Field("userId") String userId);

    //checksum

    @FormUrlEncoded
    @POST("PaytmKit/generateChecksum-kg.php")
    Call<CallbResponse> chcksumapi(@Field("userId") String userId,
                                   @Field("amount") String amount);

    //check version

    @FormUrlEncoded
    @POST("kalaynbazarcheckVersion.php")
    Call<VersionResponse> checkVersion(@Field("userId") String userId);

    //chart
    @FormUrlEncoded
    @POST("kalyanbazarpannaChart.php")
    Call<ChartResponse> chartapi(@Field("gameId") String userId);



}
