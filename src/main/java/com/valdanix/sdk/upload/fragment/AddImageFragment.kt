/*
 * Lets the user pick one image from the device gallery and hands its file path to the shared
 * ShootViewModel for classification. The launcher is registered in onCreate, and the gallery opens
 * only when the Compose screen calls onUploadButtonClicked through AddImageCallback. The result
 * handler resolves the returned content URI to a path, sets reUploadImagePath, calls classifyImage
 * and raises closeReuploadFragment. The observer set up in onViewCreated reacts to that flag by
 * popping the screen through the activity's back press; cancelling the picker and onRemoveFragment
 * leave the same way.
 */
package com.valdanix.sdk.upload.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.upload.AddImageScreen
import com.valdanix.sdk.upload.base.BaseComposeFragment
import com.valdanix.sdk.upload.callbacks.AddImageCallback

/**
 * Screen for picking one gallery image for an empty place of the results and classifying it
 * at once.
 */
class AddImageFragment : BaseComposeFragment<ShootViewModel>(), AddImageCallback {

    val TAG = AddImageFragment::class.java.simpleName
    /**
     * Set from the "overlayId" argument in onViewCreated; stays empty when that argument is
     * absent.
     */
    var overlayId = ""

    private lateinit var pickImages: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because an activity-result launcher must be registered before the
        // fragment reaches STARTED; onUploadButtonClicked only launches it.
        pickImages =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // Without clipData the image arrives as the intent's single data URI; a null
                    // URI yields a null path, so nothing is classified and the screen stays open.
                    if (data?.clipData == null) {
                        val filePath = getFilePathFromUri(data?.data)
                        if (filePath != null) {
                            // Classified at once: the results screen stores it under its place,
                            // refreshes, and this screen closes.
                            viewModel.reUploadImagePath = filePath
                            viewModel.classifyImage()
                            viewModel.closeReuploadFragment.value = true
                        }
                    } else {
                        // With clipData present, the data URI still wins and the first clip item
                        // is used only when it is null; later clip items are ignored.
                        val filePath = getFilePathFromUri(data?.data ?: data.clipData?.getItemAt(0)?.uri)
                        if (filePath != null) {
                            viewModel.reUploadImagePath = filePath
                            viewModel.classifyImage()
                            viewModel.closeReuploadFragment.value = true
                        }
                    }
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
    }

    @Composable
    override fun CreateContent() {
        AddImageScreen(viewModel, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLocale(requireContext())

        viewModel.setBackPressAllowed(true)
        arguments?.getString("overlayId")?.let { overlayId = it }

        onBackPress()
    }

    private fun onBackPress() {
        viewModel.closeReuploadFragment.observe(viewLifecycleOwner) {
            if (it) {
                // LiveData hands its latest value to each new observer, so the flag is reset first
                // to keep a later observer from closing at once.
                viewModel.closeReuploadFragment.postValue(false)
                viewModel.setBackPressAllowed(true)
                activity?.onBackPressed()
            }
        }
    }

    override fun onUploadButtonClicked() {
        try {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)

            pickImages.launch(intent)
            Log.d("IMAGE PATH", "pick image launch")
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(),
                "Open Gallery Exception: ${e.localizedMessage}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun getFilePathFromUri(uri: Uri?): String? {
        if (uri == null)
            return null

        val projection = arrayOf(MediaStore.Images.Media.DATA)
        // Queries the MediaStore DATA column and returns the first row's value, which can itself
        // be null.
        val cursor = requireActivity().contentResolver.query(uri, projection, null, null, null)

        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                return it.getString(columnIndex)
            }
        }

        // If the content URI doesn't resolve to a file path, fall back to the URI's own path
        return uri.path
    }

    override fun onRemoveFragment() {
        viewModel.setBackPressAllowed(true)
        activity?.onBackPressed()
    }

    override fun getViewModelClass(): Class<ShootViewModel> {
        return ShootViewModel::class.java
    }
}
