/*
 * Drives the app screen by screen under Robolectric. The launcher activity is found through the
 * package manager, each intent an activity starts becomes the next activity to build, and each
 * screen is drawn into a bitmap. The loop stops after MAX_SCREENS screens, or when a screen starts
 * nothing within its waiting time.
 */
package com.velretix.tricktrack.aos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The run command (README): starts the manifest's launcher activity under Robolectric, lets the clock run,
 * follows each activity that the app starts, prints it and saves a PNG of its screen under target/screens/.
 * Not a test: surefire runs it only when asked by name (-Dtest=AppRun).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    private static final int MAX_SCREENS = 4;

    @Test
    public void run() throws Exception {
        // animations follow the clock frame by frame instead of jumping to their end
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.velretix.tricktrack.aos");
        // The first launcher match is taken; if there is no launcher activity, get(0) throws an
        // index error here.
        Intent next = new Intent().setComponent(
                org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                        .queryIntentActivities(launch, 0).get(0).activityInfo.getComponentName());
        for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
            Class<? extends Activity> cls =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, post-create, resume and visible, so the decor view is laid
            // out before it is drawn.
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            System.out.println("screen " + screen + ": " + cls.getName());
            next = null;
            boolean saved = false;
            // Up to 60 steps of 100 ms of looper time, about six seconds per screen, ending early
            // as soon as the activity starts another.
            for (int step = 0; step < 60 && next == null; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                next = shadowOf(activity).getNextStartedActivity();
                // The picture is taken at step 15, after 1.6 s of clock, or earlier if the screen
                // moves on, and only once per screen.
                if (!saved && (step == 15 || next != null)) {
                    save(activity, screen);
                    saved = true;
                }
            }
            if (!saved) save(activity, screen);
        }
    }

    private static void save(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("  saved " + out);
    }
}
