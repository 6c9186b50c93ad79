/*
 * Receiver for HttpClient.post; onStart and onFinish default to doing nothing, so subclasses need
 * to implement only the success and failure branches.
 */
package zalnetra.geensl.jobsyeeur.http;

import org.json.JSONObject;

/**
 * Called on the main thread: onStart, then onSuccess with the whole reply when its code is 200,
 * else onFailure with its code and msg, then onFinish.
 */
public abstract class HttpCallback {

    public void onStart() {
    }

    public abstract void onSuccess(int code, JSONObject response);

    public abstract void onFailure(int code, String msg);

    public void onFinish() {
    }
}
