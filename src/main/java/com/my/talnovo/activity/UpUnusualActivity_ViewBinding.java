/*
 * Connects UpUnusualActivity's annotated fields and its click handler to the views of the inflated
 * layout, and later undoes that. The constructor looks up each required view by id, writes it into
 * the activity's public field and wraps the confirm button's click in a debouncing listener that
 * forwards to target.onClick. unbind clears every field and the button listener. It may run only
 * once, because target doubles as the "still bound" flag.
 */
package com.my.talnovo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.talnovo.R;
import com.my.talnovo.common.view.showview.MyInputRowView;
import com.my.talnovo.common.view.showview.MyShowRowView;
import com.my.talnovo.common.view.showview.TableCellsInputView5;
import com.my.talnovo.common.view.tableview.TableCarCoodView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpUnusualActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    public UpUnusualActivity target;

    /**
     * Keeps the tv_sure view so unbind can detach its click listener later.
     */
    public View view7f090235;

    public UpUnusualActivity_ViewBinding(final UpUnusualActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or has another type; the quoted text
        // names the field in that error.
        target.tvInfoSend = Utils.findRequiredViewAsType(source, R.id.tv_info_send, "field 'tvInfoSend'", TextView.class);
        target.tvAddrSend = Utils.findRequiredViewAsType(source, R.id.tv_addr_send, "field 'tvAddrSend'", TextView.class);
        target.tvInfoEnd = Utils.findRequiredViewAsType(source, R.id.tv_info_end, "field 'tvInfoEnd'", TextView.class);
        target.tvAddrEnd = Utils.findRequiredViewAsType(source, R.id.tv_addr_end, "field 'tvAddrEnd'", TextView.class);
        target.srvPlanNo = Utils.findRequiredViewAsType(source, R.id.srv_plan_no, "field 'srvPlanNo'", MyShowRowView.class);
        target.srvOrderNo = Utils.findRequiredViewAsType(source, R.id.srv_order_no, "field 'srvOrderNo'", MyShowRowView.class);
        target.srvCarcood = Utils.findRequiredViewAsType(source, R.id.srv_carcood, "field 'srvCarcood'", MyShowRowView.class);
        target.srvDriverName = Utils.findRequiredViewAsType(source, R.id.srv_driver_name, "field 'srvDriverName'", MyShowRowView.class);
        target.srvApplyTime = Utils.findRequiredViewAsType(source, R.id.srv_apply_time, "field 'srvApplyTime'", MyShowRowView.class);
        target.tcvBankSelect = Utils.findRequiredViewAsType(source, R.id.tcv_bank_select, "field 'tcvBankSelect'", TableCarCoodView.class);
        target.rvCommentDetail = Utils.findRequiredViewAsType(source, R.id.irv_remark, "field 'rvCommentDetail'", MyInputRowView.class);
        target.mGoodsMsg = Utils.findRequiredViewAsType(source, R.id.tci_goods_message, "field 'mGoodsMsg'", TableCellsInputView5.class);
        // The confirm button is looked up only for its click handler and has no field in the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        view7f090235 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one
        // fast double tap opens one confirm dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        UpUnusualActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears target first, so any later unbind call fails the check above.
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
        target.tcvBankSelect = null;
        target.rvCommentDetail = null;
        target.mGoodsMsg = null;

        // Detaching the listener stops the button from holding a listener that still refers to the
        // activity.
        view7f090235.setOnClickListener(null);
        view7f090235 = null;
    }
}
