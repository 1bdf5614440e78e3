/*
 * Builds every screen's window the same way. onCreate registers the activity with ActivitySet,
 * stacks an optional TitleBar over a FrameLayout that holds the subclass layout, binds
 * ButterKnife, registers with EventBus when asked, and only then runs the init hooks. onDestroy
 * undoes the EventBus and ActivitySet steps, so useEventBus must give the same answer in both.
 */
package talnovo.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.my.talnovo.common.util.ActivitySet;
import com.my.talnovo.common.util.ToastUtils;
import com.my.talnovo.common.view.StatusView;

import org.greenrobot.eventbus.EventBus;

import talnovo.common.view.TitleBar;

/** Base of every screen: title bar above the layout, ButterKnife, then initView, initData, initListener. */
public abstract class BaseActivity extends AppCompatActivity {
    public enum ViewStatus { NORMAL_STATUS }

    public TitleBar titleBar;
    public StatusView statusView;
    public boolean hasPermission;
    public LayoutInflater inflater;
    public final AppManager appManager = new AppManager();
    private FrameLayout page;

    public static class AppManager {
        /**
         * Ends the app by handing over to ActivitySet, the same set each screen joins in onCreate
         * and leaves in onDestroy.
         */
        public void exitApp() {
            ActivitySet.removeAllActivity();
        }
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public boolean hasTitleBar() {
        return true;
    }

    public boolean isNeedLogin() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean useEventBus() {
        return false;
    }

    public void setStatusBar() {
    }

    public void initStatusBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySet.addActivity(this);
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setStatusBar();
        inflater = getLayoutInflater();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (hasTitleBar()) {
            initTitleBar();
            // The bar is a fixed 48 dp high, converted to pixels by display density; at density
            // 3.0 that is 144 pixels.
            root.addView(titleBar, LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (48 * getResources().getDisplayMetrics().density));
        }
        page = new FrameLayout(this);
        // Height 0 with weight 1 gives the page all the height the title bar leaves.
        root.addView(page, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        inflater.inflate(getLayoutId(), page);
        setContentView(root);
        // Binds against the window's content, so it must follow setContentView; by then the layout
        // is already inside page.
        ButterKnife.bind(this);
        if (useEventBus()) {
            // Registering before the init hooks means events posted from initView, initData or
            // initListener can already reach this screen.
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initListener();
    }

    public void initTitleBar() {
        // Keeps an existing bar, so calling it again never replaces the one already in the layout.
        if (titleBar == null) {
            titleBar = new TitleBar(this);
        }
    }

    public void initStatusView(ViewStatus status, View content) {
        // page exists only after onCreate has inflated the layout, so call this from initView or
        // later.
        statusView = new StatusView(page, content);
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        ActivitySet.removeActivity(this);
    }
}
