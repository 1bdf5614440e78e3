// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common 9.3.8). The served jar cannot run on a JVM (its classes
// fail bytecode verification: no stack map frames), so this class takes its place. It sends nothing: the analytics
// service is not rebuilt.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
