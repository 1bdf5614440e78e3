/*
 * Runs after a request to modify a goods source succeeds. It shows a confirm dialog that points
 * the user to their goods-source list, then closes the rob-bills screen once the dialog is
 * answered. Errors and failures keep the JsonCallback default handling.
 */
package talnovo.callback;

import android.content.Context;

import com.my.talnovo.activity.RobBillsActivity;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.lzy.okgo.model.Response;
import app.common.net.callback.JsonCallback;
import app.common.widget.dialog.ConfirmDialog;
import android.app.Dialog;

public class GoodsModifySuccessCallback extends JsonCallback<QueryMsg<Object>> {
    public final RobBillsActivity activity;

    public GoodsModifySuccessCallback(RobBillsActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String msg) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.cancelText = "取消";
        confirmDialog.confirmText = "确定";
        confirmDialog.message = "货源修改成功，请前往我的货源查看";
        confirmDialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog, boolean confirmed) {
                activity.finish();
            }
        };
        confirmDialog.show();
    }

}
