/*
 * Shows which shipping permissions a set of outside contacts hold. start passes the contacts as
 * JSON under the "outsidePeople" extra. initData parses that list, files each contact in statusMap
 * under its businessUserId, and sends all the ids in one GET to the shippingStatus endpoint,
 * passing this activity to ShippingStatusCallback. peopleOf maps a comma-separated id list back to
 * contact maps through statusMap, so it finds nothing until initData has filled the map.
 */
package com.my.talnovo.creatPlan.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.request.GetRequest;
import com.my.talnovo.R;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.view.showview.MyShowRowView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.plan.callback.ShippingStatusCallback;
import support.json.JsonUtil;
import talnovo.common.base.BaseActivity;

/** The shipping permissions of the chosen outside contacts: under each permission, the names of those holding it. */
public class RuleLookActivity extends BaseActivity {
    /**
     * Keyed by the businessUserId text that getAllString reads. A later contact with the same id
     * replaces the earlier one.
     */
    public Map<String, SelfHashMap<String, Object>> statusMap = new HashMap<>(); //选中的外部联系人（按ID）
    public MyShowRowView rvOutpeople1, rvOutpeople2, rvOutpeople3, rvOutpeople4, rvOutpeople5,
            rvOutpeople6, rvOutpeople7, rvOutpeople8, rvOutpeople9, rvOutpeople10;

    public static void start(Activity activity, String outsidePeopleJson) {
        activity.startActivity(new Intent(activity, RuleLookActivity.class).putExtra("outsidePeople", outsidePeopleJson));
    }

    /** The contacts of statusMap whose ids the comma-separated text names; null when it names none. */
    public static List<SelfHashMap<String, Object>> peopleOf(String ids, Map<String, SelfHashMap<String, Object>> statusMap) {
        // TextUtils.isEmpty covers both null and "", so the null result means no ids were given.
        // An empty list means ids were given but none matched.
        if (TextUtils.isEmpty(ids)) {
            return null;
        }
        List<SelfHashMap<String, Object>> people = new ArrayList<>();
        // Example: ids "3, 7,9" with contacts 3 and 9 in the map give [contact 3, contact 9]. The
        // space is trimmed, the unknown 7 is dropped, and a repeated id is added twice.
        for (String id : ids.split(",")) {
            if (statusMap.containsKey(id.trim())) {
                people.add(statusMap.get(id.trim()));
            }
        }
        return people;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rule_look;
    }

    @Override
    public void initView() {
        titleBar.setTitle("外部联系人权限");
        rvOutpeople1 = findViewById(R.id.rv_outpeople1);
        rvOutpeople2 = findViewById(R.id.rv_outpeople2);
        rvOutpeople3 = findViewById(R.id.rv_outpeople3);
        rvOutpeople4 = findViewById(R.id.rv_outpeople4);
        rvOutpeople5 = findViewById(R.id.rv_outpeople5);
        rvOutpeople6 = findViewById(R.id.rv_outpeople6);
        rvOutpeople7 = findViewById(R.id.rv_outpeople7);
        rvOutpeople8 = findViewById(R.id.rv_outpeople8);
        rvOutpeople9 = findViewById(R.id.rv_outpeople9);
        rvOutpeople10 = findViewById(R.id.rv_outpeople10);
    }

    @Override
    public void initData() {
        List<SelfHashMap<String, Object>> people = (List<SelfHashMap<String, Object>>) JsonUtil.fromJson(
                getIntent().getStringExtra("outsidePeople"), new TypeToken<List<SelfHashMap<String, Object>>>() {
                }.getType());
        List<String> ids = new ArrayList<>();
        // Example: contacts with ids 12 and 15 give map keys 12 and 15 and the query
        // businessUserIds=12,15. A repeated id is sent twice but kept only once in the map.
        for (SelfHashMap<String, Object> person : people) {
            statusMap.put(person.getAllString("businessUserId"), person);
            ids.add(person.getAllString("businessUserId"));
        }
        new GetRequest<QueryMsg<SelfHashMap<String, Object>>>("http://api.example/user/v1/tmsGroupBusinessUserRule/shippingStatus")
                .params("businessUserIds", TextUtils.join(",", ids))
                .execute(new ShippingStatusCallback(this, this, true));
    }
}
