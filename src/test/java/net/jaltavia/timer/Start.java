/*
 * Resolves the launcher activity class from the package's launch intent, runs it to a visible
 * state, then renders its decor view into an ARGB_8888 bitmap. The class's native graphics mode
 * lets that draw produce real pixels.
 */
package net.jaltavia.timer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: launches its launcher activity as Android would, under Robolectric, and writes
 * a picture of its window to target/settings.png. Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws ClassNotFoundException, IOException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Class.forName loads the launcher by name, and asSubclass throws ClassCastException if
        // the class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the frames that lay out the banner

        View window = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size. createBitmap throws if either side is
        // zero, so the window must have been laid out first.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, and opening the stream fails if the
        // target directory does not exist.
        File file = new File("target/settings.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(launcher.getSimpleName() + " started; its window is in " + file.getAbsolutePath());
    }
}
