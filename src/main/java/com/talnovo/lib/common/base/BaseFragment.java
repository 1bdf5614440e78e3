/*
 * Gives tab and list fragments a shared lifecycle. onCreateView wraps the subclass layout in a
 * FrameLayout and binds ButterKnife to it. onViewCreated registers with EventBus and then runs the
 * three init hooks in order. onHiddenChanged and onResume turn returns to the screen into
 * onVisible calls. The Unbinder lives from onCreateView to onDestroyView, while the EventBus
 * registration lasts until onDestroy.
 */
package com.talnovo.lib.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.my.talnovo.common.view.StatusView;

import org.greenrobot.eventbus.EventBus;

/** Base of the tab and list fragments: inflate, bind, then initView, initData, initListener. */
public abstract class BaseFragment extends Fragment {
    public enum StatusType { DEFAULT_STATUS }

    public StatusView statusLayout;
    private FrameLayout page;
    private Unbinder unbinder;
    /**
     * Stays false until the first onResume has finished, so that first resume, which follows
     * onViewCreated's init hooks, never fires onVisible.
     */
    private boolean resumedOnce;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public boolean useEventBus() {
        return true;
    }

    /** Called each time the hidden fragment is shown again, and each time it resumes again while shown. */
    public void onVisible() {
    }

    /** Called by the host just before it shows this fragment. */
    public void onShown() {
    }

    public boolean handleBackPressed() {
        return false;
    }

    public void initStatusLayout(StatusType type, View content) {
        // Needs page, so it can only run after onCreateView; the StatusView is built over the
        // FrameLayout that holds content.
        statusLayout = new StatusView(page, content);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        page = new FrameLayout(inflater.getContext());
        inflater.inflate(getLayoutId(), page);
        unbinder = ButterKnife.bind(this, page);
        return page;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view can be created again after onDestroyView while the first registration is still
        // in place, and EventBus throws on a second register, hence the isRegistered check.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initListener();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumedOnce && !isHidden()) {
            onVisible();
        }
        resumedOnce = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
