package com.valdanix.onboarding.screensCallbacks

import com.valdanix.onboarding.model.GetEnterpriseTeamResponse

/** What the team list hands to its fragment. */
interface SelectTeamCallback {
    fun onBackPressed()
    fun onTeamSelection(data: GetEnterpriseTeamResponse.Data.TeamDetail)
}
