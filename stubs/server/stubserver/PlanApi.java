package stubserver;

import com.google.gson.reflect.TypeToken;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The plan form: its option lists, the group fee rate, outside contacts and their permissions, and plan get/save/update. */
class PlanApi {
    private static final String[] PLAN_NUMBERS = {"orderSettlementUnitprice", "orderFreightTotal", "orderTotalAmt", "carCaptainPrice"};
    private static final String[] GOODS_NUMBERS = {"goodsSettlementQty", "goodsWaitQty"};
    private static final String[] RULE_NUMBERS = {"deficitCutPrice", "confirmDeficitValue", "upTonsCutPrice", "confirmUpTonsValue",
            "otherDeductionsAmount", "shippingOtherDeduct", "payInAdvanceAmount", "smallChangeAmount", "pickUnloadGoodsRange"};
    private static final String[] PERMISSIONS = {"shippingSendStatus", "shippingUpdateStatus", "shippingLoadimgStatus", "shippingAdvanceStatus",
            "shippingCancelFinanceStatus", "shippingUnloadimgStatus", "shippingFinanceStatus", "shippingPayStatus", "shippingDelStatus", "shippingConfirmStatus"};

    static void register() {
        StubServer.on("/user/v1/tmsGroupFee/findByGroupId", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return StubServer.store.get("groupFees", "groupId", req.require("groupId"), "运力包费率未配置");
            }
        });
        StubServer.on("/user/v1/tmsGroupBusinessUser/businessUserlist", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return StubServer.page(req,
                        StubServer.store.findAll("businessUsers", "groupId", StubServer.signedInUser().get("groupId")));
            }
        });
        StubServer.on("/user/v1/tmsGroupBusinessUserRule/shippingStatus", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return shippingStatus(req);
            }
        });
        StubServer.on("/mot/v1/motGoodsTypeCode/findAll", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return StubServer.store.list("goodsTypes");
            }
        });
        StubServer.on("/mot/v1/motBusinessTypeCode/findAll", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return StubServer.store.list("businessTypes");
            }
        });
        StubServer.on("/order/v1/tmsConfigSettlementUnit/list", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return StubServer.page(req,
                        StubServer.filter(StubServer.store.list("settlementUnits"), req, "settlementUnitType"));
            }
        });
        StubServer.on("/user/v1/tmsCaptain/carCaptainList", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return StubServer.page(req,
                        StubServer.filter(StubServer.store.list("carCaptains"), req, "groupId", "carCaptainStatus"));
            }
        });
        StubServer.on("/user/v1/tmsCaptain/list", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return StubServer.page(req, StubServer.store.list("captains"));
            }
        });
        StubServer.on("/order/v1/order/get", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return plan(req.require("orderId"));
            }
        });
        StubServer.on("/order/v1/order/save", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return save(req);
            }
        });
        StubServer.on("/order/v1/order/update", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return update(req);
            }
        });
    }

    /** For each shipping permission, the ids (comma-separated) of the given outside contacts holding it. */
    private static Object shippingStatus(StubServer.Req req) {
        Map<String, Object> status = new LinkedHashMap<>();
        for (String permission : PERMISSIONS) {
            List<String> holders = new ArrayList<>();
            for (String id : req.require("businessUserIds").split(",")) {
                Map<String, Object> user = StubServer.store.find("businessUsers", "businessUserId", id.trim());
                Map<String, Object> rule = user == null ? null : StubServer.store.find("userRules", "userId", user.get("userId"));
                if (rule != null && Store.same(rule.get(permission), 1)) holders.add(id.trim());
            }
            status.put(permission, String.join(",", holders));
        }
        return status;
    }

    /** A new plan (自建计划, status 2) with its goods and, for bulk plans, its rule block. */
    private static Object save(StubServer.Req req) {
        Map<String, Object> plan = param(req);
        String now = StubServer.now();
        plan.put("orderStatus", 2L);
        plan.put("orderType", 0L);
        plan.put("orderSourceName", plan.get("groupName"));
        plan.put("createTime", now);
        plan.put("updateTime", now);
        StubServer.store.add("plans", "orderId", plan);
        plan.put("orderCode", String.format("JH%s%04d", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")), plan.get("orderId")));
        Map<String, Object> goods = goods(plan);
        plan.put("goodsName", goods.get("goodsName"));
        goods.put("orderGoodsId", plan.get("orderId"));
        goods.put("goodsWaitQty", goods.get("goodsSettlementQty"));
        goods.put("orderId", plan.get("orderId"));
        goods.put("orderCode", plan.get("orderCode"));
        goods.put("groupId", plan.get("groupId"));
        goods.put("createUserId", StubServer.store.session);
        goods.put("createTime", now);
        goods.put("goodsStatus", 1L);
        goods.put("goodsGrossWeight", 0L);
        if (plan.get("tmsOrderRule") != null) {
            rule(plan).put("ruleId", plan.get("orderId"));
            rule(plan).put("orderId", plan.get("orderId"));
        }
        return new StubServer.Reply(StubServer.OK, "计划创建成功", plan);
    }

    /** Changes a stored plan: its fields, its goods and (when sent) its rule block; contacts not sent are cleared. */
    private static Object update(StubServer.Req req) {
        Map<String, Object> changes = param(req);
        Map<String, Object> plan = plan(StubServer.text(changes.get("orderId")));
        Map<String, Object> goods = goods(plan);
        goods.putAll(goods(changes));
        if (changes.get("tmsOrderRule") != null) {
            if (plan.get("tmsOrderRule") == null) plan.put("tmsOrderRule", new LinkedHashMap<String, Object>());
            rule(plan).putAll(rule(changes));
        }
        changes.remove("tmsOrderGoodsList");
        changes.remove("tmsOrderRule");
        plan.remove("businessUserIds");
        plan.putAll(changes);
        plan.put("goodsName", goods.get("goodsName"));
        plan.put("updateTime", StubServer.now());
        return new StubServer.Reply(StubServer.OK, "计划更新成功", plan);
    }

    /** The plan sent in "param", checked, its amounts as numbers and its addresses' place names filled in. */
    private static Map<String, Object> param(StubServer.Req req) {
        Map<String, Object> plan = Store.gson.fromJson(req.require("param"), new TypeToken<Map<String, Object>>() {}.getType());
        if (StubServer.text(plan.get("orderName")).isEmpty()) throw new StubServer.Fail("计划名称不能为空");
        List<?> goodsList = (List<?>) plan.get("tmsOrderGoodsList");
        if (goodsList == null || goodsList.isEmpty()) throw new StubServer.Fail("货物不能为空");
        Map<String, Object> goods = goods(plan);
        if (StubServer.text(goods.get("goodsName")).isEmpty()) throw new StubServer.Fail("货物名称不能为空");
        numbers(plan, PLAN_NUMBERS);
        numbers(goods, GOODS_NUMBERS);
        if (plan.get("tmsOrderRule") != null) numbers(rule(plan), RULE_NUMBERS);
        if (!(goods.get("goodsSettlementQty") instanceof Number) || ((Number) goods.get("goodsSettlementQty")).doubleValue() <= 0) throw new StubServer.Fail("结算数量必须大于0");
        if (StubServer.text(plan.get("orderLoadContacter")).isEmpty()) throw new StubServer.Fail("请选择发货地址");
        if (StubServer.text(plan.get("orderUnloadContacter")).isEmpty()) throw new StubServer.Fail("请选择收货地址");
        places(plan, "loadAddressId", "load");
        places(plan, "unloadAddressId", "unload");
        return plan;
    }

    static Map<String, Object> plan(String orderId) {
        return StubServer.store.get("plans", "orderId", orderId, "计划不存在");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> goods(Map<String, Object> plan) {
        return ((List<Map<String, Object>>) plan.get("tmsOrderGoodsList")).get(0);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> rule(Map<String, Object> plan) {
        return (Map<String, Object>) plan.get("tmsOrderRule");
    }

    private static void numbers(Map<String, Object> map, String[] keys) {
        for (String key : keys) {
            if (map.get(key) instanceof String) {
                try {
                    map.put(key, Double.parseDouble((String) map.get(key)));
                } catch (NumberFormatException e) {
                    throw new StubServer.Fail(key + "格式不正确");
                }
            }
        }
    }

    /** Province, city and area names of the address book entry the plan names (prefix load or unload). */
    private static void places(Map<String, Object> plan, String idKey, String prefix) {
        Map<String, Object> address = StubServer.store.find("addresses", "addressId", StubServer.text(plan.get(idKey)));
        if (address == null) return;
        plan.put(prefix + "ProvinceName", address.get("provinceName"));
        plan.put(prefix + "CityName", address.get("cityName"));
        plan.put(prefix + "AreaName", address.get("areaName"));
    }
}
