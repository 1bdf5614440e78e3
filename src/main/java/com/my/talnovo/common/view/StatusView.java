/*
 * Swaps a page between its content and a centred message. The constructor adds this TextView to
 * the given FrameLayout and starts on the content, and each show call hides one side and reveals
 * the other.
 */
package com.my.talnovo.common.view;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.my.talnovo.R;

/** Shows "no data" or "load failed" over a page in place of its content view. */
public class StatusView extends TextView {
    private final View content;

    public StatusView(FrameLayout page, View content) {
        super(page.getContext());
        this.content = content;
        page.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showContent();
    }

    public void showEmpty() {
        show(R.string.status_empty);
    }

    public void showError() {
        show(R.string.status_error);
    }

    public void showContent() {
        setVisibility(GONE);
        content.setVisibility(VISIBLE);
    }

    private void show(int text) {
        setText(text);
        setVisibility(VISIBLE);
        // INVISIBLE rather than GONE keeps the content's measured space, so the page does not
        // collapse while the message is shown.
        content.setVisibility(INVISIBLE);
    }
}
