/*
 * Sends one form-encoded HTTP request off the main thread and hands the outcome back on the main
 * thread. A caller builds it with a URL and method, may set the fields and must set the callback,
 * then calls execute. Execute starts a new thread that runs send, which encodes the fields, opens
 * an HttpURLConnection, writes the body and reads the whole reply as UTF-8. The reply text or the
 * thrown exception is posted through one static main-looper Handler. The callback field is read
 * only when that posted task runs.
 */
package mural.caterpillar.preparation.waning;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * One HTTP request with form fields. It is sent on a background thread, and the callback gets the
 * response text, or the exception, on the main thread.
 */
public class HttpRequest {

    /**
     * POST is the only constant, and its name() is the verb passed to setRequestMethod.
     */
    public enum Method { POST }

    /**
     * Used for both the connect and the read timeout, so a stalled server fails each phase after
     * 15 seconds and reaches onError.
     */
    private static final int TIMEOUT_MS = 15000;
    /**
     * Built once with the main looper, so every posted result runs on the UI thread, whichever
     * worker thread sends it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String url;
    private final Method method;
    /**
     * Starts empty, so a request with no setFields call posts an empty body. setFields keeps the
     * caller's list reference, so later edits to that list before send runs are sent too.
     */
    private ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
    private HttpCallback callback;

    public HttpRequest(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public void setFields(ArrayList<NameValuePair> fields) {
        this.fields = fields;
    }

    public void setCallback(HttpCallback callback) {
        this.callback = callback;
    }

    /** Sends the request; the fields are read now, on the background thread. */
    public void execute() {
        // Each execute call starts a new thread, so calling it twice sends two requests.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs entirely on the worker thread, because Android rejects network calls on
                    // the main thread.
                    final String response = send();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                        }
                    });
                } catch (final Exception e) {
                    // Any exception from send lands here, including the IOException that
                    // getInputStream throws for an HTTP error status.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    /** Posts the fields url-encoded (a null value as "") and reads the response text. */
    private String send() throws Exception {
        StringBuilder form = new StringBuilder();
        for (NameValuePair field : fields) {
            String value = field.getValue() == null ? "" : field.getValue();
            // The "&" is added only once form is non-empty, so fields a="1" and b=null give
            // "a=1&b=". URLEncoder turns a space into "+".
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getName(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setRequestMethod(method.name());
        // Needed before getOutputStream, or the body cannot be written.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Closing the stream here completes the request body before the reply is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The finally block disconnects even when reading the reply throws.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
