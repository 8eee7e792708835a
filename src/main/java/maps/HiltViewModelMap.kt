/*
 * A name counts only when mapped to true; absent or false means no.
 */
package maps

/**
 * The names of the view models that the component builds.
 */
class HiltViewModelMap(private val names: Map<String, Boolean>) {
    operator fun contains(name: String) = names[name] == true
}
