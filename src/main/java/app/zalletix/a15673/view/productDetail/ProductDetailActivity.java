package app.zalletix.a15673.view.productDetail;

import android.app.Activity;
import android.os.Bundle;

import app.zalletix.a15673.a.ShopApi;
import app.zalletix.a15673.core.LoginState;
import app.zalletix.a15673.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15673.view.productDetail.ui.ProDetailPriceUI;

import com.u1city.module.a.e;

/**
 * The goods detail screen of the product localItemId: its price block, with the prices the shop server
 * gives the logged-in customer; a product the server doesn't know leaves the block hidden.
 */
public class ProductDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ProDetailPriceUI priceUI = new ProDetailPriceUI(this);
        setContentView(priceUI);
        ShopApi.getInstance().getProductPrices(LoginState.customer.getCustomerId(), getIntent().getStringExtra("localItemId"),
                new e(this, false, false) {
                    @Override
                    public void a(com.u1city.module.a.a_2 reply) {
                        if (reply.f()) {
                            priceUI.setUIData(com.u1city.androidframe.utils.json.a_2.a().fromJson(reply.e(), ProDetailBean.class));
                        }
                    }
                });
    }
}
