/*
 * Profile tab: initData fills group, name and role text from the stored user preferences and hides
 * the debug row, and onClick opens one screen per row, chosen by the clicked view's id.
 */
package com.my.talnovo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.talnovo.R;
import com.my.talnovo.activity.CarManageActivity;
import com.my.talnovo.activity.DriverManageActivity;
import com.my.talnovo.activity.MyCommentActivity;
import com.my.talnovo.activity.SettingActivity;
import com.my.talnovo.activity.UnusualOrderActivity;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.common.view.PersonRowView;
import com.my.talnovo.creatPlan.activity.AddressListActivity;
import com.my.talnovo.text.TextCarryActivity;
import com.talnovo.lib.common.base.BaseFragment;

/*
个人信息
 */
public class FaceMineFragment extends BaseFragment {

    @BindView(R.id.tv_groupname_person)
    public TextView mGroupName;
    @BindView(R.id.tv_name_person)
    public TextView mName;
    @BindView(R.id.tv_role_person)
    public TextView mRoleName;
    @BindView(R.id.tv_debug)
    public PersonRowView mDebug;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_face_mine;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // While the debug row stays GONE it receives no taps, so the tv_debug case in onClick is
        // not reached.
        mDebug.setVisibility(View.GONE);

        // Values are read from Constant.mPreManager once per initData, so later changes to the
        // stored user are not shown until initData runs again.
        mGroupName.setText(Constant.mPreManager.getGroupName());
        mName.setText(Constant.mPreManager.getRealName());
        mRoleName.setText(Constant.mPreManager.getRoleName());
    }

    @Override
    public boolean useEventBus() {
        // No EventBus subscriber exists here, so the fragment opts out.
        return false;
    }

    @OnClick({R.id.tv_debug, R.id.tv_message_person, R.id.tv_driver_person, R.id.tv_car_person, R.id.tv_unusual_person, R.id.tv_setting_person, R.id.tv_address_person})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_setting_person:
                SettingActivity.start(getActivity());
                break;
            case R.id.tv_unusual_person:
                UnusualOrderActivity.start(getActivity());
                break;
            case R.id.tv_address_person:
                // AddressListActivity is opened with 0 for both of its extra arguments.
                AddressListActivity.start(getActivity(), 0, 0);
                break;
            case R.id.tv_message_person:
                MyCommentActivity.start(getActivity());
                break;
            case R.id.tv_car_person:
                CarManageActivity.start(getActivity());
                break;
            case R.id.tv_driver_person:
                DriverManageActivity.start(getActivity());
                break;
            case R.id.tv_debug:
                TextCarryActivity.start(getActivity());
                break;
            default:
                break;
        }
    }
}
