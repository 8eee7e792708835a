/*
 * Builds its dialog once, one clickable row per item in the given order, and reuses it for each
 * show and dismiss; a row's click goes to ViewClickHandler with this controller and the item.
 */
package chooser

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.settings2.ViewClickHandler
import listeners.OrientationChooserListener
import model.OrientationItem

/**
 * A dialog listing the items, each with its icon and label; a click hands the item to the
 * listener.
 */
class OrientationChooserController(context: Context, items: List<OrientationItem>) {
    @JvmField
    var listener: OrientationChooserListener? = null
    private val dialog: AlertDialog

    init {
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        for (item in items) {
            val row = TextView(context)
            row.setText(item.label)
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0)
            // Padding is in raw pixels, not dp.
            row.setPadding(32, 24, 32, 24)
            row.setOnClickListener(ViewClickHandler(1, this, item))
            list.addView(row)
        }
        // The dialog has no buttons, so it ends by dismiss or by being cancelled.
        dialog = AlertDialog.Builder(context).setView(list).create()
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
