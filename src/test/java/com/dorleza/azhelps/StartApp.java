/*
 * Walks the launch flow one screen at a time. Each pass builds the activity named by the current
 * intent, then pumps the main looper until that activity starts another one, and that intent
 * drives the next pass. The local server is stopped in the finally block, however the walk ends.
 */
package com.dorleza.azhelps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.AppServer;

/**
 * Starts the app under Robolectric, its host here: the server stand-in, the Application, then the
 * manifest's launcher activity, following the screens it opens. For each screen it prints the
 * activity and the text it shows, and writes a PNG of it to target/screens/. Not a test: run it
 * with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = AppServer.start(AppServer.DEFAULT_PORT);
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // At most three screens are followed; the walk ends sooner if a screen starts nothing
            // within its wait.
            for (int screen = 0; intent != null && screen < 3; screen++) {
                // The activity class comes from the intent's component by reflection, and setup()
                // takes it through create, start and resume.
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                // Cleared so that the wait below can tell whether this screen has started
                // anything.
                intent = null;
                // The screens load from the server on background threads and move on after delays.
                for (int wait = 0; wait < 100 && intent == null; wait++) {
                    // Each try moves looper time on by 100 ms and sleeps 20 ms of real time for
                    // background threads. Up to 100 tries gives 10 s of looper time and at least 2
                    // s of real time.
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                    Thread.sleep(20);
                    intent = shadowOf(activity).getNextStartedActivity();
                }
                // Shown after the wait, so the output includes whatever the screen loaded in the
                // meantime.
                show(activity);
            }
        } finally {
            server.stop(0);
        }
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + text);

        // Measured and laid out at a fixed 1080 by 1920 pixels, so every picture has the same
        // size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Named after the activity's simple name, so a later screen of the same class overwrites
        // the file.
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file);
    }

    private static void collectText(View view, StringBuilder text) {
        // Returning here skips the whole subtree of a view that is invisible or gone.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
