package app.colorchooser;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binder.ColorBinder;
import binding.SliderBinding;

import intrinsics.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import net.jaltavia.timer.R;

import net.jaltavia.color.chooser.element.ColorSliderView;

/**
 * Three RGB sliders that push their combined color to colorBinder and follow colors passed to emit.
 */
public final class SliderPanel extends ConstraintLayout implements FlowCollector {
    public final ColorBinder colorBinder = new ColorBinder(this);
    public final SliderBinding binding;

    public SliderPanel(Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter("context", context);
        LayoutInflater.from(context).inflate(R.layout.dialog_slider_panel_slider, this);
        // i tracks the ID being looked up, so the exception below names the first view that was
        // not found.
        int i = R.id.blue_slider;
        ColorSliderView colorSliderView = (ColorSliderView) findViewById(R.id.blue_slider);
        if (colorSliderView != null) {
            i = R.id.green_slider;
            ColorSliderView colorSliderView2 = (ColorSliderView) findViewById(R.id.green_slider);
            if (colorSliderView2 != null) {
                i = R.id.red_slider;
                ColorSliderView colorSliderView3 = (ColorSliderView) findViewById(R.id.red_slider);
                if (colorSliderView3 != null) {
                    i = R.id.view_hsv_hint_h;
                    TextView textView = (TextView) findViewById(R.id.view_hsv_hint_h);
                    if (textView != null) {
                        i = R.id.view_hsv_hint_s;
                        TextView textView2 = (TextView) findViewById(R.id.view_hsv_hint_s);
                        if (textView2 != null) {
                            i = R.id.view_hsv_hint_v;
                            TextView textView3 = (TextView) findViewById(R.id.view_hsv_hint_v);
                            if (textView3 != null) {
                                this.binding = new SliderBinding(this, colorSliderView, colorSliderView2, colorSliderView3, textView, textView2, textView3);
                                // Listeners get 0 for the red slider, 1 for green and 2 for blue;
                                // all are attached after binding is assigned.
                                colorSliderView3.setOnValueChanged(new SliderChangeListener(this, 0));
                                colorSliderView2.setOnValueChanged(new SliderChangeListener(this, 1));
                                colorSliderView.setOnValueChanged(new SliderChangeListener(this, 2));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds that view's ID.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Nothing happens unless z is true; then the three slider values are combined and sent to
     * colorBinder.
     */
    public static final void applyColor(SliderPanel sliderPanel, boolean z) {
        SliderBinding sliderBinding = sliderPanel.binding;
        if (z) {
            // Color.rgb always makes the color opaque: 255, 128, 0 gives 0xFFFF8000.
            int rgb = Color.rgb(
                ((ColorSliderView) sliderBinding.red).getValue(),
                ((ColorSliderView) sliderBinding.green).getValue(),
                ((ColorSliderView) sliderBinding.blue).getValue()
            );
            sliderPanel.colorBinder.setColor(rgb);
        }
    }

    /**
     * Splits a packed color into the three slider values and drops alpha, so 0x80FF8000 sets 255,
     * 128 and 0.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int intValue = ((Number) obj).intValue();
        SliderBinding sliderBinding = this.binding;
        ((ColorSliderView) sliderBinding.red).setValue(Color.red(intValue));
        ((ColorSliderView) sliderBinding.green).setValue(Color.green(intValue));
        ((ColorSliderView) sliderBinding.blue).setValue(Color.blue(intValue));
        return Unit.INSTANCE;
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The binder runs only while the panel is attached; onDetachedFromWindow stops it again.
        this.colorBinder.start();
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.colorBinder.stop();
    }
}
