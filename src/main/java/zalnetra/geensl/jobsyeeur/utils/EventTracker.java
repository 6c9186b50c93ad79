/*
 * Sends a product's id by POST through HttpClient; both callback branches are empty, so success
 * and failure alike go unnoticed.
 */
package zalnetra.geensl.jobsyeeur.utils;

import org.json.JSONException;
import org.json.JSONObject;

import zalnetra.geensl.jobsyeeur.http.HttpCallback;
import zalnetra.geensl.jobsyeeur.http.HttpClient;

/**
 * Records a product click with the backend; the reply is not needed.
 */
public class EventTracker {

    public void recordClick(int productId) {
        JSONObject params = new JSONObject();
        try {
            params.put("id", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post("https://api.shoujiweidai.cn/v1/product/click", params, new HttpCallback() {
            @Override
            public void onSuccess(int code, JSONObject response) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}
