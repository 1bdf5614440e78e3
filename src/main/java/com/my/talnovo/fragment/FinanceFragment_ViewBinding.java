/*
 * Finds FinanceFragment's three balance texts and its consume row, and attaches click handlers to
 * the consume and check rows. Both handlers call the same onViewClicked with the tapped view.
 * unbind nulls the fields and removes both listeners.
 */
package com.my.talnovo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.talnovo.R;
import com.my.talnovo.common.view.PersonRowView;

/** Binds the balance texts and the two rows of FinanceFragment; both rows go to onViewClicked. */
public class FinanceFragment_ViewBinding implements Unbinder {
    public FinanceFragment target;

    /**
     * Kept only so unbind can detach the listener. The check row is not stored on the fragment.
     */
    public View viewCheck;
    public View viewConsume;

    public FinanceFragment_ViewBinding(final FinanceFragment target, View source) {
        this.target = target;

        target.tvPackage = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'tvPackage'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        // The consume row is both a field and a click source, so it is found once and then cast to
        // PersonRowView.
        viewConsume = Utils.findRequiredView(source, R.id.tv_consume_finance, "field 'tvConsumeFinance' and method 'onViewClicked'");
        target.tvConsumeFinance = Utils.castView(viewConsume, R.id.tv_consume_finance, "field 'tvConsumeFinance'", PersonRowView.class);
        // DebouncingOnClickListener drops a click that arrives before the previous click has been
        // handled, so a quick double tap calls onViewClicked only once.
        viewConsume.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tapped view is passed through, so onViewClicked can tell the two rows apart by their
        // id.
        viewCheck = Utils.findRequiredView(source, R.id.tv_check_finance, "method 'onViewClicked'");
        viewCheck.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FinanceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPackage = null;
        target.tvPrice = null;
        target.tvUnit = null;
        target.tvConsumeFinance = null;
        // Removing the listeners drops their reference to the fragment after unbind.
        viewConsume.setOnClickListener(null);
        viewConsume = null;
        viewCheck.setOnClickListener(null);
        viewCheck = null;
    }
}
