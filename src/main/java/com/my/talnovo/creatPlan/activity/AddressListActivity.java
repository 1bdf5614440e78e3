/*
 * Hosts both address lists in one container and shows one at a time, with current pointing at the
 * shown one. The tab bar swaps the lists, the search box refreshes the shown list when it allows
 * search, and the title bar's right button creates an address of the shown kind. Select callbacks
 * reach the lists only when the screen was started with forResult, and the search box reaches them
 * in onStart.
 */
package com.my.talnovo.creatPlan.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import android.view.View;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.my.talnovo.R;
import com.my.talnovo.address.view.SearchableListView;
import com.my.talnovo.common.view.SearchEditext;
import com.my.talnovo.creatPlan.fragment.EndAddressListFragment;
import com.my.talnovo.creatPlan.fragment.SendAddressListFragment;

import talnovo.common.base.BaseActivity;

/**
 * The address book: send (type 0) and end (type 1) addresses as two tabs under one search box; 新增 adds one
 * of the shown tab's kind. Opened for a result, a tapped address goes back to the caller.
 */
public class AddressListActivity extends BaseActivity {
    public SearchEditext searchEditext;
    public TabLayout tabLayout;
    public SendAddressListFragment sendFragment;
    public EndAddressListFragment endFragment;
    /**
     * The shown list, either sendFragment or endFragment; the new-address button and the search
     * watcher both act on it.
     */
    public Fragment current;

    /**
     * Starts without forResult, so the lists get no select callbacks and a tap only browses.
     */
    public static void start(Activity context, int requestCode, int type) {
        Intent starter = new Intent(context, AddressListActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    public static void startForResult(Activity context, int requestCode, int type) {
        Intent starter = new Intent(context, AddressListActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("forResult", true);
        // The caller later gets its result under requestCode in onActivityResult.
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initView() {
        titleBar.setTitle("地址管理");
        titleBar.setRightText("新增", R.color.white);
        searchEditext = findViewById(R.id.search_editext);
        tabLayout = findViewById(R.id.tab_layout);
        sendFragment = new SendAddressListFragment();
        endFragment = new EndAddressListFragment();
        if (getIntent().getBooleanExtra("forResult", false)) {
            sendFragment.setOnMessClick(new SendAddressActivityCallback(this));
            endFragment.setOnMessClick(new AddressListActivityCallback(this));
        }
        int type = getIntent().getIntExtra("type", 0);
        // Any type other than 0 shows the end list.
        current = type == 0 ? sendFragment : endFragment;
        // Both lists are added to the same container and the unwanted one is hidden in one
        // transaction. commitNow applies it before the tabs are built, so current is already
        // attached.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_address_list, sendFragment)
                .add(R.id.fl_address_list, endFragment)
                .hide(type == 0 ? endFragment : sendFragment)
                .commitNow();
        // The second argument selects the tab that matches the shown list, so the tab and the list
        // agree from the start.
        tabLayout.addTab(tabLayout.newTab().setText("发货地址"), type == 0);
        tabLayout.addTab(tabLayout.newTab().setText("收货地址"), type == 1);
    }

    @Override
    public void initListener() {
        titleBar.getBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true when the end list is shown, so the new address is of the shown tab's
                // kind.
                CreatAddressActivity.start(AddressListActivity.this, current == endFragment);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Fragment shown = tab.getPosition() == 0 ? sendFragment : endFragment;
                // Hiding and showing, instead of replacing, keeps both lists and their state
                // alive. commitNow finishes the swap before refreshAddressList runs.
                getSupportFragmentManager().beginTransaction().hide(current).show(shown).commitNow();
                current = shown;
                ((SearchableListView) current).refreshAddressList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        searchEditext.getEtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the shown list reacts to typing. The hidden one is left alone until its tab
                // is picked, and it refreshes then anyway.
                if (((SearchableListView) current).isSearchable()) {
                    ((SearchableListView) current).refreshAddressList();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // the lists' views exist from here on; each list loads once it has the search box
        if (sendFragment.searchView == null) {
            sendFragment.setSearchView(searchEditext);
            endFragment.setSearchView(searchEditext);
        }
    }
}
