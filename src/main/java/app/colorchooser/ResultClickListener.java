/*
 * Dialog button listener that reports the chosen color through the fragment result mechanism: it
 * reads the request key from the dialog's arguments and posts a bundle, with cancel set to false
 * and the current color of the dialog's colorChooserView, to the parent fragment manager under
 * that key.
 */
package app.colorchooser;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import net.jaltavia.color.chooser.ColorChooserView;

public final class ResultClickListener implements DialogInterface.OnClickListener {
    public final ColorChooserDialog dialog;

    public ResultClickListener(ColorChooserDialog colorChooserDialog) {
        this.dialog = colorChooserDialog;
    }

    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ColorChooserDialog colorChooserDialog = this.dialog;
        Bundle bundle = colorChooserDialog.requireArguments();
        String requestKey = bundle.getString("KEY_REQUEST_KEY");
        // Without a request key the click posts nothing.
        if (requestKey != null) {
            FragmentManager fragmentManager = colorChooserDialog.getParentFragmentManager();
            Pair[] pairArr = new Pair[2];
            pairArr[0] = new Pair("RESULT_KEY_CANCEL", Boolean.FALSE);
            ColorChooserView colorChooserView = colorChooserDialog.colorChooserView;
            if (colorChooserView != null) {
                // Boxed to Integer because bundleOf takes Pair objects.
                Integer color = colorChooserView.getColor();
                pairArr[1] = new Pair("RESULT_KEY_COLOR", color);
                Bundle result = BundleKt.bundleOf(pairArr);
                fragmentManager.setFragmentResult(requestKey, result);
                return;
            }
            // Reached when colorChooserView is null: the click throws
            // UninitializedPropertyAccessException naming it, and no result is posted.
            Intrinsics.throwUninitializedPropertyAccessException("colorChooserView");
            throw null;
        }
    }
}
