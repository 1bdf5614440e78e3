/*
 * Implements ButterKnife's Unbinder for MainActivity. The constructor looks up three views by id
 * in source and stores them in the target's fields, and unbind clears them.
 */
package com.my.talnovo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.talnovo.common.view.MyRadioButton;

/** Binds the bottom bar, the dispatch button and the fragment container of MainActivity. */
public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given type,
        // and it names the field in the message.
        target.bottomBarGg = Utils.findRequiredViewAsType(source, R.id.bottom_bar_gg, "field 'bottomBarGg'", RadioGroup.class);
        target.mDispatchButton = Utils.findRequiredViewAsType(source, R.id.m_dispatch_button, "field 'mDispatchButton'", MyRadioButton.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomBarGg = null;
        target.mDispatchButton = null;
        target.frameLayout = null;
    }
}
