/*
 * Holds the texts and the listener as public fields that callers fill before show. Each show
 * builds a fresh AlertDialog from the values at that moment, so later changes only affect the next
 * show.
 */
package app.common.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/** A message with a cancel and a confirm button; the listener hears both (confirmed true or false). */
public class ConfirmDialog {
    public interface ConfirmListener {
        void onConfirm(Dialog dialog, boolean confirmed);
    }

    public final Activity activity;
    public String message;
    public String cancelText;
    public String confirmText;
    /**
     * Optional; when it is null, taps are not reported.
     */
    public ConfirmListener listener;

    public ConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        report(dialog, false);
                    }
                })
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        report(dialog, true);
                    }
                })
                .show();
    }

    /**
     * AlertDialog extends Dialog, so the cast holds for the dialogs show builds; with no listener,
     * a button just closes the dialog as AlertDialog buttons do.
     */
    private void report(DialogInterface dialog, boolean confirmed) {
        if (listener != null) {
            listener.onConfirm((Dialog) dialog, confirmed);
        }
    }
}
