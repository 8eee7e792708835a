package app.colorchooser;

import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.z1_2;

import d0.P_2;

import net.jaltavia.color.chooser.ColorChooserView;

/**
 * Sends the chosen color as a fragment result under the request key from the dialog arguments.
 */
public final class ResultClickListener implements DialogInterface.OnClickListener {
    public final ColorChooserDialog dialog;

    public ResultClickListener(ColorChooserDialog colorChooserDialog) {
        this.dialog = colorChooserDialog;
    }

    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ColorChooserDialog colorChooserDialog = this.dialog;
        Bundle bundle = colorChooserDialog.C();
        String string = bundle.getString("KEY_REQUEST_KEY");
        // Without a request key, clicking sends nothing.
        if (string != null) {
            P_2 p2 = colorChooserDialog.j();
            p4.c_2[] pairArr = new p4.c_2[2];
            // The cancel flag is always false here, which marks a confirmed choice.
            pairArr[0] = new p4.c_2("RESULT_KEY_CANCEL", Boolean.FALSE);
            ColorChooserView colorChooserView = colorChooserDialog.colorChooserView;
            if (colorChooserView != null) {
                Integer color = colorChooserView.getColor();
                pairArr[1] = new p4.c_2("RESULT_KEY_COLOR", color);
                Bundle result = z1_2.a(pairArr);
                p2.a0(result, string);
                return;
            }
            // A null colorChooserView ends here with an exception instead of a result.
            C4.h_2.g("colorChooserView");
            throw null;
        }
    }
}
