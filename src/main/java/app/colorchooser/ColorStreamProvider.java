package app.colorchooser;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Implemented by views that hand out a MutableStateFlow through getColorStream.
 */
public interface ColorStreamProvider {
    MutableStateFlow getColorStream();
}
