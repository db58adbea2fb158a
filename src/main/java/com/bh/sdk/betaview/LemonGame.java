/*
 * Holds the SDK's signed, asynchronous server requests and the callback interfaces its results are
 * reported through. postFplay builds a Bundle of device and game fields with a digest signature
 * and hands it to requestAsync. requestAsync runs on a new thread: it wraps the parameters in a
 * TicketClient, sends them as one JSON "ticket" field through LemonGameUtil.httpRequest, checks
 * the response's ticket_sign and passes code, message and data to an ApiCallback. Every callback
 * therefore runs on that worker thread, not the UI thread. postFplay turns the three transport
 * exception kinds into the negative codes -2, -3 and -4.
 */
package com.bh.sdk.betaview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class LemonGame extends Activity {
    public static final String SDK_VERSION = "Android1.1.9";
    private static final String TAG = "LemonGame";
    /**
     * Public, static and mutable, so any code in the process can reassign it; it starts as an
     * empty string rather than null.
     */
    public static String extraInfo = "";

    /**
     * onResult carries the server's ticket code, message and data. The onError overloads receive
     * transport failures from httpRequest, chosen by the static type in the matching catch of
     * requestAsync.
     */
    public static interface  ApiCallback {
        void onResult(int errcode, String msg, String data);
        void onError(FileNotFoundException e);
        void onError(MalformedURLException e);
        void onError(IOException e);
    }

    public static interface  FplayCallback {
        void onResult(int code, String msg, String data);
    }

    /**
     * Always answers through callback, on the request thread: server codes pass through unchanged,
     * while -2, -3 and -4 mean IOException, FileNotFoundException and MalformedURLException.
     */
    public static void postFplay(final Context context, String guid, final FplayCallback callback) {
        Bundle parameters = new Bundle();
        String appkey = "";
        String code = "Longtugame_China_Android";
        parameters.putString("", guid);
        parameters.putString("", LemonGameUtil.getLocalIpAddress(context));
        // The udid is preferred; only a null udid falls back to the Wi-Fi MAC address.
        if (LemonGameUtil.getUdid(context) != null) {
            parameters.putString("udid", LemonGameUtil.getUdid(context));
        } else {
            parameters.putString("udid", LemonGameUtil.getWifiMacAddress(context));
        }
        parameters.putString("product_id", "");
        parameters.putString("union_id", "");
        parameters.putString("child_union_id", "");
        parameters.putString("game_code", code);
        parameters.putString("clientVersion", "1.0");

        // The signed text is guid, code and appkey joined in that order with no separator.
        parameters.putString("sign", LemonGameUtil.digestHex(guid + code + appkey));
        requestAsync("http://p.gamesdk.example/apimob/fplay", parameters, "POST", new ApiCallback() {
            public void onResult(int errcode, String msg,String data) {
                if (errcode == 0) {
                    try {
                        // A parse failure is only logged; the callback below still receives the
                        // raw data string.
                        JSONObject dataObject = LemonGameUtil.parseJsonObject(data);
                        String userId = dataObject.getString("user_id");
                        String sign = dataObject.getString("sign");
                    }catch (Exception e){
                        LemonGameUtil.logDebug(TAG, ":Parse Json error:" + e.getMessage());
                    }
                }
                // Runs for every server result, including non-zero codes and data that failed to
                // parse.
                callback.onResult(errcode,msg,data);
            }
            public void onError(IOException e) {
                callback.onResult(-2, e.getMessage(), null);
            }
            public void onError(FileNotFoundException e) {
                callback.onResult(-3, e.getMessage(), null);
            }
            public void onError(MalformedURLException e) {
                callback.onResult(-4, e.getMessage(), null);
            }
        });
    }

    /**
     * An empty url returns at once and the callback is never called; a null url throws
     * NullPointerException on the caller's thread. All other work, including every callback,
     * happens on the new thread.
     */
    public static void requestAsync(final String url,final Bundle parameters,final String method, final ApiCallback callback) {
        if (!url.equals("")) {
            new Thread() {
                public void run() {
                    final TicketClient ticketRequest = new TicketClient();
                    if(parameters != null)
                    {
                        // uid is passed to the ticket separately from the rest of the parameters.
                        String uid = parameters.getString("uid");
                        if(!TextUtils.isEmpty(uid))
                        {
                            ticketRequest.setUid(uid);
                        }
                        String password = parameters.getString("password");
                        if(!TextUtils.isEmpty(password))
                        {
                            // The caller's Bundle is changed in place, so the plain password is
                            // not sent. Reusing the same Bundle for a second call would digest the
                            // already digested value.
                            String pwd = LemonGameUtil.digestHex(password);
                            parameters.remove("password");
                            parameters.putString("password",pwd);
                        }
                    }

                    ticketRequest.setBundle(parameters);
                    Bundle dataparams = new Bundle();
                    // The whole parameter set travels as a single JSON string under the "ticket"
                    // key.
                    String tokenString = ticketRequest.toJsonString();
                    dataparams.putString("ticket", tokenString);
                    String resp;
                    try {
                        resp = LemonGameUtil.httpRequest(url, method, dataparams, "");
                        try {
                            // A missing "ticket", "code", "msg", "ticket_sdata" or "ticket_sign"
                            // field throws JSONException, which the catch below reports as -1 with
                            // the exception message.
                            JSONObject response = new JSONObject(resp);
                            JSONObject ticket = response.getJSONObject("ticket");
                            int returnCode = ticket.getInt("code");
                            String msg = ticket.getString("msg");
                            String sData = ticket.getString("ticket_sdata");
                            String sSign = ticket.getString("ticket_sign");

                            // Code 130 skips the signature check and passes ticket_sdata through
                            // unparsed, not its inner "data".
                            if(returnCode == 130){
                                callback.onResult(returnCode, msg,sData);
                            }else {
                                // The signed sdata is taken from the raw response text rather than
                                // from the parsed object.
                                String key = TicketClient.extractTicketSdata(resp);
                                // The expected sign is the digest of signKey, the sdata text, the
                                // code in decimal and msg; for code 0 and msg "ok" that is
                                // digest(signKey + key + "0" + "ok").
                                if (sSign.equals(LemonGameUtil.digestHex(ticketRequest.signKey + key + returnCode + msg))) {
                                    String data = new JSONObject(sData).getString("data");
                                    // An empty JSON array becomes empty data. Any other value must
                                    // parse as a JSON object; a non-empty array or a plain string
                                    // throws and ends as -1.
                                    if (data.equals("[]")) {
                                        callback.onResult(returnCode, msg,"");
                                    } else {
                                        JSONObject result = new JSONObject(data);
                                        if(returnCode == 0) {
                                            callback.onResult(returnCode, msg,result.toString());
                                        }else{
                                            callback.onResult(returnCode, msg,result.toString());
                                        }
                                    }
                                } else {
                                    // A sign mismatch reports -1 with empty message and data.
                                    callback.onResult(-1, "" ,"");
                                }
                            }
                        } catch (Exception e) {
                            callback.onResult(-1, e.getMessage(),"");
                        }
                        return;
                    } catch (FileNotFoundException e) {
                        callback.onError(e);
                    } catch (MalformedURLException e) {
                        callback.onError(e);
                    } catch (IOException e) {
                        callback.onError(e);
                    }
                }
            }.start();
        }
    }

    /**
     * Unlike ApiCallback, success delivers a TicketClient object, and JSON parsing failures have
     * their own overload.
     */
    public static   interface LoginCallback
    {
        void onSuccess(com.bh.sdk.betaview.TicketClient ticket);
        void onError(FileNotFoundException e);
        void onError(MalformedURLException e);
        void onError(IOException e);
        void onError(JSONException e);
    }



    public static interface  TextErrorCallback{
        void onError(FileNotFoundException e);
        void onError(MalformedURLException e);
        void onError(IOException e);
        void onText(String text);
    }

    /**
     * Carries a game code besides the ticket's code, message and sdata.
     */
    public static interface  TicketCallback{
        void onTicket(int code,String msg,String gameCode, String sData);
    }

    public static interface  CompletionListener{
        void onResult(int code,String msg);
    }

    public static interface  FailureListener{
        void onResult(int code,String msg);
    }

    public static interface  SuccessListener{
        void onResult(int code,String msg);
    }

    public static interface  WasteListener{
        void onResult(int code,String msg);
    }
    public static interface  MirrorListener{
        void onResult(int code,String msg);
    }
    public static interface  PlayCallback{
        void onResult(int code, String msg, String userSData);
    }

    public static interface  DetailListener{
        void onResult(int code,String msg, String userName, String uid);
    }

    public static interface  DismissListener{
        void onResult(int code,String msg);
    }
    public static interface  StatusCallback{
        void onResult(int code,String msg);
    }
    /**
     * Besides code and message, it hands over a destination URL and parameter string.
     */
    public static interface PilotListener{
        void onResult(int code,String msg,String destUrl,String destParam);
    }

    public static interface  LogoutListener{
        void onResult(int code,String description);
    }

    public static interface  ErrorListener{
        void onResult(int code,String description);
    }

    public static interface  VanityListener{
        /**
         * Has a description and a separate message, plus a uid.
         */
        void onResult(int code,String description,String msg,String uid);
    }

    public static interface  NoticeListener{
        void onResult(int code,String msg);
    }

    public static interface  WarningListener{
        void onResult(int code,String msg);
    }

    public static interface  VarsityListener{
        void onResult(int code,String description,String userName,String uid);
    }


    public static interface  CookieListener{
        void onResult(int code,String msg);
    }



    public static interface  MessageCallback{
        void onResult(int code,String msg);
    }

    public static interface  TimeoutListener{
        void onResult(int code,String msg);
    }

    public static interface  ProgressListener{
        void onResult(int code, String msg, String gameCode, String sdata);
    }

    public static interface  ChangeListener{
        void onResult(int code,String msg);
    }

    /**
     * Declared without static, yet a member interface is implicitly static, so it behaves like the
     * others.
     */
    public interface  PayListener{
        void onPay(String status, int code, String msg, String data);
    }

    public interface TextListener{
        void onText(String data);
    }

    /**
     * Reports a status string in addition to the numeric code, message and data.
     */
    public interface  ReportListener{
        void onReport(String status, int code, String msg, String data);
    }

    public static interface  ExitListener{
        void onResult(int code,String description);
    }

    public static interface ReadyListener{
        void onResult(int code,String description);
    }

    public static interface  CancelListener{
        void onResult(int code,String description);
    }

    public static interface  ResultListener{
        void onResult(int code,String msg);
    }

}
