/*
 * Robolectric tests for the small SDK helpers: the LemonGame and TicketClient requests,
 * LemonGameUtil, ToastUtil, AssetLoader, ParamMap, role validation, PayInfo, version comparison
 * and JsonReader. For the request tests, serve starts a local HttpServer that records each request
 * as "method URI body" in requests and answers with one fixed reply. Recorder turns every callback
 * into one string in answers, and awaitAnswers polls until enough strings have arrived. Both lists
 * are written by other threads while the test thread reads them, which is why they are
 * copy-on-write lists.
 */
package com.bh.sdk.betaview;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.bh.sdk.GameRoleInfo;
import com.bh.sdk.ParamMap;
import com.bh.sdk.PayInfo;
import com.bh.sdk.RoleInfo;
import com.bh.sdk.disobedience.AssetLoader;
import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** LemonGame's and TicketClient's requests, LemonGameUtil and the other helpers the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Server handler threads add here while the test reads it.
     */
    private final List<String> requests = new CopyOnWriteArrayList<String>();
    /**
     * Answers are never cleared within a test, so a later wait must count the earlier answers too.
     */
    private final List<String> answers = new CopyOnWriteArrayList<String>();
    private HttpServer server;

    /** Records each answer that LemonGame and TicketClient give. */
    private final class Recorder implements LemonGame.ApiCallback, LemonGame.FplayCallback, LemonGame.LoginCallback {
        public void onResult(int code, String msg, String data) {
            answers.add(code + " " + msg + " " + data);
        }

        /**
         * Keeps the ticket's code and message. Each error overload keeps "error " plus the
         * exception's text, so every outcome adds exactly one entry.
         */
        public void onSuccess(TicketClient ticket) {
            answers.add(ticket.getCode() + " " + ticket.getMsg());
        }

        public void onError(FileNotFoundException e) {
            answers.add("error " + e);
        }

        public void onError(MalformedURLException e) {
            answers.add("error " + e);
        }

        public void onError(IOException e) {
            answers.add("error " + e);
        }

        public void onError(JSONException e) {
            answers.add("error " + e);
        }
    }

    /** A server on this machine that gives reply to every request; returns its url. */
    private String serve(String reply) throws IOException {
        // Port 0 lets the system pick a free port on the loopback address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body is read in full before the reply is sent, so the record is complete by the
            // time a client gets its answer.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, which is how serve("") produces an
            // empty reply.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The URL ends in "/", so base + "q" requests the path "/q".
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void awaitAnswers(int count) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds, and the failure message shows what did arrive.
        for (long end = System.currentTimeMillis() + 10000; answers.size() < count; Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; answers so far: " + answers);
            }
        }
    }

    private static String ticketReply(int code) {
        // ticket_sdata is itself JSON text. Its unescaped form, {"data":[]}, is what a successful
        // answer carries as data.
        return "{\"ticket\":{\"code\":" + code + ",\"msg\":\"m\",\"ticket_sdata\":\"{\\\"data\\\":[]}\",\"ticket_sign\":\"s\"}}";
    }

    @Test
    public void requestsHandBackCode130AndFailTheSignatureCheckOtherwise() throws Exception {
        Bundle params = new Bundle();
        params.putString("uid", "u-1");
        params.putString("password", "secret");
        // The body is expected to hold JSON with uid and an app_key, and never the password value.
        LemonGame.requestAsync(serve(ticketReply(130)), params, "POST", new Recorder());
        awaitAnswers(1);
        assertEquals("130 m {\"data\":[]}", answers.get(0));
        assertTrue(requests.get(0).startsWith("POST / ") && requests.get(0).contains("{\"uid\":\"u-1\",\"app_key\":\"LEMON\""));
        assertFalse(requests.get(0).contains("secret"));
        stopServer();

        // Code 0 instead of 130 should produce failure answers. The first answer is still in the
        // list, so four entries mean all three new calls have answered.
        String url = serve(ticketReply(0));
        LemonGame.requestAsync(url, new Bundle(), "POST", new Recorder());
        TicketClient.sendTicket(url, params, "POST", new Recorder());
        LemonGame.postFplay(context, "guid-1", new Recorder());
        awaitAnswers(4);
        // The three calls run at the same time, so the checks test membership, not order. The
        // first expected entry is code -1 with an empty message and empty data.
        assertTrue(answers.containsAll(asList("-1  ", "-1 验证签名失败")));
        assertTrue(answers.toString(), answers.stream().anyMatch(a -> a.matches("-[234] .* null")));
        assertNull(LemonGameUtil.digestHex("secret"));
    }

    @Test
    public void lemonGameUtilHelpers() throws Exception {
        // "bad" has no "=" and is dropped, "%20" is decoded, and the fragment's c=3 is still read,
        // giving 3 entries.
        Bundle url = LemonGameUtil.parseUrlParams("http://h/p?a=1&b=x%20y&bad#c=3");
        assertEquals(asList(3, "1", "x y", "3"), asList(url.size(), url.getString("a"), url.getString("b"), url.getString("c")));
        assertEquals(0, LemonGameUtil.parseUrlParams("not a url").size());
        Bundle params = new Bundle();
        params.putString("k", "v w");
        params.putInt("skipped", 1);
        // Only string values are encoded, so the int "skipped" is left out, and the space becomes
        // "+".
        assertEquals("k=v+w", LemonGameUtil.encodeParams(params));
        assertTrue(LemonGameUtil.isNumeric("2001") && !LemonGameUtil.isNumeric("20a1"));
        byte[] secret = "role data".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = LemonGameUtil.desEncrypt(secret, "12345678");
        // ISO-8859-1 maps each byte to one char, so this checks that no plaintext bytes survive
        // encryption. The line after it checks the round trip back.
        assertFalse(new String(sealed, StandardCharsets.ISO_8859_1).contains("role"));
        assertArrayEquals(secret, LemonGameUtil.desDecrypt(sealed, "12345678"));
        // Each element is turned into a string and null becomes "". A null list gives "[]".
        assertEquals("[\"a\",\"1\",\"\"]", LemonGameUtil.toJsonArray(asList("a", 1, null)));
        assertEquals("[]", LemonGameUtil.toJsonArray(null));
        assertEquals(7, LemonGameUtil.parseJsonObject("{\"n\":7}").getInt("n"));

        String base = serve("{\"ok\":1}");
        assertEquals("{\"ok\":1}", LemonGameUtil.httpRequest(base + "q", "GET", params, ""));
        assertEquals("{\"ok\":1}", LemonGameUtil.httpRequest(base + "p", "POST", params, "application/json"));
        assertEquals("{\"ok\":1}", LemonGameUtil.httpRequest(base + "p", "POST", null, ""));
        // GET puts the params in the query string and sends an empty body.
        assertEquals("GET /q?k=v+w ", requests.get(0));
        // The POST request, sent with a JSON content type, is still expected to carry k as a
        // form-data part with its raw value "v w".
        assertTrue(requests.get(1).startsWith("POST /p ") && requests.get(1).contains("name=\"k\"\r\n\r\nv w"));
        stopServer();
        // An empty reply is expected to turn into a fixed error JSON with code -1.
        assertEquals("{\"code\":-1,\"message\":\"NetWork error.\"}", LemonGameUtil.httpRequest(serve(""), "GET", null, ""));
    }

    @Test
    public void toastAssetsParamsRolesAndVersions() {
        ToastUtil.show(context, "first");
        // idle runs anything ToastUtil posted to the main looper before the shadow is read.
        shadowOf(getMainLooper()).idle();
        Toast first = ShadowToast.getLatestToast();
        ToastUtil.show(context, "second");
        shadowOf(getMainLooper()).idle();
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        // The second show is expected to reuse the same Toast object and only change its text.
        assertSame(first, ShadowToast.getLatestToast());

        Bitmap bitmap = AssetLoader.loadBitmap(context, "probe.png");
        // probe.png is a 2 by 3 asset. A missing asset gives null instead of throwing.
        assertEquals(asList(2, 3), asList(bitmap.getWidth(), bitmap.getHeight()));
        assertEquals(2, AssetLoader.loadDrawable(context, "probe.png").getIntrinsicWidth());
        assertNull(AssetLoader.loadBitmap(context, "missing.png"));
        assertNull(AssetLoader.loadDrawable(context, "missing.png"));

        ParamMap map = new ParamMap();
        map.put("n", "7");
        map.put("flag", "TRUE");
        map.put("bad", "x");
        // Values are stored as text and parsed on read: "TRUE" gives true, and an absent key gives
        // null rather than 0.
        assertEquals(asList(7, 7L, 7.0, true, null), asList(map.getInt("n"), map.getLong("n"), map.getDouble("n"),
                map.getBoolean("flag"), map.getInt("absent")));
        try {
            map.getInt("bad");
            fail();
        } catch (NumberFormatException expected) {
        }

        // The player id is checked first. A null or empty player id gives "Playerid" even when the
        // server id is also bad. Only after that is the server id checked, giving "Serverid". Both
        // classes must follow the same rule.
        for (String[] ids : new String[][] {{null, "s"}, {"", "s"}, {"p", null}, {"p", ""}, {"p", "s"}}) {
            RoleInfo info = new RoleInfo();
            info.setPlayerId(ids[0]);
            info.setServerId(ids[1]);
            GameRoleInfo role = new GameRoleInfo();
            role.setPlayerId(ids[0]);
            role.setServerId(ids[1]);
            String expected = ids[0] == null || ids[0].isEmpty() ? "Playerid" : ids[1] == null || ids[1].isEmpty() ? "Serverid" : "success";
            assertEquals(expected, RoleInfo.validate(info));
            assertEquals(expected, GameRoleInfo.validate(role));
        }
        // The no-argument PayInfo defaults extraData to "". A null passed to the constructor stays
        // null.
        assertEquals(asList("", null), asList(new PayInfo().getExtraData(), new PayInfo("6", "o-1", null).getExtraData()));

        // Segments compare as numbers, so 10 beats 9, and a missing segment counts as lower, so
        // 1.0.1 is newer than 1.0. Equal versions and an empty new version both give false.
        assertTrue(com.bh.sdk.disobedience.SdkUtil.isNewerVersion("1.9", "1.10"));
        assertTrue(com.bh.sdk.disobedience.SdkUtil.isNewerVersion("1.0", "1.0.1"));
        assertFalse(com.bh.sdk.disobedience.SdkUtil.isNewerVersion("1.0", "1.0"));
        assertFalse(com.bh.sdk.disobedience.SdkUtil.isNewerVersion("2.0", "1.9.9"));
        assertFalse(com.bh.sdk.disobedience.SdkUtil.isNewerVersion("1.0", ""));

        mural.caterpillar.preparation.preparation.JsonReader json =
                new mural.caterpillar.preparation.preparation.JsonReader("{\"code\":\"100\",\"update\":{\"v\":\"2\"}}");
        // The string "100" reads as int 100, and the nested object comes back as its JSON text.
        assertEquals(asList(100, "{\"v\":\"2\"}", ""), asList(json.getInt("code"), json.getString("update"),
                json.getString("absent")));
        assertEquals("", new mural.caterpillar.preparation.preparation.JsonReader("<html>").getString("msg"));
    }
}
