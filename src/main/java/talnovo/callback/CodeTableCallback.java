/*
 * Fills the exception-type selector of UpUnusualActivity from a code-table reply, a list of maps
 * that each hold a name and an integer value.
 */
package talnovo.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.my.talnovo.activity.UpUnusualActivity;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;

import java.util.List;

import app.common.net.callback.JsonCallback;
import talnovo.common.view.select.CodeBean;

/** The exception types (code table 5): each codeName/codeValue becomes a CodeBean offered by tcvBankSelect. */
public class CodeTableCallback extends JsonCallback<QueryMsg<List<SelfHashMap<String, Object>>>> {
    public final UpUnusualActivity activity;

    public CodeTableCallback(UpUnusualActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<List<SelfHashMap<String, Object>>>> response, String msg) {
        // Codes are appended to the activity's list in reply order. Nothing here clears the list
        // first, so it keeps any entries it already had.
        for (SelfHashMap<String, Object> code : response.body().getData()) {
            activity.exceptionTypes.add(new CodeBean(code.getAllString("codeName"), code.getInteger("codeValue")));
        }
        // The selector gets the whole list once, after all codes are added.
        activity.tcvBankSelect.setData(activity.exceptionTypes, true);
    }
}
