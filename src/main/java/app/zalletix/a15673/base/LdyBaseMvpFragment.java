/*
 * Runs a fragment's setup in lifecycle order: onAttach keeps the context, onCreateView inflates
 * the subclass's layout, and onViewCreated creates and attaches the presenter. onViewCreated then
 * applies immersion when openImmersion() is true and calls onViewCreatedMvp. The first onResume
 * while the fragment is shown calls lazyLoadData. A receiver registered through setIntentFilter
 * forwards each broadcast to onReceiveBroadCast until onDestroyView unregisters it. The presenter
 * exists only from onViewCreated on, and the views only from onCreateView, so subclass hooks
 * depend on this order.
 */
package app.zalletix.a15673.base;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.u1city.module.a.b;
import com.u1city.module.base.BaseActivity;

/**
 * A fragment with its presenter: shows the layout of setLayoutResId(), loads its data when first
 * shown, and hands the broadcasts of its intent filter to onReceiveBroadCast.
 */
public abstract class LdyBaseMvpFragment<V, P extends LdyBasePresenter<V>> extends Fragment {
    protected Context mContext;
    /**
     * Cleared after the first lazy load, so lazyLoadData runs at most once per instance; if the
     * fragment is hidden at its first onResume, loading waits for a later onResume while it is
     * shown.
     */
    protected boolean mIsFirstVisite = true;
    private View rootView;
    private P presenter;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onReceiveBroadCast(context, intent);
        }
    };
    /**
     * Set by setIntentFilter so that onDestroyView unregisters the receiver only when it was
     * registered.
     */
    private boolean receiving;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(setLayoutResId(), container, false);
        return rootView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        // The unchecked cast relies on the subclass implementing its own view type V.
        presenter.attachView((V) this);
        if (openImmersion()) {
            setImmersion();
        }
        onViewCreatedMvp();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsFirstVisite && !isHidden()) {
            lazyLoadData();
            mIsFirstVisite = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (receiving) {
            mContext.unregisterReceiver(receiver);
            receiving = false;
        }
    }

    protected abstract int setLayoutResId();

    protected abstract void onViewCreatedMvp();

    protected abstract void lazyLoadData();

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    /**
     * Searches the inflated layout, so it works only after onCreateView has set rootView.
     */
    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Needs mContext, so call it after onAttach; the registration lasts until onDestroyView.
     */
    protected void setIntentFilter(IntentFilter filter) {
        mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        receiving = true;
    }

    public void onReceiveBroadCast(Context context, Intent intent) {
        b.b(getClass().getSimpleName(), "received " + intent.getAction());
    }

    public void showToast(int textRes) {
        Toast.makeText(mContext, textRes, Toast.LENGTH_SHORT).show();
    }

    /** Stops the host's loading indicator that a request started. */
    public void dismissRequestLoading() {
        ((BaseActivity) getActivity()).stopLoading();
    }

    /**
     * Like dismissRequestLoading, this needs the host activity to be a BaseActivity.
     */
    public void startActivity(Intent intent, boolean animate) {
        ((BaseActivity) getActivity()).startActivity(intent, animate);
    }

    public boolean openImmersion() {
        return false;
    }

    public void setImmersion() {
        getImmersion().apply();
    }

    public ImmersionHelper getImmersion() {
        return new ImmersionHelper(getActivity());
    }
}
