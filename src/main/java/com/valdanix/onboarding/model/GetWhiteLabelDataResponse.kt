/*
 * Branding data with required app name, default language and logo, plus three optional policy
 * objects.
 */
package com.valdanix.onboarding.model

/**
 * Each policy field defaults to null, so it may be left out when building this.
 */
data class GetWhiteLabelDataResponse(
    val appname: String,
    val cookie_policy: CookiePolicy? = null,
    val default_language: String,
    val logo: String,
    val privacy_policy: PrivacyPolicy? = null,
    val terms_and_condition_policy: TermsAndConditionPolicy? = null
)
