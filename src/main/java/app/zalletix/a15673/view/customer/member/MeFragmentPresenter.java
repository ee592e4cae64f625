/*
 * Loads the customer's member info for the member-centre view. getMineInfo sends the request
 * through ShopApi, and on a reply whose f() holds it caches the body in Store wrapped under a
 * Result key, then parses the same body into a NewCustomerMineInfoBean for the view.
 */
package app.zalletix.a15673.view.customer.member;

import android.app.Activity;
import android.content.Context;

import app.zalletix.a15673.a.ShopApi;
import app.zalletix.a15673.base.LdyBasePresenter;
import app.zalletix.a15673.core.Store;
import app.zalletix.a15673.model.javabean.customer.NewCustomerMineInfoBean;

import com.u1city.module.a.e;
import com.u1city.module.base.BaseActivity;

import org.json.JSONObject;

public class MeFragmentPresenter extends LdyBasePresenter<MeFragmentContract.View> {
    private final Context context;

    public MeFragmentPresenter(Context context) {
        this.context = context;
    }

    /** Requests the member info, the first time with the loading indicator; caches a reply and hands its bean to the view. */
    public void getMineInfo(String customerId, boolean first) {
        // With first set, context must be a BaseActivity, and in every call it must be an Activity
        // for the callback.
        if (first) {
            ((BaseActivity) context).startLoading();
        }
        ShopApi.getInstance().getMineInfo(customerId, new e((Activity) context, false, false) {
            @Override
            public void a(com.u1city.module.a.a_2 reply) throws Exception {
                if (reply.f()) {
                    // Caching comes before the view call, so a body that isn't a JSON object
                    // throws here and the view gets nothing.
                    Store.get(context).saveMemberInfo(new JSONObject().put("Result", new JSONObject(reply.e())));
                    getView().loadMineInfo(com.u1city.androidframe.utils.json.a_2.a().fromJson(reply.e(), NewCustomerMineInfoBean.class));
                }
            }
        });
    }
}
