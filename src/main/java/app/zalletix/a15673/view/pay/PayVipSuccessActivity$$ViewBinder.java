/*
 * Binds PayVipSuccessActivity for ButterKnife. bind looks up toolbar and validity_date_tv as
 * required views and casts them into the target's fields. It also gives bottom_tv a debouncing
 * listener that calls onViewClicked. unbind clears the two fields but leaves the listener on the
 * view.
 */
package app.zalletix.a15673.view.pay;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15673.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PayVipSuccessActivity$$ViewBinder<T extends PayVipSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the exception ButterKnife throws when the view
        // is missing from the layout.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.validity_date_tv, "field 'validityDateTv'");
        target.validityDateTv = finder.castView(view, R.id.validity_date_tv, "field 'validityDateTv'");
        view = finder.findRequiredView(source, R.id.bottom_tv, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.validityDateTv = null;
    }
}
