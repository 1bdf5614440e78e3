/*
 * Fetches the platform contact number for the login screen. JsonConvert parses the raw OkHttp
 * response. On success, the constantValue entry of the returned data map is shown in tvCusTel
 * under a fixed label and saved as the service tel in the shared preference manager.
 */
package talnovo.callback;

import com.my.talnovo.activity.LoginActivity;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.common.util.LogUtils;
import talnovo.common.http.callback.JsonConvert;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;

public class ServiceTelCallback extends com.lzy.okgo.callback.AbsCallback {
    public final LoginActivity activity;

    public ServiceTelCallback(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Object convertResponse(Response response) throws IOException, JSONException {
        return new JsonConvert<>().convertResponse(response);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response response) {
        // The raw casts assume the body is a QueryMsg whose data is a SelfHashMap. If the data is
        // null, none of the updates below run.
        SelfHashMap selfHashMap = (SelfHashMap) ((QueryMsg) response.body()).getData();
        if (selfHashMap != null) {
            LogUtils.e("联系平台：\n" + selfHashMap.getAllString("constantValue"));
            activity.tvCusTel.setText("联系平台：\n" + selfHashMap.getAllString("constantValue"));
           Constant.mPreManager.setServiceTel(selfHashMap.getAllString("constantValue"));
        }
    }
}
