/*
 * Renders the email login step of onboarding as a Compose column with a localized greeting and
 * field label, an email text field, a continue button and a Google sign-in box. Typed text has its
 * whitespace removed and is stored in viewModel.userEmail, which the continue button then checks
 * locally. On failure it shows an error through two remembered state values; on success it hands
 * control to the callback. Both buttons skip their callback while viewModel.showLoader is true.
 * Each user action records an analytics event through context.captureEvent.
 */
package com.valdanix.onboarding.screens

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdanix.R
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.isEmailValid
import com.valdanix.needs.utils.removeWhiteSpace
import com.valdanix.onboarding.CustomOutlinedTextField
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.onboarding.OnboardingTheme
import com.valdanix.onboarding.WhiteCircularProgressIndicator
import com.valdanix.onboarding.screensCallbacks.EmailLoginCallback
import com.valdanix.onboarding.viewModel.OnboardingViewModel
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import java.util.HashMap

/**
 * The email text is kept in viewModel.userEmail rather than in local state; only the error flag
 * and its message belong to this composable.
 */
@Composable
fun EmailLoginScreen(
    viewModel: OnboardingViewModel,
    callback: EmailLoginCallback
) {
    // showError and errorMsg are cleared together on every keystroke and set together in both
    // failing branches of the continue button, so a shown error always has its matching message.
    var showError  by remember { mutableStateOf(false) }
    var errorMsg by remember { mutableStateOf("") }

    // Read here because the click and text-change lambdas need a Context for captureEvent, and
    // those plain lambdas cannot read a CompositionLocal themselves.
    val context = LocalContext.current

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        OnboardingTheme(24.dp,48.dp,context)
        // The !! throws if "letsStartGreeting" is missing from the "logInScreen" data, whereas the
        // label below falls back to a fixed string instead.
        Text(
            text = LanguageDataParsingApp.getValueForAppScreenKey("letsStartGreeting","logInScreen")!!,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.black_80),
            fontSize = 24.sp,
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            textAlign = TextAlign.Left,
        )

        Text(
            text = LanguageDataParsingApp.getValueForGlobalKey("signUpEmailField") ?: "text is null",
            Modifier
                .padding(
                    top = 4.dp,
                    start = 16.dp,
                    end = 16.dp
                )
                .fillMaxWidth(),
            color = colorResource(id = R.color.black_60),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.inter_regular)),
            textAlign = TextAlign.Left,
        )

        /** Email TextField **/

        CustomOutlinedTextField(
            value = removeWhiteSpace(viewModel.userEmail),
            onTextChanged = {
                showError = false
                errorMsg = ""
                viewModel.userEmail = removeWhiteSpace(it)
                val params: HashMap<String, Any> = HashMap()
                params[AppConstants.EVENT] = AppConstants.INPUTTEXT
                params[AppConstants.PARENT_SCREEN_NAME] = AppConstants.LOGIN
                params[AppConstants.CHILD_SCREEN_NAME] = AppConstants.LETS_START

                context.captureEvent(Events.email_typed,params)
            },
            label = "",
            hint = LanguageDataParsingApp.getValueForAppScreenKey("letsStartEmailBox","logInScreen")!!,
            paddingTop = 28.dp,
            imeAction = ImeAction.Done,
            inputType = KeyboardType.Email,
            error = showError,
            errorMessage = errorMsg
        )

        /** Button to login with email **/
        Button(modifier = Modifier
            .padding(start = 16.dp, top = 40.dp, end = 16.dp)
            .fillMaxWidth(),
            onClick = {
                if(viewModel.userEmail.isNotEmpty()){
                    // This point is only reached with a non-empty email, so the order of checks
                    // decides the message: "" yields the letsStartError text, while a non-empty
                    // but invalid value such as "abc" yields loginScreenEnterValidMailText.
                    if(viewModel.userEmail.isEmailValid()){
                        val params: HashMap<String, Any> = HashMap()
                        params[AppConstants.EVENT] = AppConstants.CLICK
                        params[AppConstants.PARENT_SCREEN_NAME] = AppConstants.LOGIN
                        params[AppConstants.CHILD_SCREEN_NAME] = AppConstants.LETS_START

                        // The continue event is recorded for every click with a valid email, even
                        // when the loader is showing and the callback below is skipped.
                        context.captureEvent(Events.continue_clicked,params)
                        // While showLoader is true a tap only records the event, so repeated taps
                        // during a request do not call onContinueWithEmailClicked again.
                        if (!viewModel.showLoader.value) {
                            callback.onContinueWithEmailClicked()
                        }
                    }else {
                        // The error stays visible until the next keystroke clears it in
                        // onTextChanged.
                        showError  = true
                        errorMsg = LanguageDataParsingApp.getValueForAppScreenKey("loginScreenEnterValidMailText","logInScreen")!!
                    }
                }else {
                    showError = true
                    errorMsg = LanguageDataParsingApp.getValueForAppScreenKey("letsStartError","logInScreen")!!
                }
              },
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.primary_light_dark)
            )
        ) {
            // While showLoader is true a spinner replaces the label inside the same button.
            if (viewModel.showLoader.value)
                WhiteCircularProgressIndicator()
            else {
                // Unlike the other lookups, this one has neither !! nor a fallback, so a missing
                // key passes null to ButtonLabel instead of throwing.
                ButtonLabel(LanguageDataParsingApp.getValueForAppScreenKey("letsStartContinueButton","logInScreen"))
            }
        }

        /** Continue with Google button **/
        Box(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp,
                top = 12.dp
            )
                .clickable {
                    // Unlike the email button, this box calls its callback before recording the
                    // event, and it records nothing at all while the loader is showing.
                    if (!viewModel.showLoader.value) {
                        callback.onContinueWithGoogleClicked()

                        val params = HashMap<String, Any>()
                        params.put(AppConstants.EVENT, "google signup/login")
                        params.put(AppConstants.PARENT_SCREEN_NAME, AppConstants.LOGIN)
                        params.put(AppConstants.CHILD_SCREEN_NAME, AppConstants.GOOGLE_AUTH)
                        // The event name and the EVENT value are written as literal strings here
                        // rather than taken from Events or AppConstants.
                        context.captureEvent("google_signup/login_initiate", params)
                    }
                }
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.white))
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.black_10),
                    shape = RoundedCornerShape(8.dp)
                )
            ,
            contentAlignment = Alignment.Center
        ) {

            // The box has no fixed height, so this vertical padding around the logo and label sets
            // its height.
            Row(
                modifier = Modifier.padding(vertical = 15.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null contentDescription the logo is treated as decorative, and the text
                // label beside it carries the meaning.
                Image(
                    painter = painterResource(id = R.drawable.ic_logo_google),
                    contentDescription = null,
                )
                // Falls back to "Text is null" when "contiWithGoogle" is missing, so a missing key
                // does not crash this screen.
                Text(
                    text = LanguageDataParsingApp.getValueForGlobalKey("contiWithGoogle") ?: "Text is null",
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = colorResource(id = R.color.black_80),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.inter_medium)),
                    textAlign = TextAlign.Center,
                )
            }
        }

    }
}
