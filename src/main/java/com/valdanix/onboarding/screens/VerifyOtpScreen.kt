/*
 * Renders the email OTP verification step of onboarding as one Compose column: a logo, the title,
 * the email being verified with a change link, the code field, a resend/timer line, terms, a
 * verify button and shortcuts to Gmail and Outlook. All screen state lives in OnboardingViewModel
 * (userEmail, userOtp, otpApiError, otpApiErrorMessage, timerOtp, showLoader). The screen reads
 * that state to draw and writes it back on input, while navigation and network work go through
 * VerifyOtpCallback. Every VerifyOtpCallback call made here first checks showLoader, so taps are
 * ignored while a request is running. Labels come from LanguageDataParsingApp lookups and are
 * force-unwrapped with !!, so a lookup returning null throws during composition.
 */
package com.valdanix.onboarding.screens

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
import com.valdanix.needs.utils.removeWhiteSpace
import com.valdanix.onboarding.CustomOutlinedTextField
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.onboarding.TermsAndConditionUi
import com.valdanix.onboarding.WhiteCircularProgressIndicator
import com.valdanix.onboarding.screensCallbacks.TermsAndConditionCallback
import com.valdanix.onboarding.screensCallbacks.VerifyOtpCallback
import com.valdanix.onboarding.viewModel.OnboardingViewModel
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent

/**
 * viewModel both feeds and receives the screen state. callback carries the email-change, resend,
 * verify and mail-app actions. callbackTerms is only handed on to TermsAndConditionUi.
 */
@Composable
fun VerifyOtpScreen(
    viewModel: OnboardingViewModel,
    callback: VerifyOtpCallback,
    callbackTerms:TermsAndConditionCallback
) {


    val context = LocalContext.current
    // remember caches these values for as long as this composable stays in the composition, so the
    // string resource and the preference are read once rather than on every recomposition. A logo
    // preference written later is not seen until the screen re-enters composition.
    val appName = remember { context.getString(R.string.app_name) }
    // When no logo has been stored, the default value makes the check further down fall back to
    // the bundled drawable.
    val appLogo = remember { Utilities.getPref(context, AppConstants.NEW_APP_LOGO, "") }


    // The SvgDecoder factory is registered on the request so that a stored logo in SVG form can be
    // decoded as well as ordinary images. The painter is set up even when the bundled logo ends up
    // being shown.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(data = appLogo).apply(block = fun ImageRequest.Builder.() {
                // The apply block only adds the decoder; the data source is the logo preference
                // read above.
                decoderFactory(SvgDecoder.Factory())
            }).build()
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        //App Logo
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, bottom = 48.dp)
        ) {

            // The stored logo is used only when both conditions hold. For example, if appName
            // equals AppConstants.SPYNE_AI, the bundled app_theme_logo is shown even when a logo
            // preference exists.
            if(appName != AppConstants.SPYNE_AI && !appLogo.isNullOrEmpty()) {
                Box(
                    modifier = Modifier
                        .width(200.dp)
                        .height(52.dp)
                        .align(Alignment.Center),
                    contentAlignment = Alignment.Center
                ) {
                    // matchParentSize fills the fixed 200×52 dp box, and ContentScale.Fit keeps
                    // the image's aspect ratio, so a very wide or tall logo is scaled down inside
                    // the box rather than cropped.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .matchParentSize(),
                        contentScale = ContentScale.Fit
                    )
                }
            } else{
                // The bundled logo gets the same 200×52 dp footprint as the stored one, so the
                // title below does not shift between the two branches.
                Image(
                painterResource(R.drawable.app_theme_logo),
                contentDescription = null,
                modifier = Modifier
                    .width(200.dp)
                    .height(52.dp)
                    .align(Alignment.Center)
            )
            }

        }

        //Title
        Text(
            text = LanguageDataParsingApp.getValueForGlobalKey("verifyMail")!!,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.black),
            fontSize = 24.sp,
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            textAlign = TextAlign.Left
        )
        //Sub title

        Text(
            text = LanguageDataParsingApp.getValueForGlobalKey("verificationCode")!!,
            modifier = Modifier
                .padding(top = 4.dp, start = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.black_60),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.inter_regular)),
            textAlign = TextAlign.Left
        )

        //Email Box
        Row(
            modifier = Modifier
                .padding(top = 12.dp, start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .border(
                    1.dp, colorResource(id = R.color.email_change_border),
                    RoundedCornerShape((8.dp))
                )
                .background(
                    colorResource(id = R.color.email_change_background),
                    RoundedCornerShape((8.dp))
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the email all the width left after the change link is measured, so
            // a long address takes the space and the link stays at the row's end.
            Text(
                text = viewModel.userEmail,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                color = colorResource(id = R.color.black_80),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.inter_medium)),
                textAlign = TextAlign.Left
            )

            Text(
                text = LanguageDataParsingApp.getValueForAppScreenKey(
                    "otpScreenChangeButton",
                    "logInScreen"
                )!!,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable {
                        // Changing the email mid-request is blocked, which keeps the address shown
                        // in sync with the verification in flight.
                        if (!viewModel.showLoader.value)
                            callback.onEmailChange()
                    },
                color = colorResource(id = R.color.primary_light_dark),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.inter_medium)),
                textAlign = TextAlign.Right
            )

        }

        // Both the displayed value and the stored value pass through removeWhiteSpace. Any edit
        // clears the previous API error and its message, so the field leaves the error state as
        // soon as the user types. captureEvent then logs otp_typed on every change, so pasting a
        // code counts as one event and typing six digits counts as six.
        CustomOutlinedTextField(
            value = removeWhiteSpace(viewModel.userOtp),
            hint = "000-000",
            onTextChanged = { newValue ->
                viewModel.otpApiError.value = false
                viewModel.otpApiErrorMessage.value = ""
                viewModel.userOtp = removeWhiteSpace(newValue)

                captureEvent(
                    context, Events.otp_typed, hashMapOf(
                        AppConstants.EVENT to AppConstants.INPUT,
                        AppConstants.PARENT_SCREEN_NAME to AppConstants.LOGIN,
                        AppConstants.CHILD_SCREEN_NAME to AppConstants.EMAIL_OTP
                    )
                )
            },
            label = LanguageDataParsingApp.getValueForAppScreenKey(
                "loginScreenEnterCodeText",
                "logInScreen"
            )!!,
            paddingTop = 24.dp,
            imeAction = ImeAction.Done, // Done action for OTP screen
            inputType = KeyboardType.Number,
            error = viewModel.otpApiError.value,
            errorMessage = viewModel.otpApiErrorMessage.value
        )

        // The row holds one text that serves as both the countdown and the resend link, depending
        // on the current value of timerOtp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text is treated as a link only when timerOtp equals the localized
            // loginScreenResendLinkText string exactly. In that case it is drawn in
            // primary_light_dark; any other value, such as a countdown, is drawn in black_80.
            // Whatever sets timerOtp must therefore store that exact lookup result for resend to
            // become available.
            Text(
                text = viewModel.timerOtp.value,
                modifier = Modifier.clickable {
                    // These resets run on every tap, including taps during the countdown, so
                    // tapping the timer clears any entered code and error even when no resend
                    // happens.
                    viewModel.otpApiError.value = false
                    viewModel.otpApiErrorMessage.value = ""
                    viewModel.userOtp = ""
                    // The same localized lookup is used for the colour and for this check, so a
                    // text that looks like a link is always the one that triggers resend.
                    if (viewModel.timerOtp.value == LanguageDataParsingApp.getValueForAppScreenKey(
                            "loginScreenResendLinkText",
                            "logInScreen"
                        ) && !viewModel.showLoader.value
                    )
                        // This is reached only when the resend text is showing and no request is
                        // running.
                        callback.onResend()
                },
                color = if (viewModel.timerOtp.value == LanguageDataParsingApp.getValueForAppScreenKey(
                        "loginScreenResendLinkText",
                        "logInScreen"
                    )
                )
                    colorResource(id = R.color.primary_light_dark)
                else colorResource(id = R.color.black_80),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.inter_medium)),
                textAlign = TextAlign.Left
            )
        }

        //Terms and conditions
        TermsAndConditionUi(callbackTerms)



        //Verify Button
        Button(
            onClick = {
                if (viewModel.userOtp.length > 0) {
                    // Any non-empty code is passed on, whatever its length; checking the code's
                    // format is left to the callback side.
                    if (!viewModel.showLoader.value)
                        callback.onVerifyButtonClicked()
                } else {
                    // With an empty code, no callback runs. The flag and message are shown by
                    // CustomOutlinedTextField through its error and errorMessage parameters, and
                    // the next edit clears them in onTextChanged.
                    viewModel.otpApiError.value = true
                    viewModel.otpApiErrorMessage.value = LanguageDataParsingApp.getValueForAppScreenKey(
                        "loginScreenEnterOtp",
                        "logInScreen"
                    )!!
                }
            },
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .fillMaxWidth(),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.primary_light_dark)
            )
        ) {
            // While loading, the label is swapped for a spinner but the button stays enabled. That
            // is why onClick checks showLoader before calling the callback.
            if (viewModel.showLoader.value) WhiteCircularProgressIndicator() else Text(
                text = LanguageDataParsingApp.getValueForGlobalKey("verifyText")!!,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .height(20.dp),
                color = colorResource(id = R.color.white),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.inter_medium)),
                textAlign = TextAlign.Center
            )
        }

        // open email apps
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The outer box's own clickable is empty. Only the inner row calls openGmail, so taps
            // on the box outside that row do nothing.
            Box(
                modifier = Modifier
                    .padding(end = 6.dp)
                    .weight(1f)
                    .background(colorResource(id = R.color.white))
                    .border(
                        1.dp, colorResource(
                            id = R.color.black_10
                        ),
                        RoundedCornerShape(
                            8.dp
                        )
                    )
                    .clickable {

                    }, contentAlignment = Alignment.Center
            ) {
                // The padding comes before clickable in the modifier chain, so the 15 dp vertical
                // band is outside the tappable area. Only the icon-and-label row itself responds.
                Row(
                    modifier = Modifier
                        .padding(vertical = 15.dp)
                        .clickable {
                            if (!viewModel.showLoader.value)
                                // Opening the mail app is suppressed while a request is running,
                                // matching the other actions.
                                callback.openGmail()
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is padded on its start side only; the label's horizontal padding
                    // provides the gap between icon and text.
                    Image(
                        painterResource(id = R.drawable.ic_gmail),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                start = 8.dp
                            )
                    )
                    // The label comes from the global openGmail key and is force-unwrapped like
                    // the other labels on the screen.
                    Text(
                        text = LanguageDataParsingApp.getValueForGlobalKey("openGmail")!!,
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = colorResource(id = R.color.black_80),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.inter_medium)),
                        textAlign = TextAlign.Center
                    )
                }
            }

            // This box mirrors the Gmail box, with the padding swapped to the start side. Each box
            // has weight(1f), so the two split the row equally with a combined 12 dp gap between
            // them.
            Box(
                modifier = Modifier
                    .padding(start = 6.dp)
                    .weight(1f)
                    .background(colorResource(id = R.color.white))
                    .border(
                        1.dp, colorResource(
                            id = R.color.black_10
                        ),
                        RoundedCornerShape(
                            8.dp
                        )
                    )
                    .clickable { }, contentAlignment = Alignment.Center
            ) {
                // As with Gmail, only this inner row carries the action, and its vertical padding
                // lies outside the clickable area.
                Row(
                    modifier = Modifier
                        .padding(vertical = 15.dp)
                        .clickable {
                            if (!viewModel.showLoader.value)
                                // The Outlook action follows the same showLoader guard as every
                                // other callback on the screen.
                                callback.openOutlook()
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The Outlook icon uses the same start-only padding as the Gmail icon, so the
                    // two buttons line up.
                    Image(
                        painterResource(id = R.drawable.ic_outlook),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                start = 8.dp
                            )
                    )
                    // The label text comes from the global openOutlook key, which must be present,
                    // or composition fails at the !!.
                    Text(
                        text = LanguageDataParsingApp.getValueForGlobalKey("openOutlook")!!,
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = colorResource(id = R.color.black_80),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.inter_medium)),
                        textAlign = TextAlign.Center
                    )
                }

            }


        }


    }


}
