/*
 * Drives the color chooser dialog and view under Robolectric. Most tests show the dialog through
 * ColorChooserDialogs with a start color of 0xFF336699, then idle the main looper so that posted
 * work runs. They then check the pager, the hex field, the sliders and the bundle sent back as a
 * fragment result under "key". The activity's fragment result listener captures that bundle into
 * result, which stays null when nothing is sent.
 */
package app.colorchooser;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import net.jaltavia.color.chooser.ColorChooserView;
import net.jaltavia.color.chooser.ControlView;
import net.jaltavia.color.chooser.element.ColorSliderView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ColorChooserTest {
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    private Bundle result;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        // Results reach this listener only while the activity is at least started, which setup()
        // has already ensured.
        activity.getSupportFragmentManager().setFragmentResultListener("key", activity, (key, bundle) -> result = bundle);
    }

    private ColorChooserDialog show() {
        ColorChooserDialogs.show(activity, "key", 0xFF336699);
        // Idling lets the dialog's pending work on the main looper run before the lookup.
        shadowOf(getMainLooper()).idle();
        // The lookup relies on the dialog having been added under the tag "ColorChooserDialog",
        // and it returns null if no dialog was shown.
        return (ColorChooserDialog) activity.getSupportFragmentManager().findFragmentByTag("ColorChooserDialog");
    }

    private void click(ColorChooserDialog dialog, int button) {
        ((AlertDialog) dialog.requireDialog()).getButton(button).performClick();
        // Idles so that any work the click posted runs before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void dialogShowsOnceAndOkSendsTheColor() {
        ColorChooserDialog dialog = show();
        // A second show under the same key while a dialog is open must not add another fragment,
        // as the fragment count of 1 proves.
        ColorChooserDialogs.show(activity, "key", 0xFFFF0000);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        ViewPager2 pager = dialog.colorChooserView.binding.pager;
        // The pager holds three pages and starts on page 0 when the dialog is shown through
        // ColorChooserDialogs.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // Because the default is true, this assert passes only if the bundle explicitly carries
        // false for the cancel key.
        assertFalse(result.getBoolean("RESULT_KEY_CANCEL", true));
        // With no edits, OK sends back the start color unchanged.
        assertEquals(0xFF336699, result.getInt("RESULT_KEY_COLOR"));
    }

    @Test
    public void cancelSendsNothingAndNoDialogAfterStateIsSaved() {
        click(show(), DialogInterface.BUTTON_NEGATIVE);
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Cancel removes the dialog and sends no result, so result stays null.
        assertNull(fragments.findFragmentByTag("ColorChooserDialog"));
        assertNull(result);

        // After stop the fragment manager has saved its state, and from then on show must add no
        // dialog.
        controller.pause().stop();
        ColorChooserDialogs.show(activity, "key", 0xFF336699);
        assertNull(fragments.findFragmentByTag("ColorChooserDialog"));
    }

    @Test
    public void pagerScrollsToTheInitialTabOnFirstLayout() {
        // The fourth argument, 2, is the tab the pager is expected to reach after the first
        // layout; the other arguments are not checked here.
        ColorChooserView view = new ColorChooserView(activity, 0xFF000000, false, 2, new int[] {0, 1, 2});
        activity.setContentView(view);
        // Idling runs the layout and any work posted from it, after which the pager sits on page
        // 2.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, view.binding.pager.getCurrentItem());
    }

    @Test
    public void typedHexSetsTheColorAndBadHexOnlyGetsTheErrorTint() {
        ColorChooserDialog dialog = show();
        ControlView control = dialog.colorChooserView.binding.control;
        EditText hex = control.binding.hexField;
        // The field shows the RGB part of 0xFF336699 as six hex digits, without the alpha.
        assertEquals("336699", hex.getText().toString());

        // A valid hex value takes effect at once. FF8000 becomes 0xFFFF8000 with alpha 255, and
        // the preview, alpha slider, opaque drawable and tint all follow.
        hex.setText("FF8000");
        assertEquals(0xFFFF8000, control.getColor());
        assertEquals(0xFFFF8000, ((ColorDrawable) control.binding.preview.getBackground()).getColor());
        assertEquals(255, control.binding.alphaSlider.getValue());
        assertEquals(0xFFFF8000, control.opaqueColorDrawable.getColor());
        assertSame(control.validTint, hex.getBackgroundTintList());

        // A non-hex character or an empty field only swaps the field tint to errorTint, and the
        // color keeps its last valid value.
        hex.setText("12G");
        assertSame(control.errorTint, hex.getBackgroundTintList());
        hex.setText("");
        assertSame(control.errorTint, hex.getBackgroundTintList());
        assertEquals(0xFFFF8000, control.getColor());

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // OK sends the last valid color, not the bad text.
        assertEquals(0xFFFF8000, result.getInt("RESULT_KEY_COLOR"));
    }

    @Test
    public void userMoveOfASliderSendsTheColorAndCodeMoveDoesNot() {
        ColorChooserView view = show().colorChooserView;
        // The pager's first child is its internal RecyclerView, whose first child is the slider
        // panel of page 0.
        SliderPanel panel = (SliderPanel) ((RecyclerView) view.binding.pager.getChildAt(0)).getChildAt(0);
        ColorSliderView red = panel.binding.red;
        // Starting from 0xFF336699, the red slider reads 0x33 and the blue slider reads 0x99.
        assertEquals(0x33, red.getValue());
        assertEquals(0x99, panel.binding.blue.getValue());

        // A value set from code must not reach the color stream, which still holds the start
        // color.
        red.setValue(0xCC);
        shadowOf(getMainLooper()).idle();
        assertEquals(0xFF336699, (int) view.getColorStream().getValue());

        // Firing the listener with fromUser true imitates a drag. Red 0xCC replaces 0x33, giving
        // 0xFFCC6699, and the hex field and preview update to match.
        shadowOf(red).getOnSeekBarChangeListener().onProgressChanged(red, 0xCC, true);
        shadowOf(getMainLooper()).idle();
        assertEquals(0xFFCC6699, view.getColor());
        ControlView control = view.binding.control;
        assertEquals("CC6699", control.binding.hexField.getText().toString());
        assertEquals(0xFFCC6699, ((ColorDrawable) control.binding.preview.getBackground()).getColor());
    }
}
