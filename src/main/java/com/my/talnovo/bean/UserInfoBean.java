/*
 * Holds the signed-in user's data in nested beans: driver, identity card, cars, the user account
 * with its group, and roles. Each bean has public fields and plain getters, so it can be filled
 * field by field and read back the same way. Fields that are never filled keep Java defaults: null
 * for objects and lists, 0 for ints.
 */
package com.my.talnovo.bean;

import java.util.List;

/** The signed-in user's record as the login reply gives it. */
public class UserInfoBean {
    public TmsUserDriverBean tmsUserDriver;
    public TmsUserIdcardBean tmsUserIdcard;
    /**
     * A list despite the singular name, with one entry per car, each holding carId and carCode.
     */
    public List<TmsUserCarBean> tmsUserCarBean;
    /**
     * Typed as Object, so it holds whatever shape the filler puts there, and a reader must cast
     * it.
     */
    public Object tmsUserBindBanks;
    public TmsUserBean tmsUser;
    public List<RoleListBean> roleList;

    public TmsUserDriverBean getTmsUserDriver() {
        return tmsUserDriver;
    }

    public TmsUserIdcardBean getTmsUserIdcard() {
        return tmsUserIdcard;
    }

    public List<TmsUserCarBean> getTmsUserCarBean() {
        return tmsUserCarBean;
    }

    public Object getTmsUserBindBanks() {
        return tmsUserBindBanks;
    }

    public TmsUserBean getTmsUser() {
        return tmsUser;
    }

    public List<RoleListBean> getRoleList() {
        return roleList;
    }

    public static class TmsUserDriverBean {
        public String driverName;

        public String getDriverName() {
            return driverName;
        }
    }

    public static class TmsUserIdcardBean {
        public String idcardRealname;
        public String idcardCode;

        public String getIdcardRealname() {
            return idcardRealname;
        }

        public String getIdcardCode() {
            return idcardCode;
        }
    }

    /**
     * The ints are primitives, so a missing carId reads as 0, never null.
     */
    public static class TmsUserCarBean {
        public int carId;
        public String carCode;

        public int getCarId() {
            return carId;
        }

        public String getCarCode() {
            return carCode;
        }
    }

    public static class TmsUserBean {
        public String userName;
        public int userId;
        public int groupId;
        public String userMobile;
        public String userLoginPwd;
        public String userContractImg;
        public String userPayPwd;
        public String userRealName;
        public String groupName;

        public String getUserName() {
            return userName;
        }

        public int getUserId() {
            return userId;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getUserLoginPwd() {
            return userLoginPwd;
        }

        public String getUserContractImg() {
            return userContractImg;
        }

        public String getUserPayPwd() {
            return userPayPwd;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public String getGroupName() {
            return groupName;
        }
    }

    /**
     * One role per entry: roleId as the number and roleName as the text.
     */
    public static class RoleListBean {
        public int roleId;
        public String roleName;

        public int getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }
    }
}
