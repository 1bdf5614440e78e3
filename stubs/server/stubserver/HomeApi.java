package stubserver;

import java.util.Map;

/** Home tab: the plan list (filtered by status, paged), a plan's status change, and taking a goods source from the square. */
class HomeApi {
    static void register() {
        StubServer.on("/order/v1/order/list", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                return StubServer.page(req, StubServer.filter(StubServer.store.list("plans"), req, "orderStatus", "orderPlanStatus"));
            }
        });
        StubServer.on("/order/v1/order/update/logistics", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                Map<String, Object> plan = PlanApi.plan(req.require("orderId"));
                int status = Integer.parseInt(req.require("orderStatus"));
                if (status != 0 && status != 2 && status != 3) throw new StubServer.Fail("计划状态不正确");
                // assign (2) takes a plan waiting for it (1); close (0) and finish (3) a running one (2)
                if (((Number) plan.get("orderStatus")).intValue() != (status == 2 ? 1 : 2)) throw new StubServer.Fail("计划状态已变更，请刷新后重试");
                plan.put("orderStatus", (long) status);
                return plan;
            }
        });
        StubServer.on("/order/v1/order/robBills", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                Map<String, Object> plan = PlanApi.plan(req.require("orderId"));
                if (!Store.same(plan.get("orderPlanStatus"), 1)) throw new StubServer.Fail("货源已被抢");
                plan.put("orderPlanStatus", 0L);
                return new StubServer.Reply(StubServer.OK, "抢单成功", plan);
            }
        });
    }
}
