/*
 * Sends a JSON body by POST on a pooled background thread, parses the reply as JSON and hands the
 * outcome to the callback on the main thread. resolve rewrites the URL, and send performs the
 * exchange and returns the body. Any I/O or JSON error becomes code -1 carrying the exception's
 * message. The only shared state is the static executor and the main-thread handler.
 */
package zalnetra.geensl.jobsyeeur.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts JSON to the backend on a background thread and answers on the main thread. When the
 * system property "api.base" is set (e.g. http://127.0.0.1:8077), it replaces the scheme and host
 * of every URL.
 */
public class HttpClient {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(final String url, final JSONObject params, final HttpCallback callback) {
        // Runs synchronously on the caller's thread, before the request is queued.
        callback.onStart();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Stays null when sending or parsing fails, so onSuccess is reached only with a
                // parsed reply.
                JSONObject reply = null;
                int code;
                String msg;
                try {
                    reply = new JSONObject(send(resolve(url), params.toString()));
                    code = reply.getInt("code");
                    msg = reply.optString("msg");
                } catch (IOException | JSONException e) {
                    // -1 marks a local failure: an HTTP status other than 200, a network or
                    // timeout error, or a body that is not JSON with a numeric code.
                    code = -1;
                    msg = e.getMessage();
                }
                final JSONObject response = reply;
                final int replyCode = code;
                final String replyMsg = msg;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // This 200 is the code field inside the JSON body, not the HTTP status,
                        // which send has already required to be 200.
                        if (replyCode == 200) {
                            callback.onSuccess(replyCode, response);
                        } else {
                            callback.onFailure(replyCode, replyMsg);
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }

    static String resolve(String url) {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) {
            return url;
        }
        URI uri = URI.create(url);
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        // Trailing slashes on base are removed so the path's leading slash is not doubled. For
        // example, a base ending in ":8077//" with path "/v1/list" and query "a=1" joins as
        // ":8077/v1/list?a=1". The url's own scheme, host, port and fragment are dropped.
        return base.replaceAll("/+$", "") + uri.getRawPath() + query;
    }

    private static String send(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads in 4 KB chunks until end of stream, then decodes all bytes at once so
                // multi-byte UTF-8 characters split across chunks stay intact.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
