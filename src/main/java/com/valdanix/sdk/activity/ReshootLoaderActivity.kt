/*
 * Shows a loading layout and, in a coroutine, passes the reshoot's intent extras on to
 * startProcessActivity.
 */
package com.valdanix.sdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.valdanix.sdk.databinding.ActivityReshootLoaderBinding
import com.valdanix.sdk.needs.AppConstants
import kotlinx.coroutines.launch

/**
 * Shown while a reshoot's SKU, found by the sign-up screen, gets its chosen images picked; then the
 * shoot screen opens in reshoot mode.
 */
class ReshootLoaderActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityReshootLoaderBinding.inflate(layoutInflater).root)
        // lifecycleScope cancels this coroutine if the activity is destroyed before the call
        // finishes.
        lifecycleScope.launch {
            // Every string extra except SKU_UUID goes through toString, so a missing one arrives
            // as the text "null", while a missing SKU_UUID stays null. A missing EXTERIOR_ANGLES
            // arrives as 0.
            startProcessActivity(
                intent.getStringExtra(AppConstants.SKU_UUID),
                intent.getStringExtra(AppConstants.PROJECT_ID).toString(),
                intent.getStringExtra(AppConstants.SKU_ID).toString(),
                intent.getStringExtra(AppConstants.SKU_NAME).toString(),
                intent.getStringExtra(AppConstants.CATEGORY_ID).toString(),
                intent.getStringExtra(AppConstants.CATEGORY_NAME).toString(),
                intent.getStringExtra(AppConstants.SUB_CAT_ID).toString(),
                intent.getIntExtra(AppConstants.EXTERIOR_ANGLES, 0)
            )
        }
    }
}
