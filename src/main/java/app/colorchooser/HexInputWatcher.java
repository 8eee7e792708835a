package app.colorchooser;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import binding.ControlBinding;

import net.jaltavia.color.chooser.ControlView;
/**
 * Parses typed hex into control.chosenColor, then updates the preview, alpha slider and
 * control.opaqueColorDrawable; text that does not parse only gets the error tint.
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
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ControlView control = this.control;
        ColorStateList errorTint = control.errorTint;
        ControlBinding binding = control.binding;
        // All edits are ignored while control.parsesEdits is false.
        if (!control.parsesEdits) {
            return;
        }
        if (charSequence != null && charSequence.length() != 0) {
            try {
                // Input must be hex digits without '#', such as "FF8000" or "80FF8000"; any other
                // length or character throws.
                control.chosenColor = Color.parseColor("#" + charSequence);
                ViewCompat.setBackgroundTintList(binding.hexField, control.validTint);
                binding.preview.setColor(control.getColor());
                binding.alphaSlider.setValue(control.getColor() >> 24 & 0xff);
                control.opaqueColorDrawable.setColor(ColorUtils.setAlphaComponent(control.getColor(), 255));
                return;
            } catch (IllegalArgumentException e) {
                // not a parsable color: mark the input field
                ViewCompat.setBackgroundTintList(binding.hexField, errorTint);
                return;
            }
        }
        // Null or empty text also gets the error tint, and chosenColor keeps its previous value.
        ViewCompat.setBackgroundTintList(binding.hexField, errorTint);
    }
}
