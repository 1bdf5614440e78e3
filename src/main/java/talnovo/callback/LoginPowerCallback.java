/*
 * Second login step for users who need explicit permissions. It reads the returned power list,
 * saves the first entry as the user's power in the shared preference manager, then opens the main
 * screen. Errors and failures keep the JsonCallback defaults, so the main screen is never started.
 */
package talnovo.callback;

import android.content.Context;

import com.my.talnovo.MainActivity;
import com.my.talnovo.activity.LoginActivity;
import com.my.talnovo.common.enpty.PowerBean;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;
import com.lzy.okgo.model.Response;
import app.common.net.callback.JsonCallback;
import app.common.net.model.ListResult;

import java.util.List;

public class LoginPowerCallback extends JsonCallback<QueryMsg<ListResult<PowerBean>>> {
    public final LoginActivity activity;

    public LoginPowerCallback(LoginActivity activity, Context context, boolean showProgressDialog) {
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
    public void onSuccess(Response<QueryMsg<ListResult<PowerBean>>> response, String msg) {
        List<PowerBean> powerBeans = response.body().getData().getList();
        // A null or empty list stores null, which clears any power kept from an earlier login.
        // Entries after the first are ignored.
        if (powerBeans != null && powerBeans.size() > 0) {
            Constant.mPreManager.setUserPower(powerBeans.get(0));
        } else {
            Constant.mPreManager.setUserPower(null);
        }
        MainActivity.start(activity);
    }
}
