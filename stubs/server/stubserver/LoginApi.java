package stubserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Start and login: sign-in by password or SMS code, the user's info and rules, the service phone, the app version. */
class LoginApi {
    static void register() {
        StubServer.on("/user/v1/tmsUser/login", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                String mobile = req.require("userMobile");
                Map<String, Object> user = StubServer.store.find("users", "userMobile", mobile);
                String code = req.param("code");
                if (code != null) {
                    if (user == null) throw new StubServer.Fail("验证码错误");
                    MineApi.useCode(mobile, req);
                } else if (user == null || !Store.same(user.get("userLoginPwd"), req.require("userLoginPwd"))) {
                    throw new StubServer.Fail("账号或密码错误");
                }
                StubServer.signIn(user.get("userId"));
                return new StubServer.Reply(StubServer.OK, "登录成功", userInfo(user));
            }
        });
        StubServer.on("/user/v1/tmsUser/appUserInfo", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return userInfo(StubServer.signedInUser());
            }
        });
        StubServer.on("/user/v1/tmsGroupBusinessUserRule/list", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return StubServer.page(req, StubServer.filter(StubServer.store.list("userRules"), req, "userId", "deleteFlag"));
            }
        });
        StubServer.on("/order/v1/pub/getCustomerServicePhone", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return StubServer.store.find("constants", "constantKey", "customerServicePhone");
            }
        });
        StubServer.on("/user/v1/appVersion/pub/queryVersion", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return StubServer.store.get("appVersions", "clientId", req.require("clientId"), "暂无版本信息");
            }
        });
    }

    /** The user's record as the app reads it (UserInfoBean): user with its group's name, roles, driver, car and bound banks. */
    private static Map<String, Object> userInfo(Map<String, Object> user) {
        Object userId = user.get("userId");
        Map<String, Object> info = new LinkedHashMap<>();
        Map<String, Object> tmsUser = new LinkedHashMap<>(user);
        tmsUser.put("groupName", StubServer.store.find("groups", "groupId", user.get("groupId")).get("groupName"));
        info.put("tmsUser", tmsUser);
        info.put("roleList", Collections.singletonList(StubServer.store.find("roles", "roleId", user.get("roleId"))));
        Map<String, Object> driver = StubServer.store.find("drivers", "userId", userId);
        info.put("tmsUserDriver", driver);
        Map<String, Object> car = driver == null ? null : StubServer.store.find("cars", "carId", driver.get("carId"));
        info.put("tmsUserCarBean", car == null ? Collections.emptyList() : Collections.singletonList(car));
        info.put("tmsUserBindBanks", StubServer.store.findAll("bindBanks", "userId", userId));
        return info;
    }
}
