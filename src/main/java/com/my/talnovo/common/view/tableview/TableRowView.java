/*
 * A RowView built from view_row_edit whose value field can be made typeable or read-only and
 * capped by a number. Every text change and every loss of focus is reported to one listener,
 * together with whether input is over.
 */
package com.my.talnovo.common.view.tableview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.my.talnovo.R;
import com.my.talnovo.common.view.RowView;

/** A title and a value that is shown, or typed when the row is an input (app:rowInput / setIsInput). */
public class TableRowView extends RowView {
    private OnTextChangedListener textChangedListener;

    public TableRowView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_row_edit);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RowView);
        // Reads rowInput from the RowView styleable with a default of false, so a row is read-only
        // unless the XML or setIsInput says otherwise.
        setIsInput(a.getBoolean(R.styleable.RowView_rowInput, false));
        a.recycle();
        // input is over when the text changes while the field is not being typed in, or when it loses focus
        valueView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedListener != null) {
                    // While the user types, the field has focus and this reports false. On a field
                    // that cannot take focus, every change reports true, setText from code
                    // included.
                    textChangedListener.onTextChanged(TableRowView.this, s, !valueView.hasFocus());
                }
            }
        });
        valueView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && textChangedListener != null) {
                    // getEditableText gives the field's current text, so the listener sees the
                    // final value once the user leaves the field.
                    textChangedListener.onTextChanged(TableRowView.this, valueView.getEditableText(), true);
                }
            }
        });
    }

    public EditText getValueView() {
        return (EditText) valueView;
    }

    public void setHint(String hint) {
        valueView.setHint(hint);
    }

    public void setIsInput(boolean isInput) {
        // A field that cannot take focus cannot be typed into or bring up the keyboard, but code
        // can still set its text.
        valueView.setFocusable(isInput);
        valueView.setFocusableInTouchMode(isInput);
    }

    /** Input above the scope is refused. */
    public void setScope(final int scope) {
        // setFilters replaces the whole filter array, so any filter set before, such as a length
        // limit, is dropped.
        valueView.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would read after the edit. With dest "9", typing "9" at
                // the end gives "99", which is kept under a scope of 100; one more "9" gives
                // "999", and returning "" refuses it.
                String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                try {
                    return Double.parseDouble(text) > scope ? "" : null;
                } catch (NumberFormatException e) {
                    // Text that is not a number, such as an empty field after everything is
                    // deleted, is let through unchecked.
                    return null;
                }
            }
        }});
    }

    public void setTextChangedListener(OnTextChangedListener listener) {
        textChangedListener = listener;
    }

    public interface OnTextChangedListener {
        void onTextChanged(View v, Editable s, boolean inputOver);
    }
}
