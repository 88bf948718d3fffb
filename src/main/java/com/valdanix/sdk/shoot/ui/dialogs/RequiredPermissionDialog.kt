/*
 * Shows a modal dialog that cannot be cancelled and stays open until the required runtime
 * permissions are granted. Its button opens this app's page in the system settings through an
 * activity-result launcher. When the user returns, the permissions are checked again, and the
 * dialog dismisses itself only if every one is granted. Otherwise it stays up and the button can
 * be used again.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.valdanix.sdk.R
import com.valdanix.sdk.activity.PermissionManager
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.RequiredPermissionDialogBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel

class RequiredPermissionDialog : BaseDialogFragment<ShootViewModel, RequiredPermissionDialogBinding>() {

    /**
     * Registered as a property initializer because AndroidX requires the launcher to be registered
     * before the fragment starts. The result code is ignored; the actual permission state is
     * checked instead.
     */
    var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (allPermissionsGranted())
            dismiss()
    }

    private val permissions: List<String> =  PermissionManager.permissions

    override fun getFragmentBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ) = RequiredPermissionDialogBinding.inflate(layoutInflater, viewGroup, false)

    override fun getViewModel() = ShootViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLocale(requireContext())
        // Blocks dismissal by back press or an outside tap, so the button is the only way forward.
        isCancelable = false

        binding.btGivePermission.setOnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A "package" URI holding this app's package name makes the settings screen open this
            // app's own details page.
            val uri = Uri.fromParts(
                "package",
                requireContext().packageName,
                null
            )

            intent.data = uri
            resultLauncher.launch(intent)
        }
    }

    /**
     * Returns false at the first permission not granted, and true for an empty list. Coarse
     * location is required only when the app_name string equals AppConstants.OLA_CABS; otherwise
     * it is filtered out of the check.
     */
    protected fun allPermissionsGranted(): Boolean {
        val permissionsToCheck =
            if(getString(R.string.app_name) == AppConstants.OLA_CABS) {
                permissions
            } else {
                permissions.filter { it != "android.permission.ACCESS_COARSE_LOCATION" }
            }
        for (permission in permissionsToCheck) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Full width but content height, set here once the dialog window exists.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
