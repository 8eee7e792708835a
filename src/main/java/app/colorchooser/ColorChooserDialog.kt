/*
 * Builds a ColorChooserView from the fragment's arguments, keeps it in colorChooserView and wraps
 * it in an AlertDialog with OK and Cancel buttons.
 */
package app.colorchooser

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import net.jaltavia.color.chooser.ColorChooserView
import net.jaltavia.timer.R

/**
 * The color chooser as a dialog, set up from the arguments of ColorChooserDialogs.show. OK sends
 * the chosen color as a fragment result; Cancel closes it.
 */
class ColorChooserDialog : DialogFragment() {
    @JvmField
    var colorChooserView: ColorChooserView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the dialog was created without arguments; missing int and
        // boolean keys read as 0 and false, but a missing tab array fails at the !! below.
        val arguments = requireArguments()
        val view = ColorChooserView(
            requireContext(),
            arguments.getInt("KEY_INITIAL_COLOR"),
            arguments.getBoolean("KEY_WITH_ALPHA"),
            arguments.getInt("KEY_INITIAL_TAB"),
            arguments.getIntArray("KEY_TABS")!!,
        )
        // colorChooserView stays null until the dialog is first created.
        colorChooserView = view
        return AlertDialog.Builder(requireContext())
            .setView(view)
            .setPositiveButton(R.string.color_chooser_ok, ResultClickListener(this))
            .setNegativeButton(R.string.color_chooser_cancel, CancelClickListener(0))
            .create()
    }
}
