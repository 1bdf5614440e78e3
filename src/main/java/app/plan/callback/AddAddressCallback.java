/*
 * Handles the reply to an add-address request from CreatAddressActivity and reports each outcome
 * back to that activity. Errors and failures go to activity.showMessage. A normal success shows a
 * confirm dialog saying the address was added, and either button then posts EventMsg 115 and
 * closes the screen. The special-success path shows the server message in a confirm dialog and
 * copies the response data into etIdNumber only when the user confirms.
 */
package app.plan.callback;

import android.app.Dialog;
import android.content.Context;

import com.my.talnovo.common.enpty.eventbusBean.EventMsg;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.creatPlan.activity.CreatAddressActivity;

import app.common.net.callback.JsonCallback;
import app.common.widget.dialog.ConfirmDialog;
import com.lzy.okgo.model.Response;
import org.greenrobot.eventbus.EventBus;

public class AddAddressCallback extends JsonCallback<QueryMsg<Object>> {
    /**
     * Screen that receives every outcome; its showMessage, etIdNumber and finish are used
     * directly.
     */
    public final CreatAddressActivity activity;

    public AddAddressCallback(CreatAddressActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        activity.showMessage(message);
    }

    @Override
    public void onFail(int code, String message) {
        activity.showMessage(message);
    }

    @Override
    public void onSpecialSuccess(Response<QueryMsg<Object>> response, String message) {
        // The JsonCallback version runs first, before this dialog is built.
        super.onSpecialSuccess(response, message);
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.cancelText = "取消";
        dialog.confirmText = "确定";
        dialog.message = message;

        dialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog, boolean ok) {
                // Cancel leaves etIdNumber unchanged. Concatenating with "" turns the data into
                // text, so a null data shows as the text null.
                if (ok)
                    activity.etIdNumber.setText(response.body().data + "");
            }
        };
        dialog.show();
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String message) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.cancelText = "取消";
        dialog.confirmText = "确定";
        dialog.message = "地址添加成功";

        dialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog, boolean ok) {
                // The listener ignores ok, so Cancel and OK both post EventMsg 115 and then close
                // the screen, in that order.
                EventBus.getDefault().post(new EventMsg(115));
                activity.finish();
            }
        };
        dialog.show();
    }
}
