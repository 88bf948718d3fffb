/*
 * Builds the first onboarding screen in Jetpack Compose. It is a centred column holding the theme
 * header, a car image, a localized welcome title and subtitle, a Get Started button, and a row
 * that shows the current language next to a change link. Texts come from LanguageDataParsingApp
 * lookups, either under the "logInScreen" screen key or from global keys. Both actions go to the
 * StartOnboardingCallback, which decides what happens next, and only the Get Started click records
 * an analytics event first.
 */
package com.valdanix.onboarding.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdanix.R
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.onboarding.OnboardingTheme
import com.valdanix.onboarding.screensCallbacks.StartOnboardingCallback
import com.valdanix.onboarding.viewModel.OnboardingViewModel
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import com.valdanix.sdk.BaseApplication

/**
 * Composable for the welcome step. The title falls back to "Welcome to" when the lookup gives
 * null, and the app name from R.string.app_name is always appended after a space.
 */
@Composable
fun StartOnboardingScreen(
    viewModel: OnboardingViewModel,
    callback: StartOnboardingCallback
) {
    // The context is read once and shared by the theme header, the language preference read and
    // the analytics capture below.
    val context = LocalContext.current
    // Centres every child both ways, so the image, texts, button and language row stack down the
    // middle of the screen.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //Create Onboarding Theme
        OnboardingTheme(24.dp, context = context)
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.ic_car_image),
            contentDescription = null,
            modifier = Modifier.padding(top = 32.dp, bottom = 36.dp)
        )
        //Create welcome title
        Text(
            text = (LanguageDataParsingApp.getValueForAppScreenKey(
                "Welcometo",
                "logInScreen"
            )
                ?: "Welcome to") + " " + BaseApplication.getContext().getString(R.string.app_name),
            modifier = Modifier,
            color = colorResource(id = R.color.black_80),
            fontSize = 24.sp,
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            textAlign = TextAlign.Center,
        )
        //Create Sub Greeting
        Text(
            text = LanguageDataParsingApp.getValueForAppScreenKey(
                "getStartedSubGreeting",
                "logInScreen"
            )!!,
            modifier = Modifier.padding(top = 4.dp),
            color = colorResource(id = R.color.black_60),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.inter_regular)),
            textAlign = TextAlign.Center,
        )
        // The event is captured before the callback runs, so it is recorded even if the callback
        // navigates away. It is tagged with the login parent screen and the get-started child
        // screen. Setting all five elevations to zero keeps the button flat in every state.
        Button(
            onClick = {
                captureEvent(
                    context, Events.get_started_clicked,
                    hashMapOf(
                        AppConstants.EVENT to AppConstants.CLICK,
                        AppConstants.PARENT_SCREEN_NAME to AppConstants.LOGIN,
                        AppConstants.CHILD_SCREEN_NAME to AppConstants.GET_STARTED

                    )
                )
                callback.onGetStartedButtonClicked()
            },
            modifier = Modifier
                .padding(start = 16.dp, top = 40.dp, end = 16.dp)
                .fillMaxWidth(),
            enabled = true,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                hoveredElevation = 0.dp,
                focusedElevation = 0.dp
            ),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.primary_light_dark))
        ) {
            // The label text is looked up under the "getStartedButton" key of the "logInScreen"
            // screen.
            ButtonLabel(LanguageDataParsingApp.getValueForAppScreenKey("getStartedButton", "logInScreen"))
        }
        // Places the current language name and the change link side by side, vertically centred,
        // with 16dp above and below.
        Row(
            modifier = Modifier.padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Reads the stored language name, passing "English" as the default. toString turns
            // whatever getPref returns into the displayed text.
            val langName = Utilities.getPref(
                context, AppConstants.LANG_NAME, "English"
            ).toString()

            // Uses the same 8dp padding, 20dp height and medium font as the link beside it, so the
            // two texts line up as one sentence.
            Text(
                text = langName,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .height(20.dp),
                color = colorResource(id = R.color.black_60),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.inter_medium)),
                textAlign = TextAlign.Center,
            )

            //Create change language button
            Text(
                text = " ${LanguageDataParsingApp.getValueForGlobalKey("changeText")}",
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .height(20.dp)
                    .clickable {
                        // The leading space in the link text separates it from the language name.
                        // Unlike Get Started, this click only calls the callback and records no
                        // analytics event.
                        callback.onChangeLanguageClicked()
                    },
                color = colorResource(id = R.color.primary_light_dark),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.inter_medium)),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/** The label of an onboarding screen's filled button, in the style of the screens' own button texts. */
@Composable
internal fun ButtonLabel(text: String) {
    // White 14sp medium text sized for the filled buttons. The fixed 20dp height plus 8dp vertical
    // padding keeps every button using this label the same height.
    Text(
        text = text,
        Modifier
            .padding(vertical = 8.dp)
            .height(20.dp),
        color = colorResource(id = R.color.white),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.inter_medium)),
        textAlign = TextAlign.Center,
    )
}
