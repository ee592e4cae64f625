package app.zalletix.a15673.a;

import android.net.Uri;

import app.zalletix.a15673.core.App;
import app.zalletix.a15673.core.LoginState;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.u1city.module.a.c;
import com.u1city.module.a.e;

/**
 * The shop server's API: Volley GETs to LoginState.serverAddress(), each reply handed to its callback.
 */
public class ShopApi {
    private static ShopApi instance;
    private final RequestQueue queue = Volley.newRequestQueue(App.getContext());

    public static synchronized ShopApi getInstance() {
        if (instance == null) {
            instance = new ShopApi();
        }
        return instance;
    }

    /** The member centre's info for the customer. */
    public void getMineInfo(String customerId, c callback) {
        get("/customer/mineInfo", callback, "customerId", customerId);
    }

    /** The prices of the product for the customer. */
    public void getProductPrices(String customerId, String localItemId, c callback) {
        get("/product/prices", callback, "customerId", customerId, "localItemId", localItemId);
    }

    /** The gifts of the member level the customer reached. */
    public void getLevelGifts(String customerId, int level, c callback) {
        get("/customer/levelGifts", callback, "customerId", customerId, "level", String.valueOf(level));
    }

    /** The payment result of the order. */
    public void getPayResult(String customerId, String orderNo, e callback) {
        get("/order/payResult", callback, "customerId", customerId, "orderNo", orderNo);
    }

    /** The validity of the SVIP bought with the order. */
    public void getSvipValidity(String orderNo, e callback) {
        get("/svip/orderValidity", callback, "orderNo", orderNo);
    }

    private void get(String path, c callback, String... params) {
        Uri.Builder url = Uri.parse(LoginState.serverAddress() + path).buildUpon();
        for (int i = 0; i < params.length; i += 2) {
            url.appendQueryParameter(params[i], params[i + 1]);
        }
        JsonObjectRequest request = new JsonObjectRequest(url.toString(), null, callback, callback);
        request.setShouldCache(false);
        queue.add(request);
    }
}
