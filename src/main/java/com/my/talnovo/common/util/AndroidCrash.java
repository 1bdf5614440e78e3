/*
 * Installs one process-wide handler for uncaught exceptions that records the error and then lets
 * the handler that was there before run.
 */
package com.my.talnovo.common.util;

import android.content.Context;

/** Writes an uncaught exception to the crash file (CrashUtils), then hands it on to the previous handler. */
public class AndroidCrash implements Thread.UncaughtExceptionHandler {
    private static final AndroidCrash instance = new AndroidCrash();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private boolean installed;

    public static AndroidCrash getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Without this guard, a second init would store this object as its own previous handler
        // and call itself without end.
        if (installed) return;
        installed = true;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // The error is recorded first, since the handler it is passed on to may end the process.
        CrashUtils.upload(e);
        if (defaultHandler != null) defaultHandler.uncaughtException(thread, e);
    }
}
