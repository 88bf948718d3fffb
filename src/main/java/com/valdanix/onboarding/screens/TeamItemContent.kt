/*
 * Draws one row of a lazy team list the same way. It skips the row when the change flags show that
 * the scope and index are unchanged and the composer is skipping. Otherwise it casts items[index]
 * to GetEnterpriseTeamResponse.Data.TeamDetail and calls TeamListItem with the shared callback and
 * a fixed flag value of 8, inside optional trace events.
 */
package com.valdanix.onboarding.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.valdanix.onboarding.model.GetEnterpriseTeamResponse
import com.valdanix.onboarding.screensCallbacks.SelectTeamCallback

internal class TeamItemContent(
    private val items: List<Any?>,
    private val callback: SelectTeamCallback
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C148@6730L22:LazyDsl.kt#428nma")
        // Mark which arguments changed so the item can be skipped when nothing did
        var dirty = changed
        // The scope is compared only when the caller left its bits unset. An unchanged scope adds
        // 2 and a changed one adds 4.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-632812321, dirty, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
            }
            // The cast throws if items holds anything other than TeamDetail at this index.
            val item =
                items[index] as GetEnterpriseTeamResponse.Data.TeamDetail
            TeamListItem(item,callback,composer,8)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

    }

}
