package com.valdanix.dashboardV2.data.model

/** What the update-name screen asks of its host: leave the screen, or send the edited name. */
interface UpdateUserCallback {
    fun editbuttonclicked()
    fun updateUserName()
}
