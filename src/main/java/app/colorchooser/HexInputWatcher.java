package app.colorchooser;

import P.G_2;
import P.P_2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.gms.internal.ads.nd;

import java.util.WeakHashMap;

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
        nd binding = control.S;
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
                WeakHashMap viewMap = P_2.a;
                G_2.i(editText, validTint);
                ((PreviewView) binding.w).setColor(control.getColor());
                ((ColorSliderView) binding.y).setValue(control.getColor() >> 24 & 0xff);
                control.L.setColor(S2.b_2.s(control.getColor(), 255));
                return;
            } catch (IllegalArgumentException e) {
                // not a parsable color: mark the input field
                EditText editText = (EditText) binding.x;
                WeakHashMap viewMap = P_2.a;
                G_2.i(editText, errorTint);
                return;
            }
        }
        // Null or empty text also gets the error tint, and T keeps its previous value.
        EditText editText = (EditText) binding.x;
        WeakHashMap viewMap = P_2.a;
        G_2.i(editText, errorTint);
    }
}
