/*
 * Inflates the title_bar layout into itself and keeps the title text, right text and right
 * container; the back arrow finishes the hosting activity.
 */
package talnovo.common.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.talnovo.R;

/** The title bar BaseActivity shows above the page: back arrow, title, right button. */
public class TitleBar extends LinearLayout {
    private final TextView titleView;
    private final TextView rightText;
    private final ViewGroup btnRight;

    public TitleBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.title_bar, this);
        setBackgroundResource(R.color.title_bar_bg);
        titleView = findViewById(R.id.title_text);
        rightText = findViewById(R.id.title_right_text);
        btnRight = findViewById(R.id.title_right);
        findViewById(R.id.title_back).setOnClickListener(new OnClickListener() {
            // getContext() must be an Activity, as when BaseActivity builds the bar with itself,
            // or this cast fails.
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRightText(String text, int colorRes) {
        rightText.setText(text);
        // colorRes is a color resource id resolved through the resources, not a color value.
        rightText.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * Callers attach their own click handling to this container.
     */
    public ViewGroup getBtnRight() {
        return btnRight;
    }
}
