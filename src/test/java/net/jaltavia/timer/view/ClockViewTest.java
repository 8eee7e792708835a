/*
 * Robolectric tests of ClockView, built in code in a bare activity with the default time zone set
 * to UTC. Each test sets a display mode with the static setDigitVisibility, then calls showTime,
 * showDuration, setColor or measure and checks views found by id; shown() reads the digits back by
 * mapping each slot's drawable resource id to its index in DRAWABLES.
 */
package net.jaltavia.timer.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.TimeZone;
import net.jaltavia.timer.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClockViewTest {
    /**
     * Leading slot first; shown() keeps this order, so tests cut its string by position.
     */
    private static final int[] DIGITS = {R.id.hundredsDigit, R.id.hourTensDigit, R.id.hourOnesDigit,
            R.id.minuteTensDigit, R.id.minuteOnesDigit, R.id.secondTensDigit, R.id.secondOnesDigit};
    /**
     * The index is the digit value, which shown() uses to turn a resource id back into a number.
     */
    private static final int[] DRAWABLES = {R.drawable.ic_0_black_24px, R.drawable.ic_1_black_24px,
            R.drawable.ic_2_black_24px, R.drawable.ic_3_black_24px, R.drawable.ic_4_black_24px,
            R.drawable.ic_5_black_24px, R.drawable.ic_6_black_24px, R.drawable.ic_7_black_24px,
            R.drawable.ic_8_black_24px, R.drawable.ic_9_black_24px};
    private ClockView clock;

    @Before
    public void setUp() {
        // showTime is given a fixed instant, so UTC keeps the expected hour the same on every
        // machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        clock = new ClockView(activity, null);
        activity.setContentView(clock);
    }

    /** The digits shown, leading digit first, as a string such as "1020345". */
    private String shown() {
        StringBuilder text = new StringBuilder();
        for (int id : DIGITS) {
            // ShadowDrawable keeps the resource id the drawable was created from, so no bitmaps
            // need comparing; an id that matches no entry adds no digit.
            int res = shadowOf(((ImageView) clock.findViewById(id)).getDrawable()).getCreatedFromResId();
            for (int digit = 0; digit < 10; digit++) {
                if (DRAWABLES[digit] == res) {
                    text.append(digit);
                }
            }
        }
        return text.toString();
    }

    @Test
    public void showTimeInTwelveAndTwentyFourHours() {
        long time = 1_700_000_000_000L; // 2023-11-14 22:13:20 UTC
        TextView amPm = clock.findViewById(R.id.AMPM);
        // With the fourth argument false and no bits set, 22:13:20 is expected in 12 hours, as
        // 10:13:20 with PM.
        ClockView.setDigitVisibility(clock, false, true, false, 0);
        assertEquals(View.VISIBLE, amPm.getVisibility());
        clock.showTime(time);
        assertEquals("101320", shown().substring(1));
        assertEquals("PM", amPm.getText().toString());

        // The fourth argument true gives 24 hours without the label; only hours and minutes, 22
        // and 13, are compared.
        ClockView.setDigitVisibility(clock, false, true, true, 0);
        assertEquals(View.GONE, amPm.getVisibility());
        clock.showTime(time);
        assertEquals("2213", shown().substring(1, 5));
        // BIT_USE_12_HOUR hides the label whatever use12Hour says, and so gives 24 hours
        ClockView.setDigitVisibility(clock, false, true, false, 4);
        assertEquals(View.GONE, amPm.getVisibility());
    }

    @Test
    public void showDurationWrapsMinutesOnlyWithTheLeadingDigit() {
        ClockView.setDigitVisibility(clock, true, true, true, 0);
        assertEquals(View.VISIBLE, clock.findViewById(R.id.hundredsDigit).getVisibility());
        // 3,723,450 ms is 1 h 2 min 3.45 s, expected as the hours in the leading slot, then 02
        // minutes, 03 seconds and 45 hundredths.
        clock.showDuration(3_723_450);
        assertEquals("1020345", shown());

        ClockView.setDigitVisibility(clock, true, true, true, 1); // BIT_USE_COMMON hides it
        assertEquals(View.GONE, clock.findViewById(R.id.hundredsDigit).getVisibility());
        // Without the leading slot the minutes pass 60, giving 62, 03, 45; the hidden slot still
        // yields a digit, which substring(1) cuts off.
        clock.showDuration(3_723_450);
        assertEquals("620345", shown().substring(1));
    }

    @Test
    public void setColorTintsDigitsColonsAndLabel() {
        // One color should reach the digit tint and filter, the colon filter and the label text.
        clock.setColor(Color.RED);
        ImageView digit = clock.findViewById(R.id.secondOnesDigit);
        assertEquals(Color.RED, digit.getBackgroundTintList().getDefaultColor());
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), digit.getColorFilter());
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) clock.findViewById(R.id.Colon12)).getColorFilter());
        assertEquals(Color.RED, ((TextView) clock.findViewById(R.id.AMPM)).getCurrentTextColor());
    }

    @Test
    public void onMeasureSizesSlotsInOneUnit() {
        ClockView.setDigitVisibility(clock, true, true, false, 0);
        // 900 less the 36 px label leaves 37 per each of 23 columns; 100 over 4 rows gives 25
        clock.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // The unit is 25, the smaller of the two, so an hour digit measures 3 units wide and 4
        // high.
        assertEquals(75, clock.findViewById(R.id.hourTensDigit).getMeasuredWidth());
        assertEquals(100, clock.findViewById(R.id.hourTensDigit).getMeasuredHeight());
        assertEquals(25, clock.findViewById(R.id.Colon12).getLayoutParams().height);
        assertEquals(25, clock.findViewById(R.id.secondOnesDigit).getLayoutParams().width);

        // An UNSPECIFIED width gives no width to divide; the hour digit's width param is then
        // expected as -2, WRAP_CONTENT.
        clock.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        assertEquals(-2, clock.findViewById(R.id.hourTensDigit).getLayoutParams().width);
    }
}
