/*
 * Builds a signed ticket from a Bundle, sends it on a background thread, and checks the server's
 * signature on the reply before passing the result to a LoginCallback. The sign key is built from
 * the app key, a fixed suffix and the uid. It is rebuilt whenever the uid changes, so setUid has
 * to run before toJsonString. The outgoing sign covers the key plus the serialized ticket data.
 * The reply sign is checked against the key, the raw ticket_sdata text cut from the response, the
 * code and the msg.
 */
package com.bh.sdk.betaview;

import android.os.Bundle;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketClient {
    /**
     * Starts empty, so the sign key is built without a uid until setUid supplies one.
     */
    private String uid = "";
    private String ticketSign;
    private String ticketSdata;
    private int code;
    private String msg;
    private static final String LOG_TAG = "LemonGameTicket";
    private static final String SECRET_SUFFIX = "123456";
    private static final String APP_KEY = "LEMON";
    private Bundle bundle;
    /**
     * Rebuilt by updateSignKey on construction and on every setUid; used both to sign the request
     * and to check the reply.
     */
    public String signKey;

    public TicketClient() {
        updateSignKey();
    }

    private void updateSignKey() {
        // Example: with uid "42" the base is APP_KEY + SECRET_SUFFIX + "42". A null or empty uid
        // leaves the uid part out entirely.
        String base = (uid != null && !uid.equals("")) ? APP_KEY + SECRET_SUFFIX + uid : APP_KEY + SECRET_SUFFIX;
        signKey = LemonGameUtil.digestHex(base);
    }

    public String getTicketSdata() {
        return this.ticketSdata;
    }

    public void setUid(String uid) {
        this.uid = uid;
        updateSignKey();
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public String toJsonString() {
        JSONObject obj = new JSONObject();
        JSONObject ticketData = buildTicketData(bundle);
        try {
            obj.put("uid", uid );
            obj.put("app_key", APP_KEY);
            // The text signed here is the string form of the same ticketData object that is placed
            // under ticket_sdata below.
            String data = signKey + ticketData.toString();
            String sign = LemonGameUtil.digestHex(data);
            obj.put("ticket_sign", sign);
            obj.put("ticket_sdata", ticketData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    public String getMsg() {
        return this.msg;
    }

    public void setTicketSign(String sign) {
        this.ticketSign = sign;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTicketSdata(String data) {
        this.ticketSdata = data;
    }

    private JSONObject buildTicketData(Bundle bundle) {
        JSONObject data = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    // Each bundle entry is copied with its value as-is; an entry that JSONObject
                    // rejects is skipped and the loop goes on.
                    data.put(key, bundle.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // A null or empty bundle still yields this wrapper, with an empty data object next to the
        // platform and sdk_version fields.
        JSONObject result = new JSONObject();
        try {
            result.put("data", data);
            result.put("plat", "android");
            result.put("sdk_version", "Android1.1.9");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getTicketSign() {
        return this.ticketSign;
    }

    public int getCode() {
        return this.code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static void sendTicket(final String url, final Bundle bundle, final String method, final LemonGame.LoginCallback listener) {
        // An empty url does nothing: no thread starts and the listener is never called.
        if (!url.equals("")) {
            new Thread() {
                @Override
                public void run() {
                    String result;
                    try {
                        // Each send builds its own client, so concurrent sends share no uid or
                        // sign key.
                        TicketClient ticket = new TicketClient();
                        if (bundle != null) {
                            String uid = bundle.getString("uid");
                            // Only a non-empty uid replaces the default, which keeps the sign key
                            // in step with the uid field that is sent.
                            if (uid != null && !uid.equals("") ) {
                                ticket.setUid(uid);
                            }
                        }
                        ticket.setBundle(bundle);
                        Bundle params = new Bundle();
                        // The whole signed ticket travels as a single string parameter named
                        // ticket.
                        params.putString("ticket", ticket.toJsonString());
                        result = LemonGameUtil.httpRequest(url, method, params, "");
                        Log.i(LOG_TAG, "sendTicket Response:" + result);
                        // The reply must hold a ticket object with code, msg, ticket_sdata and
                        // ticket_sign. A missing key throws JSONException, which reaches onError.
                        JSONObject json = new JSONObject(result);
                        json = json.getJSONObject("ticket");
                        int code = json.getInt("code");
                        String msg = json.getString("msg");
                        String sData = json.getString("ticket_sdata");
                        String sign = json.getString("ticket_sign");
                        // The check uses the exact ticket_sdata text from the response rather than
                        // a re-serialized copy of the parsed value.
                        String sDataInResponse = TicketClient.extractTicketSdata(result);
                        // Order is signKey, raw sdata, code, msg. Example: code 0 and msg "ok"
                        // append "0ok" after the sdata text.
                        String clientSign = LemonGameUtil.digestHex(ticket.signKey + sDataInResponse + code + msg);
                        if (sign.equals(clientSign)) {
                            Log.i(LOG_TAG, "验证签名成功");
                        } else {
                            // On a mismatch the server's code and msg are replaced by -1 and a
                            // failure text, but onSuccess is still called, so callers must check
                            // getCode.
                            code = -1;
                            msg = "验证签名失败";
                            Log.i(LOG_TAG, "验证签名失败");
                        }
                        ticket.setCode(code);
                        ticket.setMsg(msg);
                        ticket.setTicketSdata(sData);
                        ticket.setTicketSign(sign);
                        // The listener runs on this background thread, not the main thread.
                        listener.onSuccess(ticket);
                    } catch (FileNotFoundException e) {
                        listener.onError(e);
                    } catch (MalformedURLException e2) {
                        listener.onError(e2);
                    } catch (IOException e3) {
                        listener.onError(e3);
                    } catch (JSONException e4) {
                        listener.onError(e4);
                    }
                }
            }.start();
        }
    }

    //从原始响应文本中截取ticket_sdata的值
    public static String extractTicketSdata(String res) {
        // Takes the text after the first "ticket_sdata": marker up to the first ,"ticket_sign":
        // marker. This requires ticket_sign to follow ticket_sdata directly, with no whitespace
        // between them.
        int start = res.indexOf("\"ticket_sdata\":") + "\"ticket_sdata\":".length();
        int end = res.indexOf(",\"ticket_sign\":");
        String ticketSdata = res.substring(start, end);
        Log.i(LOG_TAG, "extractTicketSdata:" + ticketSdata);
        return ticketSdata;
    }
}
