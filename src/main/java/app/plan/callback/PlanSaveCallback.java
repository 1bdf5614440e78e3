/*
 * Reports a successful plan save on CreatPlanActivity with a confirm dialog. Once the dialog is
 * answered, it posts EventMsg 500 and closes the screen. Errors and failures are left to
 * JsonCallback.
 */
package app.plan.callback;

import android.app.Dialog;
import android.content.Context;

import com.my.talnovo.common.enpty.eventbusBean.EventMsg;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.creatPlan.activity.CreatPlanActivity;

import app.common.net.callback.JsonCallback;
import app.common.widget.dialog.ConfirmDialog;
import com.lzy.okgo.model.Response;
import org.greenrobot.eventbus.EventBus;

public class PlanSaveCallback extends JsonCallback<QueryMsg<Object> > {

    public final CreatPlanActivity activity;

    public PlanSaveCallback(CreatPlanActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        super.onError(message);
    }

    @Override
    public void onFail(int code, String message) {
        super.onFail(code, message);
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String message) {
        // The buttons are labelled Cancel and OK, but the listener below treats them alike.
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.cancelText = "取消";
        dialog.confirmText = "确定";
        // editingOrder is null for a new plan, so the text reads plan created. After
        // PlanDetailCallback has stored a plan, it reads plan updated.
        dialog.message = "计划" + (activity.editingOrder == null ? "创建" : "更新") + "成功！";
        dialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(Dialog dlg, boolean ok) {
                // The plan is saved either way: EventMsg 500 reloads the home list for either button.
                EventBus.getDefault().post(new EventMsg(500));
                activity.finish();
            }
        };
        dialog.show();
    }
}
