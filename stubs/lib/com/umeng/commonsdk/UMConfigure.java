// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common 9.3.8). The served jar is on the class path but
// cannot run on a JVM (its classes fail bytecode verification: no stack map frames), so this class, compiled
// ahead of it, takes its place. It keeps the settings and sends nothing: the analytics service is not rebuilt.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;
    private static String channel;

    public static void preInit(Context context, String appkey, String channel) {
        appKey = appkey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        preInit(context, appkey, channel);
    }
}
