/*
 * Shows the output screen for one SKU: a tab bar over a pager whose page count comes from the
 * PRODUCT_TYPE intent extra, a header with the SKU name, team info for roles other than "user",
 * and a toolbar that swaps in while images are selected. The selection, download, delete and
 * view-switch actions are not carried out here; the fragment only sets flags on LiveData in the
 * shared ProcessedViewModelApp and reacts to its selectedImageCount and hideImageViewType.
 * onViewCreated wires the observers and click listeners first and calls setupTabLayout last.
 */
package com.valdanix.projectoutput.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valdanix.R
import com.valdanix.app.BaseApplication
import com.valdanix.base.BaseFragment
import com.valdanix.databinding.FragmentProjectOutputBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import com.valdanix.projectoutput.adapters.OutputTabAdapter
import com.valdanix.projectoutput.data.ProcessedViewModelApp

/**
 * The two overrides at the bottom give BaseFragment the binding inflater and the view-model class
 * it works with.
 */
class ProjectOutputFragment : BaseFragment<ProcessedViewModelApp, FragmentProjectOutputBinding>() {

    /**
     * Used as the fragment-manager tag when OutputMenuDialog is shown.
     */
    val TAG = "ProjectOutputFragment"
    /**
     * Never changed in the shown code, so the first tab is always the one selected at setup.
     */
    private var tabId = 0

    /**
     * Styles the tab bar, sizes and labels the pager, and hides or shows the images-only buttons
     * when the user changes tab.
     */
    private fun setupTabLayout() {

        binding.tabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_light_dark
            )
        )

        binding.tabLayout.setTabTextColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray_text_app
            ),
            ContextCompat.getColor(requireContext(), R.color.primary_light_dark)
        )


        val drawable: Drawable =
            resources.getDrawable(R.drawable.custom_tab_indicator)
        binding.tabLayout.setSelectedTabIndicator(drawable)

        // The extra "360" gives two pages (images and the 360 spin). Any other value, including a
        // missing extra (null), gives one page.
        binding.viewPager.adapter = OutputTabAdapter(
            requireActivity(),
            if (requireActivity().intent.getStringExtra(AppConstants.PRODUCT_TYPE) == "360")
                2
            else 1
        )

        // With swiping off, pages change only through tab taps, so onTabSelected sees every page
        // change.
        binding.viewPager.isUserInputEnabled = false

        // Position 0 is always the images title. Position 1 gets the spin title only for "360",
        // and it exists only in that case.
        TabLayoutMediator(binding.tabLayout, binding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                if (position == 0) {
                    tab.text =
                        LanguageDataParsingApp.getValueForAppScreenKey("imagesTitle", "skuScreen")
                } else if (requireActivity().intent.getStringExtra(AppConstants.PRODUCT_TYPE) == "360") {
                    tab.text =
                        LanguageDataParsingApp.getValueForAppScreenKey(
                            "360SpinTitle",
                            "skuScreen"
                        )
                }
            }).attach()

        // The listener is added after this call, so this first selection does not run
        // onTabSelected; ivMenu and ivSwitch keep their layout visibility until the tab changes.
        binding.tabLayout.getTabAt(tabId)?.select()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                setLocale(requireContext())

                // menu and view switch are only offered on the images tab
                binding.ivMenu.visibility =
                    if (tab?.position == 0) View.VISIBLE else View.GONE

                // The switch needs the images tab and IS_ORIGINAL false, and an unset preference
                // counts as false.
                binding.ivSwitch.visibility =
                    if (tab?.position == 0
                        && !Utilities.getBool(requireContext(), AppConstants.IS_ORIGINAL, false)
                    ) View.VISIBLE else View.GONE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the locale before any localized text is read below.
        setLocale(requireContext())

        captureEvent(
            requireContext(), Events.sku_screen_view,
            hashMapOf<String, Any>().apply {
                put(AppConstants.EVENT, AppConstants.SCREENVIEW)
                put(AppConstants.PARENT_SCREEN_NAME, AppConstants.PROJECTS_TAB)
                put(AppConstants.CHILD_SCREEN_NAME, AppConstants.SKU)
            }
        )

        binding.tvSkuName.text = requireActivity().intent.getStringExtra(AppConstants.SKU_NAME)

        // Resets SHOW_EDITED_ONLY to true each time the view is created, so the ic_linear icon
        // matches the mapping used in the ivSwitch handler (true gives ic_linear).
        Utilities.saveBool(requireContext(), AppConstants.SHOW_EDITED_ONLY, true)
        binding.ivSwitch.setImageResource(R.drawable.ic_linear)

        // The role is lowercased before comparing, so "User" also hides the team block.
        if (Utilities.getPreference(BaseApplication.getContext(), AppConstants.ROLE).toString()
                .toLowerCase() == "user"
        ) {
            binding.clUser.visibility = View.GONE
        } else {
            binding.clUser.visibility = View.VISIBLE
            binding.teamInfoTitle.setText(
                LanguageDataParsingApp.getValueForAppScreenKey(
                    "teamUserTitle",
                    "projectsTab"
                )
            )
            binding.teamInfoData.setText(viewModel.shootTeamName + "/" + viewModel.shootOwnerEmail)
        }

        // True from the view model hides the switch on any tab, not only the images tab.
        viewModel.hideImageViewType.observe(viewLifecycleOwner, Observer {
            binding.ivSwitch.visibility = if (!it) View.VISIBLE else View.GONE
        })

        // A count of 3 shows "3 Selected", using the localized word or the English fallback when
        // the lookup returns null. A count of zero or less brings back the normal toolbar.
        viewModel.selectedImageCount.observe(viewLifecycleOwner, Observer {
            if (it > 0) {
                binding.clSelectedImageUI.visibility = View.VISIBLE
                binding.clUnselectImageUI.visibility = View.GONE
                binding.tvSelectedImageCount.setText(
                    "$it" + " " + (LanguageDataParsingApp.getValueForAppScreenKey(
                        "Selected",
                        "skuScreen"
                    )
                        ?: "Selected")
                )
            } else {
                binding.clSelectedImageUI.visibility = View.GONE
                binding.clUnselectImageUI.visibility = View.VISIBLE
            }
        })

        // Setting the count to 0 makes the observer above swap the selection toolbar back out. The
        // unselect-all flag tells the view model to clear the marks.
        binding.ivCloseSelection.setOnClickListener {
            viewModel.markAllImageUnselected.value = true
            viewModel.selectedImageCount.value = 0
        }


        // The dialog gets an empty Bundle as arguments and is shown only while the fragment is
        // attached to an activity.
        binding.ivMenu.setOnClickListener {

            var bundle = Bundle()

            val outputMenuDialog = OutputMenuDialog()
            outputMenuDialog.arguments = bundle
            outputMenuDialog?.let {
                activity?.supportFragmentManager?.let { it1 ->
                    it.show(
                        it1,
                        TAG
                    )
                }
            }
        }

        // Only raises the flag; observers of downloadSelectedImages do the downloading.
        binding.ivDownloadImages.setOnClickListener {
            viewModel.downloadSelectedImages.value = true
        }

        // Only raises the flag; observers of deleteMultipleImages do the deleting.
        binding.ivDeleteImages.setOnClickListener {
            viewModel.deleteMultipleImages.value = true
        }

        binding.ivSwitch.setOnClickListener {

            captureEvent(
                requireContext(), Events.change_view_clicked,
                hashMapOf<String, Any>().apply {
                    put(AppConstants.EVENT, AppConstants.CLICK)
                    put(AppConstants.PARENT_SCREEN_NAME, AppConstants.PROJECTS_TAB)
                    put(AppConstants.CHILD_SCREEN_NAME, AppConstants.SKU)
                }
            )

            // The icon is chosen from SHOW_EDITED_ONLY as it reads right after the flag is raised:
            // true gives ic_linear and false gives ic_grid.
            viewModel.changeImageViewType.value = true
            binding.ivSwitch.setImageResource(
                if (Utilities.getBool(
                        requireContext(),
                        AppConstants.SHOW_EDITED_ONLY, false
                    )
                ) R.drawable.ic_linear else R.drawable.ic_grid
            )
        }

        setLocale(requireContext())

        // Runs after all listeners above are set.
        setupTabLayout()


        binding.backButton.setOnClickListener {
            captureEvent(
                requireContext(), Events.sku_back_clicked,
                hashMapOf<String, Any>().apply {
                    put(AppConstants.EVENT, AppConstants.CLICK)
                    put(AppConstants.PARENT_SCREEN_NAME, AppConstants.PROJECTS_TAB)
                    put(AppConstants.CHILD_SCREEN_NAME, AppConstants.SKU)
                }
            )

            // Back goes to the activity, so leaving this screen follows the activity's own back
            // handling.
            requireActivity().onBackPressed()
        }

    }


    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProjectOutputBinding = FragmentProjectOutputBinding.inflate(inflater, container, false)

    override fun getViewModel(): Class<ProcessedViewModelApp> = ProcessedViewModelApp::class.java



}
