/*
 * Runs at process start: publishes the app context and a preferences manager through static
 * Constant fields, initialises AndroidCrash and the Umeng SDK, then builds one OkHttp client and
 * hands it to the OkGo singleton, so OkGo requests default to its timeouts, no proxy, no retries
 * and no caching.
 */
package com.my.talnovo.app;

import android.app.Application;

import com.lzy.okgo.OkGo;

import com.my.talnovo.common.util.AndroidCrash;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.common.util.PreManager;
import com.umeng.commonsdk.UMConfigure;

import com.lzy.okgo.cache.CacheMode;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BdtApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Constant.mContext = this;
        Constant.mPreManager = PreManager.instance(this);//全局初始化存储信息
        AndroidCrash.getInstance().init(this);
        UMConfigure.preInit(this,"YOUR_UMENG_APPKEY","admin");
        // 网络请求
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.proxy(Proxy.NO_PROXY);
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "admin", UMConfigure.DEVICE_TYPE_PHONE, "");
        // Reads and writes may each wait 190 s, against 30 s to open the connection.
        builder.readTimeout(190000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(190000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        // 配置全局网络请求管理器
        OkGo httpManager = OkGo.getInstance();
        httpManager.init(this);
        OkHttpClient client = builder.build();
        httpManager.setOkHttpClient(client);
        httpManager.setRetryCount(0);
        httpManager.setCacheMode(CacheMode.NO_CACHE);
    }
}
