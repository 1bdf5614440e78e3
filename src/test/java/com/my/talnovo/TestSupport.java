/*
 * Bridges the tests to the stub server and to the app's main looper. Every server call goes
 * through server(), which finds a static method by name and argument count on the class that the
 * system loader sees. resetServer must run before the other calls in each test. waitFor and settle
 * pump the main looper while real threads finish the network work.
 */
package com.my.talnovo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The stub server is used through the JVM's own class loader, so that every Robolectric sandbox
 * talks to the one server and store.
 */
public class TestSupport {
    /**
     * Starts the stub server (once per JVM) and reloads its seed data, signed out. Call from @Before.
     * Also re-arms the click guards, whose static state outlives a test's clock and looper.
     */
    public static void resetServer() {
        server("start");
        server("reset");
        try {
            java.lang.reflect.Field last = com.my.talnovo.common.util.NoDoubleClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // Half of Long.MIN_VALUE makes "now minus last click" huge but still positive;
            // MIN_VALUE itself would overflow to a negative number.
            last.setLong(null, Long.MIN_VALUE / 2);
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Signs the user in on the server (the session the app's requests act for). */
    public static void signIn(Object userId) {
        server("signIn", userId);
    }

    /** The server's live collection, e.g. data("appLogs"). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> data(String collection) {
        return (List<Map<String, Object>>) server("data", collection);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses wall-clock time, not the looper's clock, because the awaited work runs
        // on real threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // fail throws an AssertionError, which is what ends the loop.
            if (System.currentTimeMillis() > end) fail("waited 10 s in vain");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper until no request is in flight, so that no reply outlives its screen. */
    public static void settle() {
        okhttp3.Dispatcher dispatcher = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // Running plus queued calls on the OkHttp dispatcher behind OkGo together count every
        // request still in flight.
        waitFor(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        // A final idle runs anything the finished calls posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object server(String method, Object... args) {
        try {
            for (java.lang.reflect.Method m : ClassLoader.getSystemClassLoader().loadClass("stubserver.StubServer").getMethods()) {
                // The first public method with a matching name and argument count wins, so
                // overloads that differ only in parameter types can't be told apart. A missing
                // method ends up as a RuntimeException.
                if (m.getName().equals(method) && m.getParameterCount() == args.length) return m.invoke(null, args);
            }
            throw new NoSuchMethodException(method);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
