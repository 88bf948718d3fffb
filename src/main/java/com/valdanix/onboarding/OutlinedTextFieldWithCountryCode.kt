/*
 * Renders a single-line outlined text field for phone-style input, with a country picker as its
 * leading icon and an optional error line below it. Local remembered state holds the typed text,
 * the focus flag and the password-visibility flag. Each edit updates that text and passes the same
 * string to onTextChanged. The picker reads mobileCountry from the view model and calls
 * onBottomSheetRequest when tapped, so the caller decides how the country sheet opens. All error
 * styling comes from the error and errorMessage parameters.
 */
package com.valdanix.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valdanix.R
import com.valdanix.needs.utils.removeSpecialCharacters
import com.valdanix.needs.utils.removeWhiteSpace
import com.valdanix.onboarding.viewModel.OnboardingViewModel

@Composable
fun OutlinedTextFieldWithCountryCode(
    viewModel: OnboardingViewModel,
    value: String,
    hint: String? = null,
    onTextChanged: (String) -> Unit,
    label: String,
    paddingTop: Dp,
    imeAction: ImeAction = ImeAction.Done,
    inputType: KeyboardType = KeyboardType.Text,
    error: Boolean = false,
    errorMessage: String = "",
    onBottomSheetRequest: () -> Unit,
) {
    // Seeded from value only on first composition; remember has no key, so a later change to value
    // from the caller does not reset what the field holds.
    var text by remember { mutableStateOf(value) }
    // Updated by the modifier's focus callback and used to shrink the label from 14.sp to 12.sp
    // while the field has focus.
    var isFocused by remember { mutableStateOf(false) }
    // Matters only when inputType is Password; the trailing icon button flips it, which recomposes
    // the field with or without masking.
    var isPasswordVisible by remember { mutableStateOf(false) }

    val keyboardController = LocalSoftwareKeyboardController.current

    // Masking needs both conditions, so a Phone or Text field is never masked, and a Password
    // field shows plain text once toggled visible.
    val visualTransformation: VisualTransformation = if (inputType == KeyboardType.Password && !isPasswordVisible) {
        PasswordVisualTransformation()
    } else {
        VisualTransformation.None // Shows password if visible
    }

    // The focus callback is chained after the padding, so it reports focus for the whole padded
    // field.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = 16.dp,
            top = paddingTop,
            end = 16.dp
        )
        .onFocusChanged { focusState ->
            isFocused = focusState.isFocused
        }

    // In error, the cursor and both border states use error_color, so the border stays red whether
    // or not the field is focused.
    val colors = if (error){
        TextFieldDefaults.outlinedTextFieldColors(
            cursorColor = colorResource(id = R.color.error_color),
            focusedBorderColor = colorResource(id = R.color.error_color),
            unfocusedBorderColor = colorResource(id = R.color.error_color),
        )
    } else {
        TextFieldDefaults.outlinedTextFieldColors(
            cursorColor = colorResource(id = R.color.black_80),
            focusedBorderColor = colorResource(id = R.color.black_20),
            unfocusedBorderColor = colorResource(id = R.color.black_20),
        )
    }
    val textStyle: TextStyle = TextStyle(
        color = colorResource(R.color.black_80),
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.inter_regular))
    )
    val shape: Shape = RoundedCornerShape(8.dp)
    // Only the Done action is handled, by hiding the soft keyboard when a controller is available;
    // other ime actions get no handler here.
    val keyboardActions = KeyboardActions(
        onDone = { keyboardController?.hide() }
    )
    val keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = inputType,
        imeAction = imeAction
    )
    // The shown value is text passed through removeSpecialCharacters and then removeWhiteSpace,
    // while onValueChange stores and forwards the string the field reports for each edit.
    OutlinedTextField(
        value = removeWhiteSpace(removeSpecialCharacters(text)),
        onValueChange = {
            text = it
            onTextChanged(it)
        },
        modifier = modifier,
        readOnly = false,
        textStyle = textStyle,
        label = {
            Text(
                text = label,
                style = TextStyle(
                    color = if (error) colorResource(id = R.color.error_color) else colorResource(R.color.black_60),
                    fontSize = if (isFocused) 12.sp else 14.sp,
                    fontFamily = FontFamily(Font(R.font.inter_regular))
                )
            )
        },
        placeholder = {
            hint?.let { hintText ->
                Text(
                    text = hintText,
                    style = TextStyle(
                        color = colorResource(R.color.black_80),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.inter_regular))
                    )
                )
            }
        },
        leadingIcon = {
            viewModel.mobileCountry?.let {
                // Drawn only when viewModel.mobileCountry is non-null; otherwise the leading slot
                // stays empty and no country can be picked from here.
                CountryPickerView(
                    selectedCountry = it,
                    onBottomSheetRequest = { onBottomSheetRequest() }
                )
            }
        },
        trailingIcon = {
            if (inputType == KeyboardType.Password) {
                // Shown only for Password input; each tap negates isPasswordVisible, which changes
                // visualTransformation on the next composition.
                IconButton(
                    onClick = { isPasswordVisible = !isPasswordVisible }
                ) {
                    // The icon names the action a tap performs: VisibilityOff while text is
                    // visible, Visibility while it is masked.
                    val icon = if (isPasswordVisible) {
                        Icons.Default.VisibilityOff // Hide password icon
                    } else {
                        Icons.Default.Visibility // Show password icon
                    }
                    // The content description follows the same flag, and the tint turns red when
                    // error is true.
                    Icon(
                        imageVector = icon,
                        contentDescription = if (isPasswordVisible) "Hide Password" else "Show Password",
                        tint = if (error) Color.Red else Color.Gray // Change tint based on error
                    )
                }
            }
        },
        isError = false,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        shape = shape,
        colors = colors
    )

    // Both conditions are needed: with error true and errorMessage "" or only spaces, just the red
    // border and label mark the error and no text line is added.
    if (error && errorMessage.isNotBlank()) {
        Text(
            text = errorMessage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 4.dp),
            style = TextStyle(
                color = colorResource(R.color.error_color),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.inter_regular))
            ),
            textAlign = TextAlign.Left
        )
    }
}
