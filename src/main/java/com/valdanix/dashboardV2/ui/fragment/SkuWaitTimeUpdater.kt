/*
 * Maps one SKU of a list: if its id matches the wait-time item, it returns a copy with the item's
 * status and a localized or "Wait:" text, and otherwise it returns the SKU unchanged. An
 * uncalculated match also raises the shared flag.
 */
package com.valdanix.dashboardV2.ui.fragment

import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.skus.data.response.SkusCompletionWaitTimeResponse
import kotlin.jvm.internal.Ref

class SkuWaitTimeUpdater(
    private val item: SkusCompletionWaitTimeResponse.Data,
    private val isCalculating: Ref.BooleanRef
) : suspend (Sku) -> Sku {
    override suspend fun invoke(oldData: Sku): Sku {
        return if (oldData.skuId == item.skuId) {
            val completionStatus = item.status
            val waitingText = when {
                // Delay takes precedence, so a delayed item shows the almost-done text whatever
                // its calculation state.
                item.isDelayed -> {
                    LanguageDataParsingApp.getValueForAppScreenKey("processingAlmostDoneText", "home")
                }
                item.isCalculated -> {
                    // Example: waitingTime "12 min" gives "Wait: 12 min", while an empty one falls
                    // back to the processing text.
                    if (item.waitingTime.isEmpty())
                        LanguageDataParsingApp.getValueForAppScreenKey("prjtSumTabProcessing", "home")
                    else
                        "Wait: ${item.waitingTime}"
                }
                !item.isCalculated -> {
                    // Only ever set here, never cleared, so the caller learns that some item is
                    // still calculating.
                    isCalculating.element = true
                    if (item.waitingTime.isEmpty())
                        LanguageDataParsingApp.getValueForAppScreenKey("prjtSumTabProcessing", "home")
                    else
                        "Wait: ${item.waitingTime}"
                }
                else -> {
                    LanguageDataParsingApp.getValueForAppScreenKey("prjtSumTabProcessing", "home")
                }
            }

            // Copies the wait text and the completion status from the item.
            oldData.copy(
                waitingTime = waitingText,
                status = completionStatus
            )
        } else {
            oldData
        }
    }
}
