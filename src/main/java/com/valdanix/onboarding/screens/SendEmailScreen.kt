/*
 * Draws the screen shown after an email has been sent: a header with a logo and a back arrow,
 * localized heading text, the user's address with a Change action, a resend line, a go-home button
 * and two mail-app shortcuts. Every user action leaves through ResetPasswordCallback. The screen
 * only reads OnboardingViewModel values (userEmail, showLoader, timerForgetPassword) and never
 * writes them, so whatever the view model puts there decides what is shown and which taps take
 * effect. All visible strings come from LanguageDataParsingApp, looked up by a screen key plus
 * "logInScreen" or by a global key.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.valdanix.R
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.onboarding.screensCallbacks.ResetPasswordCallback
import com.valdanix.onboarding.viewModel.OnboardingViewModel

/**
 * The caller passes the Context. It is used for the string resource and the preference read below.
 * The image request uses LocalContext instead.
 */
@Composable
fun SendEmailScreen(
    viewModel: OnboardingViewModel,
    callback: ResetPasswordCallback,
    context: Context,
) {

    //load image
    val appName = remember {
        // Read once and kept by remember with no keys, so it is not re-read on recomposition while
        // the composable stays in the composition.
        context.getString(R.string.app_name)
    }

    // The stored logo URL, with "" as the default when none is saved. Because remember has no
    // keys, a preference written after this screen is shown is not picked up until the composable
    // leaves the composition and is created again.
    val logoUrl = remember {
        Utilities.getPref(context, AppConstants.NEW_APP_LOGO, "")
    }

    // Coil builds this painter on every composition, before the logo branch below, so it exists
    // even when the bundled logo is drawn instead. The SvgDecoder factory lets the remote logo be
    // an SVG as well as a bitmap.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(data = logoUrl)
            .decoderFactory(SvgDecoder.Factory(false))
            .build()
    )
    /*this is host screen */
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Your Custom Toolbar with Back Button
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 0.dp, bottom = 48.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // App logo

            if (appName != AppConstants.SPYNE_AI && !logoUrl.isNullOrEmpty()) {
                // The remote logo is used only when app_name differs from AppConstants.SPYNE_AI
                // and a URL was stored. Otherwise, including the "" default, the bundled logo is
                // drawn. The fixed 200x52 dp box together with matchParentSize and
                // ContentScale.Fit scales the downloaded image inside that area without cropping.
                Box(
                    modifier = Modifier
                        .width(200.dp)
                        .height(52.dp)
                        .align(Alignment.Center),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Fit
                    )
                }
            } else {
                // The bundled logo uses the same 200x52 dp size and centre alignment, so the
                // header does not shift between the two branches.
                Image(
                    painter = painterResource(R.drawable.app_theme_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .width(200.dp)
                        .height(52.dp)
                        .align(Alignment.Center),
                )
            }

            // The back arrow is declared after the logo, so it is drawn above it at the start edge
            // of the same Box. A tap calls onBackButtonPressed whether or not showLoader is set.
            Image(
                painter = painterResource(R.drawable.ic_back_2),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable {
                        callback.onBackButtonPressed()
                    }
            )

        }

        //Email Sent Text
        Text(
            text = LanguageDataParsingApp.getValueForAppScreenKey(
                "loginScreenEmailSentText",
                "logInScreen"
            )!!,
            modifier = Modifier
                .padding(start = 12.dp)
                .fillMaxWidth(),
            color = colorResource(R.color.black_80),
            fontSize = 24.sp,
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            textAlign = TextAlign.Left,
        )

        //Check your email
        Text(
            text = LanguageDataParsingApp.getValueForAppScreenKey(
                "loginScreenCheckYourEmail",
                "logInScreen"
            )!!,
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp)
                .fillMaxWidth(),
            color = colorResource(R.color.black_60),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.inter_regular)),
            textAlign = TextAlign.Left,
        )

        // This row shows the address with the Change action on the right. The 1 dp border and the
        // background share the same 8 dp rounded shape, so the outline and the fill line up.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .fillMaxWidth()
                .border(
                    1.dp,
                    colorResource(R.color.email_change_border),
                    RoundedCornerShape(8.dp),
                )
                .background(
                    colorResource(R.color.email_change_background),
                    RoundedCornerShape(8.dp),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            //email that is on screen
            Text(
                text = viewModel.userEmail,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                color = colorResource(R.color.black_80),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.inter_medium)),
                textAlign = TextAlign.Left,
            )

            // The Change label has no weight. It takes only the width it needs, and the address
            // Text with weight(1f) fills the remaining width and wraps if it is long.
            Text(
                text = LanguageDataParsingApp.getValueForAppScreenKey(
                    "otpScreenChangeButton",
                    "logInScreen"
                )!!,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .clickable {
                        // Taps are ignored while viewModel.showLoader is true, so Change cannot
                        // start while the view model reports work in progress.
                        if (!viewModel.showLoader.value) {
                            callback.onChangeClicked()
                        }
                    },
                color = colorResource(R.color.primary_light_dark),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.inter_medium)),
                textAlign = TextAlign.Right,
            )
        }

        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The text shown here is whatever the view model keeps in timerForgetPassword. The
            // same Text acts as a label and as the resend button, depending on that value.
            Text(
                text = viewModel.timerForgetPassword.value,
                modifier = Modifier.clickable {
                    // A tap triggers sendLink only when the displayed value exactly equals the
                    // localized "loginScreenResendLinkText" string. Any other value makes the tap
                    // do nothing. For example, if the view model holds some other text, tapping
                    // does nothing until it sets the resend string.
                    if (viewModel.timerForgetPassword.value ==
                        LanguageDataParsingApp.getValueForAppScreenKey(
                            "loginScreenResendLinkText", "logInScreen"
                        )
                    ) {
                        callback.sendLink()
                    }
                },
                color = if (viewModel.timerForgetPassword.value ==
                    LanguageDataParsingApp.getValueForAppScreenKey(
                        "loginScreenResendLinkText", "logInScreen"
                    )
                ) {
                    // The same string comparison as the click handler picks the colour. The
                    // primary colour marks the state where tapping resends, and black_80 marks
                    // every other value.
                    colorResource(R.color.primary_light_dark)
                } else {
                    colorResource(R.color.black_80)
                },
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.inter_medium)),
                textAlign = TextAlign.Left,
            )
        }


        //Btn go to home
        val elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            hoveredElevation = 0.dp,
            focusedElevation = 0.dp,
            disabledElevation = 0.dp
        )

        // The button has every elevation state set to 0 dp, so it stays flat when pressed, hovered
        // or focused. It calls goToHome without checking showLoader.
        Button(
            onClick = {
                callback.goToHome()
            },
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .fillMaxWidth(),
            elevation = elevation,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.primary_light_dark)
            )
        ) {
            // The label comes from the global key "goToHome", not from the logInScreen keys used
            // above.
            ButtonLabel(LanguageDataParsingApp.getValueForGlobalKey("goToHome")!!)
        }

        // Two boxes with weight(1f) split the row equally. The 6 dp end padding on the first box
        // and the 6 dp start padding on the second leave a 12 dp gap between them.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Box(
                modifier = Modifier
                    .padding(end = 6.dp)
                    .weight(1f)
                    .background(colorResource(R.color.white))
                    .border(1.dp, colorResource(R.color.black_10), RoundedCornerShape(8.dp))
                    .clickable {

                    },
                contentAlignment = Alignment.Center
            ) {
                // The Gmail action is attached to this inner row of icon and text.
                Row(
                    modifier = Modifier
                        .padding(vertical = 15.dp)
                        .clickable {
                            // Like Change, opening Gmail is ignored while showLoader is true.
                            if (!viewModel.showLoader.value) {
                                callback.openGmail()
                            }
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_gmail),
                        contentDescription = null,
                        modifier = Modifier.padding(
                            start = 8.dp
                        )
                    )

                    Text(
                        text = LanguageDataParsingApp.getValueForGlobalKey("openGmail")!!,
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = colorResource(R.color.black_80),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.inter_medium)),
                        textAlign = TextAlign.Center,
                    )
                }
            }


            // This box mirrors the Gmail box, with the padding on its start side to form the other
            // half of the gap.
            Box(
                modifier = Modifier
                    .padding(start = 6.dp)
                    .weight(1f)
                    .background(colorResource(R.color.white))
                    .border(1.dp, colorResource(R.color.black_10), RoundedCornerShape(8.dp))
                    .clickable {

                    },
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier
                        .padding(vertical = 15.dp)
                        .clickable {
                            // Outlook is gated on showLoader in the same way as Gmail.
                            if (!viewModel.showLoader.value) {
                                callback.openOutlook()
                            }
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_outlook),
                        contentDescription = null,
                        modifier = Modifier.padding(
                            start = 8.dp
                        )
                    )

                    Text(
                        text = LanguageDataParsingApp.getValueForGlobalKey("openOutlook")!!,
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = colorResource(R.color.black_80),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.inter_medium)),
                        textAlign = TextAlign.Center,
                    )
                }
            }


        }


    }
}
