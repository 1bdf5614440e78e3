/*
 * Stores the user's powers from a list reply: onSuccess takes the ListResult inside the QueryMsg
 * and writes at most one PowerBean to PreManager.
 */
package shared.client.core;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.my.talnovo.MainActivity;
import com.my.talnovo.common.enpty.PowerBean;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;

import java.util.List;

import app.common.net.callback.JsonCallback;
import app.common.net.model.ListResult;

/** The user's business rules: the first one becomes the stored powers (none: cleared), as at login. */
public class UserRuleCallback extends JsonCallback<QueryMsg<ListResult<PowerBean>>> {
    public final MainActivity activity;

    public UserRuleCallback(MainActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<ListResult<PowerBean>>> response, String msg) {
        List<PowerBean> powerBeans = response.body().getData().getList();
        // With two rules only the first is kept, and a null or empty list stores null. The reply's
        // data must not be null, or getList fails.
        Constant.mPreManager.setUserPower(powerBeans != null && powerBeans.size() > 0 ? powerBeans.get(0) : null);
    }
}
