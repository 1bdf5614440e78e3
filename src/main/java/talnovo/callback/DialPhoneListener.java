package talnovo.callback;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.my.talnovo.activity.GoodsSourceActivity;
import app.common.widget.dialog.ConfirmDialog;

public class DialPhoneListener implements ConfirmDialog.ConfirmListener {
    public final GoodsSourceActivity.CallPhoneListener host;
    public final String phone;

    public DialPhoneListener(GoodsSourceActivity.CallPhoneListener owner, String phone) {
        this.host = owner;
        this.phone = phone;
    }

    @Override
    public void onConfirm(Dialog dialog, boolean type) {
        // only dial when the dialog was confirmed
        if (type) {
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + phone));
            host.activity.startActivity(intent);
        }
    }
}
