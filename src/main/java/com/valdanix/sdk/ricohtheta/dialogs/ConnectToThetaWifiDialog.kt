/*
 * Shows a full-screen dialog where the user enters a camera serial number and, optionally, a Wi-Fi
 * password, then asks RicohWifiConnectionManager to join the camera's network. The Register button
 * checks the Wi-Fi state and the serial text. It builds the SSID as THETA plus the serial plus
 * .OSC, starts the connection with this dialog as the callback, and stores the SSID and password
 * in preferences. Results come back through the WifiConnectionCallback methods: success records an
 * analytics event and finishes the host activity with RESULT_OK, while failure or loss opens
 * ThetaConnectionErrorDialog.
 */
package com.valdanix.sdk.ricohtheta.dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.ConnectToThetaWifiDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.ricohtheta.manager.RicohWifiConnectionManager

/**
 * Acts as both the dialog fragment and the connection callback, so the manager reports back to the
 * same instance that connectTheta passes in.
 */
class ConnectToThetaWifiDialog : BaseDialogFragment<VideoHotspotViewModel, ConnectToThetaWifiDialogBinding>(),
    RicohWifiConnectionManager.WifiConnectionCallback {

    /**
     * Assigned from the application context in onViewCreated; reading it before then throws
     * because it is lateinit.
     */
    private lateinit var wifiManager: WifiManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set status bar color and text color
        requireActivity().window?.apply {
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
            WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = true
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each label is looked up by key in the ricohCameraFlow screen of the localized text data,
        // so changing a key here changes which translation appears.
        binding.tvSerialNumber.text = LanguageDataParsing.getValueForAppScreenKey("Serial Number", "ricohCameraFlow")
        binding.tvPassword.text = LanguageDataParsing.getValueForAppScreenKey("Password", "ricohCameraFlow")
        binding.tvTitle.text = LanguageDataParsing.getValueForAppScreenKey("Register Camera", "ricohCameraFlow")
        binding.etNotePassword.hint = LanguageDataParsing.getValueForAppScreenKey("Enter Password", "ricohCameraFlow")
        binding.cbDefaultPassword.text = LanguageDataParsing.getValueForAppScreenKey("Use the default password", "ricohCameraFlow")
        binding.tvConnectionHint.text = LanguageDataParsing.getValueForAppScreenKey("Turn on wireless", "ricohCameraFlow")
        binding.btnContinueShoot.text = LanguageDataParsing.getValueForAppScreenKey("Register", "ricohCameraFlow")
        binding.cbSaveDevice.text = LanguageDataParsing.getValueForAppScreenKey("saveThisDeviceForLater", "ricohCameraFlow")

        wifiManager = BaseApplication.getContext().getSystemService(Context.WIFI_SERVICE) as WifiManager

        // Sets the initial visibility from the checkbox's inflated state, because the listener
        // attached next only fires on later changes.
        binding.flPassword.visibility = if(binding.cbDefaultPassword.isChecked) View.GONE else View.VISIBLE
        binding.cbDefaultPassword.setOnCheckedChangeListener { compoundButton, isSelected->
            binding.flPassword.visibility = if(isSelected) View.GONE else View.VISIBLE
        }

        // Writes the current save-device flag at once, so the preference matches the checkbox even
        // if the user never toggles it; the listener then keeps it in sync.
        Utilities.saveBool(requireContext(), AppConstants.HAVE_TO_SAVE_DEVICE, binding.cbSaveDevice.isChecked)
        binding.cbSaveDevice.setOnCheckedChangeListener { compoundButton, isSelected->
            Utilities.saveBool(requireContext(), AppConstants.HAVE_TO_SAVE_DEVICE, isSelected)
        }

        // A serial passed in the arguments under SCANNED_SSID prefills the field; without it, the
        // field keeps its inflated text.
        arguments?.let {
            it.getString(AppConstants.SCANNED_SSID)?.let { scanSsid ->
                binding.etNote.setText(scanSsid)
            }
        }


        // Setup click listeners
        binding.ivBack.setOnClickListener {
            // Tells the shared view model that no scanned value is in use before closing.
            viewModel.gotScannedValue(false)
            dismiss()
        }

        binding.btnContinueShoot.setOnClickListener {
            // Disables the button for 1500 ms to block repeated taps; the re-enable is posted
            // before the checks, so it runs even when a check below returns early.
            binding.btnContinueShoot.isEnabled = false
            Handler(Looper.getMainLooper()).postDelayed({
                binding.btnContinueShoot.isEnabled = true

                if (isAdded) {
                    requireActivity().supportFragmentManager.let {

                    }
                }
            }, 1500L) // 1.5 second delay
            // Checks run in order: Wi-Fi enabled, serial text valid, then custom password present.
            // The first failure shows a toast and returns without connecting or saving anything.
            if (!wifiManager.isWifiEnabled) {
                Toast.makeText(
                    requireContext(),
                    LanguageDataParsing.getValueForAppScreenKey("turn on wifi", "ricohCameraFlow"),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            if (!RicohWifiConnectionManager.isValidNoteText(binding.etNote.text.toString())){
                Toast.makeText(
                    requireContext(),
                    LanguageDataParsing.getValueForAppScreenKey("enter valid serial number", "ricohCameraFlow"),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // With the default password, both values come from the serial text: for example,
            // serial 12345678 gives SSID THETA12345678.OSC and whatever password extractPassword
            // returns for 12345678.
            if (binding.cbDefaultPassword.isChecked) {
                connectTheta(
                    "THETA${binding.etNote.text}.OSC",
                    RicohWifiConnectionManager.extractPassword(binding.etNote.text.toString())
                )
                // Preferences are written right after the connection request starts, before any
                // callback reports the outcome, so they hold the last attempted values even if
                // joining fails.
                Utilities.savePrefrence(
                    requireContext(),
                    AppConstants.RICOH_PASSWORD,
                    RicohWifiConnectionManager.extractPassword(binding.etNote.text.toString())
                )
                Utilities.savePrefrence(
                    requireContext(),
                    AppConstants.DEVICE_NETWORK_ID,
                    "THETA${binding.etNote.text}.OSC"
                )
            } else if (!binding.cbDefaultPassword.isChecked) {
                // Only an empty custom password is rejected; any non-empty text is passed to the
                // connection and saved unchanged.
                if (binding.etNotePassword.text?.isEmpty() == true){
                    Toast.makeText(
                        requireContext(),
                        LanguageDataParsing.getValueForAppScreenKey("enter wifi password", "ricohCameraFlow"),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }

                connectTheta(
                    "THETA${binding.etNote.text}.OSC",
                    binding.etNotePassword.text.toString()
                )
                Utilities.savePrefrence(
                    requireContext(),
                    AppConstants.RICOH_PASSWORD,
                    binding.etNotePassword.text.toString()
                )
                Utilities.savePrefrence(
                    requireContext(),
                    AppConstants.DEVICE_NETWORK_ID,
                    "THETA${binding.etNote.text}.OSC"
                )
            }
        }
    }

    /**
     * Passes this fragment as the callback, so the outcome arrives in onConnected,
     * onConnectionFailed or onConnectionLost.
     */
    private fun connectTheta(ssid: String, passward: String) {
        RicohWifiConnectionManager.connectToWifi(
            requireContext(),
            ssid,
            passward,
            this
        )
    }

    override fun getViewModel(): Class<VideoHotspotViewModel> = VideoHotspotViewModel::class.java

    /**
     * Layout and background are reapplied on each resume, once the dialog's window exists; a
     * full-size window with a transparent background lets the inflated layout draw the visible
     * surface.
     */
    override fun onResume() {
        super.onResume()
        dialog?.run {
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window?.let { window ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // For Android 11+
                    window.decorView.windowInsetsController?.show(WindowInsets.Type.statusBars())
                } else {
                    // For Android 10 and below
                    @Suppress("DEPRECATION")
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                }
            }
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?):
            ConnectToThetaWifiDialogBinding = ConnectToThetaWifiDialogBinding.inflate(inflater,container,false)

    /**
     * Records the join event with the view model's SKU id, which becomes the text "null" when sku
     * or its id is null. It then returns IS_THETA_CONNECTED=true to the activity's caller and
     * finishes the whole activity, not just this dialog.
     */
    override fun onConnected(network: android.net.Network?) {
        if (isAdded) {
            val hashMap = HashMap<String, Any>()
            hashMap["sku_id"] = viewModel.sku?.skuId.toString()
            hashMap.put(AppConstants.EVENT,AppConstants.SCREENVIEW)
            BaseApplication.getContext().captureEvent("joined_ricoh_network", hashMap)

            val resultIntent = Intent()
            resultIntent.putExtra("IS_THETA_CONNECTED", true)
            requireActivity().setResult(Activity.RESULT_OK,resultIntent)
            requireActivity().finishAfterTransition()
        }
    }

    /**
     * Failure and loss both open the same error dialog under the same tag; the isAdded check keeps
     * requireActivity from throwing when a callback arrives after the fragment is detached.
     */
    override fun onConnectionFailed() {
        if (isAdded) {
            requireActivity().supportFragmentManager.let { fm ->
                ThetaConnectionErrorDialog().show(fm, "ThetaConnectionErrorDialog")
            }
        }
    }

    override fun onConnectionLost() {
        if (isAdded) {
            requireActivity().supportFragmentManager.let { fm ->
                ThetaConnectionErrorDialog().show(fm, "ThetaConnectionErrorDialog")
            }
        }
    }

    override fun onConnectionTimeout() {
    }
}
