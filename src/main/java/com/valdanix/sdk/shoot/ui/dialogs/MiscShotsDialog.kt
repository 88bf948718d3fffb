/*
 * Shows a hint that offers the miscellaneous shots, such as bonnet, key, dashboard and tyre, with
 * localized labels. When the misc shoot is not mandatory, the skip button is relabelled as a
 * complete-shoot button. Its click handler checks that label to decide between opening an
 * EndShootDialog and moving on in the shoot. The shoot-now button starts the MISCELLANOUS section.
 * Each path that closes the hint removes this fragment through the activity's fragment manager,
 * and onResume records in the ViewModel that the hint has been shown.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.databinding.DialogFocusedHintBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.model.CatalogShootType

class MiscShotsDialog : BaseFragment<ShootViewModel, DialogFocusedHintBinding>() {

    override fun getViewModel() = ShootViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogFocusedHintBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLocale(requireContext())

        // Sets both button labels first, so the skip label can be overwritten further down.
        refreshText()

        binding.tvSkuNameDialog.text = LanguageDataParsing.getValueForAppScreenKey(
            "miscDialogBox",
            "shootScreen"
        )

        binding.tvBonnet.text = LanguageDataParsing.getValueForAppScreenKey(
            "bonet",
            "shootScreen"
        )

        binding.tvKey.text = LanguageDataParsing.getValueForAppScreenKey(
            "key",
            "shootScreen"
        )

        binding.tvDashboard.text = LanguageDataParsing.getValueForAppScreenKey(
            "dashboard",
            "shootScreen"
        )

        binding.tvTyre.text = LanguageDataParsing.getValueForAppScreenKey(
            "tyre",
            "shootScreen"
        )
        // The key row is hidden only when the app_name string resource equals this exact value.
        binding.llKey.visibility =
            if (this.getString(R.string.app_name) == "Carlens AI") View.GONE else View.VISIBLE

        // Resets the interior-start flag to false each time this view is created.
        viewModel.startInteriorShoot.value = false


        // When mandatory, the skip button is hidden and keeps its earlier label. Otherwise its
        // label is replaced with the complete-shoot text that the click handler compares against.
        if (viewModel.isMiscMandatory)
            binding.btSkip.visibility = View.GONE
        else
            binding.btSkip.text = LanguageDataParsing.getValueForAppScreenKey(
                "miscDialogBoxCompleteShoot",
                "shootScreen"
            )

        binding.btSkip.setOnClickListener {
            // The branch is chosen by comparing the button's current text with the complete-shoot
            // label, not by a separate flag.
            if (binding.btSkip.text == LanguageDataParsing.getValueForAppScreenKey(
                    "miscDialogBoxCompleteShoot",
                    "shootScreen"
                )
            ) {

                // The end-shoot dialog gets PROCESS_SKU set to true and is shown on the activity's
                // fragment manager. This hint is then removed below.
                var endShootDialog = EndShootDialog()

                val bundle = Bundle()
                bundle.putBoolean(AppConstants.PROCESS_SKU, true)
                endShootDialog.arguments = bundle

                endShootDialog.show(
                    requireActivity().supportFragmentManager,
                    "EndShootDialog"
                )
            } else {
                viewModel.run {
                    // all() gives true for an empty list and the result is null when shootSections
                    // has no value. For example, sections [true, false] give false, and [] gives
                    // true.
                    val shouldStart =
                        shootSections.value?.all { it.mandatoryClicked }
                    if (shouldStart == false) {
                        // When not every section's mandatory shots are done, the next section
                        // starts. The early return stops the shared removal below from running a
                        // second time.
                        viewModel.startNextSection()
                        requireActivity()
                            .supportFragmentManager
                            .beginTransaction()
                            .remove(this@MiscShotsDialog)
                            .commit()
                        return@setOnClickListener
                    } else if (shouldStart == true)
                        // When everything is done, the background is selected. A null result skips
                        // both branches, and the hint is only removed.
                        selectBackground()
                }
            }

            requireActivity()
                .supportFragmentManager
                .beginTransaction()
                .remove(this@MiscShotsDialog)
                .commit()
        }

        binding.btShootNow.setOnClickListener {
            viewModel.run {
                // Starts the miscellaneous section directly, whatever the state of the other
                // sections.
                startNextSection(CatalogShootType.MISCELLANOUS)

                requireActivity()
                    .supportFragmentManager
                    .beginTransaction()
                    .remove(this@MiscShotsDialog)
                    .commit()
            }
        }

    }

    fun refreshText() {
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
        // Runs on every resume, so the shown flag is set again whenever the fragment comes back
        // into view.
        viewModel.miscDialogShowed = true
    }

}
