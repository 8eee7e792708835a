package app.colorchooser;

import O4.L_2;

/**
 * Implemented by views that hand out an L_2 through getColorStream.
 */
public interface ColorStreamProvider {
    L_2 getColorStream();
}
