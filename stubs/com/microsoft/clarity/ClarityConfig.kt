// Stand-in for Microsoft Clarity (not served): the session-recording settings SplashActivity passes.
package com.microsoft.clarity

data class ClarityConfig(val projectId: String, val userId: String? = null)
