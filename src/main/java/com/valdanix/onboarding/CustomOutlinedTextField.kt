/*
 * Renders a styled Material outlined text field with a floating label, an optional placeholder, a
 * password visibility toggle and an error line beneath it. The composable keeps its own copy of
 * the text, seeded from the caller's value, and passes each edit up through onTextChanged. For
 * email, phone and number keyboards the shown text is first passed through
 * removeWhiteSpaceByInput. The error flag recolors the label, border, cursor and icon, and focus
 * shrinks the label font.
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
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdanix.R
import com.valdanix.needs.utils.removeWhiteSpace

/**
 * The error message Text is emitted as a sibling after the field rather than inside it, so it
 * appears below the field only when the parent lays its children out vertically.
 */
@Composable
fun CustomOutlinedTextField(
    value: String,
    hint: String?=null,
    onTextChanged: (String) -> Unit,
    label: String,
    paddingTop: Dp,
    imeAction: ImeAction = ImeAction.Done,
    inputType: KeyboardType = KeyboardType.Text,
    error: Boolean = false,
    errorMessage: String = ""
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The field's text is reset from the caller's value whenever that value changes, since
    // remember is keyed on value.
    var text by remember(value) { mutableStateOf(value) }
    // Not keyed on value, so a password field starts masked and keeps the user's show or hide
    // choice even when the caller pushes a new value.
    var isPasswordVisible by remember { mutableStateOf(false) }
    // Written only by the onFocusChanged callback on the field's modifier, and read to pick the
    // label size: 12sp while focused, 14sp otherwise.
    var isFocused by remember { mutableStateOf(false) }

    // Masking applies only when the keyboard type is Password and the toggle is off; every other
    // keyboard type is shown as typed.
    val visualTransformation = if (inputType == KeyboardType.Password && !isPasswordVisible) {
        PasswordVisualTransformation()
    } else {
        VisualTransformation.None
    }

    // The focus callback sits on the field's own modifier, so isFocused follows this field's focus
    // and not that of some enclosing layout.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = paddingTop, end = 16.dp)
        .onFocusChanged { isFocused = it.isFocused }

    // The shown string can differ from the stored text. With an Email field showing "ab", typing a
    // space gives newValue "ab ", which is stored and sent to onTextChanged unchanged, while the
    // display is recomputed from that stored text through removeWhiteSpaceByInput.
    OutlinedTextField(
        value = removeWhiteSpaceByInput(inputType, text),  // Real-time state
        onValueChange = { newValue ->
            text = newValue
            onTextChanged(newValue)
        },
        modifier = modifier,
        textStyle = TextStyle(
            color = colorResource(R.color.black_80),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.inter_regular))
        ),
        label = {
            Text(
               text = label,
               style= TextStyle(
                   color = if (error) colorResource(R.color.error_color) else colorResource(R.color.black_60),
                   fontSize = if (isFocused) 12.sp else 14.sp,
                   fontFamily = FontFamily(Font(R.font.inter_regular))
               ))
        },
        placeholder = {
            hint?.let {
                // Runs only when hint is non-null; with a null hint the placeholder slot emits
                // nothing.
                Text(
                    text = it, style = TextStyle(
                        color = colorResource(R.color.black_80),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.inter_regular))
                    )
                )
            }
        },
        trailingIcon = {
            if (inputType == KeyboardType.Password) {
                // The icon shows the action a tap will take: VisibilityOff while the password is
                // visible, Visibility while it is masked.
                val image = if (isPasswordVisible)
                    Icons.Filled.VisibilityOff
                else
                    Icons.Filled.Visibility

                // Flipping this state causes recomposition, which swaps the visual transformation
                // and the icon together.
                IconButton(onClick = { isPasswordVisible = !isPasswordVisible }) {
                    Icon(
                        imageVector = image,
                        contentDescription = if (isPasswordVisible) "Hide Password" else "Show Password",
                        tint = if (error) Color.Red else Color.Gray
                    )
                }
            }
        },
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = inputType, imeAction = imeAction),
        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        singleLine = true,
        maxLines = 1,
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = if (error) colorResource(R.color.error_color) else colorResource(R.color.black_20),
            unfocusedBorderColor = if (error) colorResource(R.color.error_color) else colorResource(R.color.black_20),
            cursorColor = if (error) colorResource(R.color.error_color) else colorResource(R.color.black_80)
        )
    )
    
    // Display error message below the text field
    if (error && errorMessage.isNotBlank()) {
        // Needs both the error flag and a non-blank message, so the default empty errorMessage
        // gives border and label coloring with no extra line.
        Text(
            text = errorMessage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 4.dp),
            style = TextStyle(
                color = colorResource(R.color.error_color),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.inter_regular))
            ),
            textAlign = TextAlign.Left
        )
    }
}

/**
 * Decides per keyboard type whether the display text goes through removeWhiteSpace.
 */
fun removeWhiteSpaceByInput(inputType: KeyboardType,text:String):String{
    return when(inputType){
        // Only these three types are filtered; Password, Text and any other type come back
        // unchanged.
        KeyboardType.Email,KeyboardType.Phone,KeyboardType.Number->{
            removeWhiteSpace(text)
        }
        else->text

    }


}
