/*
 * Wraps an OkGo callback so that each request shows an optional loading dialog while it runs. The
 * raw reply is turned into the subclass's type argument, and the parsed reply is then routed by
 * its code to one of the hooks that subclasses override. A subclass must give a concrete T,
 * because the type is read from its generic superclass. That T must also be a QueryMsg, because
 * onSuccess casts the body to one. The hooks other than onSuccess default to a toast of the
 * server's message.
 */
package app.common.net.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.my.talnovo.common.enpty.eventbusBean.TokenEventBus;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import talnovo.common.http.callback.JsonConvert;

/**
 * Parses the reply into T (a QueryMsg) and sorts it by its code: 200 -> onSuccess; 201
 * (Constant.TOKEN_CODE_201, a 2xx "done, but read this" reply, as the address save's notice with
 * data) -> onSpecialSuccess; the sign-in codes (the negative ones MainActivity tells apart, and
 * 10010) -> TokenEventBus, so MainActivity signs the user out; others -> onFail.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    public static final int SUCCESS_CODE = 200;
    protected Context context;
    private final boolean showProgressDialog;
    private ProgressDialog dialog;

    public JsonCallback(Context context, boolean showProgressDialog) {
        this.context = context;
        this.showProgressDialog = showProgressDialog;
    }

    @Override
    public void onStart() {
        // The dialog is built only for an Activity context; any other context runs without one,
        // and onFinish then finds dialog null.
        if (showProgressDialog && context instanceof Activity) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Walks up from the runtime class to the first superclass declared with type arguments;
        // for an anonymous new JsonCallback<QueryMsg<X>>(){} that is the first step, giving
        // QueryMsg<X>.
        Class<?> c = getClass();
        while (!(c.getGenericSuperclass() instanceof ParameterizedType)) c = c.getSuperclass();
        Type type = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        return new JsonConvert<T>(type).convertResponse(response);
    }

    @Override
    public void onSuccess(Response<T> response) {
        QueryMsg<?> msg = (QueryMsg<?>) response.body();
        int code = msg.code;
        if (code == SUCCESS_CODE) {
            onSuccess(response, msg.message);
        } else if (code == Constant.TOKEN_CODE_201) {
            onSpecialSuccess(response, msg.message);
        } else if (code == Constant.TOKEN_CODE_996 || code == Constant.TOKEN_CODE_998 || code == Constant.TOKEN_CODE_999
                || code == Constant.TOKEN_CODE_99 || code == Constant.TOKEN_CODE_88 || code == Constant.TOKEN_CODE_10010) {
            // Sign-in codes stop here: no hook runs and no toast shows.
            EventBus.getDefault().post(new TokenEventBus(code));
        } else {
            onFail(code, msg.message);
        }
    }

    @Override
    public void onError(Response<T> response) {
        // Failures come here with no QueryMsg, so only the exception's message reaches the user.
        onError(response.getException().getMessage());
    }

    public abstract void onSuccess(Response<T> response, String msg);

    public void onSpecialSuccess(Response<T> response, String msg) {
        showToast(msg);
    }

    public void onFail(int code, String msg) {
        showToast(msg);
    }

    public void onError(String msg) {
        showToast(msg);
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
