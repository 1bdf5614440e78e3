/*
 * Fetches the service phone without JsonCallback: it extends OkGo's AbsCallback directly, so there
 * is no progress dialog or message handling. convertResponse parses the body with JsonConvert's
 * default type.
 */
package shared.client.core;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.my.talnovo.MainActivity;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;

import talnovo.common.http.callback.JsonConvert;

/** The platform's service phone into PreManager, as ServiceTelCallback does on the login screen. */
public class ServicePhoneCallback extends AbsCallback<QueryMsg<SelfHashMap<String, Object>>> {
    public final MainActivity activity;

    public ServicePhoneCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public QueryMsg<SelfHashMap<String, Object>> convertResponse(okhttp3.Response response) throws Throwable {
        // The no-argument JsonConvert targets QueryMsg<SelfHashMap<String, Object>>, the same type
        // this callback declares; an empty body yields null.
        return new JsonConvert<QueryMsg<SelfHashMap<String, Object>>>().convertResponse(response);
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response) {
        SelfHashMap<String, Object> data = response.body().getData();
        // With no data, the stored phone is left unchanged.
        if (data != null) {
            Constant.mPreManager.setServiceTel(data.getAllString("constantValue"));
        }
    }
}
