/*
 * Routes each view model request by class name. Names present in the map are built by the
 * component, and everything else goes to the delegate with the original extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import components.ViewModelComponent
import maps.HiltViewModelMap

/**
 * Builds the view models that the map names through the component, and hands any other to the
 * delegate.
 */
class ViewModelFactory(
    private val map: HiltViewModelMap,
    private val delegate: ViewModelProvider.Factory,
    private val component: ViewModelComponent,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        if (modelClass.name in map) {
            // cast throws ClassCastException if the built object is not an instance of modelClass,
            // and !! throws if it is null.
            modelClass.cast(component.create(modelClass.name))!!
        } else {
            delegate.create(modelClass, extras)
        }
}
