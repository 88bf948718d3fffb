/*
 * Builds a wait-time label for the SKU matching a response item and copies it with the item's
 * status. The shared BooleanRef is set when an item is not yet calculated. It is never cleared
 * here, so one flag can cover a whole batch.
 */
package com.valdanix.skus.ui.fragment

import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.skus.data.response.SkusCompletionWaitTimeResponse
import kotlin.jvm.internal.Ref

internal fun updateWaitTimeSku(
    sku: Sku,
    item: SkusCompletionWaitTimeResponse.Data,
    isCalculating: Ref.BooleanRef
): Sku {
    if (sku.skuId != item.skuId) return sku

    var str = ""

    // isDelayed is checked first, so a delayed item gets the almost-done text even if calculated.
    when {
        item.isDelayed -> {
            str = LanguageDataParsingApp.getValueForAppScreenKey(
                "processingAlmostDoneText", "home"
            )
        }

        item.isCalculated -> {
            // An empty waitingTime falls back to the localized processing text. For example, "5
            // min" gives "Wait: 5 min".
            str = if (item.waitingTime.isEmpty()) {
                LanguageDataParsingApp.getValueForAppScreenKey(
                    "prjtSumTabProcessing", "home"
                )
            } else {
                "Wait: ${item.waitingTime}"
            }
        }

        !item.isCalculated -> {
            isCalculating.element = true
            str = if (item.waitingTime.isEmpty()) {
                LanguageDataParsingApp.getValueForAppScreenKey(
                    "prjtSumTabProcessing", "home"
                )
            } else {
                "Wait: ${item.waitingTime}"
            }
        }

        else -> {
            str = LanguageDataParsingApp.getValueForAppScreenKey(
                "prjtSumTabProcessing", "home"
            )
        }
    }

    return sku.copy(
        status = item.status,
        waitingTime = str
    )
}
