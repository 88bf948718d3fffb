/*
 * Builds the update-name screen in Compose. UserUpdate wraps the content in a white full-size
 * Surface and hands it the inter_regular font, the current Context and the callback. The detail
 * composables read the names and the email from preferences at composition. The two buttons only
 * forward taps to UpdateUserCallback, which owns updating and leaving.
 */
package com.valdanix.dashboardV2.ui.fragment

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdanix.R
import com.valdanix.dashboardV2.data.model.UpdateUserCallback
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities

/** The update-name screen of UpdateUserFragment: the name field, the account's details and its two buttons, over home. */
@Composable
fun UserUpdate(updateUserCallback: UpdateUserCallback) {
    Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
        UserUpdateContent(
            fontFamily = FontFamily(Font(R.font.inter_regular)),
            context = LocalContext.current,
            updateUserCallback = updateUserCallback
        )
    }
}

/** The account's email. */
@Composable
fun userEmailDetail(context: Context) {
    // Preferences are not Compose state, so a value saved after this composition shows only when
    // the row is composed again.
    UserDetailRow("Email", Utilities.getPreference(context, AppConstants.USER_EMAIL))
}

/** The enterprise and team the user works in. */
@Composable
fun userEnterpriseTeamDetails(context: Context) {
    Column {
        // Rows show the enterprise first, then the team; a missing value shows as blank.
        UserDetailRow("Enterprise", Utilities.getPreference(context, AppConstants.ENTERPRISE_NAME))
        UserDetailRow("Team", Utilities.getPreference(context, AppConstants.TEAM_NAME))
    }
}

/**
 * One label over its value, 4 dp apart inside 12 dp padding; a null value renders as an empty
 * line.
 */
@Composable
private fun UserDetailRow(label: String, value: String?) {
    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = label, style = TextStyle(fontSize = 12.sp, color = Color(0xFF6F6F6F)))
        Text(text = value ?: "", style = TextStyle(fontSize = 14.sp))
    }
}

/** The dark button: sends the edited name. */
@Composable
fun UserUpdateSubmitText(fontFamily: FontFamily, updateUserCallback: UpdateUserCallback) {
    // The Box fills its parent and takes the click, so the tappable area is whatever size the
    // caller gives it.
    Box(
        modifier = Modifier.fillMaxSize().clickable { updateUserCallback.updateUserName() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "Update",
            style = TextStyle(fontSize = 14.sp, fontFamily = fontFamily, color = Color.White)
        )
    }
}

/** The light button: leaves the screen without sending. */
@Composable
fun UserUpdateCancelButton(updateUserCallback: UpdateUserCallback, fontFamily: FontFamily) {
    // As with the submit button, the whole area the caller gives takes the tap; what leaving means
    // is up to editbuttonclicked.
    Box(
        modifier = Modifier.fillMaxSize().clickable { updateUserCallback.editbuttonclicked() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "Cancel",
            style = TextStyle(fontSize = 14.sp, fontFamily = fontFamily, color = Color(0xFF1F1F22))
        )
    }
}
