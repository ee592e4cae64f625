package app.zalletix.a15673.base;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.u1city.module.base.BaseActivity;

/**
 * An activity showing the layout of setLayoutResId(), its views bound by ButterKnife before onCreate().
 */
public abstract class LdyBaseActivity extends BaseActivity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutResId());
        ButterKnife.bind(this);
        onCreate();
    }

    protected abstract int setLayoutResId();

    protected abstract void onCreate();

    /** Whether the screen draws under the status bar; such a screen calls setImmersion() once its views are bound. */
    public boolean openImmersion() {
        return false;
    }

    public void setImmersion() {
        getImmersion().apply();
    }

    public ImmersionHelper getImmersion() {
        return new ImmersionHelper(this);
    }
}
