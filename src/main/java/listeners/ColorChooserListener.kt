package listeners

import model.OrientationItem

fun interface ColorChooserListener {
    fun onItemSelected(item: OrientationItem)
}
