/*
 * A dialog that cannot be dismissed. When the view model has no SKU project id, it builds a new
 * Sku from SDK settings, launch intent extras and stored preferences. It then sets the exterior
 * angle count and inserts the SKU on the IO dispatcher.
 */
package com.valdanix.sdk.shoot.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.DialogQueuingImagesBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.getUuid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QueueingImageFragment : BaseDialogFragment<ShootViewModel, DialogQueuingImagesBinding>() {

    val TAG = "QueueingImageFragment"

    override fun getViewModel() = ShootViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().setLocale()

        // Back presses and outside taps do not close the dialog.
        setCancelable(false)

        // This branch also runs when sku itself is null, because of the safe call. A SKU that
        // already has a project id is left as it is.
        if (viewModel.sku?.projectId == null)
        {
            // angleCount falls back to 8 when the SDK holder or its angles value is null. A
            // missing background id extra becomes the string "null" through toString, while bgName
            // stays null.
            val sku = Sku(
                projectId = getUuid(),
                localAngleName = "Exterior",
                foreignSkuId = SdkHolder.spyne?.foreignSkuId,
                userId = Utilities.getPreference(requireContext(),
                    AppConstants.USER_ID
                ).toString(),
                angleCount = SdkHolder.spyne?.angles ?: 8,
                bgId = requireActivity().intent.getStringExtra(AppConstants.BACKGROUND_ID)
                    .toString(),
                bgName = requireActivity().intent.getStringExtra(AppConstants.BACKGROUND_NAME),
                categoryId = Spyne.categoryId,
                createdAt = System.currentTimeMillis(),
                isActive = true,
                flag = "Upload",
                environment = SdkHolder.spyne?.environment,
            )

            // Uses the same fallback of 8 as angleCount, so the two values match.
            viewModel.exteriorAngles.value = SdkHolder.spyne?.angles ?: 8

            viewModel.sku = sku

            // Runs on the fragment's lifecycleScope, so the insert may be cancelled if the
            // fragment is destroyed first.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    viewModel.insertSku()
                }
            }
        }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogQueuingImagesBinding.inflate(inflater,container,false)

}
