package app.zalletix.a15673.view;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15673.R;

import com.u1city.module.base.BaseActivity;

/**
 * An activity whose title bar layout stands over its content layout.
 */
public class RealBaseActivity extends BaseActivity {
    protected void onCreate(Bundle savedInstanceState, int layoutRes, int titleLayoutRes) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        getLayoutInflater().inflate(titleLayoutRes, page);
        getLayoutInflater().inflate(layoutRes, page);
        setContentView(page);
        initView();
        initData();
    }

    /** The title bar shows the screen's label until the screen sets its own. */
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
    }

    /** Screens read their extras and load their data here. */
    public void initData() {
    }
}
