/*
 * Draws the forgot-password form: a back arrow, a heading, one email field and a continue button,
 * all bound to state held in OnboardingViewModel. The field writes forgotPasswordEmail and resets
 * both error states on each edit. The button checks the address and then either hands the request
 * to callback.sendLink or sets the error state that the field displays. showLoader, which this
 * screen only reads, swaps the button label for a spinner and also blocks repeat sends. All
 * visible texts come from LanguageDataParsingApp under the "logInScreen" key.
 */
package com.valdanix.onboarding.screens

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.valdanix.needs.utils.isEmailValid
import com.valdanix.needs.utils.removeWhiteSpace
import com.valdanix.onboarding.CustomOutlinedTextField
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.onboarding.WhiteCircularProgressIndicator
import com.valdanix.onboarding.screensCallbacks.ResetPasswordCallback
import com.valdanix.onboarding.viewModel.OnboardingViewModel

/**
 * Asks for the email to send the password-reset link to. The field starts with the email typed on
 * the login screen; an invalid address is flagged here, a server error through the view model.
 */
@Composable
fun ForgotPasswordScreen(
    viewModel: OnboardingViewModel,
    callback: ResetPasswordCallback,
    context: Context,
) {
    // The column has no padding of its own, so each child sets its own start, top and end insets.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The arrow has no content description; tapping it leaves the choice of where to go to the
        // callback.
        Image(
            painter = painterResource(R.drawable.ic_back_2),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp)
                .clickable { callback.onBackButtonPressed() }
        )

        Text(
            text = LanguageDataParsingApp.getValueForAppScreenKey("loginScreenForgotPassword", "logInScreen"),
            modifier = Modifier.padding(start = 16.dp, top = 48.dp, end = 16.dp),
            color = colorResource(R.color.black_80),
            fontSize = 24.sp,
            fontFamily = FontFamily(Font(R.font.inter_medium)),
        )

        // Each edit stores the text after removeWhiteSpace and resets the error flag and message,
        // so an error shown after a failed press disappears as soon as the user types again.
        CustomOutlinedTextField(
            value = viewModel.forgotPasswordEmail,
            onTextChanged = {
                viewModel.forgotPasswordEmail = removeWhiteSpace(it)
                viewModel.errorForgotPassword.value = false
                viewModel.errorForgotPasswordMessage.value = ""
            },
            label = LanguageDataParsingApp.getValueForAppScreenKey("letsStartEmailBox", "logInScreen"),
            paddingTop = 24.dp,
            imeAction = ImeAction.Done,
            inputType = KeyboardType.Email,
            error = viewModel.errorForgotPassword.value,
            errorMessage = viewModel.errorForgotPasswordMessage.value
        )

        // The button is drawn flat, because all five elevation states are 0 dp.
        Button(
            modifier = Modifier
                .padding(start = 16.dp, top = 40.dp, end = 16.dp)
                .fillMaxWidth(),
            onClick = {
                if (viewModel.forgotPasswordEmail.isEmailValid()) {
                    // A valid address does nothing while the loader shows, so a second tap during
                    // a running request sends no second link.
                    if (!viewModel.showLoader.value) callback.sendLink()
                } else {
                    // For an invalid address the flag and the localized message are set together;
                    // the field reads both, and the next edit clears them.
                    viewModel.errorForgotPassword.value = true
                    viewModel.errorForgotPasswordMessage.value = LanguageDataParsingApp
                        .getValueForAppScreenKey("loginScreenEnterValidMailText", "logInScreen")
                }
            },
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.primary_light_dark))
        ) {
            // While the loader shows, the spinner replaces the label, which matches the guard in
            // onClick that blocks sending.
            if (viewModel.showLoader.value)
                WhiteCircularProgressIndicator()
            else
                ButtonLabel(LanguageDataParsingApp.getValueForAppScreenKey("letsStartContinueButton", "logInScreen"))
        }
    }
}
