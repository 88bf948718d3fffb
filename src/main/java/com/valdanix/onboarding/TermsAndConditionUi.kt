/*
 * Builds one consent sentence for the login screen from localized strings fetched by key from the
 * "logInScreen" section, and renders it as tappable text. Three colored spans carry string
 * annotations tagged "TOS", "Privacy" and "Cookie". A tap is mapped from its character offset back
 * to one of those tags and forwarded to the matching method of the supplied callback.
 */
package com.valdanix.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valdanix.R
import com.valdanix.onboarding.screensCallbacks.TermsAndConditionCallback

/**
 * Keeps no state of its own: the sentence is rebuilt on each recomposition, and its only effect
 * besides drawing is calling the callback when a linked span is tapped.
 */
@Composable
fun TermsAndConditionUi(callback: TermsAndConditionCallback) {

    // The text is always laid out left-to-right, whatever the device locale.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        var columnModifier = Modifier
            .padding(start = 16.dp, top = 40.dp, end = 16.dp)
            .fillMaxWidth()

        Column(
            modifier = columnModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val annotatedString = buildAnnotatedString {
                // The trailing space separates this lead-in from the first link, and the !! makes
                // a missing key throw during composition.
                append("${
                    LanguageDataParsingApp.getValueForAppScreenKey(
                        "loginScreenVerifyingAgreeText",
                        "logInScreen"
                    )!!
                } ")

                withStyle(style = SpanStyle(color = colorResource(R.color.primary_light_dark))) {
                    // The annotation covers exactly the text appended before pop(), so only
                    // characters of this link resolve to the "TOS" tag.
                    pushStringAnnotation(tag = "TOS", annotation = "Terms of Service")
                    append(
                        LanguageDataParsingApp.getValueForAppScreenKey(
                            "loginScreenTermsOfServiceText",
                            "logInScreen"
                        )!!
                    )
                    // Closing the annotation here keeps the following ", " untagged; without it,
                    // the TOS range would run on over the text appended after it.
                    pop()
                }

                append(", ")

                withStyle(style = SpanStyle(color = colorResource(R.color.primary_light_dark))) {
                    pushStringAnnotation(tag = "Privacy", annotation = "Privacy Policy")
                    append(
                        LanguageDataParsingApp.getValueForAppScreenKey(
                            "loginScreenPolicyPolicyText",
                            "logInScreen"
                        )!!
                    )
                    pop()
                }

                // The spaces on both sides keep the joining word apart from the privacy link
                // before it and the cookie link after it.
                append(" ${
                    LanguageDataParsingApp.getValueForAppScreenKey(
                        "loginScreenAndText",
                        "logInScreen"
                    )!!
                } ")

                withStyle(style = SpanStyle(color = colorResource(R.color.primary_light_dark))) {
                    pushStringAnnotation(tag = "Cookie", annotation = "Cookie Policy")
                    append(
                        LanguageDataParsingApp.getValueForAppScreenKey(
                            "loginScreenCookiePolicy",
                            "logInScreen"
                        )!!
                    )
                    pop()
                }

                append(".")
            }

            // There is a single regular weight, so the links differ from the surrounding text by
            // color alone.
            val fontFamily = FontFamily(
                Font(R.font.inter_regular)
            )

            // The click handler looks up annotations over the zero-width range at the tapped
            // offset. A tap inside the cookie link returns the "Cookie" annotation and calls
            // onCookiePolicyClicked. A tap on ", " or the final "." finds none, so firstOrNull()
            // yields null and nothing happens. Only the tag is compared; the annotation values are
            // not read.
            ClickableText(
                text = annotatedString,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = fontFamily,
                    textAlign = TextAlign.Left
                ),
                onClick = { offset ->
                    annotatedString.getStringAnnotations(start = offset, end = offset)
                        .firstOrNull()?.let { annotation ->
                            when (annotation.tag) {
                                "TOS" -> {
                                    callback.onTermsOfServiceClicked()
                                }

                                "Privacy" -> {
                                    callback.onPrivacyPolicyClicked()
                                }

                                "Cookie" -> {
                                    callback.onCookiePolicyClicked()
                                }
                            }
                        }
                }
            )
        }
    }
}
