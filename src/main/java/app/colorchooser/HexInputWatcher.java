package app.colorchooser;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import binding.ControlBinding;

import net.jaltavia.color.chooser.ControlView;
import net.jaltavia.color.chooser.element.ColorSliderView;
import net.jaltavia.color.chooser.element.PreviewView;

/**
 * Parses typed hex into control.T, then updates the preview, alpha slider and control.L; text that
 * does not parse only gets the error tint.
 */
public final class HexInputWatcher implements TextWatcher {
    public final ControlView control;

    public HexInputWatcher(ControlView colorChooserControl) {
        this.control = colorChooserControl;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ControlView control = this.control;
        ColorStateList errorTint = control.N;
        ControlBinding binding = control.S;
        // All edits are ignored while control.O is false.
        if (!control.O) {
            return;
        }
        if (charSequence != null && charSequence.length() != 0) {
            try {
                // Input must be hex digits without '#', such as "FF8000" or "80FF8000"; any other
                // length or character throws.
                control.T = Color.parseColor("#" + charSequence);
                EditText editText = (EditText) binding.x;
                ColorStateList validTint = control.M;
                ViewCompat.setBackgroundTintList(editText, validTint);
                ((PreviewView) binding.w).setColor(control.getColor());
                ((ColorSliderView) binding.y).setValue(control.getColor() >> 24 & 0xff);
                control.L.setColor(ColorUtils.setAlphaComponent(control.getColor(), 255));
                return;
            } catch (IllegalArgumentException e) {
                // not a parsable color: mark the input field
                EditText editText = (EditText) binding.x;
                ViewCompat.setBackgroundTintList(editText, errorTint);
                return;
            }
        }
        // Null or empty text also gets the error tint, and T keeps its previous value.
        EditText editText = (EditText) binding.x;
        ViewCompat.setBackgroundTintList(editText, errorTint);
    }
}
