package app.zalletix.a15673.view.shoppingCart;

import android.app.Activity;

/**
 * The shopping cart; the parts here only start it.
 */
public class ShoppingCartActivity extends Activity {
}
