/*
 * Renders the password step of the email login flow as a single Compose column: a header with the
 * logo and a back arrow, a title, a password field, "forgot password" and "use OTP" links, the
 * terms block, and a submit button. The screen keeps no state of its own. The typed password, the
 * error flag and message, and the loader flag all live on OnboardingViewModel, and navigation is
 * handed to PasswordVerificationCallback. Each user action that passes its guard also records an
 * analytics event through captureEvent with the same login and email-password screen tags. All
 * labels are looked up under the "logInScreen" key and force-unwrapped, so a missing key throws
 * during composition.
 */
package com.valdanix.onboarding.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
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
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.valdanix.R
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.CustomOutlinedTextField
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.onboarding.WhiteCircularProgressIndicator
import com.valdanix.onboarding.TermsAndConditionUi
import com.valdanix.onboarding.screensCallbacks.PasswordVerificationCallback
import com.valdanix.onboarding.screensCallbacks.TermsAndConditionCallback
import com.valdanix.onboarding.viewModel.OnboardingViewModel
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import java.util.HashMap

@Composable
fun PasswordVerificationScreen(
    viewModel : OnboardingViewModel,
    callback: PasswordVerificationCallback,
    callbackTerms: TermsAndConditionCallback
){

    val context = LocalContext.current
    // remember reads the app name and the stored logo preference once per entry into composition,
    // not on every recomposition, so a logo saved while this screen is showing appears only after
    // the screen is composed again.
    val appName = remember { context.getString(R.string.app_name)  }
    // The empty-string default means "no remote logo", and the header below falls back to the
    // bundled drawable in that case.
    val appLogo = remember { Utilities.getPref(context, AppConstants.NEW_APP_LOGO, "")  }
    // SvgDecoder.Factory lets Coil decode an SVG logo as well as raster images. The painter is
    // created even when the branch below ends up using the stock drawable.
    val imagePainter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(appLogo)
            .decoderFactory(SvgDecoder.Factory())
            .build()
    )

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The Box overlays the logo, centred, and the back arrow at the left edge in the same row,
        // with 48dp of space under the header.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, bottom = 48.dp),
            contentAlignment = Alignment.TopStart){

            // White-label builds show the remote logo when one is stored
            if(appName != AppConstants.SPYNE_AI && !appLogo.isNullOrEmpty()){

                // The fixed 200x52 frame, together with matchParentSize and ContentScale.Fit,
                // scales a remote logo of any aspect ratio to fit inside it without cropping.
                Box(modifier = Modifier
                    .width(200.dp)
                    .height(52.dp)
                    .align(Alignment.Center),
                    contentAlignment = Alignment.Center){

                    Image(painter = imagePainter,
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Fit)
                }


            }else{

                // Used when the app name equals SPYNE_AI or when no logo URL is stored; it is
                // sized like the remote frame so the header layout does not shift.
                Image(painter = painterResource(id = R.drawable.app_theme_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .width(200.dp)
                        .height(52.dp)
                        .align(Alignment.Center))
            }



            // Unlike the links and the submit button, the back arrow has no showLoader check, so
            // it stays active while a request is running.
            Image(painter = painterResource(id = R.drawable.ic_back_2),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable { callback.onBackButtonClicked() })





        }

        Text(
            text = LanguageDataParsingApp.getValueForAppScreenKey(
                "loginScreenEnterPassText", "logInScreen")!!,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.black_80),
            fontSize = 24.sp,
            textAlign = TextAlign.Left,
            fontFamily = FontFamily(Font(R.font.inter_bold))
        )

        // Each keystroke clears both error fields first, so a message left by a failed submit or
        // by the empty-password check disappears as soon as the user edits. The text is then
        // stored in viewModel.userPassword, which the submit button reads, and an input event is
        // captured on every change.
        CustomOutlinedTextField(value = "",
            onTextChanged = {
                viewModel.passwordApiError.value = false
                viewModel.passwordApiErrorMessage.value = ""
                viewModel.userPassword = it
                captureEvent(
                    context,
                    Events.password_typed,
                    HashMap<String, Any>().apply {
                        // INPUT marks typing, while the three click handlers below send CLICK; the
                        // parent and child screen tags are identical in all four events.
                        put(AppConstants.EVENT, AppConstants.INPUT)
                        put(AppConstants.PARENT_SCREEN_NAME, AppConstants.LOGIN)
                        put(AppConstants.CHILD_SCREEN_NAME, AppConstants.EMAIL_PWD)
                    }
                )
            },
            label = LanguageDataParsingApp.getValueForAppScreenKey(
                "loginScreenPasswordText", "logInScreen")!!, paddingTop = 24.dp,
            imeAction = ImeAction.Done,
            inputType = KeyboardType.Password,
            error = viewModel.passwordApiError.value,
            errorMessage = viewModel.passwordApiErrorMessage.value)

        // SpaceBetween pins "forgot password" to the left edge and "use OTP" to the right, with
        // the free width between them.
        Row(modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 8.dp)
            .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {

            Text(
                text = LanguageDataParsingApp.getValueForAppScreenKey(
                    "loginScreenForgotPassword", "logInScreen")!!,
                modifier = Modifier
                    .clickable {
                        // While showLoader is true, which is the state that also shows the spinner
                        // in the submit button, taps are ignored and no event is recorded.
                        if (!viewModel.showLoader.value) {
                            // The callback runs before the event is captured, so navigation does
                            // not wait on analytics.
                            callback.onForgotPasswordClicked()
                            captureEvent(
                                context,
                                Events.forgot_password_clicked,
                                HashMap<String, Any>().apply {
                                    put(AppConstants.EVENT, AppConstants.CLICK)
                                    put(AppConstants.PARENT_SCREEN_NAME, AppConstants.LOGIN)
                                    put(AppConstants.CHILD_SCREEN_NAME, AppConstants.EMAIL_PWD)
                                }
                            )
                        }
                    },
                color = colorResource(id = R.color.primary_light_dark),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                fontFamily = FontFamily(Font(R.font.inter_medium))
            )

            Text(
                text = LanguageDataParsingApp.getValueForAppScreenKey(
                    "loginUseOtp", "logInScreen")!!,
                modifier = Modifier
                    .clickable {
                        // Same loader guard as "forgot password": the OTP switch is blocked while
                        // the submit button shows its spinner.
                        if (!viewModel.showLoader.value) {
                            callback.onUseOtpClicked()
                            captureEvent(
                                context,
                                Events.use_otp_clicked,
                                HashMap<String, Any>().apply {
                                    put(AppConstants.EVENT, AppConstants.CLICK)
                                    put(AppConstants.PARENT_SCREEN_NAME, AppConstants.LOGIN)
                                    put(AppConstants.CHILD_SCREEN_NAME, AppConstants.EMAIL_PWD)
                                }
                            )
                        }

                    },
                color = colorResource(id = R.color.primary_light_dark),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                fontFamily = FontFamily(Font(R.font.inter_medium))
            )

        }

        // The terms block receives its own callback, separate from the password callback.
        TermsAndConditionUi(callback = callbackTerms)

        Button(
            onClick = {
                if(viewModel.userPassword.length > 0) {
                    // Reached only when the password has at least one character. Input is not
                    // trimmed, so two spaces (length 2) also pass this check.
                    if (!viewModel.showLoader.value) {
                        // No password argument is passed; the handler reads the value from
                        // viewModel.userPassword, which onTextChanged keeps up to date.
                        callback.onContinueButtonClicked()
                        captureEvent(
                            context,
                            Events.submit_clicked,
                            HashMap<String, Any>().apply {
                                put(AppConstants.EVENT, AppConstants.CLICK)
                                put(AppConstants.PARENT_SCREEN_NAME, AppConstants.LOGIN)
                                put(AppConstants.CHILD_SCREEN_NAME, AppConstants.EMAIL_PWD)
                            }
                        )
                    }
                }else{
                    // For an empty password, this sets the same flag and message that the text
                    // field reads, so the field shows the localized prompt. No callback or event
                    // fires, and the next keystroke clears it.
                    viewModel.passwordApiError.value = true
                    viewModel.passwordApiErrorMessage.value = LanguageDataParsingApp.getValueForAppScreenKey(
                        "loginScreenEnterPassword", "logInScreen")!!
                }
            },
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 16.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.primary_light_dark)),
            shape = RoundedCornerShape(8.dp),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp,
                0.dp)
        ) {
            // The button stays enabled while loading; repeat taps do nothing only because of the
            // showLoader check in onClick, and the spinner replaces the label.
            if (viewModel.showLoader.value) {

                WhiteCircularProgressIndicator()

            }else {

                // The fixed 20dp height plus 8dp vertical padding gives the button its resting
                // height when it shows text instead of the spinner.
                Text(
                    text = LanguageDataParsingApp.getValueForAppScreenKey(
                        "loginScreenSubmitText", "logInScreen")!!,
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .height(20.dp),
                    color = colorResource(id = R.color.white),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    fontFamily = FontFamily(Font(R.font.inter_medium))
                )
            }
        }
    }
}
