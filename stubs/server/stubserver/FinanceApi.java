package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Finance: the group account and its money movements, the shipment list, bank batch run, re-sign and payment. */
class FinanceApi {
    private static final String P = "/order/v1/tmsShipping/";

    static void register() {
        StubServer.on("/order/api/v1/tmsAccount/queryAccount", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return account(StubServer.signedInUser().get("groupId"), req.require("accountType"));
            }
        });
        StubServer.on(P + "list", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                Object groupId = StubServer.signedInUser().get("groupId");
                String text = req.param("appSerach");
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> s : StubServer.filter(StubServer.store.findAll("shipments", "groupId", groupId), req, "shippingStatus")) {
                    if (text == null || matches(s, text)) found.add(s);
                }
                return StubServer.page(req, found);
            }
        });
        StubServer.on(P + "batchUpdateShipping", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                int count = 0;
                for (Map<String, Object> s : StubServer.filter(StubServer.store.list("shipments"), req, "groupId", "shippingStatus")) {
                    Object payee = s.get("shippingPayUserId") != null ? s.get("shippingPayUserId") : s.get("shippingDriverId");
                    Map<String, Object> bank = StubServer.store.find("bindBanks", "userId", payee);
                    if (bank != null && !bank.get("bankName").equals(s.get("shippingPayBank"))) {
                        s.put("shippingPayBank", bank.get("bankName"));
                        count++;
                    }
                }
                return new StubServer.Reply(StubServer.OK, "跑批完成，更新" + count + "条运单", Map.of("count", count));
            }
        });
        StubServer.on(P + "callback/shipping", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                Map<String, Object> s = ShipmentApi.shipment(req, 3);
                s.put("shippingStatus", 2L);
                return s;
            }
        });
        StubServer.on("/order/api/v1/tmsAccount/confirmBilltoBank", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                Map<String, Object> s = ShipmentApi.shipment(req, 3);
                Map<String, Object> group = StubServer.store.find("groups", "groupId", s.get("groupId"));
                String password = req.param("groupPayPwd");
                if (password == null || password.isEmpty()) throw new StubServer.Fail("请输入支付密码");
                if (!password.equals(group.get("groupPayPwd"))) throw new StubServer.Fail("支付密码错误");
                Map<String, Object> account = account(s.get("groupId"), "1");
                double balance = ((Number) account.get("balance")).doubleValue();
                double amount = ((Number) s.get("shippingFinalAmt")).doubleValue();
                if (balance < amount) throw new StubServer.Fail("账户余额不足");
                account.put("balance", balance - amount);
                s.put("shippingStatus", 4L);
                s.put("payTime", StubServer.now());
                Map<String, Object> detail = new LinkedHashMap<>();
                for (String key : new String[]{"groupId", "shippingId", "shippingCode", "shippingPayUserName", "payTime"}) detail.put(key, s.get(key));
                detail.put("amount", amount);
                detail.put("balance", balance - amount);
                StubServer.store.add("accountDetails", "accountDetailId", detail);
                return s;
            }
        });
        StubServer.on("/order/api/v1/tmsAccount/detailList", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                List<Map<String, Object>> details = StubServer.store.findAll("accountDetails", "groupId", StubServer.signedInUser().get("groupId"));
                Collections.reverse(details);
                return StubServer.page(req, details);
            }
        });
    }

    private static boolean matches(Map<String, Object> s, String text) {
        for (String key : new String[]{"shippingCode", "orderCode", "shippingName", "shippingCarCode", "shippingDriverName", "shippingDriverMobile"}) {
            if (String.valueOf(s.get(key)).contains(text)) return true;
        }
        return false;
    }

    private static Map<String, Object> account(Object groupId, String type) {
        for (Map<String, Object> a : StubServer.store.list("accounts")) {
            if (Store.same(a.get("groupId"), groupId) && Store.same(a.get("accountType"), type)) return a;
        }
        throw new StubServer.Fail("账户不存在");
    }
}
