package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Shipment actions: review, exception report, pick-up, unload, sign-in, bill re-upload, track, detail. */
class ShipmentApi {
    private static final String P = "/order/v1/tmsShipping/";

    static void register() {
        StubServer.on(P + "update", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                Map<String, Object> s = shipment(req, -5);
                int status = Integer.parseInt(req.require("shippingStatus"));
                if (status != 0 && status != -6) throw new StubServer.Fail("审核状态不正确");
                s.put("shippingFreightTotal", number(req, "shippingFreightTotal"));
                s.put("shippingDesc", req.param("shippingDesc"));
                s.put("shippingStatus", (long) status);
                return s;
            }
        });
        StubServer.on("/order/v1/pub/getCodeTable", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                req.require("codeTableType");
                return StubServer.filter(StubServer.store.list("codeTables"), req, "codeTableType");
            }
        });
        StubServer.on(P + "reportException", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                Map<String, Object> s = shipment(req);
                Map<String, Object> type = StubServer.store.get("codeTables", "codeValue", req.require("shippingExceptionType"), "请选择异常原因");
                Map<String, Object> e = new LinkedHashMap<>();
                for (String key : new String[]{"shippingId", "shippingCode", "orderId", "orderCode", "groupId", "shippingCarCode",
                        "shippingDriverId", "shippingDriverName", "shippingDriverMobile"}) e.put(key, s.get(key));
                e.put("shippingBeforeStatus", s.get("shippingStatus"));
                e.put("shippingExceptionType", type.get("codeValue"));
                e.put("exceptionTypeName", type.get("codeName"));
                e.put("shippingExceptionDesc", req.param("shippingExceptionDesc"));
                e.put("shippingExceptionStatus", 1L);
                e.put("createTime", StubServer.now());
                s.put("shippingExceptionStatus", 1L);
                return StubServer.store.add("shippingExceptions", "shippingExceptionId", e);
            }
        });
        StubServer.on(P + "pickUp", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return move(req, 0, 1, "finishLoad");
            }
        });
        StubServer.on(P + "unload", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return move(req, 1, 2, "finishUnload");
            }
        });
        StubServer.on(P + "signIn", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                Map<String, Object> s = shipment(req, 2, 12);
                s.put("shippingStatus", 3L);
                s.put("finishSignTime", StubServer.now());
                return s;
            }
        });
        StubServer.on(P + "reupload", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                Map<String, Object> s = shipment(req);
                String bill = req.param("finishUnloadBill");
                if (bill == null || bill.isEmpty()) throw new StubServer.Fail("请上传回单");
                s.put("finishUnloadBill", bill);
                return s;
            }
        });
        StubServer.on(P + "locationList", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                StubServer.store.get("shipments", "shippingCode", req.require("shippingCode"), "运单不存在");
                Map<String, Object> path = new LinkedHashMap<>();
                path.put("locationList", new ArrayList<>(StubServer.filter(StubServer.store.list("shippingLocations"), req, "shippingCode")));
                return path;
            }
        });
        StubServer.on(P + "get", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return shipment(req);
            }
        });
    }

    /** The shipment named by shippingId; a failure reply when there is none or its status is not one of those given. */
    static Map<String, Object> shipment(StubServer.Req req, int... statuses) {
        Map<String, Object> s = StubServer.store.get("shipments", "shippingId", req.require("shippingId"), "运单不存在");
        if (statuses.length == 0) return s;
        for (int status : statuses) if (((Number) s.get("shippingStatus")).intValue() == status) return s;
        throw new StubServer.Fail("运单状态已变更，请刷新后重试");
    }

    /** Pick-up or unload: records the quantity and time under the prefix and moves the status on. */
    private static Map<String, Object> move(StubServer.Req req, int from, int to, String prefix) {
        Map<String, Object> s = shipment(req, from);
        s.put(prefix + "Total", number(req, prefix + "Total"));
        s.put(prefix + "Time", StubServer.now());
        s.put("shippingStatus", (long) to);
        return s;
    }

    private static double number(StubServer.Req req, String key) {
        double value;
        try {
            value = Double.parseDouble(req.require(key));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(key + "格式不正确");
        }
        if (value <= 0) throw new StubServer.Fail(key + "必须大于0");
        return value;
    }
}
