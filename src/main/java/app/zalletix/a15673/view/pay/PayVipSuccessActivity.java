/*
 * Shows the confirmation after a membership purchase. onCreate reads orderNo, applies the
 * immersive toolbar titled 支付成功, asks the server for the membership's validity date and posts a
 * MeRefreshEvent. The success callback writes that date into validityDateTv unless the activity is
 * already destroyed, and a failure shows the server message. The bottom button, bound through
 * ButterKnife, opens the privileges page and closes this one.
 */
package app.zalletix.a15673.view.pay;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15673.R;
import app.zalletix.a15673.a.ShopApi;
import app.zalletix.a15673.base.LdyBaseActivity;
import app.zalletix.a15673.center.Navigator;
import app.zalletix.a15673.model.a.MeRefreshEvent;

import butterknife.Bind;
import butterknife.OnClick;

import com.u1city.androidframe.common.text.f;
import com.u1city.module.a.e;

import org.greenrobot.eventbus.EventBus;

public class PayVipSuccessActivity extends LdyBaseActivity {
    private String orderNo;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.validity_date_tv)
    TextView validityDateTv;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion().apply(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_pay_vip_success;
    }

    @Override
    protected void onCreate() {
        orderNo = getIntent().getStringExtra("orderNo");
        setImmersion();
        setU1cityBaseToolBar(toolbar, "支付成功");
        getPaySVIPSuccessInfo();
        // The MeRefreshEvent(true) is posted as soon as the page opens, whether or not the validity
        // query succeeds.
        EventBus.getDefault().post(new MeRefreshEvent(true));
    }

    private void getPaySVIPSuccessInfo() {
        ShopApi.getInstance().getSvipValidity(orderNo, new e(this, false, false) {
            @Override
            public void a(com.u1city.module.a.a_2 ajaxStatus) throws Exception {
                // The reply may arrive after the page has closed, so views are touched only while
                // the activity is alive.
                if (!PayVipSuccessActivity.this.isDestroyed()) {
                    String date = ajaxStatus.f("validDate");
                    // When f.c(date) is true the view keeps its layout state and no date is shown.
                    if (!f.c(date)) {
                        validityDateTv.setText("有效期至" + date);
                        validityDateTv.setVisibility(View.VISIBLE);
                    }
                }
            }

            // An errorNo callback is ignored, so nothing is shown to the user.
            @Override
            public void b(int errorNo) {
            }

            @Override
            public void b(com.u1city.module.a.a_2 ajaxStatus) {
                super.b(ajaxStatus);
                // A failed query shows ajaxStatus.j() through showToast, and the page stays open.
                PayVipSuccessActivity.this.showToast(ajaxStatus.j());
            }
        });
    }


    @OnClick(R.id.bottom_tv)
    public void onViewClicked() {
        Navigator.toPrivileges(this);
        finishAnimation();
    }
}
