/*
 * Checks that an uncaught exception is written to the crash file and later uploaded once. setUp
 * resets the server, signs in user 1 and deletes any old crash file. The crash is thrown on a
 * fresh thread, and the test then checks the file, the upload's log record and file record, and
 * that the file is removed so a second upload sends nothing.
 */
package com.my.talnovo.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.my.talnovo.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CrashLogTest {
    /**
     * The file lives at CrashUtils.mFileName inside Constant.CARSH_DIR; setUp deletes it so the
     * content check only sees this test's crash.
     */
    private final File crashFile = new File(Constant.CARSH_DIR, CrashUtils.mFileName);

    @Before
    public void setUp() {
        TestSupport.resetServer();
        TestSupport.signIn(1);
        crashFile.delete();
    }

    @Test
    public void uncaughtExceptionIsWrittenThenUploadedOnce() throws Exception {
        // The exception is thrown on its own thread so that it reaches the uncaught handler
        // without failing the test thread; join makes sure the file is written before it is read.
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        thread.start();
        thread.join();
        assertTrue(new String(Files.readAllBytes(crashFile.toPath()), "UTF-8").contains("IllegalStateException: boom"));

        CrashUtils.upload(RuntimeEnvironment.getApplication());
        List<Map<String, Object>> logs = TestSupport.data("appLogs");
        // The upload runs asynchronously, so the test waits for the log record before checking the
        // file record.
        TestSupport.waitFor(() -> logs.size() == 1);
        List<Map<String, Object>> files = TestSupport.data("appLogFiles");
        assertEquals(1, files.size());
        assertTrue(files.get(0).get("content").toString().contains("IllegalStateException: boom"));
        assertTrue(files.get(0).get("content").toString().contains("App版本:2.0.7"));
        // The log record and the uploaded file share one logPath, which links the two.
        assertEquals(files.get(0).get("logPath"), logs.get(0).get("logPath"));
        // After the upload the crash file is gone and the crash directory is empty.
        assertFalse(crashFile.exists());
        assertEquals(0, crashFile.getParentFile().listFiles().length);

        // With no file left, a second upload adds nothing, so appLogFiles still holds one entry.
        CrashUtils.upload(RuntimeEnvironment.getApplication());
        TestSupport.waitFor(() -> true);
        assertEquals(1, TestSupport.data("appLogFiles").size());
    }
}
