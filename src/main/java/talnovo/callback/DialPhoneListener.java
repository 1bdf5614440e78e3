/*
 * Confirmation-dialog listener that opens the phone dialer with the given number filled in, using
 * the goods-source host's activity.
 */
package talnovo.callback;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.my.talnovo.activity.GoodsSourceActivity;
import app.common.widget.dialog.ConfirmDialog;

public class DialPhoneListener implements ConfirmDialog.ConfirmListener {
    public final GoodsSourceActivity.CallPhoneListener host;
    public final String phone;

    public DialPhoneListener(GoodsSourceActivity.CallPhoneListener host, String phone) {
        this.host = host;
        this.phone = phone;
    }

    @Override
    public void onConfirm(Dialog dialog, boolean confirmed) {
        // only dial when the dialog was confirmed
        if (confirmed) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL with a tel: URI only fills in the dialer, and the user still presses
            // call, so no call permission is needed.
            intent.setData(Uri.parse("tel:" + phone));
            host.activity.startActivity(intent);
        }
    }
}
