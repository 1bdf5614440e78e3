/*
 * Binds one exception row to the recover dialog. The bean is captured when the listener is built,
 * so the row acted on is the one whose dialog was opened.
 */
package talnovo.callback;

import android.app.Dialog;

import com.my.talnovo.activity.UnusualOrderActivity;
import com.my.talnovo.bean.TmsExceptionsBean;

import app.common.widget.dialog.ConfirmDialog;

/** The 异常恢复 dialog's listener: on confirm the screen handles the row's exception. */
public class RecoverClickListener implements ConfirmDialog.ConfirmListener {
    public final UnusualOrderActivity.AdapterListener listener;
    public final TmsExceptionsBean bean;

    public RecoverClickListener(UnusualOrderActivity.AdapterListener listener, TmsExceptionsBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onConfirm(Dialog dialog, boolean confirmed) {
        if (confirmed) {
            // Reaches the screen through the adapter listener's activity field; a cancel leaves
            // everything untouched.
            listener.activity.recover(bean);
        }
    }
}
