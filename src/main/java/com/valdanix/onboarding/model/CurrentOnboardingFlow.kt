/*
 * Lists the five onboarding flows: login, plus creating or selecting an enterprise, each also with
 * a Google variant.
 */
package com.valdanix.onboarding.model

enum class CurrentOnboardingFlow {
    LOGIN,
    CREATE_ENTERPRISE,
    SELECT_ENTERPRISE,
    GOOGLE_SELECT_ENTERPRISE,
    GOOGLE_CREATE_ENTERPRISE
}
