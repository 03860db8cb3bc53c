/*
 * Runs the app from its manifest launcher entry under Robolectric with native graphics, against a
 * StubServer on StubServer.PORT that lives only for this one run. The launcher activity is built
 * and set up, then shown once. Next the main looper's clock is advanced so the launcher starts its
 * successor, and the intent it started is built into a second activity that is shown as well. show
 * writes the visible texts that collect gathers, then saves a PNG of the decor view.
 */
package com.zalteto.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalteto.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (./build.sh start): starts the stand-in server, launches the manifest's launcher
 * activity under Robolectric, lets the splash hand over, then prints the screen that shows with its
 * visible texts and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server is stopped in finally, so a failure anywhere between launch and display still
        // frees the port.
        StubServer server = StubServer.start(StubServer.PORT);
        try {
            // The launch intent comes from the package manager, so the activity run is whatever
            // the manifest marks as launcher; with none, launch is null and getComponent throws.
            Intent launch = App.getApp().getPackageManager().getLaunchIntentForPackage(App.getApp().getPackageName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            show(activity);
            // idle alone runs only what is already due, so delayed posts need the clock moved: the
            // 50 ms that show advanced plus these 950 ms put the clock 1000 ms past setup.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(950));
            // Only the first activity started since setup is read; if the launcher started
            // nothing, next is null and the following line throws.
            Intent next = shadowOf(activity).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            show(screen);
        } finally {
            server.stop();
        }
    }

    private static void show(Activity activity) throws Exception {
        // Advancing 50 ms lets posted and shortly delayed view updates run before the texts are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + texts);
        // A decor view that was never laid out has zero size, and Bitmap.createBitmap rejects a
        // zero width or height, so no screenshot is taken then.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The name is the activity's simple class name, so each run overwrites the previous
            // file; FileOutputStream throws if the target directory does not exist.
            File png = new File("target", activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped entirely.
        if (!view.isShown()) return;
        // Empty texts are skipped; Button and EditText extend TextView and are listed too, each on
        // its own indented line as "ClassName: text".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.append("\n  ").append(view.getClass().getSimpleName()).append(": ").append(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
