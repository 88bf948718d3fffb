/*
 * Opens the gallery for multiple selection when its view is first created, turns the returned
 * content URIs into file paths and forwards them to a validation screen. The result handler caps a
 * multi-selection at the SDK's upload limit and appends each resolved path to imagePathList.
 * moveToValidation then logs the list as an analytics event, puts it in the arguments of the
 * ValidatingImageFragment made in onViewCreated, and replaces the container with it. Cancelling
 * the picker shows a toast and leaves through the activity's back press. The PickiT completion
 * callback appends any path it reports to the same list.
 */
package com.valdanix.sdk.upload.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.valdanix.sdk.R
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.upload.SelectImagesScreen
import com.valdanix.sdk.upload.base.BaseComposeFragment
import java.util.ArrayList
import java.util.HashMap

// --------------------------------------------- [ Select Image Fragment ] ---------------------------------------------

class SelectImagesFragment : BaseComposeFragment<ShootViewModel>(), PickiTCallbacks {

    /**
     * Created anew in each onViewCreated and given its arguments in moveToValidation just before
     * it replaces this screen.
     */
    lateinit var validatingImageFragment: ValidatingImageFragment

    var pickIt: PickiT? = null

    /**
     * Gathers paths from the picker result and from PickiT completions; moveToValidation passes
     * the whole list on.
     */
    var imagePathList = ArrayList<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLocale(requireContext())

        validatingImageFragment = ValidatingImageFragment()

        pickIt = PickiT(requireContext(), this, requireActivity())

        //open image gallery
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)

        // The picker opens when the view is first created. The launcher is already registered because
        // it is a property initializer run at construction.
        if (savedInstanceState == null) {
            pickImages.launch(intent)
        }
    }

    @Composable
    override fun CreateContent() {
        SelectImagesScreen(this, viewModel)
    }

    private val pickImages: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data

                var clipData = data?.clipData

                if (clipData != null) {
                    // Falls back to 30 when the SDK holder yields no limit. Example: 45 picked
                    // with a limit of 30 gives itemCount 30, so items 0 to 29 are resolved and the
                    // toast below is shown.
                    val maxUploadLimit = SdkHolder.spyne?.maxNoOfUpload() ?: 30
                    val itemCount = if (clipData.itemCount > maxUploadLimit) maxUploadLimit else clipData.itemCount

                    for (i in 0 until itemCount) {
                        val item = clipData.getItemAt(i)
                        val uri = item.uri
                        // Items whose URI resolves to no path are skipped, so the list can end up
                        // shorter than itemCount.
                        val filePath = getFilePathFromUri(uri)

                        if (filePath != null) {
                            imagePathList.add(filePath)
                        }
                    }

                    if (clipData.itemCount > maxUploadLimit) {
                        Toast.makeText(requireContext(), "You can select a maximum of $maxUploadLimit images.", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // A single pick comes back as data.data with no clipData.
                    val filePath = getFilePathFromUri(data?.data)
                    if (filePath != null) {
                        imagePathList.add(filePath)
                    }
                }

                moveToValidation()

            } else {
                Toast.makeText(
                    requireContext(),
                    "No Image selected.",
                    Toast.LENGTH_SHORT
                ).show()
                viewModel.setBackPressAllowed(true)
                activity?.onBackPressed()
            }
        }

    private fun getFilePathFromUri(uri: Uri?): String? {
        if (uri == null)
            return null

        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = requireActivity().contentResolver.query(uri, projection, null, null, null)

        // use closes the cursor on every exit from the block, the early return included; a null
        // cursor goes straight to the fallback.
        cursor?.use {
            if (it.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks the
                // DATA column.
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                return it.getString(columnIndex)
            }
        }

        // If the content URI doesn't resolve to a file path, fall back to the URI's own path
        return uri.path
    }

    private fun moveToValidation() {
        val params = HashMap<String, Any>()
        // The list is logged in its toString form, such as "[/a.jpg, /b.jpg]".
        params["imagePathList"] = imagePathList.toString()
        captureEvent(requireActivity(), Events.SELECTED_IMAGE_PATH, params)

        //load image validation screen

        val bundle = Bundle()
        bundle.putStringArrayList(AppConstants.UPLOAD_IMAGE_LIST, imagePathList)
        validatingImageFragment.arguments = bundle

        val validatingImageFragmentTransaction =
            requireActivity().getSupportFragmentManager().beginTransaction()
        validatingImageFragmentTransaction.replace(R.id.flContainerFragment, validatingImageFragment)
        // commit schedules the replacement to run later, not at once; when it runs, this fragment
        // leaves the container.
        validatingImageFragmentTransaction.commit()
    }

    override fun PickiTonUriReturned() {}
    override fun PickiTonStartListener() {}
    override fun PickiTonProgressUpdate(progress: Int) {}
    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        reason: String?
    ) {
        // Only a non-null path is appended to imagePathList.
        if (path != null) {
            imagePathList.add(path)
        }
    }

    override fun getViewModelClass(): Class<ShootViewModel> {
        return ShootViewModel::class.java
    }
}
