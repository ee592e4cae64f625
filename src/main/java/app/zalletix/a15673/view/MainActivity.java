package app.zalletix.a15673.view;

import android.os.Bundle;

import app.zalletix.a15673.core.LoginState;
import app.zalletix.a15673.view.customer.member.MeFragment;

import com.u1city.module.base.BaseActivity;

/**
 * The app's start: loads the logged-in customer and shows the member centre.
 */
public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginState.load(this);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commit();
        }
    }
}
