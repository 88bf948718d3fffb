package com.valdanix.onboarding.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.valdanix.databinding.ActivityOnboardingBinding
import com.valdanix.R
import com.valdanix.sdk.base.BaseActivity

/**
 * Hosts the onboarding screens: the onboarding navigation graph, starting at
 * StartOnboardingFragment, in nav_host_fragment. The screens share this activity's
 * OnboardingViewModel.
 */
class OnboardingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityOnboardingBinding.inflate(layoutInflater).root)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.onboarding_nav_graph)
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }

    override fun onConnectionChange(isConnected: Boolean) {
    }
}
