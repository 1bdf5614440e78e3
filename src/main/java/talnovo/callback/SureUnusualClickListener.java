/*
 * Binds one exception row to the confirm-exception dialog. The bean is fixed at construction, so
 * the exception confirmed is the one whose dialog was opened.
 */
package talnovo.callback;

import android.app.Dialog;

import com.my.talnovo.activity.UnusualOrderActivity;
import com.my.talnovo.bean.TmsExceptionsBean;

import app.common.widget.dialog.ConfirmDialog;

/** The 确定异常 dialog's listener: on confirm the screen handles the row's exception. */
public class SureUnusualClickListener implements ConfirmDialog.ConfirmListener {
    public final UnusualOrderActivity.AdapterListener listener;
    public final TmsExceptionsBean bean;

    public SureUnusualClickListener(UnusualOrderActivity.AdapterListener listener, TmsExceptionsBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onConfirm(Dialog dialog, boolean confirmed) {
        if (confirmed) {
            // Only a confirm reaches the screen's sureUnusual; a cancel does nothing.
            listener.activity.sureUnusual(bean);
        }
    }
}
