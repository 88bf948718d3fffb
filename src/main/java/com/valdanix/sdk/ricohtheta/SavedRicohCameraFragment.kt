/*
 * Lists the user's saved 360 cameras and lets the user either join a camera's Wi-Fi network or
 * pick a panoramic image, then returns the outcome to the hosting activity as a result. Device
 * data and refresh signals come from the shared VideoHotspotViewModel. Tapping a row goes through
 * onItemClick, which opens a delete dialog or calls RicohWifiConnectionManager, whose callbacks
 * finish the activity on success or show an error dialog on failure. A picked image passes from
 * the content launcher, through PickiT when the URI is not a plain file, into showImage, which
 * logs an event, copies the image into a DCIM folder and returns the copied path.
 */
package com.valdanix.sdk.ricohtheta

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Network
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.view.WindowCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.databinding.FragmentSavedRicohCameraBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.ricohtheta.Adapters.RicohDeviceAdapter
import com.valdanix.sdk.ricohtheta.dialogs.DeleteRicohDeviceDialog
import com.valdanix.sdk.ricohtheta.dialogs.ThetaConnectionErrorDialog
import com.valdanix.sdk.ricohtheta.manager.RicohWifiConnectionManager
import com.valdanix.sdk.ricohtheta.model.RicohThetaDeviceDetail
import com.valdanix.sdk.shoot.data.ShootViewModel
import java.io.File

/**
 * Acts as the list's click listener, the PickiT path-resolution callback and the Wi-Fi connection
 * callback, so all three flows finish inside this fragment.
 */
class SavedRicohCameraFragment : BaseFragment<VideoHotspotViewModel, FragmentSavedRicohCameraBinding>(), OnItemClickListener, PickiTCallbacks,
    RicohWifiConnectionManager.WifiConnectionCallback {

    private lateinit var wifiManager: WifiManager
    private lateinit var ricohDevicesAdapter: RicohDeviceAdapter
    /**
     * This view model is scoped to the activity and is read only for its sku, and only when
     * cameFrom equals AppConstants.FROM_CATALOG.
     */
    private val shootViewModel by activityViewModels<ShootViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar white and switches its icons to dark so they stay visible on the
        // white background.
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.white)
        val windowInsetsController =
            WindowCompat.getInsetsController(requireActivity().window, requireActivity().window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each label is looked up by key under the "ricohCameraFlow" screen rather than from
        // Android string resources.
        binding.tvTitle.text = LanguageDataParsing.getValueForAppScreenKey("ricohDevices","ricohCameraFlow")
        binding.tvHeading.text = LanguageDataParsing.getValueForAppScreenKey("savedDevice","ricohCameraFlow")
        binding.tvNothingHere.text = LanguageDataParsing.getValueForAppScreenKey("nothingHere","ricohCameraFlow")
        binding.tvNoSavedDevice.text = LanguageDataParsing.getValueForAppScreenKey("noSavedDevices","ricohCameraFlow")
        binding.tvDeviceNotFound.text = LanguageDataParsing.getValueForAppScreenKey("unableToFindDevice","ricohCameraFlow")
        binding.btnRegister.text = LanguageDataParsing.getValueForAppScreenKey("Register","ricohCameraFlow")
        binding.tvOR.text = LanguageDataParsing.getValueForAppScreenKey("or","ricohCameraFlow")
        binding.btnUpload.text = LanguageDataParsing.getValueForAppScreenKey("uploadAnInterior360","ricohCameraFlow")

        //clear saved selected wifi network
        Utilities.disconnectFromWifi()

        // Kept so onItemClick can refuse to connect while Wi-Fi is switched off.
        wifiManager = BaseApplication.context.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // The fallback in pickImageLauncher calls this instance, so it must be created before an
        // image is picked.
        pickIt = PickiT(BaseApplication.context, this, requireActivity())

        // LiveData delivers to this observer only once the view lifecycle is started, which is
        // after ricohDevicesAdapter is assigned below.
        viewModel.refreshDeviceList.observe(viewLifecycleOwner) { refresh ->
            if (refresh) {
                if (viewModel.ricohDeviceList.isEmpty()) {
                    binding.rvRicohDevices.visibility = View.GONE
                    binding.llNoSavedDevice.visibility = View.VISIBLE
                } else {
                    ricohDevicesAdapter.notifyDataSetChanged()
                    // The flag is reset only when the list has items; in the empty branch it stays
                    // true.
                    viewModel.refreshDeviceList.value = false
                }
            }
        }

        ricohDevicesAdapter = RicohDeviceAdapter(viewModel.ricohDeviceList, this)
        binding.rvRicohDevices.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = ricohDevicesAdapter
        }

        binding.btnRegister.setOnClickListener {
            // This only sets a flag on the shared view model; the fragment does not navigate by
            // itself.
            viewModel.removeSavedDeviceFragment.value = true
        }

        binding.btnUpload.setOnClickListener {
            pickImageLauncher.launch("image/*")
        }

        binding.ivBack.setOnClickListener {
            requireActivity().finishAfterTransition()
        }


    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?):  FragmentSavedRicohCameraBinding {
        return FragmentSavedRicohCameraBinding.inflate(inflater, container,false)
    }

    override fun getViewModel() = VideoHotspotViewModel::class.java


    override fun onItemClick(view: View, position: Int, data: Any?) {

        // The payload type chooses the action: a String is a network id to delete, and a
        // RicohThetaDeviceDetail is a camera to connect to.
        if (data is String) {
            val bundle = Bundle()
            bundle.putString(AppConstants.DEVICE_NETWORK_ID, data)

            val deleteRicohDeviceDialog = DeleteRicohDeviceDialog()
            deleteRicohDeviceDialog.arguments = bundle
            deleteRicohDeviceDialog.show(
                requireActivity().supportFragmentManager,
                "SavedRicohDeviceDialog"
            )
        } else if (data is RicohThetaDeviceDetail) {

            if (!wifiManager.isWifiEnabled) {
                Toast.makeText(requireContext(), LanguageDataParsing.getValueForAppScreenKey("turn on wifi","ricohCameraFlow"), Toast.LENGTH_SHORT).show()
            } else if (!RicohWifiConnectionManager.isValidNoteText(data.deviceNetworkId)) {
                Toast.makeText(requireContext(), LanguageDataParsing.getValueForAppScreenKey("enter valid serial number","ricohCameraFlow"), Toast.LENGTH_SHORT)
                    .show()
            } else {
                // If the password is null, no connection is attempted and no message is shown.
                data.password?.let {
                    RicohWifiConnectionManager.connectToWifi(
                        requireContext(),
                        data.deviceNetworkId,
                        it,
                        this
                    )
                }
            }
        }
    }

    /**
     * This is a property initializer, so the launcher is registered while the fragment is created,
     * before it is started, as the Activity Result API requires.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->

            uri?.let {
                try {
                    // toFile works only for "file" URIs; a content URI throws, which sends control
                    // to the PickiT fallback.
                    val file = uri.toFile()

                    filePath = file.path
                    showImage(filePath!!)
                } catch (exception: Exception) {
                    // PickiT resolves the path asynchronously and reports it through
                    // PickiTonCompleteListener, which then calls showImage.
                    pickIt?.getPath(uri, Build.VERSION.SDK_INT)
                }
            }

        }

    private fun showImage(filePath: String) {

        // The comparison is case-sensitive because ignoreCase is false; it decides which view
        // model supplies sku_id. A null sku gives the string "null".
        if (viewModel.cameFrom.equals(AppConstants.FROM_CATALOG, false)) {
            captureEvent(
                BaseApplication.context, "joined_ricoh_network",
                hashMapOf(
                    Pair("sku_id", shootViewModel.sku?.skuId.toString()),
                    Pair(AppConstants.EVENT, AppConstants.SCREENVIEW)
                ))
        } else {
            captureEvent(
                BaseApplication.context, "joined_ricoh_network",
                hashMapOf(
                    Pair("sku_id", viewModel.sku?.skuId.toString()),
                    Pair(AppConstants.EVENT, AppConstants.SCREENVIEW)
                ))
        }


        val file = File(filePath)

        // Any exception while copying is caught. The activity then stays open with no result set
        // and the error message is shown.
        try {

            // mkdirs returns false when the folder already exists, so the isDirectory check below
            // decides whether to go on.
            val root = File("/storage/emulated/0/" + Environment.DIRECTORY_DCIM + "/SpyneC/")
            root.mkdirs()

            if (root.isDirectory) {
                // The file name is the current time in milliseconds, so a clock value of 1234
                // gives ".../1234.jpg".
                val galleryPath =
                    "/storage/emulated/0/" + Environment.DIRECTORY_DCIM + "/SpyneC/${System.currentTimeMillis()}" + ".jpg"
                val dest = File(galleryPath)
                // copyTo with overwrite true would replace the file anyway; the delete and create
                // only make sure that an empty target exists first.
                if (dest.exists()) dest.delete()
                dest.createNewFile()

                file.copyTo(dest, true)

                val intent = Intent();

                // The caller reads the copied path under this key, not the original picked path.
                intent.putExtra("PICKED_360_IMAGE_PATH", dest.path)

                requireActivity().setResult(RESULT_OK, intent)
                requireActivity().finishAfterTransition()

            } else {
                throw java.io.IOException("Cannot create folder ${root.path}")
            }
        } catch (e: Exception) {
            Toast.makeText(BaseApplication.context, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Holds the path from the last file-scheme URI; the PickiT route passes its path straight to
     * showImage and does not set this field.
     */
    private var filePath: String? = null
    /**
     * Null until onViewCreated runs, so the safe call in the launcher skips resolution before
     * then.
     */
    private var pickIt: PickiT? = null

    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        Reason: String?
    ) {

        // Only a non-null path is used; wasSuccessful, the provider flags and Reason are not
        // checked.
        path?.let {
            showImage(path)
        }

    }

    /**
     * These callbacks are required by PickiTCallbacks and have no effect here.
     */
    override fun PickiTonProgressUpdate(progress: Int) {
    }

    override fun PickiTonStartListener() {
    }

    override fun PickiTonUriReturned() {
    }

    override fun onConnected(network: Network?) {
        // The connection callback can arrive after the fragment is detached, and requireActivity
        // would then throw, so nothing runs unless it is still added.
        if(isAdded) {
            if (viewModel.cameFrom.equals(AppConstants.FROM_CATALOG, false)) {
                captureEvent(
                    BaseApplication.context, "joined_ricoh_network",
                    hashMapOf(
                        Pair("sku_id", shootViewModel.sku?.skuId.toString()),
                        Pair(AppConstants.EVENT, AppConstants.SCREENVIEW)
                    ))
            } else {
                captureEvent(
                    BaseApplication.context, "joined_ricoh_network",
                    hashMapOf(
                        Pair("sku_id", viewModel.sku?.skuId.toString()),
                        Pair(AppConstants.EVENT, AppConstants.SCREENVIEW)
                    ))
            }
            val intent = Intent()
            // This flag tells the caller that the camera network was joined, rather than that an
            // image was picked.
            intent.putExtra("IS_THETA_CONNECTED", true)
            requireActivity()?.setResult(RESULT_OK, intent)
            requireActivity()?.finishAfterTransition()
        }
    }

    /**
     * Any connection failure shows the same error dialog that onConnectionLost shows.
     */
    override fun onConnectionFailed() {
        if (isAdded) {
            val fragmentManager = requireActivity()?.supportFragmentManager

            fragmentManager?.let {
                val thetaConnectionErrorDialog = ThetaConnectionErrorDialog()
                thetaConnectionErrorDialog.show(it, "ThetaConnectionErrorDialog")
            }
        }
    }

    override fun onConnectionLost() {
        if (isAdded) {
            val fragmentManager = requireActivity()?.supportFragmentManager

            fragmentManager?.let {
                val thetaConnectionErrorDialog = ThetaConnectionErrorDialog()
                thetaConnectionErrorDialog.show(it, "ThetaConnectionErrorDialog")
            }
        }
    }

    /**
     * A timeout shows nothing and leaves the screen open.
     */
    override fun onConnectionTimeout() {
    }

}
