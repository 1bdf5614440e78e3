/*
 * Boots the app under Robolectric the way a device launch would, waits for the launcher screen to
 * start its successor, then dumps that screen's visible texts and saves a PNG of it. start()
 * drives the sequence, open() turns each Intent into a running activity, and print() walks the
 * view tree of the screen reached. The stub server is reset first so that the app's startup
 * requests get answers.
 */
package com.my.talnovo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README "Start"), not a test: mvn test -Dtest=StartApp. Starts the stub server, then the
 * app as Android does (the manifest's BdtApplication, then its launcher activity), lets the splash count
 * down, and prints the screen reached and its visible texts; a screenshot goes to start-screen.png
 * in the build folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.resetServer();
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so its component names the
        // real first activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Application: " + app.getClass().getName());
        Activity screen = open(launch);
        System.out.println("Launcher: " + screen.getClass().getName());
        Intent next = null;
        // Moves the main looper's clock on one second at a time, for at most 10 s, until the
        // launcher has started another activity. If none is started, next stays null and
        // open(next) throws, which is how StartAppTest fails.
        for (int s = 0; s < 10 && next == null; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(screen).getNextStartedActivity();
        }
        screen = open(next);
        // Twenty rounds of idling plus a real 100 ms sleep give work on other threads, such as
        // replies from the stub server, about 2 s to post back to the main looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        System.out.println("Reached: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());

        View root = screen.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // Four getParentFile calls climb from the class file past talnovo, my and com to the
        // test-classes root; that root's parent is the build folder.
        File testClasses = new File(ClassLoader.getSystemResource("com/my/talnovo/StartApp.class").toURI()).getParentFile().getParentFile().getParentFile().getParentFile();
        File png = new File(testClasses.getParentFile(), "start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static Activity open(Intent intent) throws Exception {
        // Loads the activity class named by the intent's component and runs it through setup
        // (create, start, resume, visible) with that same intent.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // A hidden view is skipped together with its whole subtree. An empty EditText prints its
        // hint in brackets; a filled one falls to the TextView branch, since EditText is a
        // TextView, and its line breaks are flattened to spaces.
        if (!view.isShown()) return;
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            System.out.println("  [" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace("\n", " "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
