/*
 * Checks the enterprise sign-up helpers on fixed inputs, then checks that a value saved through
 * the app's Utilities is read back through the SDK's Utilities and constants, which holds only
 * while both use the same preference file and key strings.
 */
package com.valdanix.needs.utils

import androidx.test.core.app.ApplicationProvider
import com.valdanix.needs.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.valdanix.sdk.needs.AppConstants as SdkConstants
import com.valdanix.sdk.needs.Utilities as SdkUtilities

@RunWith(RobolectricTestRunner::class)
class NeedsUtilsTest {

    /** The enterprise sign-up form: contact number cleaned, then validated; e-mail and its domain. */
    @Test
    fun signUpInputRules() {
        // The nested calls strip symbols and blanks, so "+91 (98765) 43-210" must come out as the
        // twelve digits 919876543210.
        val contact = removeWhiteSpace(removeSpecialCharacters("+91 (98765) 43-210"))
        assertEquals("919876543210", contact)
        assertTrue(isPhoneNumberValid(contact))
        // A five-digit number and an eleven-character one with a letter inside are both refused.
        assertFalse(isPhoneNumberValid("98765"))
        assertFalse(isPhoneNumberValid("98765x43210"))

        assertTrue("ann@acme.co.in".isEmailValid())
        assertFalse("ann@".isEmailValid())
        assertFalse("".isEmailValid())
        // The domain is only the name after @, without its suffix: "acme.co.in" yields "acme", and
        // a string with no @ yields null.
        assertEquals("acme", getDomainOfEmail("ann@acme.co.in"))
        assertNull(getDomainOfEmail("ann"))

        assertEquals("900150983cd24fb0d6963f7d28e17f72", getMd5("abc"))
    }

    /** What the app saves, the SDK reads under its own names (one preference file, one set of keys). */
    @Test
    fun appAndSdkShareThePreferences() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, "token-1")
        Utilities.saveBool(context, AppConstants.IS_RICOH_CAMERA_CONNECTED, true)

        assertEquals("token-1", SdkUtilities.getPreference(context, SdkConstants.AUTH_KEY))
        assertTrue(SdkUtilities.getBool(context, SdkConstants.IS_RICOH_CAMERA_CONNECTED))
        // A key that was never saved returns the default the caller passes.
        assertEquals("fallback", Utilities.getPref(context, "UNSET_KEY", "fallback"))
    }
}
