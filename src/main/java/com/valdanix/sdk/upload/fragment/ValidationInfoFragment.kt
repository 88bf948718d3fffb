/*
 * Hosts a Compose re-upload screen that lets the user pick one gallery image and hands it to the
 * shared ShootViewModel. Tapping re-upload starts the picker through a launcher registered in
 * onCreate, and the returned URI is resolved to a file path with a content-resolver query. That
 * path is stored, classification is started, and closeReuploadFragment is set to true. The
 * observer attached in onViewCreated then clears that flag, re-enables back presses and pops the
 * screen. A cancelled pick shows a toast and leaves at once, while PickiT completion results are
 * appended to the selection list and queued for classification.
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
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.valdanix.sdk.TAG
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.upload.ValidationInfoScreen
import com.valdanix.sdk.upload.base.BaseComposeFragment
import com.valdanix.sdk.upload.callbacks.ValidationInfoCallback
import com.valdanix.sdk.upload.data.SelectedUploadItem

/**
 * Serves as the callback target both for the Compose screen (re-upload and remove actions) and for
 * PickiT's path-resolution events.
 */
internal class ValidationInfoFragment : BaseComposeFragment<ShootViewModel>(),
    ValidationInfoCallback, PickiTCallbacks {

    override fun getViewModelClass() = ShootViewModel::class.java

    /**
     * Null until onViewCreated builds it with this fragment as its callback receiver.
     */
    var pickIt: PickiT? = null
    /**
     * Assigned in onCreate, so calling launch before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pickImages: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Activity-result launchers must be registered before the fragment is started, which is
        // why this happens in onCreate and not on click.
        pickImages = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Classified at once, as on the add screen: the results screen stores and shows it,
                // and this screen closes.
                if (result.data?.clipData == null) getFilePathFromUri(result.data?.data)?.let {
                    // A single pick arrives in data; if no path resolves, nothing is stored and
                    // the screen stays open.
                    viewModel.reUploadImagePath = it
                    viewModel.classifyImage()
                    viewModel.closeReuploadFragment.value = true
                }
                else if (result.data?.clipData != null) getFilePathFromUri(result.data?.clipData?.getItemAt(0)?.uri)?.let {
                    // When the picker returns clipData, only its first item is used.
                    viewModel.reUploadImagePath = it
                    viewModel.classifyImage()
                    viewModel.closeReuploadFragment.value = true
                }
            } else {
                // Any result other than RESULT_OK, such as a cancelled picker, lands here.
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
        ValidationInfoScreen(viewModel, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLocale(requireContext())
        viewModel.setBackPressAllowed(true)
        pickIt = PickiT(requireContext(), this, requireActivity())

        onBackPress()
    }

    private fun onBackPress() {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // attached again when it is recreated.
        viewModel.closeReuploadFragment.observe(viewLifecycleOwner) {
            if (it) {
                // Resetting the flag stops a recreated view's observer from acting again on the
                // true value the LiveData still holds.
                viewModel.closeReuploadFragment.postValue(false)

                viewModel.setBackPressAllowed(true)
                activity?.onBackPressed()
            }
        }
    }

    override fun onRemoveFragment() {
        viewModel.setBackPressAllowed(true)
        activity?.onBackPressed()
    }

    override fun onReUploadButtonClicked() {
        try {
            // ACTION_PICK on external image media, with EXTRA_ALLOW_MULTIPLE false so that a
            // single image is requested.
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

    // Reads the file path from the _data column; falls back to the URI path when no row is found.
    private fun getFilePathFromUri(uri: Uri?): String? {
        return uri?.let {
            // Projects only the DATA column, with no selection or sort order.
            val returnCursor = requireActivity().contentResolver.query(
                it,
                arrayOf(MediaStore.Images.ImageColumns.DATA),
                null,
                null,
                null
            )

            // The return inside the lambda exits getFilePathFromUri directly, so a null DATA value
            // comes back as null with no fallback; uri.path is used only when the cursor is null
            // or empty.
            returnCursor?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val columnIndex =
                        cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
                    val data = cursor.getString(columnIndex)
                    return data
                } else null
            } ?: uri.path
        }
    }

    /**
     * Empty implementations satisfy PickiTCallbacks.
     */
    override fun PickiTonStartListener() {

    }

    override fun PickiTonProgressUpdate(progress: Int) {

    }

    /**
     * A null path is ignored; otherwise it is appended and queued using addImageOverlayId.
     */
    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
        Log.d(TAG, "path: $path")
        path?.let {
            viewModel.selectedImagePathList.add(
                SelectedUploadItem(path)
            )
            viewModel.queueImagesForClassification(viewModel.addImageOverlayId)
        }
    }

    override fun PickiTonUriReturned() {

    }
}
