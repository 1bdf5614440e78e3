/*
 * Runs the main screen: a bottom radio group picks one of four tabs, and each tab's fragment is
 * created once, cached by button id and shown or hidden inside a single FrameLayout. A back press
 * is first offered to the visible fragment. After that it returns to the home tab, and then needs
 * a second press within three seconds to exit. On start-up, initData fires the service-phone,
 * permission, version-check and crash-upload work. Two EventBus subscribers end the session on
 * token events, and either refresh user info or remove an order from the dispatch list and update
 * its tab count.
 */
package com.my.talnovo;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import androidx.fragment.app.FragmentManager;
import com.lzy.okgo.request.GetRequest;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.my.talnovo.activity.LoginActivity;
import com.my.talnovo.bean.OrderBean;
import com.my.talnovo.common.enpty.eventbusBean.EventMsg;
import com.my.talnovo.common.enpty.eventbusBean.TokenEventBus;
import com.my.talnovo.common.util.ActivitySet;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.common.util.CrashUtils;
import com.my.talnovo.common.util.PermissionsUtils;
import com.my.talnovo.common.util.PreManager;
import com.my.talnovo.common.util.ToastUtil;
import com.my.talnovo.common.view.MyRadioButton;
import com.my.talnovo.fragment.FaceDispatchFragment;
import com.my.talnovo.fragment.FaceHomeFragment;
import com.my.talnovo.fragment.FaceMineFragment;
import com.my.talnovo.fragment.FinanceFragment;

import com.lzy.okgo.model.HttpParams;
import shared.client.core.ServicePhoneCallback;
import shared.client.core.UserInfoCallback;
import shared.client.core.UserRuleCallback;
import talnovo.common.base.BaseActivity;
import com.talnovo.lib.common.base.BaseFragment;
import shared.client.core.base.update.UpdateAppUtils;
import shared.client.core.base.update.UpdateHandler;
import shared.client.core.base.update.VersionCallback;
import shared.client.core.base.update.VersionChecker;
import com.talnovo.lib.listener.OnSelectIdListener;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements OnSelectIdListener {
    @BindView(R.id.bottom_bar_gg)
    public RadioGroup        bottomBarGg;
    @BindView(R.id.m_dispatch_button)
    public MyRadioButton     mDispatchButton;
    @BindView(R.id.frame_layout)
    public FrameLayout       frameLayout;
    /**
     * Holds the id of the last button handled by the listener. initView shows the home tab without
     * setting it, so it stays 0 until the first check change.
     */
    public int currentTabId;
    /**
     * Holds the fragment last passed to showTab. onBackPressed casts it to BaseFragment, so
     * initView must have shown a tab before back can be handled.
     */
    public Fragment                currentFragment;
    /**
     * Maps a radio button id to its fragment, so each tab's fragment is built once and reused on
     * later switches.
     */
    public HashMap<Integer, Fragment> fragmentCache = new HashMap<>();
    /**
     * Set by the first back press on the home tab and cleared by a background thread 3000 ms
     * later; a second press while it is set exits the app.
     */
    public boolean exitPending = false;
    public FragmentManager  fragmentManager;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    public void initListener() {
        bottomBarGg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Ignores a re-selection of the tab already handled, so the fragment transaction
                // and user-info request are not repeated.
                if (currentTabId != checkedId) {
                    showTab(checkedId);
                    currentTabId = checkedId;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The fallback runs only when the fragment does not consume the press. It then goes to the
        // home tab if another tab is checked, otherwise arms the exit window, and exits if the
        // window is already armed.
        if (!((BaseFragment) currentFragment).handleBackPressed()) {
            if (R.id.tab_home != bottomBarGg.getCheckedRadioButtonId()) {
                // Calling check() fires the change listener, which performs the actual tab switch.
                bottomBarGg.check(R.id.tab_home);
            } else if (!exitPending) {
                Toast.makeText(this, "再点一次退出", Toast.LENGTH_SHORT).show();
                exitPending = true;
                // The sleep runs off the main thread so the UI is not blocked; a press after the
                // window closes shows the toast and arms it again.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(3000);
                        } catch (Exception e) {
                        }
                        exitPending = false;
                    }
                }.start();
            } else {
                appManager.exitApp();
            }
        }
    }

    //获取用户的业务规则列表
    public static void loadUserRules(MainActivity mainActivity) {
        // Is static, so it takes the activity explicitly, which fills both activity arguments of
        // UserRuleCallback. The query is built from the stored user id and deleteFlag 1.
        HttpParams params = new HttpParams();
        params.put("userId", Constant.mPreManager.getUserId());
        params.put("deleteFlag", 1);
        GetRequest request = new GetRequest<>("http://server.example/user/v1/tmsGroupBusinessUserRule/list").params(params);
        request.execute(new UserRuleCallback(mainActivity, mainActivity, false));

    }

    /**
     * Requests user info on every switch, then finds or creates the tab's fragment and calls
     * onShown before the transaction is committed. If the fragment is already added, it only
     * toggles visibility among the cached fragments; otherwise it hides everything the manager
     * holds and adds the fragment.
     */
    private void showTab(int checkedId) {
        //获取用户信息
        new GetRequest("http://server.example/user/v1/tmsUser/appUserInfo").execute(new UserInfoCallback(this, this, false));
        Fragment targetFragment = fragmentCache.get(checkedId);
        // On the first visit to a tab its fragment is built here; only the home fragment registers
        // this activity as its OnSelectIdListener.
        if (targetFragment == null) {
            if (checkedId == R.id.tab_home) {
                targetFragment = new FaceHomeFragment();
                ((FaceHomeFragment) targetFragment).setOnSelectIdListener(this);
            } else if (checkedId == R.id.tab_dispatch_bill) {
                targetFragment = new FaceDispatchFragment();
            } else if (checkedId == R.id.tab_finance_bill) {
                targetFragment = new FinanceFragment();
            } else if (checkedId == R.id.tab_person) {
                targetFragment = new FaceMineFragment();
            }
            fragmentCache.put(checkedId, targetFragment);
        }
        currentFragment = targetFragment;
        if (targetFragment instanceof BaseFragment) {

            ((BaseFragment) targetFragment).onShown();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every cached fragment shown before has been added, so a show/hide pass over the cache is
        // enough.
        if (fragmentManager.getFragments() != null && fragmentManager.getFragments().contains(currentFragment)) {
            for (Fragment fragment : fragmentCache.values()) {
                if (fragment.equals(currentFragment)) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
            transaction.commit();
        } else {
            // The new fragment is not in the manager yet, so every fragment the manager holds is
            // hidden before it is added to the container.
            if (fragmentManager.getFragments() != null) {
                for (Fragment fragment : fragmentManager.getFragments()) {
                    if (!currentFragment.equals(fragment)) {
                        transaction.hide(fragment);
                    }
                }
            }
            transaction.add(R.id.frame_layout, currentFragment);
            transaction.show(currentFragment);
            transaction.commit();
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Must be assigned before showTab, which starts its transaction from this manager.
        fragmentManager = getSupportFragmentManager();
        // Shows the home tab directly, because the radio group listener reacts only to later
        // changes.
        showTab(R.id.tab_home);
        Constant.appVersion = "2.0.7";
        initStatusBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }




    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void initData() {

        GetRequest request = new GetRequest("http://server.example/order/v1/pub/getCustomerServicePhone");
        request.execute(new ServicePhoneCallback(this));
        //获取权限申请内容
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(PermissionsUtils.READ_EXTERNAL_STORAGE);
        permissions.add(PermissionsUtils.WRITE_EXTERNAL_STORAGE);
        permissions.add(PermissionsUtils.ACCESS_FINE_LOCATION);
        permissions.add(PermissionsUtils.CAMERA);
        //申请权限
        hasPermission = PermissionsUtils.requestPermission(this, permissions);
        //版本升级
        UpdateAppUtils updateAppUtils = UpdateAppUtils.getInstance(this);
        // Takes its context from the UpdateAppUtils singleton; the callback passes the version
        // response to updateHandler, and clientId 4 is sent as given.
        VersionChecker versionChecker = new VersionChecker(updateAppUtils.context);
        UpdateHandler updateHandler = new UpdateHandler(updateAppUtils);
        GetRequest versionRequest = new GetRequest<>("http://server.example/user/v1/appVersion/pub/queryVersion").params("clientId", 4);
        versionRequest.execute(new VersionCallback(versionChecker, versionChecker.context, false, updateHandler));
        CrashUtils.upload(this);

    }
    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TokenEventBus eventBus) {
        int code = eventBus.getMessage();
        if (code == Constant.TOKEN_CODE_996) {
            ToastUtil.ToastMessage(this, "", "请登录后再试", -1);
        } else if (code == Constant.TOKEN_CODE_998) {
            ToastUtil.ToastMessage(this, "", "您的账号已在其他设备登陆,如果不是您本人所为,请尝试重新登录.", -1);
        } else if (code == Constant.TOKEN_CODE_999) {
            ToastUtil.ToastMessage(this, "", "登陆已超时,请重新登陆", -1);
        } else if (code == Constant.TOKEN_CODE_99) {
            ToastUtil.ToastMessage(this, "", "退出登录成功", -1);
        } else {
            ToastUtil.ToastMessage(this, "", "登录失效,请重新登录", -1);
        }
        // Clears the stored user info before LoginActivity starts, then finishes this activity and
        // clears every activity held by ActivitySet.
        PreManager.instance(this).clearUserInfo();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        ActivitySet.removeAllActivity();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMsg msg) {
        // Codes other than these two are ignored.
        switch (msg.getCode()) {
            case Constant.REFRESH_USER_INFO:
                //刷新用户信息
                new GetRequest("http://server.example/user/v1/tmsUser/appUserInfo").execute(new UserInfoCallback(this, this, false));
                break;
            case Constant.TOKEN_REMOVE_ITEM:
                //从运单列表中移除该运单，并更新当前标签的数量
                if (currentFragment instanceof FaceDispatchFragment) {
                    FaceDispatchFragment dispatchFragment = (FaceDispatchFragment) currentFragment;
                    OrderBean order = (OrderBean) msg.getObg();
                    List<OrderBean> orderList = dispatchFragment.orderList;
                    if (orderList != null && orderList.size() != 0) {
                        // The loop scans the whole list without breaking, so if several orders
                        // share a shipping code the last match is removed.
                        int index = -1;
                        for (int i = 0; i < dispatchFragment.orderList.size(); i++) {
                            if (dispatchFragment.orderList.get(i).getShippingCode().equals(order.getShippingCode())) {
                                index = i;
                            }
                        }
                        if (index != -1) {
                            dispatchFragment.orderList.remove(index);
                            dispatchFragment.adapter.notifyItemRemoved(index);
                            // Rebinds the rows that shifted up after the removal. For example,
                            // with 5 orders and index 1 removed, the size becomes 4 and the range
                            // is (1, 3), covering positions 1 to 3.
                            dispatchFragment.adapter.notifyItemRangeChanged(index, dispatchFragment.orderList.size() - index);
                            dispatchFragment.orderCount--;
                            String title;
                            // Picks the title prefix for the selected tab position 0 to 4; any
                            // other position leaves the tab text untouched.
                            switch (dispatchFragment.tabLayout.getSelectedTabPosition()) {
                                case 0:
                                    title = "待审核(";
                                    break;
                                case 1:
                                    title = "待提货(";
                                    break;
                                case 2:
                                    title = "待卸货(";
                                    break;
                                case 3:
                                    title = "待签收(";
                                    break;
                                case 4:
                                    title = "已取消(";
                                    break;
                                default:
                                    title = null;
                                    break;
                            }
                            if (title != null) {
                                TabLayout tabLayout = dispatchFragment.tabLayout;
                                ((TextView) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView()
                                        .findViewById(R.id.tv_title_tab))
                                        .setText(title + dispatchFragment.orderCount + ")");
                            }
                        }
                    }
                }
                break;

        }
    }
}
