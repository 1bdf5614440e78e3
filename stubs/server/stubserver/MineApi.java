package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** The Mine tab: verification codes, password and phone changes; the user's evaluations; the exception list, recovery and confirmation. */
class MineApi {
    private static final Random random = new Random();

    static void register() {
        StubServer.on("/user/v1/tmsUser/sendCode", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                String mobile = req.require("mobile");
                if (!mobile.matches("1\\d{10}")) throw new StubServer.Fail("手机号格式不正确");
                Map<String, Object> sms = StubServer.store.find("smsCodes", "mobile", mobile);
                if (sms == null) {
                    sms = new LinkedHashMap<>();
                    sms.put("mobile", mobile);
                    StubServer.store.list("smsCodes").add(sms);
                }
                sms.put("code", String.format("%06d", random.nextInt(1000000)));
                // This stub sends no SMS and only prints the new code to standard output, where
                // the real service delivers it to the phone by text message; read the code from
                // the console to pass the checks in useCode.
                System.out.println("SMS to " + mobile + ": code " + sms.get("code"));
                return new StubServer.Reply(StubServer.OK, "验证码发送成功", null);
            }
        });
        StubServer.on("/user/v1/tmsUser/updatePwd", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                Map<String, Object> user = StubServer.signedInUser();
                String pwd = req.require("userLoginPwd");
                useCode(user.get("userMobile"), req);
                user.put("userLoginPwd", pwd);
                return new StubServer.Reply(StubServer.OK, "密码修改成功", null);
            }
        });
        StubServer.on("/user/v1/tmsUser/checkMobile", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                Map<String, Object> user = StubServer.signedInUser();
                if (!Store.same(user.get("userMobile"), req.require("mobile"))) throw new StubServer.Fail("手机号与当前绑定的手机号不一致");
                useCode(user.get("userMobile"), req);
                user.put("mobileChecked", true);
                return new StubServer.Reply(StubServer.OK, "验证成功", null);
            }
        });
        StubServer.on("/user/v1/tmsUser/updateMobile", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                Map<String, Object> user = StubServer.signedInUser();
                if (user.get("mobileChecked") == null) throw new StubServer.Fail("请先验证原手机号");
                String mobile = req.require("mobile");
                useCode(mobile, req);
                user.put("userMobile", mobile);
                user.remove("mobileChecked");
                return new StubServer.Reply(StubServer.OK, "手机号更换成功", null);
            }
        });
        StubServer.on("/order/v1/tmsShipping/exceptionList", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                List<Map<String, Object>> open = new ArrayList<>();
                for (Map<String, Object> e : StubServer.filter(StubServer.store.list("shippingExceptions"), req, "groupId")) {
                    if (!Store.same(e.get("shippingExceptionStatus"), 2)) open.add(e);
                }
                return StubServer.page(req, open);
            }
        });
        StubServer.on("/order/v1/tmsShippingEvaluate/list", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                List<Map<String, Object>> mine = StubServer.store.findAll("evaluations", "userId", StubServer.signedInUser().get("userId"));
                mine.sort(new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        return String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime")));
                    }
                });
                return StubServer.page(req, mine);
            }
        });
        StubServer.on("/order/v1/tmsShipping/recoverException", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return settle(req, 2L);
            }
        });
        StubServer.on("/order/v1/tmsShipping/confirmException", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return settle(req, 4L);
            }
        });
    }

    /** The code last sent to the mobile must be the one given; it is used up. */
    static void useCode(Object mobile, StubServer.Req req) {
        String code = req.require("code");
        Map<String, Object> sms = StubServer.store.find("smsCodes", "mobile", mobile);
        if (sms == null || !code.equals(sms.get("code"))) throw new StubServer.Fail("验证码错误");
        StubServer.store.list("smsCodes").remove(sms);
    }

    /** The shipment's open exception (status 1) takes the status (2 recovered, 4 confirmed), and so does the shipment. */
    private static Object settle(StubServer.Req req, long status) {
        String shippingId = req.require("shippingId");
        for (Map<String, Object> e : StubServer.store.list("shippingExceptions")) {
            if (Store.same(e.get("shippingId"), shippingId) && Store.same(e.get("shippingExceptionStatus"), 1)) {
                e.put("shippingExceptionStatus", status);
                Map<String, Object> s = StubServer.store.find("shipments", "shippingId", shippingId);
                if (s != null) s.put("shippingExceptionStatus", status);
                return e;
            }
        }
        throw new StubServer.Fail("该运单没有待处理的异常");
    }
}
