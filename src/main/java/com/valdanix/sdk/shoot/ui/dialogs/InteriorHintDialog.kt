/*
 * Shows a hint over the shooting screen that offers to start the interior shoot. Every label is
 * looked up by key under the shootScreen group after the locale is applied. The skip button calls
 * checkMiscShootStatus on the shared ShootViewModel, and the shoot-now button resets the zoom and
 * calls startInterior. Either button then removes this fragment through the activity's fragment
 * manager.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.databinding.DialogInteriorHintBinding
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel

class InteriorHintDialog : BaseFragment<ShootViewModel, DialogInteriorHintBinding>() {

    override fun getViewModel(): Class<ShootViewModel> = ShootViewModel::class.java
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogInteriorHintBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The locale is applied before any lookup so that every label below resolves in the
        // current language.
        setLocale(requireContext())

        binding.tvSkuNameDialog.text = LanguageDataParsing.getValueForAppScreenKey(
            "interiorShootDialogBox",
            "shootScreen"
        )

        binding.tvSeat.text = LanguageDataParsing.getValueForAppScreenKey(
            "seat",
            "shootScreen"
        )

        binding.tvFloor.text = LanguageDataParsing.getValueForAppScreenKey(
            "floor",
            "shootScreen"
        )

        binding.tvDashboard.text = LanguageDataParsing.getValueForAppScreenKey(
            "dashboard",
            "shootScreen"
        )

        binding.tvDoorPanels.text = LanguageDataParsing.getValueForAppScreenKey(
            "doorPanels",
            "shootScreen"
        )

        // Sets the two button labels last, after the title and the seat, floor, dashboard and
        // door-panel captions.
        refreshText()


        // When the interior shoot is mandatory, the skip button is hidden, so shoot now is the
        // only way out of this hint.
        if (viewModel.isInteriorMandatory)
            binding.btSkip.visibility = View.GONE

        // Skipping passes control to the view model's misc-shoot check and then removes only this
        // fragment.
        binding.btSkip.setOnClickListener {
            viewModel.checkMiscShootStatus()
            requireActivity()
                .supportFragmentManager
                .beginTransaction()
                .remove(this@InteriorHintDialog)
                .commit()
        }

        binding.btShootNow.setOnClickListener {
            viewModel.run {
                // The zoom is reset to the view model's minimum before the interior section
                // starts.
                setZoom.value = minZoomValue

                startInterior()

                requireActivity()
                    .supportFragmentManager
                    .beginTransaction()
                    .remove(this@InteriorHintDialog)
                    .commit()
            }
        }

    }

    private fun refreshText() {
        // Applies the locale again so this method gives localized labels even when called on its
        // own.
        setLocale(requireContext())

        binding.btSkip.text = LanguageDataParsing.getValueForAppScreenKey(
            "interiorShootDialogBoxSkipButton",
            "shootScreen"
        )
        binding.btShootNow.text = LanguageDataParsing.getValueForAppScreenKey(
            "interiorShootDialogBoxShootNowButton",
            "shootScreen"
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the flag is set even when the fragment comes back from the
        // background.
        viewModel.interiorDialogShowed = true
    }
}
