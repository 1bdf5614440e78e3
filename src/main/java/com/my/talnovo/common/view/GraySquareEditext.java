/*
 * Adds two callbacks to the search field held by SearchEditext. One fires with the field's text
 * when search is triggered from the keyboard; the other fires on every text change. Both listeners
 * are optional and can be set at any time, since each event checks for null first.
 */
package com.my.talnovo.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/** A gray search box: reports the text when the keyboard's search (or enter) key is pressed. */
public class GraySquareEditext extends SearchEditext {
    private OnKeyBoardClickListener onKeyBoardClickListener;
    private TextChangeListener textChangeListener;

    public GraySquareEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
        final EditText etSearch = getEtSearch();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter sends a down event and an up event; only the down one counts, so one press
                // reports once.
                boolean search = actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
                if (search && onKeyBoardClickListener != null) {
                    // The text is passed raw, not trimmed, and may be empty.
                    onKeyBoardClickListener.onKeyBoardClick(etSearch.getText().toString());
                }
                // Returning true consumes the action, so the keyboard's default handling does not
                // also run.
                return search;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textChangeListener != null) {
                    // Fires for typed text and for text set in code, once per change.
                    textChangeListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnKeyBoardClickListener(OnKeyBoardClickListener listener) {
        onKeyBoardClickListener = listener;
    }

    public void setTextChangeListener(TextChangeListener listener) {
        textChangeListener = listener;
    }

    public interface OnKeyBoardClickListener {
        void onKeyBoardClick(String content);
    }

    public interface TextChangeListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
