// Stand-in for XXPermissions (com.hjq.permissions), not served: own code written from this project's call sites; only the members the project calls.
package com.hjq.permissions;

import androidx.annotation.NonNull;
import java.util.List;

/** Result of XXPermissions.with(..).permission(..).request(..); either or both methods may be called for one request. */
public interface OnPermissionCallback {

  /** Called with the granted permissions when at least one was granted; allGranted is true when none was denied. */
  void onGranted(@NonNull List<String> permissions, boolean allGranted);

  /**
   * Called with the denied permissions when at least one was denied; doNotAskAgain is true when a
   * denied permission can no longer be asked for (the system shows no rationale for it), so only the
   * app's settings page can grant it.
   */
  void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain);
}
