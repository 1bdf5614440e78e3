/*
 * Keeps the logged-in user's session and profile values in the default SharedPreferences, one key
 * per value, each setter committing synchronously. A lazily created shared instance serves
 * callers. Permissions are stored as JSON under "userpower" and changed by read-modify-write.
 * Passwords are stored only as salted SHA-256 hashes. clearUserInfo resets the per-user keys to
 * the same defaults their getters return.
 */
package com.my.talnovo.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import com.my.talnovo.common.enpty.PowerBean;

import java.security.MessageDigest;
import java.security.SecureRandom;

import support.json.JsonUtil;

public class PreManager {
    public SharedPreferences mShare;

    public PreManager(Context context) {
        this.mShare = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PreManager preManager;

    /**
     * Only the first caller's context is used to build the shared instance; later contexts are
     * ignored. The public constructor can still create other instances, all backed by the same
     * preferences.
     */
    public static synchronized PreManager instance(Context mContext) {
        if (preManager == null)
            preManager = new PreManager(mContext);
        return preManager;
    }

    //权限===========================================================
    public void clearPower(){
        // getUserPower never returns null, so this works even when no permissions were stored. The
        // read and the write are separate steps with no lock around them.
        PowerBean userPower = getUserPower();
        userPower.clearPower();
        mShare.edit().putString("userpower", JsonUtil.toJson(userPower)).commit();
    }

    public void givePower(){
        PowerBean userPower = getUserPower();
        userPower.givePower();
        mShare.edit().putString("userpower", JsonUtil.toJson(userPower)).commit();
    }

    public PowerBean getUserPower() {
        // An empty string is the default when the key is missing. Whenever parsing yields null, a
        // new PowerBean is returned instead.
        String string = mShare.getString("userpower", "");
        PowerBean bean = (PowerBean) JsonUtil.fromJson(string, PowerBean.class);
        if (bean == null) return new PowerBean();
        return bean;
    }

    public void setUserPower(PowerBean bean){
        // A null bean stores an empty string rather than removing the key.
        if (bean != null)
            mShare.edit().putString("userpower", JsonUtil.toJson(bean)).commit();
        else
            mShare.edit().putString("userpower", "").commit();
    }

    //清除个人信息===================================================
    public void clearUserInfo() {
        // Ints are reset to -1 and strings to "", matching the getters' defaults, so a cleared
        // value looks never set. userName, telephoneNum, servicetel, nextsecret, logintype,
        // is_open_vibrator and ishavebindbank are left untouched.
        setAccess_token("");
        setRefresh_token("");
        //个人冗余信息
        setRealName("");
        setGroupName("");
        setIsVerifyIdentity(false);
        setIdName("");
        setIdNumber("");
        setIsVerifyDriving(false);//清楚是否认证行驶证
        setIsHaveCar(false);//清除是否认证车辆
        setUserPower(null);//清除权限
        setGroupId(-1);//集团id
        setUserId(-1);//用户id
        setContractPath("");//合同路径
        setUserPwd("");//用户密码
        setUserPayPwd("");//用户支付密码
        setCarId(-1);//车辆id
        setDriverName("");//司机姓名
        setCarCode("");//车牌号码
        setRoleId(-1);//角色id
        setRoleName("");//角色name
    }

    public boolean getIsOpenVibrator() {
        // Unlike the other flags here, this one defaults to true when never set.
        return mShare.getBoolean("is_open_vibrator", true);
    }

    public void setIsOpenVibrator(boolean isOpenVibrator) {
        mShare.edit().putBoolean("is_open_vibrator", isOpenVibrator).commit();
    }

    public void setLoginType(boolean loginType) {
        mShare.edit().putBoolean("logintype", loginType).commit();
    }

    public boolean getLoginType() {
        return mShare.getBoolean("logintype", false);
    }

    public void setServiceTel(String serviceTel) {
        mShare.edit().putString("servicetel", serviceTel).commit();
    }

    public String getServiceTel() {
        return mShare.getString("servicetel", "");
    }

    public void setIsVerifyIdentity(boolean verifyIdentity) {
        mShare.edit().putBoolean("verifyidentity", verifyIdentity).commit();
    }

    public boolean getIsVerifyIdentity() {
        return mShare.getBoolean("verifyidentity", false);
    }

    public void setIdNumber(String idnumber) {
        mShare.edit().putString("idnumber", idnumber).commit();
    }

    public String getIdNumber() {
        return mShare.getString("idnumber", "");
    }

    public void setIdName(String idname) {
        mShare.edit().putString("idname", idname).commit();
    }

    public String getIdName() {
        return mShare.getString("idname", "");
    }

    public void setAccess_token(String token) {

        mShare.edit().putString("access_token", token).commit();

    }

    public void setRefresh_token(String r_token) {
        mShare.edit().putString("refresh_token", r_token).commit();
    }

    public void setUserName(String username) {
        mShare.edit().putString("userName", username).commit();
    }

    public String getUserName() {

        return mShare.getString("userName", "");
    }

    public String getAccess_token() {
        return mShare.getString("access_token", "");
    }

    public String getRefresh_token() {
        return mShare.getString("refresh_token", "");
    }

    public void setDriverName(String driverName) {
        mShare.edit().putString("driverName", driverName).commit();
    }

    public void setRealName(String name) {
        mShare.edit().putString("realName", name).commit();
    }

    public void setCarCode(String carCode) {
        mShare.edit().putString("carCode", carCode).commit();
    }

    public String getCarCode() {
        return mShare.getString("carCode", "");
    }

    public String getRealName() {
        return mShare.getString("realName", "");
    }

    public void setGroupName(String groupName) {
        mShare.edit().putString("groupName", groupName).commit();
    }

    public String getGroupName() {
        return mShare.getString("groupName", "");
    }

    public String getUserTel() {
        return mShare.getString("telephoneNum", "");
    }

    public void setUserTel(String userTel) {
        mShare.edit().putString("telephoneNum", userTel).commit();
    }

    public String getNextSecret() {
        return mShare.getString("nextsecret", "");
    }

    public void setNextSecret(String nextSecret) {
        mShare.edit().putString("nextsecret", nextSecret).commit();
    }

    public String getUserPwd() {
        return mShare.getString("UserPwd", "");
    }

    public void setUserPwd(String userPwd) {
        // The stored value is "salt:hash", not the password, and a fresh salt is drawn on every
        // call. Storing the same password twice gives different strings, so a check must split off
        // the salt and rehash.
        mShare.edit().putString("UserPwd", hash(userPwd)).commit();
    }

    /** A password is kept only as "salt:hash", both Base64, the hash being SHA-256 of the salt and the password. */
    private static String hash(String password) {
        // An empty or null password is returned unchanged, which is how clearUserInfo stores an
        // empty value.
        if (TextUtils.isEmpty(password)) {
            return password;
        }
        try {
            // The 16-byte salt encodes to 24 Base64 characters.
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            // The digest covers the salt bytes followed by the UTF-8 password bytes. Its 32 bytes
            // encode to 44 characters, so a stored value is 24 + 1 + 44 = 69 characters.
            byte[] hash = digest.digest(password.getBytes("UTF-8"));
            // NO_WRAP keeps each part on one line. The ':' separator cannot occur inside standard
            // Base64 output.
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (Exception e) {
            // A missing algorithm or charset makes the setter throw instead of storing anything.
            throw new IllegalStateException(e);
        }
    }

    public void setGroupId(int groupId) {
        mShare.edit().putInt("groupId", groupId).commit();
    }

    public int getGroupId() {
        // A return of -1 means no group is stored, either never set or cleared by clearUserInfo;
        // the same holds for userId, carId and roleId.
        return mShare.getInt("groupId", -1);
    }

    public void setUserId(int userId) {
        mShare.edit().putInt("userId", userId).commit();
    }

    public int getUserId() {
        return mShare.getInt("userId", -1);
    }

    public void setContractPath(String contractpath) {
        mShare.edit().putString("contractpath", contractpath).commit();
    }

    public String getContractPath() {
        return mShare.getString("contractpath", "");
    }

    public void setUserPayPwd(String userPwd) {
        // The pay password is stored with the same salted scheme, so it is compared the same way
        // as UserPwd.
        mShare.edit().putString("userPayPwd", hash(userPwd)).commit();
    }

    public String getUserPayPwd() {
        return mShare.getString("userPayPwd", "");
    }

    public void setCarId(int carId) {
        mShare.edit().putInt("carId", carId).commit();
    }

    public int getCarId() {
        return mShare.getInt("carId", -1);
    }

    public void setIsHaveBindBank(boolean is) {
        mShare.edit().putBoolean("ishavebindbank", is).commit();
    }

    public boolean getIsHaveBindBank() {
        return mShare.getBoolean("ishavebindbank", false);
    }

    public String getDriverName() {
        return mShare.getString("driverName", "");
    }

    public boolean getIsHaveCar() {
        // The key "verifyiscar" does not match the method name; any other code reading it must use
        // this key.
        return mShare.getBoolean("verifyiscar", false);
    }

    public void setIsHaveCar(boolean bAudit) {
        mShare.edit().putBoolean("verifyiscar", bAudit).commit();
    }

    public boolean getIsVerifyDriving() {
        return mShare.getBoolean("verifyDriving", false);
    }

    public void setIsVerifyDriving(boolean flog) {
        mShare.edit().putBoolean("verifyDriving", flog).commit();
    }

    public void setRoleId(int roleId) {
        mShare.edit().putInt("roleId", roleId).commit();
    }

    public int getRoleId() {
        return mShare.getInt("roleId", -1);
    }

    public void setRoleName(String roleName) {
        mShare.edit().putString("roleName", roleName).commit();
    }

    public String getRoleName() {
        return mShare.getString("roleName", "");
    }

}
