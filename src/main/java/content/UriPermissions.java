/*
 * A mutable list of UriPermission entries, starting empty.
 */
package content;

import java.util.ArrayList;
import java.util.List;

public final class UriPermissions {
    public final List<UriPermission> entries = new ArrayList<>();
}
