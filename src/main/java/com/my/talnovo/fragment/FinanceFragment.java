/*
 * Ledger tab that shows the account balance: loadAccount posts accountType 1 to the account query
 * and writes the returned balance into tvPrice. It runs from initData and again each time
 * onVisible is called, so the balance is requested anew rather than kept from the first load. Two
 * rows open the finance check and pending-account screens.
 */
package com.my.talnovo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.talnovo.R;
import com.my.talnovo.activity.FinanceCheckActivity;
import com.my.talnovo.activity.WaitAccountActivity;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.view.PersonRowView;
import com.talnovo.lib.common.base.BaseFragment;
import app.common.net.callback.JsonCallback;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/*
     总账
     */
public class FinanceFragment extends BaseFragment {

    @BindView(R.id.tv_package)
    public TextView tvPackage;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_unit)
    public TextView tvUnit;
    @BindView(R.id.tv_consume_finance)
    public PersonRowView tvConsumeFinance;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finance;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onVisible() {
        // Reloads the balance each time the tab reports itself visible, so each request reflects
        // the account at that moment.
        loadAccount();
    }

    @Override
    public void initData() {
        loadAccount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_check_finance, R.id.tv_consume_finance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_finance:
                FinanceCheckActivity.start(getActivity());
                break;
            case R.id.tv_consume_finance:
                WaitAccountActivity.start(getActivity());
                break;
            default:
                break;
        }
    }

    /*
     * 获取资金
     */
    public final void loadAccount() {
        HttpParams httpParams = new HttpParams();
        // accountType is sent as the string "1", not as a number.
        httpParams.put("accountType", "1");

        PostRequest<QueryMsg<SelfHashMap<String, Object>>> request =
                new PostRequest<QueryMsg<SelfHashMap<String, Object>>>(
                        "http://api.example/order/api/v1/tmsAccount/queryAccount").params(httpParams);
        request.execute(new JsonCallback<QueryMsg<SelfHashMap<String, Object>>>(getActivity(), true) {
            @Override
            public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response,
                                  String msg) {
                SelfHashMap<String, Object> userData = response.body().getData();
                // A response with no data object leaves whatever balance is already on screen
                // instead of clearing it.
                if (userData != null) {
                    tvPrice.setText(userData.getDoubleDecimalString("balance"));
                }
            }

            @Override
            public void onError(String msg) {
                // Errors and failures fall through to JsonCallback's own handling; tvPrice keeps
                // its last value.
                super.onError(msg);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
            }
        });
    }
}
