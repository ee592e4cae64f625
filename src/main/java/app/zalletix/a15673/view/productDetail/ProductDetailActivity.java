package app.zalletix.a15673.view.productDetail;

import android.app.Activity;

/**
 * The goods detail screen; the parts here only start it.
 */
public class ProductDetailActivity extends Activity {
}
