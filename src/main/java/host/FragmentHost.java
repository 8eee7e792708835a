package host;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An activity that holds the component its view models are built from.
 */
public interface FragmentHost extends GeneratedComponentManager<Object> {
}
