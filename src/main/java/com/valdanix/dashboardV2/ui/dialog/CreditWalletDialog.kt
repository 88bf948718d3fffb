/*
 * Fills the credit wallet dialog from saved preferences alone, with no network call. Credit counts
 * fall back to "0" and names to an empty default when nothing was stored. The values are read once
 * in onViewCreated, so credits saved while the dialog is open show only after it is reopened.
 */
package com.valdanix.dashboardV2.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.base.BaseDialogFragment
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.databinding.CreditWalletDialogBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.LanguageDataParsingApp

/**
 * The owner's credit wallet, opened from "View" on home: the enterprise's credits and the current
 * team's, as the last home data saved them.
 */
class CreditWalletDialog : BaseDialogFragment<HomeViewModel, CreditWalletDialogBinding>() {

    override fun getViewModel() = HomeViewModel::class.java

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CreditWalletDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val enterpriseCredits = Utilities.getPref(requireContext(), AppConstants.ENTERPRISE_CREDITS, "0")
        val teamCredits = Utilities.getPref(requireContext(), AppConstants.TEAM_CREDITS, "0")

        binding.apply {
            // The label comes from the language data by key and screen, so it follows the chosen
            // app language.
            tvCreditText.text = LanguageDataParsingApp.getValueForAppScreenKey("CreditsAvailable", "creditsScreen")
            // The headline count is the enterprise figure, the same string as
            // tvEnterpriseCreditCount below, not the team's.
            tvCreditCount.text = enterpriseCredits
            tvEnterpriseCredit.text = Utilities.getPref(requireContext(), AppConstants.ENTERPRISE_NAME, "")
            tvEnterpriseCreditCount.text = enterpriseCredits
            tvTeamCredit.text = Utilities.getPref(requireContext(), AppConstants.TEAM_NAME, "")
            tvTeamCreditCount.text = teamCredits
            ivClose.setOnClickListener { dismiss() }
        }
    }
}
