/*
 * Builds the enterprise creation step of onboarding as a Compose screen. It collects a user name,
 * a company name and a phone number, writing each one straight into OnboardingViewModel. Nothing
 * moves forward until the continue button's checks all pass, and then the screen calls
 * CreateEnterpriseCallback. Error state is split between the two places: the user name and contact
 * errors live in local remembered state, while the company name error lives in state holders on
 * the view model. Every visible label is fetched from LanguageDataParsingApp by key under the
 * "logInScreen" group and force-unwrapped.
 */
package com.valdanix.onboarding.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.valdanix.needs.utils.isPhoneNumberValid
import com.valdanix.needs.utils.removeSpecialCharacters
import com.valdanix.needs.utils.removeWhiteSpace
import com.valdanix.onboarding.CustomOutlinedTextField
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.onboarding.WhiteCircularProgressIndicator
import com.valdanix.onboarding.OutlinedTextFieldWithCountryCode
import com.valdanix.onboarding.screensCallbacks.CreateEnterpriseCallback
import com.valdanix.onboarding.viewModel.OnboardingViewModel

@Composable
fun CreateEnterpriseScreen(
    viewModel: OnboardingViewModel,
    callback: CreateEnterpriseCallback
) {
    // Holds the contact field's error flag and text. The continue button sets them, and any edit
    // to the phone field clears them.
    var errorContact by remember { mutableStateOf(false) }
    var errorMessageContact by remember { mutableStateOf("") }

    // Same pattern as the contact error, but for the user name field.
    var errorUserName by remember { mutableStateOf(false) }
    var errorMessageUserName by remember { mutableStateOf("") }

    // Kept as a MutableState object rather than a delegate. The phone field's bottom sheet request
    // sets it to true, and the sheet's dismiss sets it back to false.
    val showBottomSheet = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header row with the logo centred and a back arrow pinned to the start. The end padding
        // is zero, so the box runs to the right edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 0.dp, bottom = 48.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.drawable.app_theme_logo),
                contentDescription = null,
                modifier = Modifier
                    .width(200.dp)
                    .height(52.dp)
                    .align(Alignment.Center)
            )
            // Tapping this arrow calls callback.onBackClicked(). It has no content description, so
            // accessibility services get no label for it.
            Image(
                painter = painterResource(R.drawable.ic_back_2),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable {
                        callback.onBackClicked()
                    }
            )
        }

        // Each lookup ends in !!, so a key missing from the language data throws while the screen
        // is composing.
        Text(
            text = LanguageDataParsingApp.getValueForAppScreenKey(
                "createEnterpriseScreenTitle",
                "logInScreen"
            )!!,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.black),
            fontSize = 24.sp,
            fontFamily = FontFamily(
                Font(R.font.inter_semibold)
            ),
            textAlign = TextAlign.Left
        )

        // The lookup key here is a literal English phrase rather than a camel-case identifier like
        // the other keys.
        Text(
            text = LanguageDataParsingApp.getValueForAppScreenKey(
                "Let's create your new enterprise",
                "logInScreen"
            )!!,
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.gray_text_app),
            fontSize = 14.sp,
            fontFamily = FontFamily(
                Font(R.font.inter_medium)
            ),
            textAlign = TextAlign.Left
        )

        // Each keystroke stores the text in viewModel.userName and clears that field's local
        // error.
        CustomOutlinedTextField(
            value = viewModel.userName,
            label = LanguageDataParsingApp.getValueForAppScreenKey(
                "createEnterpriseScreenName",
                "logInScreen"
            )!!,
            paddingTop = 24.dp,
            imeAction = ImeAction.Next,
            inputType = KeyboardType.Text,
            onTextChanged = {
                viewModel.userName = it
                errorUserName = false
                errorMessageUserName = ""
            },
            error = errorUserName,
            errorMessage = errorMessageUserName
        )

        // Unlike the user name field, this field reads and writes its error through
        // viewModel.companyNameError and companyNameErrorMessage.
        CustomOutlinedTextField(
            value = viewModel.companyName,
            label = LanguageDataParsingApp.getValueForAppScreenKey(
                "loginScreenNameText",
                "logInScreen"
            )!!,
            paddingTop = 16.dp,
            imeAction = ImeAction.Next,
            inputType = KeyboardType.Text,
            onTextChanged = {
                viewModel.companyName = it
                viewModel.companyNameError.value = false
                viewModel.companyNameErrorMessage.value = ""
            },
            error = viewModel.companyNameError.value,
            errorMessage = viewModel.companyNameErrorMessage.value
        )

        // Input passes through removeSpecialCharacters and then removeWhiteSpace before it is
        // stored. The button checks therefore see the cleaned value, not the raw text. Tapping the
        // country code part opens the bottom sheet.
        OutlinedTextFieldWithCountryCode(
            viewModel = viewModel,
            value = viewModel.contactNumber,
            label = LanguageDataParsingApp.getValueForAppScreenKey(
                "loginScreenPhone",
                "logInScreen"
            )!!,
            paddingTop = 16.dp,
            imeAction = ImeAction.Done,
            inputType = KeyboardType.Phone,
            onTextChanged = {
                viewModel.contactNumber =
                    removeWhiteSpace(removeSpecialCharacters(it))
                errorContact = false
                errorMessageContact = ""
            },
            error = errorContact,
            errorMessage = errorMessageContact,
            onBottomSheetRequest = {
                showBottomSheet.value = true
            }
        )

        // The checks run in this order: user name, company name, contact present, contact valid.
        // Only the first failure is flagged on each tap. For example, with both names empty only
        // the user name shows "required"; the company name error appears on a later tap, once the
        // user name is filled.
        Button(
            onClick = {
                if (removeWhiteSpace(viewModel.userName).isNotEmpty()) {
                    if (removeWhiteSpace(viewModel.companyName).isNotEmpty()) {
                        // No whitespace stripping is needed here because onTextChanged has already
                        // cleaned the number.
                        if (viewModel.contactNumber.isNotEmpty()) {
                            if (isPhoneNumberValid(viewModel.contactNumber)) {
                                // The button stays tappable while the loader shows, so this check
                                // keeps repeated taps from calling continue again during a pending
                                // request.
                                if (!viewModel.showLoader.value){
                                    callback.onContinueButtonCLicked()
                                }
                            } else {
                                errorContact = true
                                // This message is a fixed English literal, whereas the other
                                // errors come from the language lookup.
                                errorMessageContact = "Please Enter a valid Contact Number"
                            }
                        } else {
                            errorContact = true
                            // An empty contact number gets the same localized "required" text used
                            // for the name fields.
                            errorMessageContact = LanguageDataParsingApp.getValueForAppScreenKey(
                                "loginScreenRequired",
                                "logInScreen"
                            )!!
                        }
                    } else {
                        // The view model's flags are set here, and the company field reads them
                        // back on the next composition.
                        viewModel.companyNameError.value = true
                        viewModel.companyNameErrorMessage.value =
                            LanguageDataParsingApp.getValueForAppScreenKey(
                                "loginScreenRequired",
                                "logInScreen"
                            )!!
                    }
                } else {
                    // Reached only when the user name is blank after stripping whitespace.
                    errorUserName = true
                    errorMessageUserName = LanguageDataParsingApp.getValueForAppScreenKey(
                        "loginScreenRequired",
                        "logInScreen"
                    )!!
                }

            },
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                hoveredElevation = 0.dp,
                focusedElevation = 0.dp
            ),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.primary_light_dark)
            ),
        ) {
            // While showLoader is true, the label is swapped for a spinner. The click handler
            // above keeps working, and the guard at the end of its checks is what blocks repeat
            // submissions.
            if (viewModel.showLoader.value) {
                WhiteCircularProgressIndicator()
            } else {
                Text(
                    text = LanguageDataParsingApp.getValueForAppScreenKey(
                        "createEnterpriseScreenContinueButton",
                        "logInScreen"
                    )!!,
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .height(20.dp),
                    color = colorResource(id = R.color.white),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(
                        Font(R.font.inter_medium)
                    ),
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    // The sheet is composed outside the column only while the flag is true. isOpen is always
    // passed as true, so closing happens by dismiss clearing the flag, which removes the sheet
    // from composition.
    if (showBottomSheet.value) {
        CountryCodeBottomSheet(
            viewModel = viewModel,
            isOpen = true,
            countries = viewModel.countriesList,
            dismiss = {
                showBottomSheet.value = false
            },
        )
    }
}
