/*
 * Shows a full-screen confirmation for leaving the shoot flow. No just dismisses the dialog. Yes
 * clears the shared draft and reshoot image lists and the stored latitude and longitude, then
 * finishes the host activity. The lists and coordinates are static state, so clearing them keeps
 * the next session from inheriting the previous one's images or location. The dialog implements
 * OnItemClickListener but does nothing with its clicks.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.DialogExitBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.reshoot.data.SelectedImagesHelper
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.DraftClickedImages

class ShootExitDialog : BaseDialogFragment<VideoHotspotViewModel, DialogExitBinding>(),
    OnItemClickListener {

    override fun getFragmentBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ) = DialogExitBinding.inflate(layoutInflater, viewGroup, false)

    override fun getViewModel() = VideoHotspotViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLocale(requireContext())

        binding.btnNo.setOnClickListener {
            dismiss()
        }
        binding.btnYes.setOnClickListener {
            // Both lists are cleared before the activity finishes, so no screen still running
            // reads stale images.
            DraftClickedImages.draftImageList.clear()
            SelectedImagesHelper.selectedReshootImageList.clear()

            Spyne.latitude = null
            Spyne.longitude = null


            // Ends the whole host activity, not just the dialog, and plays its exit transition if
            // one is set.
            requireActivity().finishAfterTransition()

        }
    }

    override fun onResume() {
        super.onResume()
        // Fills the screen with the status bar hidden and a black background, so the screen behind
        // the dialog is fully covered.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        //make this dialog full screen
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        //make the dialog background black
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
    }

    /**
     * The body is empty, so item clicks routed here have no effect.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {
    }

}
