/*
 * Parses the plan from its "planBean" JSON extra, shows its text through
 * RobBillsActivity.describe, and draws the plan's orderCode as a QR image. start writes the JSON
 * under "planBean" and initView reads it back from the same key, so both must agree. If encoding
 * fails, the image stays empty and a toast is shown.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.my.talnovo.R;
import com.my.talnovo.common.enpty.SelfHashMap;

import support.json.JsonUtil;
import talnovo.common.base.BaseActivity;

/** 扫码派车: the plan a driver takes by its code, shown as a QR image, with its route and the quantity still to send. */
public class QRAllotCoodActivity extends BaseActivity {
    public SelfHashMap<String, Object> plan;

    public static void start(Activity activity, String planJson) {
        activity.startActivity(new Intent(activity, QRAllotCoodActivity.class).putExtra("planBean", planJson));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_allot;
    }

    @Override
    public void initView() {
        titleBar.setTitle("扫码派车");
        plan = (SelfHashMap<String, Object>) JsonUtil.fromJson(getIntent().getStringExtra("planBean"),
                new TypeToken<SelfHashMap<String, Object>>(){}.getType());
        ((TextView) findViewById(R.id.tv_plan_info)).setText(RobBillsActivity.describe(plan));
        try {
            // QRCodeWriter scales the code up to fill the requested 400 by 400, so the matrix is
            // at least that wide. Its actual width is then used for both sides below.
            BitMatrix matrix = new QRCodeWriter().encode(plan.getAllString("orderCode"), BarcodeFormat.QR_CODE, 400, 400);
            int size = matrix.getWidth();
            int[] pixels = new int[size * size];
            for (int i = 0; i < pixels.length; i++) {
                // Pixels are filled row by row, the order createBitmap expects. With size 400,
                // index 401 gives column 401 % 400 = 1 of row 401 / 400 = 1.
                pixels[i] = matrix.get(i % size, i / size) ? Color.BLACK : Color.WHITE;
            }
            ((ImageView) findViewById(R.id.iv_qr_code)).setImageBitmap(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            // Only encoding errors are caught here, and the screen stays open with no image.
            showToast("二维码生成失败");
        }
    }
}
