/*
 * Fetches the shipping rules and shows on RuleLookActivity who may perform each shipping step. Ten
 * status strings are read from the reply, and RuleLookActivity.peopleOf turns each one into a list
 * of people using the activity's statusMap. The userRealName values in each list are joined with
 * commas and written to one rvOutpeople row. If the reply has no data, or a list is null or yields
 * an empty string, the row keeps its earlier value.
 */
package app.plan.callback;

import android.content.Context;

import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.creatPlan.activity.RuleLookActivity;

import app.common.net.callback.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Fills the people rows of RuleLookActivity. Each status string is resolved through
 * activity.statusMap by RuleLookActivity.peopleOf.
 */
public class ShippingStatusCallback extends JsonCallback<QueryMsg<SelfHashMap<String, Object>>> {
    /**
     * Activity whose statusMap this callback reads and whose rows rvOutpeople1 to rvOutpeople10 it
     * writes.
     */
    public final RuleLookActivity activity;

    public ShippingStatusCallback(RuleLookActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    /**
     * Errors and failures are passed to JsonCallback, and no row is changed.
     */
    @Override
    public void onError(String message) {
        super.onError(message);
    }

    @Override
    public void onFail(int code, String message) {
        super.onFail(code, message);
    }

    /**
     * Runs once per reply. Rows are overwritten only by calls that produce names.
     */
    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String message) {
        // All ten lookups below read this map; with null data the method does nothing.
        SelfHashMap<String, Object> data = response.body().getData();
        if (data != null) {
            // peopleOf is static, so the activity's statusMap is passed in explicitly. A null
            // result is not an error, because each list is guarded before use.
            List<SelfHashMap<String, Object>> shippingAdvancePeople = RuleLookActivity.peopleOf(data.getAllString("shippingAdvanceStatus"), activity.statusMap);
            List<SelfHashMap<String, Object>> shippingCancelFinancePeople = RuleLookActivity.peopleOf(data.getAllString("shippingCancelFinanceStatus"), activity.statusMap);
            List<SelfHashMap<String, Object>> shippingDelPeople = RuleLookActivity.peopleOf(data.getAllString("shippingDelStatus"), activity.statusMap);
            List<SelfHashMap<String, Object>> shippingFinancePeople = RuleLookActivity.peopleOf(data.getAllString("shippingFinanceStatus"), activity.statusMap);
            // Keys must match the server fields exactly as written, including
            // shippingLoadimgStatus here and shippingUnloadimgStatus below.
            List<SelfHashMap<String, Object>> shippingLoadPeople = RuleLookActivity.peopleOf(data.getAllString("shippingLoadimgStatus"), activity.statusMap);
            List<SelfHashMap<String, Object>> shippingConfirmPeople = RuleLookActivity.peopleOf(data.getAllString("shippingConfirmStatus"), activity.statusMap);
            List<SelfHashMap<String, Object>> shippingPaymentPeople = RuleLookActivity.peopleOf(data.getAllString("shippingPayStatus"), activity.statusMap);
            List<SelfHashMap<String, Object>> shippingSendPeople = RuleLookActivity.peopleOf(data.getAllString("shippingSendStatus"), activity.statusMap);
            List<SelfHashMap<String, Object>> shippingUnloadPeople = RuleLookActivity.peopleOf(data.getAllString("shippingUnloadimgStatus"), activity.statusMap);
            List<SelfHashMap<String, Object>> shippingUpdatePeople = RuleLookActivity.peopleOf(data.getAllString("shippingUpdateStatus"), activity.statusMap);
            // Rows do not follow key order. send→rvOutpeople1, update→2, load→3, advance→4, cancel
            // finance→5, unload→6, finance→7, payment→8, delete→9, shippingConfirmPeople→10. A null
            // list leaves its row untouched, and the same guard repeats for each list below.
            if (shippingLoadPeople != null) {
                // Names are appended in list order, each followed by a comma, and the trailing
                // comma is cut off afterwards.
                String strPeople = "";
                for (SelfHashMap<String, Object> item : shippingLoadPeople
                        ) {
                    strPeople += item.getAllString("userRealName") + ",";
                }

                // Example: no people leaves "", and the row is untouched. One person A gives "A,"
                // (length 2), and the row shows A. A and B give "A,B,", and the row shows A,B. A
                // single empty name gives "," of length 1, which is also skipped.
                if (strPeople.length()>1)
                activity.rvOutpeople3.setValue(strPeople.substring(0,strPeople.length()-1));
            }
            // The blocks run in a different order from the rows, but each one writes only its own
            // row, so the order does not change the result.
            if (shippingAdvancePeople != null) {
                String strPeople = "";
                for (SelfHashMap<String, Object> item : shippingAdvancePeople
                        ) {
                    strPeople += item.getAllString("userRealName") + ",";
                }

                if (strPeople.length()>1)
                    activity.rvOutpeople4.setValue(strPeople.substring(0,strPeople.length()-1));
            }
            if (shippingCancelFinancePeople != null) {
                String strPeople = "";
                for (SelfHashMap<String, Object> item : shippingCancelFinancePeople
                        ) {
                    strPeople += item.getAllString("userRealName") + ",";
                }

                if (strPeople.length()>1)
                    activity.rvOutpeople5.setValue(strPeople.substring(0,strPeople.length()-1));
            }
            if (shippingUnloadPeople != null) {
                String strPeople = "";
                for (SelfHashMap<String, Object> item : shippingUnloadPeople
                        ) {
                    strPeople += item.getAllString("userRealName") + ",";
                }

                if (strPeople.length()>1)
                    activity.rvOutpeople6.setValue(strPeople.substring(0,strPeople.length()-1));
            }
            // The finance and cancel-finance lists come from separate keys and fill separate rows,
            // so the same person can appear in both.
            if (shippingFinancePeople != null) {
                String strPeople = "";
                for (SelfHashMap<String, Object> item : shippingFinancePeople
                        ) {
                    strPeople += item.getAllString("userRealName") + ",";
                }

                if (strPeople.length()>1)
                    activity.rvOutpeople7.setValue(strPeople.substring(0,strPeople.length()-1));
            }
            if (shippingPaymentPeople != null) {
                String strPeople = "";
                for (SelfHashMap<String, Object> item : shippingPaymentPeople
                        ) {
                    strPeople += item.getAllString("userRealName") + ",";
                }

                if (strPeople.length()>1)
                    activity.rvOutpeople8.setValue(strPeople.substring(0,strPeople.length()-1));
            }
            if (shippingSendPeople != null) {
                String strPeople = "";
                for (SelfHashMap<String, Object> item : shippingSendPeople
                        ) {
                    strPeople += item.getAllString("userRealName") + ",";
                }

                if (strPeople.length()>1)
                    activity.rvOutpeople1.setValue(strPeople.substring(0,strPeople.length()-1));
            }
            // Same join as the other blocks; this list comes from shippingConfirmStatus.
            if (shippingConfirmPeople != null) {
                String strPeople = "";
                for (SelfHashMap<String, Object> item : shippingConfirmPeople
                        ) {
                    strPeople += item.getAllString("userRealName") + ",";
                }

                if (strPeople.length()>1)
                    activity.rvOutpeople10.setValue(strPeople.substring(0,strPeople.length()-1));
            }
            if (shippingDelPeople != null) {
                String strPeople = "";
                for (SelfHashMap<String, Object> item : shippingDelPeople
                        ) {
                    strPeople += item.getAllString("userRealName") + ",";
                }

                if (strPeople.length()>1)
                    activity.rvOutpeople9.setValue(strPeople.substring(0,strPeople.length()-1));
            }
            // Update is handled last. No row is ever cleared here, so a value from an earlier
            // reply stays when this list yields no names.
            if (shippingUpdatePeople != null) {
                String strPeople = "";
                for (SelfHashMap<String, Object> item : shippingUpdatePeople
                        ) {
                    strPeople += item.getAllString("userRealName") + ",";
                }

                if (strPeople.length()>1)
                    activity.rvOutpeople2.setValue(strPeople.substring(0,strPeople.length()-1));
            }


        }
    }
}
