// Stand-in for Microsoft Clarity (not served), an analytics service: initialize records nothing,
// sends nothing and reports that no session is being recorded.
package com.microsoft.clarity

import android.content.Context
import android.util.Log

object Clarity {
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        Log.d("Clarity", "analytics stand-in: project ${config.projectId} not recorded")
        return false
    }
}
