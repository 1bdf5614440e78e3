package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Dispatch: the group's cars and drivers, car-driver bindings, a driver's captains, and sending a plan's car (logisticsSave). */
class DispatchApi {
    private static final Gson gson = new Gson();

    static void register() {
        StubServer.on("/user/v1/tmsUserCar/list", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return StubServer.page(req, StubServer.filter(StubServer.store.list("cars"), req, "groupId"));
            }
        });
        StubServer.on("/user/v1/tmsUserDriver/list", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return StubServer.page(req, StubServer.filter(StubServer.store.list("drivers"), req, "groupId"));
            }
        });
        StubServer.on("/user/v1/tmsUserCar/selectCarBindDriver", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                StubServer.store.get("cars", "carId", req.require("carId"), "车辆不存在");
                return StubServer.store.find("drivers", "carId", req.param("carId"));
            }
        });
        StubServer.on("/user/v1/tmsUserDriver/selectDriverBindCar", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                Map<String, Object> driver = StubServer.store.get("drivers", "userId", req.require("userId"), "驾驶员不存在");
                return StubServer.store.find("cars", "carId", driver.get("carId"));
            }
        });
        StubServer.on("/user/v1/tmsUserDriver/update", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                Map<String, Object> driver = StubServer.store.get("drivers", "userId", req.require("userId"), "驾驶员不存在");
                String name = req.param("driverName");
                if (name == null || name.trim().isEmpty()) throw new StubServer.Fail("请输入驾驶员姓名");
                driver.put("userName", req.require("userName"));
                driver.put("driverName", name.trim());
                return new StubServer.Reply(StubServer.OK, "保存成功", driver);
            }
        });
        // One driver a car: the car leaves the driver it was bound to, so selectCarBindDriver answers the new one.
        StubServer.on("/user/v1/tmsUserDriver/bindCar", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                Map<String, Object> driver = StubServer.store.get("drivers", "userId", req.require("userId"), "驾驶员不存在");
                Map<String, Object> car = StubServer.store.get("cars", "carId", req.param("carId"), "请选择车辆");
                for (Map<String, Object> other : StubServer.store.findAll("drivers", "carId", car.get("carId"))) other.remove("carId");
                driver.put("carId", car.get("carId"));
                return new StubServer.Reply(StubServer.OK, "绑定成功", car);
            }
        });
        StubServer.on("/user/v1/tmsCaptain/driverCaptainList", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                req.require("driverId");
                List<Map<String, Object>> captains = new ArrayList<>();
                for (Map<String, Object> link : StubServer.filter(StubServer.store.list("captainDrivers"), req, "driverId", "joinStatus")) {
                    Map<String, Object> captain = StubServer.store.find("carCaptains", "carCaptainId", link.get("carCaptainId"));
                    if (captain != null) captains.add(captain);
                }
                return StubServer.page(req, StubServer.filter(captains, req, "carCaptainStatus"));
            }
        });
        StubServer.on("/order/v1/order/logisticsSave", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return logisticsSave(req);
            }
        });
    }

    /**
     * Creates the shipment (待审核 -5 when the plan's advance payment needs review, else 待提货 0) and lowers the plan's waiting quantity.
     * Its amounts: freight and plan settlement are unit price × weight, the payee's settlement that less the plan's fee rate;
     * the payee's bank is the one the payee has bound.
     */
    private static Object logisticsSave(StubServer.Req req) {
        Map<String, Object> p = gson.fromJson(req.require("param"), new TypeToken<Map<String, Object>>() {}.getType());
        Map<String, Object> plan = PlanApi.plan(StubServer.text(p.get("orderId")));
        Map<String, Object> car = StubServer.store.get("cars", "carId", StubServer.text(p.get("carId")), "请选择需要派送的车辆");
        Map<String, Object> driver = StubServer.store.get("drivers", "userId", StubServer.text(p.get("driverId")), "请选择驾驶员");
        Map<String, Object> goods = ((List<Map<String, Object>>) plan.get("tmsOrderGoodsList")).get(0);
        double volume, waitQty = ((Number) goods.get("goodsWaitQty")).doubleValue();
        try {
            volume = Double.parseDouble(StubServer.text(p.get("volume")));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("派车量格式不正确");
        }
        if (volume <= 0) throw new StubServer.Fail("派车量必须大于0");
        if (volume > waitQty) throw new StubServer.Fail("派车量超过待配量");
        String payee;
        if ("1".equals(StubServer.text(p.get("shippingPaySource")))) {
            payee = (String) driver.get("driverName");
        } else if ("2".equals(StubServer.text(p.get("shippingPaySource")))) {
            payee = (String) StubServer.store.get("carCaptains", "userId", StubServer.text(p.get("shippingPayUserId")), "请选择车队长").get("carCaptainName");
        } else {
            throw new StubServer.Fail("请选择收款方");
        }
        Map<String, Object> rule = (Map<String, Object>) plan.get("tmsOrderRule");
        boolean advance = rule != null && "1".equals(StubServer.text(rule.get("payInAdvanceEnable")));
        boolean review = advance && "1".equals(StubServer.text(rule.get("payInAdvanceExamine")));
        double price = ((Number) plan.get("orderSettlementUnitprice")).doubleValue();
        double rate = plan.get("orderServiceRate") instanceof Number ? ((Number) plan.get("orderServiceRate")).doubleValue() : 0;
        Map<String, Object> bank = StubServer.store.find("bindBanks", "userId", StubServer.text(p.get("shippingPayUserId")));

        Map<String, Object> s = new LinkedHashMap<>();
        s.put("shippingStatus", review ? -5L : 0L);
        for (String key : new String[]{"groupId", "orderId", "orderCode", "tmsOrderRule"}) s.put(key, plan.get(key));
        s.put("shippingName", plan.get("orderName"));
        s.put("shippingLoadProvince", plan.get("loadProvinceName"));
        s.put("shippingLoadCity", plan.get("loadCityName"));
        s.put("shippingLoadAddress", plan.get("orderLoadAddress"));
        s.put("shippingUnloadProvince", plan.get("unloadProvinceName"));
        s.put("shippingUnloadCity", plan.get("unloadCityName"));
        s.put("shippingUnloadAddress", plan.get("orderUnloadDetail"));
        s.put("shippingCarId", car.get("carId"));
        s.put("shippingCarCode", car.get("carCode"));
        s.put("shippingDriverId", driver.get("userId"));
        s.put("shippingDriverName", driver.get("driverName"));
        s.put("shippingDriverMobile", p.get("driverTel"));
        s.put("shippingSettlementUnitprice", price);
        s.put("shippingFreightTotal", volume);
        s.put("shippingTotalAmt", price * volume);
        s.put("orderFinalAmt", price * volume);
        s.put("shippingFinalAmt", Math.round(price * volume * (1 - rate) * 100) / 100.0);
        s.put("shippingPayBank", bank == null ? null : bank.get("bankName"));
        s.put("shippingAdvanceAmt", advance ? rule.get("payInAdvanceAmount") : 0L);
        s.put("shippingPaySource", Long.parseLong(StubServer.text(p.get("shippingPaySource"))));
        s.put("shippingPayUserId", p.get("shippingPayUserId"));
        s.put("shippingPayUserName", payee);
        s.put("shippingDesc", p.get("orderDesc"));
        s.put("businessUserId", p.get("businessUserId"));
        s.put("createTime", StubServer.now());
        Map<String, Object> shipped = new LinkedHashMap<>();
        shipped.put("goodsName", goods.get("goodsName"));
        shipped.put("goodsSettlementUnit", goods.get("goodsSettlementUnit"));
        shipped.put("goodsSettlementQty", volume);
        shipped.put("goodsWaitQty", 0L);
        s.put("tmsShippingGoodsList", List.of(shipped));
        StubServer.store.add("shipments", "shippingId", s);
        s.put("shippingCode", String.format("YD%s%05d", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMM")), s.get("shippingId")));
        goods.put("goodsWaitQty", waitQty - volume);
        return new StubServer.Reply(StubServer.OK, "派车成功", s);
    }
}
