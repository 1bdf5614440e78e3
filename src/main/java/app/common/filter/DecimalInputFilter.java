/*
 * Checks each edit against the whole text it would produce, so pastes and inserts in the middle
 * are tested the same way as typing at the end; returning "" drops the edit and null keeps it.
 */
package app.common.filter;

import android.text.InputFilter;
import android.text.Spanned;

/** Lets through only a number not above max, with at most the given number of decimal places. */
public class DecimalInputFilter implements InputFilter {
    private final int max;
    private final int decimals;

    public DecimalInputFilter(int max, int decimals) {
        this.max = max;
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (text.isEmpty()) {
            return null;
        }
        int dot = text.indexOf('.');
        // With decimals 2, "12.345" has 6-2-1=3 digits after the dot, so the edit is dropped.
        if (dot >= 0 && (decimals == 0 || text.length() - dot - 1 > decimals)) {
            return "";
        }
        try {
            return Double.parseDouble(text) > max ? "" : null;
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
