/*
 * Holds the terms and conditions' two strings, selected and value, compared by value.
 */
package com.valdanix.onboarding.model

data class TermsAndConditionPolicy(
    val selected: String,
    val value: String
)
