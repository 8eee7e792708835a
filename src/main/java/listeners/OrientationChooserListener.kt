/*
 * A fun interface, so a Kotlin lambda can stand in for it.
 */
package listeners

import model.OrientationItem

fun interface OrientationChooserListener {
    fun onItemSelected(item: OrientationItem)
}
