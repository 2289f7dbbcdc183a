/*
 * Records whether each permission was granted in its latest request result, in one shared
 * instance.
 */
package permission;

import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/** Keeps the user's latest answer for each permission asked. */
public class PermissionHelper {
    private static final PermissionHelper instance = new PermissionHelper();
    private final Map<String, Boolean> granted = new HashMap<>();

    public static PermissionHelper getInstance() {
        return instance;
    }

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        // Pairs names and results by index, stopping at the shorter array; a repeated name keeps
        // its later result.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
