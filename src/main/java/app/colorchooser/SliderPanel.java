/*
 * Panel of red, green and blue sliders linked to a color in two directions: slider changes made by
 * the user are combined into one color and sent to colorBinder, while colors arriving through
 * emit, as a flow collector, set the three sliders to that color's channels. The constructor
 * inflates the layout and binds six required views, throwing if any is missing. colorBinder is
 * started when the panel is attached to a window and stopped when it is detached.
 */
package app.colorchooser;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binder.ColorBinder;
import binding.SliderBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import net.jaltavia.timer.R;

import net.jaltavia.color.chooser.element.ColorSliderView;

/**
 * Three RGB sliders that push their combined color to colorBinder and follow colors passed to emit.
 */
public final class SliderPanel extends ConstraintLayout implements FlowCollector {
    /**
     * Built with this panel as its argument while fields are initialized, before the constructor
     * body runs.
     */
    public final ColorBinder colorBinder = new ColorBinder(this);
    public final SliderBinding binding;

    public SliderPanel(Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated into this panel itself, so the findViewById lookups below search its new
        // children.
        LayoutInflater.from(context).inflate(R.layout.dialog_slider_panel_slider, this);
        // missingId tracks the ID being looked up, so the exception below names the first view
        // that was not found.
        int missingId = R.id.blue_slider;
        ColorSliderView blueSlider = findViewById(R.id.blue_slider);
        if (blueSlider != null) {
            missingId = R.id.green_slider;
            ColorSliderView greenSlider = findViewById(R.id.green_slider);
            if (greenSlider != null) {
                missingId = R.id.red_slider;
                ColorSliderView redSlider = findViewById(R.id.red_slider);
                if (redSlider != null) {
                    missingId = R.id.view_hsv_hint_h;
                    TextView hintH = findViewById(R.id.view_hsv_hint_h);
                    if (hintH != null) {
                        missingId = R.id.view_hsv_hint_s;
                        TextView hintS = findViewById(R.id.view_hsv_hint_s);
                        if (hintS != null) {
                            missingId = R.id.view_hsv_hint_v;
                            TextView hintV = findViewById(R.id.view_hsv_hint_v);
                            if (hintV != null) {
                                // The three hint TextViews are only bound here and get no
                                // listeners.
                                this.binding = new SliderBinding(this, blueSlider, greenSlider, redSlider, hintH, hintS, hintV);
                                // Each slider gets a SliderChangeListener built with this panel
                                // and its own index: 0 for red, 1 for green, 2 for blue.
                                redSlider.setOnValueChanged(new SliderChangeListener(this, 0));
                                greenSlider.setOnValueChanged(new SliderChangeListener(this, 1));
                                blueSlider.setOnValueChanged(new SliderChangeListener(this, 2));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId still holds that view's ID.
        String resourceName = getResources().getResourceName(missingId);
        // binding is final, so the constructor throws instead of finishing without it; a layout
        // lacking view_hsv_hint_s fails with that ID's resource name after the first four lookups
        // succeed.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Nothing happens unless fromUser is true; then the three slider values are combined and sent
     * to colorBinder.
     */
    public static final void applyColor(SliderPanel sliderPanel, boolean fromUser) {
        SliderBinding sliderBinding = sliderPanel.binding;
        if (fromUser) {
            // Color.rgb always yields an opaque color, so the alpha is 255; slider values 255, 128
            // and 0 give 0xFFFF8000.
            int rgb = Color.rgb(
                sliderBinding.red.getValue(),
                sliderBinding.green.getValue(),
                sliderBinding.blue.getValue()
            );
            sliderPanel.colorBinder.setColor(rgb);
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // obj must be a Number holding an ARGB int, or the cast throws. Alpha is dropped because
        // only the red, green and blue channels reach the sliders: 0x80FF8000 sets 255, 128 and 0.
        int intValue = ((Number) obj).intValue();
        SliderBinding sliderBinding = this.binding;
        sliderBinding.red.setValue(Color.red(intValue));
        sliderBinding.green.setValue(Color.green(intValue));
        sliderBinding.blue.setValue(Color.blue(intValue));
        // Returns Unit directly, so this collector never suspends.
        return Unit.INSTANCE;
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Ties colorBinder's running period to the time this panel is attached to a window.
        this.colorBinder.start();
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.colorBinder.stop();
    }
}
