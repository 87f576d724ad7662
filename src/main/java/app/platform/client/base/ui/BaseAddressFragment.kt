package app.platform.client.base.ui

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * A fragment that asks for runtime permissions: the answers come to onPermissionResult. A
 * permission asked for before, still refused and with no rationale to show is blocked (the user
 * chose not to be asked again).
 */
abstract class BaseAddressFragment : Fragment() {

    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        onPermissionResult(it)
    }

    abstract fun onPermissionResult(result: Map<String, Boolean>)

    abstract fun handlePermission(permission: String)

    fun isPermissionGranted(permission: String) =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    fun shouldShowRationale(permission: String) = shouldShowRequestPermissionRationale(permission)

    fun isPermissionBlocked(permission: String) =
        !isPermissionGranted(permission) && asked().getBoolean(permission, false) && !shouldShowRationale(permission)

    fun requestPermission(permission: String) {
        asked().edit().putBoolean(permission, true).apply()
        permissionRequest.launch(arrayOf(permission))
    }

    private fun asked() = requireContext().getSharedPreferences("asked_permissions", 0)
}
