/*
 * Copies the user-info reply into the shared PreManager. Each verification flag comes from whether
 * its part of the reply is present, and the detail fields are written only when that part exists.
 * The stored role then decides between givePower and loading the user's rules through
 * MainActivity.
 */
package shared.client.core;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.my.talnovo.MainActivity;
import com.my.talnovo.bean.UserInfoBean;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.common.util.PreManager;

import java.util.List;

import app.common.net.callback.JsonCallback;

/** The signed-in user's info into PreManager, as LoginSuccessCallback stores it; a role-15 user's rules are loaded after. */
public class UserInfoCallback extends JsonCallback<QueryMsg<UserInfoBean>> {
    public final MainActivity activity;

    public UserInfoCallback(MainActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<UserInfoBean>> response, String msg) {
        UserInfoBean infoBean = response.body().getData();
        PreManager pm = Constant.mPreManager;
        pm.setIsVerifyDriving(infoBean.getTmsUserDriver() != null);
        // Names and numbers are written only when their part exists, so a missing driver or ID
        // card leaves the previously stored values in place while the flag turns false.
        if (infoBean.getTmsUserDriver() != null) pm.setDriverName(infoBean.getTmsUserDriver().getDriverName());
        pm.setIsVerifyIdentity(infoBean.getTmsUserIdcard() != null);
        if (infoBean.getTmsUserIdcard() != null) {
            pm.setIdName(infoBean.getTmsUserIdcard().getIdcardRealname());
            pm.setIdNumber(infoBean.getTmsUserIdcard().getIdcardCode());
        }
        List<UserInfoBean.TmsUserCarBean> cars = infoBean.getTmsUserCarBean();
        pm.setIsHaveCar(cars != null && cars.size() > 0);
        if (cars != null && cars.size() > 0) {
            pm.setCarId(cars.get(0).getCarId());
            pm.setCarCode(cars.get(0).getCarCode());
        }
        Object banks = infoBean.getTmsUserBindBanks();
        // The banks value may be a list or a single object: an empty list counts as no bank, and
        // any other non-null value counts as one.
        pm.setIsHaveBindBank(banks instanceof List ? ((List) banks).size() > 0 : banks != null);
        UserInfoBean.TmsUserBean user = infoBean.getTmsUser();
        if (user != null) {
            pm.setUserName(user.getUserName());
            pm.setUserId(user.getUserId());
            pm.setGroupId(user.getGroupId());
            pm.setUserTel(user.getUserMobile());
            pm.setUserPwd(user.getUserLoginPwd());
            pm.setContractPath(user.getUserContractImg());
            pm.setUserPayPwd(String.valueOf(user.getUserPayPwd()));
            pm.setRealName(user.getUserRealName());
            pm.setGroupName(user.getGroupName());
        }
        if (infoBean.getRoleList() != null && infoBean.getRoleList().size() > 0) {
            pm.setRoleId(infoBean.getRoleList().get(0).getRoleId());
            pm.setRoleName(infoBean.getRoleList().get(0).getRoleName());
        }
        // Reads the role back from PreManager, so when the reply has no roles the previously
        // stored role id picks the branch.
        if (pm.getRoleId() != 15) {
            pm.givePower();
        } else {
            MainActivity.loadUserRules(activity);
        }
    }
}
