/*
 * Handles a successful login by copying the returned user profile into the shared preference
 * manager field by field: driver verification, identity verification, first car, bound banks, core
 * user fields and first role. Each block sets its flag to false when that part is absent, so flags
 * left by an earlier user are overwritten. After the copy, the stored role id picks the next step.
 * Role 15 first requests its permissions through LoginActivity, while every other role is given
 * full power and goes straight to the main screen.
 */
package talnovo.callback;

import android.content.Context;

import com.my.talnovo.MainActivity;
import com.my.talnovo.activity.LoginActivity;
import com.my.talnovo.bean.UserInfoBean;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;
import com.lzy.okgo.model.Response;
import app.common.net.callback.JsonCallback;

import java.util.List;

public class LoginSuccessCallback extends JsonCallback<QueryMsg<UserInfoBean>> {
    public final LoginActivity activity;

    public LoginSuccessCallback(LoginActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
    }

    @Override
    public void onSuccess(Response<QueryMsg<UserInfoBean>> response, String msg) {
        UserInfoBean infoBean = response.body().getData();
        // The driver name is stored only when a driver record exists. Otherwise the previous name
        // stays, but the flag reads false.
        if (infoBean.getTmsUserDriver() != null) {
            Constant.mPreManager.setIsVerifyDriving(true);
            Constant.mPreManager.setDriverName(infoBean.getTmsUserDriver().getDriverName());
        } else {
            Constant.mPreManager.setIsVerifyDriving(false);
        }
        if (infoBean.getTmsUserIdcard() != null) {
            Constant.mPreManager.setIsVerifyIdentity(true);
            Constant.mPreManager.setIdName(infoBean.getTmsUserIdcard().getIdcardRealname());
            Constant.mPreManager.setIdNumber(infoBean.getTmsUserIdcard().getIdcardCode());
        } else {
            Constant.mPreManager.setIsVerifyIdentity(false);
        }
        // Only the first car is saved. For example, with two cars, the second car's id and code
        // are dropped.
        if (infoBean.getTmsUserCarBean() != null && infoBean.getTmsUserCarBean().size() > 0) {
            Constant.mPreManager.setIsHaveCar(true);
            Constant.mPreManager.setCarId(infoBean.getTmsUserCarBean().get(0).getCarId());
            Constant.mPreManager.setCarCode(infoBean.getTmsUserCarBean().get(0).getCarCode());
        } else {
            Constant.mPreManager.setIsHaveCar(false);
        }
        // bound banks may arrive as a list or as a single object
        if (infoBean.getTmsUserBindBanks() != null) {
            // Any non-list value counts as bound, so a single bank object sets true, while an
            // empty list sets false.
            if (infoBean.getTmsUserBindBanks() instanceof List) {
                if (((List) infoBean.getTmsUserBindBanks()).size() > 0) {
                    Constant.mPreManager.setIsHaveBindBank(true);
                } else {
                    Constant.mPreManager.setIsHaveBindBank(false);
                }
            } else {
                Constant.mPreManager.setIsHaveBindBank(true);
            }
        } else {
            Constant.mPreManager.setIsHaveBindBank(false);
        }
        // Without a user record, all of these fields keep whatever the preference manager already
        // held.
        if (infoBean.getTmsUser() != null) {
            Constant.mPreManager.setUserName(infoBean.getTmsUser().getUserName());
            Constant.mPreManager.setUserId(infoBean.getTmsUser().getUserId());
            Constant.mPreManager.setGroupId(infoBean.getTmsUser().getGroupId());
            Constant.mPreManager.setUserTel(infoBean.getTmsUser().getUserMobile());
            Constant.mPreManager.setUserPwd(infoBean.getTmsUser().getUserLoginPwd());
            Constant.mPreManager.setContractPath(infoBean.getTmsUser().getUserContractImg());
            Constant.mPreManager.setUserPayPwd(String.valueOf(infoBean.getTmsUser().getUserPayPwd()));
            Constant.mPreManager.setRealName(infoBean.getTmsUser().getUserRealName());
            Constant.mPreManager.setGroupName(infoBean.getTmsUser().getGroupName());
        }
        if (infoBean.getRoleList() != null && infoBean.getRoleList().size() > 0) {
            Constant.mPreManager.setRoleId(infoBean.getRoleList().get(0).getRoleId());
            Constant.mPreManager.setRoleName(infoBean.getRoleList().get(0).getRoleName());
        }
        // The check reads the stored role id back. If the role list was null or empty, it uses the
        // id left from an earlier save.
        if (Constant.mPreManager.getRoleId() != 15) {
            Constant.mPreManager.givePower();
            MainActivity.start(activity);
        } else {
            LoginActivity.requestUserPower(activity);
        }
    }
}
