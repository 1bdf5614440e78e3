/*
 * Turns each edit of the address field into an asynchronous AMap input-tips lookup. The results go
 * back to the map selection activity, which acts as the tips listener. Text that is blank or only
 * spaces sends no request.
 */
package talnovo.callback;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.my.talnovo.activity.MapSelectActivity;
import com.my.talnovo.common.view.GraySquareEditext;

public class AddressTextWatcher implements GraySquareEditext.TextChangeListener {
    public final MapSelectActivity activity;

    public AddressTextWatcher(MapSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newText = s.toString().trim();
        if (newText.length() <= 0) {
            return;
        }
        InputtipsQuery inputquery = new InputtipsQuery(newText, "");
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(activity, inputquery);
        // Every keystroke starts a new request, so a reply to older text can arrive after a reply
        // to newer text.
        inputTips.setInputtipsListener(activity);
        inputTips.requestInputtipsAsyn();
    }
}
