/*
 * Holds process-wide static state and fixed values: the application Context and PreManager that
 * CrashUtils reads, the picture and crash-log directories under one external storage root, server
 * version fields, and a set of numeric codes.
 */
package com.my.talnovo.common.util;

import android.content.Context;
import android.os.Environment;

public class Constant {
    /**
     * CrashUtils copies this at the start of each upload and queries package info through it, so
     * it must be assigned before any report is written.
     */
    public static Context mContext;
    public static PreManager mPreManager;
    /**
     * Built once when the class loads. PICTURE_DIR and CARSH_DIR are final values derived from it
     * at that moment, so reassigning PRO_PATH later does not move them.
     */
    public static String PRO_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TransGroup";
    public static final String PICTURE_DIR = PRO_PATH + "/pictures/";
    public static final String CARSH_DIR = PRO_PATH + "/crash/";

    public static String APP_DOWN_URL = "";
    public static String APP_SERVER_VSESION = "";
    public static String appVersion;

    public final static int CLIENT_TYPE = 12;

    public final static int REFRESH_USER_INFO = 2008;
    public final static int REFRESH_USER_SUCCESS = 2009;

    //token相关错误码
    public final static int TOKEN_CODE_400 = 400;
    public final static int TOKEN_CODE_500 = 500;
    public final static int TOKEN_CODE_300 = 300;
    public final static int TOKEN_CODE_10010 = 10010;

    public final static int TOKEN_CODE_115 = 115;
    public final static int TOKEN_CODE_201 = 201;
    public final static int TOKEN_CODE_202 = 202;
    public final static int TOKEN_CODE_998 = -998;
    public final static int TOKEN_CODE_99 = -99;
    public final static int TOKEN_CODE_996 = -996;
    public final static int TOKEN_CODE_88 = -88;
    public final static int TOKEN_CODE_999 = -999;
    public final static int TOKEN_REMOVE_ITEM = 600;
}
