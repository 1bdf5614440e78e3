/*
 * Set the amount, payee and listener fields first, then call show. It reads them once to fill the
 * pay_info text and builds an AlertDialog whose OK button hands the typed password to the
 * listener.
 */
package talnovo.common.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.my.talnovo.R;

/** Shows a shipment's amounts, payee and bank and asks for the pay password before paying. */
public class PayDialog {
    public interface OnPayListener {
        void onConfirm(Dialog dialog, String password);
    }

    public final Activity activity;
    public double totalAmt;
    public double finalAmt;
    public double orderFinalAmt;
    public int paySource;
    public String payUserName;
    public String payBank;
    public OnPayListener listener;

    public PayDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_pay, null);
        // paySource 2 names the captain as payee; every other value, including 0, names the
        // driver. The six values then fill pay_info's placeholders in order: three amounts, payee,
        // user name, bank.
        String payee = activity.getString(paySource == 2 ? R.string.pay_captain : R.string.pay_driver);
        ((TextView) view.findViewById(R.id.pay_info)).setText(activity.getString(R.string.pay_info,
                totalAmt, finalAmt, orderFinalAmt, payee, payUserName, payBank));
        final EditText password = view.findViewById(R.id.pay_password);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.pay_title)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener the OK button only closes the dialog, since AlertDialog
                        // dismisses on any button press; the password goes out as typed, even when
                        // empty.
                        if (listener != null) {
                            listener.onConfirm((Dialog) dialog, password.getText().toString());
                        }
                    }
                })
                .show();
    }
}
