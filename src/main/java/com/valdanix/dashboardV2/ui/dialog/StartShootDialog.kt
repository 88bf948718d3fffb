/*
 * A bottom-anchored dialog that lists feature options from HomeViewModel.dialogFeatureList in a
 * vertical RecyclerView and turns a tap on one of them into a shoot request. The adapter gets this
 * dialog as its click listener, so taps come back through onItemClick. That method writes
 * fromVideo and shoot_type into the view model, sets startShoot to true and closes the dialog. The
 * view model is the only place the choice is left for other code to read. The close icon logs a
 * cancel event and dismisses without touching the view model.
 */
package com.valdanix.dashboardV2.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdanix.base.BaseDialogFragment
import com.valdanix.base.OnItemClickListener
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.dashboardV2.data.model.NewHomeResponse
import com.valdanix.dashboardV2.ui.adapters.DialogFeatureAdapter
import com.valdanix.databinding.StartShootDialogBinding
import com.valdanix.needs.AppConstants
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent

class StartShootDialog : BaseDialogFragment<HomeViewModel, StartShootDialogBinding>(),
    OnItemClickListener {

    val TAG = "StartShootDialog"
    /**
     * Stays null until setFeatureList runs from onViewCreated.
     */
    private var dialogFeatureAdapter: DialogFeatureAdapter?= null

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): StartShootDialogBinding =
        StartShootDialogBinding.inflate(inflater, container, false)


    override fun getViewModel() = HomeViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The heading is looked up by key and screen name in the parsed language data, not taken
        // from string resources.
        binding.tvTitle.text = LanguageDataParsingApp.getValueForAppScreenKey(key="startShootFavHeading",
            appScreen="startShootFav")

        binding.ivClose.setOnClickListener { 
            // The cancel event uses HOME for both parent and child screen names, as the shoot
            // events below do.
            captureEvent(requireContext(), Events.start_shoot_cancel_clicked, hashMapOf<String, Any>().apply {
                put(AppConstants.EVENT, AppConstants.CLICK)
                put(AppConstants.PARENT_SCREEN_NAME, AppConstants.HOME)
                put(AppConstants.CHILD_SCREEN_NAME, AppConstants.HOME)
            })
            dismiss()
        }

        // Runs after the binding exists, because setFeatureList reaches into
        // binding.rvDialogFeature.
        setFeatureList()

    }

    private fun setFeatureList() {
        // The list is read once here, so items added to dialogFeatureList later will not appear
        // unless the adapter is told. An empty list shows an empty dialog.
        dialogFeatureAdapter = DialogFeatureAdapter(viewModel.dialogFeatureList, this)
        binding.rvDialogFeature.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = dialogFeatureAdapter
        }
    }

    /**
     * The window is styled on every resume: full width, height set by content, transparent
     * background so only the layout's own shape shows, and pinned to the bottom like a sheet.
     */
    override fun onResume() {
        super.onResume()

        val window = dialog?.window

        window?.apply {


            setLayout(MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * Taps whose data is not FeatureOptions, or whose startShoot is false, do nothing and leave
     * the dialog open.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {
        if (data is NewHomeResponse.NewHomeData.FeatureOptions && data.startShoot) {
            when (data.type) {
                "image_shoot" -> {
                    captureEvent(requireContext(), Events.start_shoot_shoot_image_clicked, hashMapOf<String, Any>().apply {
                        put(AppConstants.EVENT, AppConstants.CLICK)
                        put(AppConstants.PARENT_SCREEN_NAME, AppConstants.HOME)
                        put(AppConstants.CHILD_SCREEN_NAME, AppConstants.HOME)
                    })


                    viewModel.fromVideo = false
                    viewModel.shoot_type = "image_shoot"
                }
                "image_upload" -> {
                    // Upload sets the mode like image shooting but logs no event.
                    viewModel.fromVideo = false
                    viewModel.shoot_type = "image_upload"
                }
                "video_shoot" -> {
                    captureEvent(requireContext(), Events.start_shoot_shoot_video_clicked, hashMapOf<String, Any>().apply {
                        put(AppConstants.EVENT, AppConstants.CLICK)
                        put(AppConstants.PARENT_SCREEN_NAME, AppConstants.HOME)
                        put(AppConstants.CHILD_SCREEN_NAME, AppConstants.HOME)
                    })


                    viewModel.fromVideo = true
                    viewModel.shoot_type = "video_shoot"
                }
                else -> {
                    // Any other type is treated as an image shoot. For example, type "foo" logs
                    // the image event and gives fromVideo false and shoot_type "image_shoot".
                    captureEvent(requireContext(), Events.start_shoot_shoot_image_clicked, hashMapOf<String, Any>().apply {
                        put(AppConstants.EVENT, AppConstants.CLICK)
                        put(AppConstants.PARENT_SCREEN_NAME, AppConstants.HOME)
                        put(AppConstants.CHILD_SCREEN_NAME, AppConstants.HOME)
                    })


                    viewModel.fromVideo = false
                    viewModel.shoot_type = "image_shoot"
                }
            }

            // Set after fromVideo and shoot_type so that code reacting to startShoot already sees
            // the chosen mode.
            viewModel.startShoot.value = true
            dismiss()
        }

    }
}
