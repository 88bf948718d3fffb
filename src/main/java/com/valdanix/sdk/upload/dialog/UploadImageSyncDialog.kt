/*
 * Non-cancellable dialog that fetches a SKU's images through DraftViewModel and, once they arrive,
 * opens UploadV2Activity in drafts mode and closes itself. The SKU id, UUID and name come from the
 * fragment arguments, and the first fetch starts only when a UUID is present. Results return
 * through the imagesOfSkuResV2 LiveData observed here. A failure goes to handleApiError together
 * with a lambda that repeats the same fetch.
 */
package com.valdanix.sdk.upload.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valdanix.sdk.setLocale
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.UploadImageSyncDialogBinding
import com.valdanix.sdk.draft.data.DraftViewModel
import com.valdanix.sdk.needs.AppConstants.BACKGROUND_ID
import com.valdanix.sdk.needs.AppConstants.BACKGROUND_NAME
import com.valdanix.sdk.needs.AppConstants.FROM_DRAFTS
import com.valdanix.sdk.needs.AppConstants.SKU_ID
import com.valdanix.sdk.needs.AppConstants.SKU_NAME
import com.valdanix.sdk.needs.AppConstants.SKU_UUID
import com.valdanix.sdk.shoot.data.model.ImageOfSkuResV2
import com.valdanix.sdk.upload.activity.UploadV2Activity

class UploadImageSyncDialog : BaseDialogFragment<DraftViewModel,UploadImageSyncDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocale(requireContext())
        // Back presses and outside taps don't close it; the success branch below dismisses it
        // explicitly.
        setCancelable(false)

        val bundle = arguments
        bundle?.run {
            // With no SKU_UUID argument, no request is made here, so the observer below waits for
            // a result that nothing here starts.
            getString(SKU_UUID)?.let {
                getImages(
                    getString(SKU_ID),
                    it,
                    getString(SKU_NAME)
                )

            }
        }


        // Tying the observer to viewLifecycleOwner stops updates once this dialog's view is
        // destroyed.
        viewModel.imagesOfSkuResV2.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {


                //go to upload v2
                val intent = Intent(requireContext(), UploadV2Activity::class.java)
                intent.putExtra(FROM_DRAFTS, true)
                // The string template always produces a non-null String; a missing argument
                // becomes the text "null".
                intent.putExtra(SKU_UUID, "${bundle?.getString(SKU_UUID)}")
                intent.putExtra(BACKGROUND_NAME,bundle?.getString(BACKGROUND_NAME))
                intent.putExtra(BACKGROUND_ID,bundle?.getString(BACKGROUND_ID))
                requireContext().startActivity(intent)
                // Called after startActivity so the dialog does not stay open behind the new
                // screen.
                dismiss()

            } else if (it is Resource.Failure) {
                // The lambda sends the fetch again with the same bundle values, including the same
                // templated UUID.
                handleApiError(this, it) {
                    getImages(
                        skuId = bundle?.getString(SKU_ID),
                        skuUuid = "${bundle?.getString(SKU_UUID)}",
                        skuName = bundle?.getString(SKU_NAME)
                    )
                }
            }
        }
    }



    fun getImages(skuId: String?, skuUuid: String, skuName: String?) {
        viewModel.getImagesV2(
            skuId = skuId,
            skuUuid = skuUuid,
            skuName = skuName
        )
    }


    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UploadImageSyncDialogBinding = UploadImageSyncDialogBinding.inflate(inflater,container,false)

    override fun getViewModelClass(): Class<DraftViewModel> = DraftViewModel::class.java

}
