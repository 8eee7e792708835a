/*
 * Exercises SettingsActivity end to end under Robolectric. It launches the activity from the
 * package's launch intent and acts on its widgets the way a user would. It then reads back both
 * the views and a Settings2 instance over the same application, which shows what was stored. The
 * tests cover defaults, saving each setting, the OK and Cancel paths of the color dialogs, how
 * seek bars follow later state, and the banner added on first layout.
 */
package net.jaltavia.timer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adview.AdView;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.appcompat.app.AlertDialog;
import app.colorchooser.ColorChooserDialog;
import config.Settings2;
import databinding.SettingsBinding;
import java.util.ArrayList;
import kotlin.Unit;
import model.Mode;
import model.OrientationItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Settings2 saved = new Settings2(RuntimeEnvironment.getApplication());

    private ActivityController<SettingsActivity> launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("net.jaltavia.timer");
        // setup() runs create through resume and visible() attaches the window so layout happens;
        // idling then runs any posted work.
        ActivityController<SettingsActivity> controller =
                Robolectric.buildActivity(SettingsActivity.class, launch).setup().visible();
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    private static void userMoves(SeekBar bar, int progress) {
        // setProgress alone counts as a change made from code. The explicit listener call with
        // fromUser true is what imitates a user's drag.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
        shadowOf(getMainLooper()).idle();
    }

    private static int color(View view) {
        // The cast relies on the view's background being a ColorDrawable and fails otherwise.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void screenShowsAndSavesTheSettings() {
        SettingsActivity activity = launch().get();
        SettingsBinding binding = activity.binding;
        // These are the defaults with nothing saved: clock mode, white on black, opacity and
        // volume at 50, and automatic orientation. Clock mode shows the hour format switch and
        // hides the millisecond one.
        assertTrue(binding.clockTab.isSelected());
        assertEquals(0xFFFFFFFF, color(binding.foregroundColorView));
        assertEquals(0xFF000000, color(binding.backgroundColorView));
        assertEquals(50, binding.opacitySeekBar.getProgress());
        assertEquals("50%", binding.opacityValue.getText().toString());
        assertEquals("50", binding.volumeValue.getText().toString());
        assertEquals("Automatic", binding.orientationLabel.getText().toString());
        assertEquals(View.VISIBLE, binding.hourFormatSwitch.getVisibility());
        assertEquals(View.GONE, binding.millisecondSwitch.getVisibility());

        // Switching tab saves the mode at once and swaps which format switch is visible.
        binding.stopwatchTab.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Mode.STOPWATCH, saved.getMode());
        assertTrue(binding.stopwatchTab.isSelected());
        assertFalse(binding.clockTab.isSelected());
        assertEquals(View.GONE, binding.hourFormatSwitch.getVisibility());
        assertEquals(View.VISIBLE, binding.millisecondSwitch.getVisibility());

        userMoves(binding.volumeSeekBar, 70);
        assertEquals(70, saved.getVolume());
        assertEquals("70", binding.volumeValue.getText().toString());
        userMoves(binding.opacitySeekBar, 75);
        // Opacity progress 75 is stored as the fraction 0.75 and shown as 75%.
        assertEquals(0.75f, saved.getButtonOpacity(), 0f);
        assertEquals("75%", binding.opacityValue.getText().toString());

        binding.fullscreenSwitch.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(saved.getFullscreen());

        binding.orientationLabel.performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog items = (AlertDialog) ShadowDialog.getLatestDialog();
        ArrayList<View> landscape = new ArrayList<>();
        // The item is found by its text in the dialog's view tree and then clicked like a list
        // row.
        items.getWindow().getDecorView().findViewsWithText(landscape, "Landscape", View.FIND_VIEWS_WITH_TEXT);
        landscape.get(0).performClick();
        shadowOf(getMainLooper()).idle();
        // Picking an item closes the dialog, saves LANDSCAPE, and updates both the label and the
        // icon.
        assertFalse(items.isShowing());
        assertEquals(OrientationItem.LANDSCAPE, saved.getOrientation());
        assertEquals("Landscape", binding.orientationLabel.getText().toString());
        assertEquals(R.drawable.ic_orientation_landscape,
                shadowOf(binding.orientationIcon.getDrawable()).getCreatedFromResId());

        binding.foregroundColorView.performClick();
        shadowOf(getMainLooper()).idle();
        ColorChooserDialog chooser = (ColorChooserDialog)
                activity.getSupportFragmentManager().findFragmentByTag("ColorChooserDialog");
        // Typing FF8000 and pressing OK saves 0xFFFF8000 as the foreground color and repaints its
        // swatch.
        chooser.colorChooserView.binding.control.binding.hexField.setText("FF8000");
        ((AlertDialog) chooser.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0xFFFF8000, saved.getForegroundColor());
        assertEquals(0xFFFF8000, color(binding.foregroundColorView));

        binding.backgroundColorView.performClick();
        shadowOf(getMainLooper()).idle();
        chooser = (ColorChooserDialog) activity.getSupportFragmentManager().findFragmentByTag("ColorChooserDialog");
        // The same edit followed by Cancel leaves the saved background and its swatch black.
        chooser.colorChooserView.binding.control.binding.hexField.setText("FF8000");
        ((AlertDialog) chooser.requireDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0xFF000000, saved.getBackgroundColor());
        assertEquals(0xFF000000, color(binding.backgroundColorView));
    }

    @Test
    public void seekBarsTakeOnlyTheFirstStateAndARestartShowsTheSavedValues() {
        // These values are saved before launch, so the activity starts with volume 30 and timer
        // mode.
        saved.setVolume(30);
        saved.setMode(Mode.TIMER);
        ActivityController<SettingsActivity> controller = launch();
        SettingsActivity activity = controller.get();
        // Written in Java, the Kotlin function type requires the lambda to return Unit.INSTANCE.
        activity.getViewModel().update(settings -> {
            settings.setVolume(10);
            return Unit.INSTANCE;
        });
        shadowOf(getMainLooper()).idle();
        assertEquals("10", activity.binding.volumeValue.getText().toString());
        // The label follows the new state of 10, but the seek bar keeps 30, the value from the
        // first state.
        assertEquals(30, activity.binding.volumeSeekBar.getProgress());

        // A full teardown followed by a new launch reads the settings back from storage.
        controller.pause().stop().destroy();
        SettingsBinding binding = launch().get().binding;
        assertTrue(binding.timerTab.isSelected());
        // The restarted screen shows volume 10 from the update, so the update was saved, and timer
        // mode survives the restart as well.
        assertEquals(10, binding.volumeSeekBar.getProgress());
        assertEquals(Mode.TIMER, saved.getMode());
    }

    @Test
    public void firstLayoutAddsOneCentredBannerAndLoadsIt() {
        // After launch and idle, the first layout has added exactly one banner.
        SettingsBinding binding = launch().get().binding;
        assertEquals(1, binding.adContainer.getChildCount());
        AdView banner = (AdView) binding.adContainer.getChildAt(0);
        // The banner is centred horizontally within its LinearLayout container.
        assertEquals(Gravity.CENTER_HORIZONTAL, ((LinearLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals("Ad", banner.getText().toString());

        // A further layout pass must not add a second banner.
        binding.adContainer.requestLayout();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, binding.adContainer.getChildCount());
    }
}
