/*
 * Selects the given view and deselects every other view in the list, comparing by identity. A view
 * that is already selected returns early, so onSelected fires once per change.
 */
package selection

import android.view.View

/**
 * Keeps one of the views selected, and calls back with the id of each newly selected view.
 */
class SingleSelectMediator(private val views: List<View>, private val onSelected: (Int) -> Any?) {
    fun select(view: View) {
        if (view.isSelected) {
            return
        }
        for (other in views) {
            other.isSelected = other === view
        }
        onSelected(view.id)
    }
}
