/*
 * Binds WelcomeActivity's tv_jump view to its jump field and routes its clicks through a
 * debouncing listener to onClick. unbind may run only once and throws if the binding is already
 * cleared. Otherwise it nulls the field and removes the listener, so the view no longer references
 * the activity.
 */
package com.my.talnovo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.talnovo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
    public WelcomeActivity target;

    /**
     * Kept so unbind can detach the click listener set in the constructor.
     */
    public View jumpView;

    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.tv_jump, "field 'jump' and method 'onClick'");
        target.jump = Utils.castView(view, R.id.tv_jump, "field 'jump'", TextView.class);
        jumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.jump = null;
        jumpView.setOnClickListener(null);
        jumpView = null;
    }
}
