/*
 * Runs real JsonCallback subclasses against the TestSupport server under Robolectric and records
 * each branch in seen: onSuccess adds the message, and the TokenEventBus subscriber adds the code.
 * Each step waits for seen or the toast to change before asserting, since replies arrive
 * asynchronously.
 */
package app.common.net.callback;

import static org.junit.Assert.assertEquals;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.my.talnovo.TestSupport;
import com.my.talnovo.common.enpty.eventbusBean.TokenEventBus;
import com.my.talnovo.common.https.enpty.QueryMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() {
        // Starts every test from the server's seed data, with no one signed in.
        TestSupport.resetServer();
    }

    @Subscribe
    public void onToken(TokenEventBus event) {
        seen.add("token " + event.getMessage());
    }

    private JsonCallback<QueryMsg<Object>> callback() {
        // The second argument asks JsonCallback to show its progress dialog; a fresh callback is
        // built for each request.
        return new JsonCallback<QueryMsg<Object>>(RuntimeEnvironment.getApplication(), true) {
            @Override
            public void onSuccess(Response<QueryMsg<Object>> response, String msg) {
                seen.add("success " + msg);
            }
        };
    }

    @Test
    public void replyCodeChoosesTheBranch() {
        // Must register before the requests so the token event from the second one is delivered
        // here.
        EventBus.getDefault().register(this);
        // success, over HTTPS
        new PostRequest<QueryMsg<Object>>("https://api.logistics.example/user/v1/applog/saveAppLogging")
                .params("logCode", "x").execute(callback());
        TestSupport.waitFor(() -> seen.size() == 1);
        assertEquals("success 操作成功", seen.get(0));
        // The successful call also stored one log row on the server.
        assertEquals(1, TestSupport.data("appLogs").size());

        // not signed in: the token code goes to MainActivity through EventBus
        new PostRequest<QueryMsg<Object>>("http://api.example/user/v1/applog/uploadAppLogging").execute(callback());
        TestSupport.waitFor(() -> seen.size() == 2);
        assertEquals("token -996", seen.get(1));

        // a failure reply: onFail's default shows the server's message
        TestSupport.signIn(1);
        new PostRequest<QueryMsg<Object>>("http://api.example/user/v1/applog/uploadAppLogging").execute(callback());
        TestSupport.waitFor(() -> "请选择日志文件".equals(ShadowToast.getTextOfLatestToast()));
        // Still 2: the failure reached neither onSuccess nor the token subscriber.
        assertEquals(2, seen.size());
        EventBus.getDefault().unregister(this);
    }
}
