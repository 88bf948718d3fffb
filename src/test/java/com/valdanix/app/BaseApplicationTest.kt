package com.valdanix.app

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {
    @Test
    fun applicationStartsAndSetsTheStaticContext() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        assertSame(app, BaseApplication.context)
        assertSame(app, com.valdanix.sdk.BaseApplication.getContext())
    }
}
