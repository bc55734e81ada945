// Stand-in for XXPermissions (com.hjq.permissions), not served: own code written from this project's call sites; only the members the project calls.
// Runtime permissions on Android's own API: already-granted permissions are reported at once; otherwise the
// request goes through the host ComponentActivity's ActivityResultRegistry (RequestMultiplePermissions,
// i.e. ActivityCompat.requestPermissions and the system dialog), and its result is reported to the callback.
package com.hjq.permissions

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

class XXPermissions private constructor(private val activity: Activity) {

    private val permissions = LinkedHashSet<String>()

    /** Adds permissions to request. */
    fun permission(permissions: Array<String>): XXPermissions {
        this.permissions.addAll(permissions)
        return this
    }

    /**
     * Requests the permissions. All granted: onGranted(all, true) right away. Otherwise, after the
     * system's answer: onGranted(granted, false) if any was granted, then onDenied(denied, doNotAskAgain).
     * The host must be a ComponentActivity (FragmentActivity / AppCompatActivity).
     */
    fun request(callback: OnPermissionCallback) {
        val asked = permissions.toList()
        if (asked.all { granted(activity, it) }) {
            callback.onGranted(ArrayList(asked), true)
            return
        }
        val host = activity as? ComponentActivity
            ?: throw IllegalArgumentException(
                "XXPermissions needs a ComponentActivity (FragmentActivity/AppCompatActivity), got ${activity.javaClass.name}"
            )
        val toAsk = asked.filterNot { granted(activity, it) }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = host.activityResultRegistry.register(
            "com.hjq.permissions.XXPermissions#" + keys.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val grantedList = ArrayList<String>()
            val deniedList = ArrayList<String>()
            for (p in asked) {
                val ok = result[p] ?: granted(activity, p)
                if (ok) grantedList.add(p) else deniedList.add(p)
            }
            if (grantedList.isNotEmpty()) callback.onGranted(grantedList, deniedList.isEmpty())
            if (deniedList.isNotEmpty()) {
                val never = deniedList.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                callback.onDenied(deniedList, never)
            }
        }
        launcher.launch(toAsk.toTypedArray())
    }

    companion object {

        private val keys = AtomicInteger()

        /** Permissions that do not exist below an API level; there they need no asking (the older install-time permissions cover them). */
        private val introducedIn = mapOf(
            Manifest.permission.BLUETOOTH_SCAN to Build.VERSION_CODES.S,
            Manifest.permission.BLUETOOTH_CONNECT to Build.VERSION_CODES.S,
            Manifest.permission.BLUETOOTH_ADVERTISE to Build.VERSION_CODES.S,
            Manifest.permission.POST_NOTIFICATIONS to Build.VERSION_CODES.TIRAMISU,
            Manifest.permission.NEARBY_WIFI_DEVICES to Build.VERSION_CODES.TIRAMISU,
        )

        private fun granted(context: Context, permission: String): Boolean {
            val since = introducedIn[permission]
            if (since != null && Build.VERSION.SDK_INT < since) return true
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun with(activity: Activity): XXPermissions = XXPermissions(activity)

        /** True when every one of [permissions] is granted. */
        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String): Boolean = permissions.all { granted(context, it) }

        /** Opens this app's page in the system settings, where the user can grant [permissions] by hand. */
        @JvmStatic
        fun startPermissionActivity(activity: Activity, permissions: List<String>) {
            val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            try {
                activity.startActivity(details)
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        }
    }
}
