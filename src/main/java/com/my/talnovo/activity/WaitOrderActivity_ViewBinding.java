/*
 * Connects WaitOrderActivity's annotated fields and click handler to the views under a given root
 * view, and later disconnects them. The constructor looks up each id in source, casts the view to
 * the field's type and assigns it on the target. tv_close and tv_sure get debouncing listeners
 * that forward to target.onClick, where a switch on the view id chooses approval or rejection.
 * unbind may run only once: it nulls the target reference first, so a second call throws
 * IllegalStateException. It then nulls view fields on the target and detaches both listeners.
 */
package com.my.talnovo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.my.talnovo.R;
import com.my.talnovo.common.view.showview.MyInputRowView;
import com.my.talnovo.common.view.showview.MyShowRowView;
import com.my.talnovo.common.view.showview.TableCellsInputView5;
import com.my.talnovo.common.view.tableview.TableRowView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WaitOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    public WaitOrderActivity target;

    /**
     * Both clickable views are kept so unbind can remove the listeners set here.
     */
    public View closeView;
    public View sureView;

    public WaitOrderActivity_ViewBinding(final WaitOrderActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted text names the field in that error.
        target.tvInfoSend = Utils.findRequiredViewAsType(source, R.id.tv_info_send, "field 'tvInfoSend'", TextView.class);
        target.tvAddrSend = Utils.findRequiredViewAsType(source, R.id.tv_addr_send, "field 'tvAddrSend'", TextView.class);
        target.tvInfoEnd = Utils.findRequiredViewAsType(source, R.id.tv_info_end, "field 'tvInfoEnd'", TextView.class);
        target.tvAddrEnd = Utils.findRequiredViewAsType(source, R.id.tv_addr_end, "field 'tvAddrEnd'", TextView.class);
        target.srvPlanNo = Utils.findRequiredViewAsType(source, R.id.srv_plan_no, "field 'srvPlanNo'", MyShowRowView.class);
        target.srvOrderNo = Utils.findRequiredViewAsType(source, R.id.srv_order_no, "field 'srvOrderNo'", MyShowRowView.class);
        target.srvCarcood = Utils.findRequiredViewAsType(source, R.id.srv_carcood, "field 'srvCarcood'", MyShowRowView.class);
        target.srvDriverName = Utils.findRequiredViewAsType(source, R.id.srv_driver_name, "field 'srvDriverName'", MyShowRowView.class);
        target.srvApplyTime = Utils.findRequiredViewAsType(source, R.id.srv_apply_time, "field 'srvApplyTime'", MyShowRowView.class);
        target.trvPayment = Utils.findRequiredViewAsType(source, R.id.rv_payment_wait, "field 'trvPayment'", TableRowView.class);
        target.rvSendWeight = Utils.findRequiredViewAsType(source, R.id.irv_sendweight, "field 'rvSendWeight'", MyInputRowView.class);
        target.rvCommentDetail = Utils.findRequiredViewAsType(source, R.id.irv_remark, "field 'rvCommentDetail'", MyInputRowView.class);
        target.rlPickUpLayout = Utils.findRequiredViewAsType(source, R.id.rl_pickup_layout, "field 'rlPickUpLayout'", RelativeLayout.class);
        target.rlvImage = Utils.findRequiredViewAsType(source, R.id.rlv_image, "field 'rlvImage'", RecyclerView.class);

        // tv_close is both a field and a click target, so it is looked up once, then cast for the
        // field, and the same view is kept for unbinding.
        View view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        closeView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap does not open
        // two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mGoodsMsg = Utils.findRequiredViewAsType(source, R.id.tci_goods_message, "field 'mGoodsMsg'", TableCellsInputView5.class);

        // tv_sure has no field, only the click handler, so the binding keeps the only reference to
        // it.
        sureView = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the target reachable for clearing its fields after this.target is
        // nulled.
        WaitOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvInfoSend = null;
        target.tvAddrSend = null;
        target.tvInfoEnd = null;
        target.tvAddrEnd = null;
        target.srvPlanNo = null;
        target.srvOrderNo = null;
        target.srvCarcood = null;
        target.srvDriverName = null;
        target.srvApplyTime = null;
        target.trvPayment = null;
        target.rvSendWeight = null;
        target.rvCommentDetail = null;
        target.rlPickUpLayout = null;
        target.rlvImage = null;
        target.mGoodsMsg = null;

        // Removing the listeners drops the views' references to the target that were held through
        // the anonymous classes.
        closeView.setOnClickListener(null);
        closeView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
