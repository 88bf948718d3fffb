/*
 * Gives the app one place for preference keys, intent extras and event values. The shared keys are
 * getters, so each read sees the SDK's current value. The app's own keys are literals whose value
 * is their own name. The two base URLs behave differently: BASE_URL copies the SDK value once,
 * while SPYNE_BASE_URL reads and writes through to the SDK.
 */
package com.valdanix.needs

import com.valdanix.sdk.needs.AppConstants as SdkConstants

/**
 * The app's constants. Keys the SDK also uses are read from the SDK's AppConstants, so both write
 * and read the same preference keys and extras. BASE_URL is a var: SplashActivity replaces it with
 * a base URL stored in preferences, which is how a run points the app at another backend.
 */
object AppConstants {
    /**
     * Copied from the SDK when this object is first used. Assigning it later changes only this
     * copy, and a later change to the SDK's value is not seen here.
     */
    var BASE_URL = SdkConstants.BASE_URL
    /**
     * No backing field: every read and write goes straight to the SDK's SPYNE_BASE_URL, so the app
     * and the SDK never disagree on it.
     */
    var SPYNE_BASE_URL
        get() = SdkConstants.SPYNE_BASE_URL
        set(value) { SdkConstants.SPYNE_BASE_URL = value }

    /**
     * Each of these getters runs on every access, so a value the SDK sets later is still what the
     * app reads.
     */
    val APP_VERSION get() = SdkConstants.APP_VERSION
    val APP_VERSION_CODE get() = SdkConstants.APP_VERSION_CODE
    val AUTH_KEY get() = SdkConstants.AUTH_KEY
    val AUTO_FOTO get() = SdkConstants.AUTO_FOTO
    val CARS_CATEGORY_ID get() = SdkConstants.CARS_CATEGORY_ID
    val CATEGORY_ID get() = SdkConstants.CATEGORY_ID
    val CATEGORY_NAME get() = SdkConstants.CATEGORY_NAME
    val CHILD_SCREEN_NAME get() = SdkConstants.CHILD_SCREEN_NAME
    val CLICK get() = SdkConstants.CLICK
    val COLOR get() = SdkConstants.COLOR
    val DESCRIPTION get() = SdkConstants.DESCRIPTION
    /**
     * LogoutDialog sends the value stored under this key as the device to log out.
     */
    val DEVICE_ID get() = SdkConstants.DEVICE_ID
    val DEVICE_MANUFACTURER get() = SdkConstants.DEVICE_MANUFACTURER
    val ENTERPRISE_ID get() = SdkConstants.ENTERPRISE_ID
    val EVENT get() = SdkConstants.EVENT
    val EXTERIOR_ANGLES get() = SdkConstants.EXTERIOR_ANGLES
    val FROM_VIDEO get() = SdkConstants.FROM_VIDEO
    val IMAGE_TYPE get() = SdkConstants.IMAGE_TYPE
    val IMAGE_URL get() = SdkConstants.IMAGE_URL
    val IS_360 get() = SdkConstants.IS_360
    val IS_ORIGINAL get() = SdkConstants.IS_ORIGINAL
    val IS_RICOH_CAMERA_CONNECTED get() = SdkConstants.IS_RICOH_CAMERA_CONNECTED
    val LANG_CODE get() = SdkConstants.LANG_CODE
    val LIST_HD_QUALITY get() = SdkConstants.LIST_HD_QUALITY
    val LIST_IMAGE_NAME get() = SdkConstants.LIST_IMAGE_NAME
    /**
     * setLocale reads the stored language code under this key; an empty or missing value keeps the
     * default locale.
     */
    val LOCALE get() = SdkConstants.LOCALE
    val MODEL get() = SdkConstants.MODEL
    val NETWORK_TYPE get() = SdkConstants.NETWORK_TYPE
    val OS_VERSION get() = SdkConstants.OS_VERSION
    val PARENT_SCREEN_NAME get() = SdkConstants.PARENT_SCREEN_NAME
    val PROJECT_ID get() = SdkConstants.PROJECT_ID
    val SCREENVIEW get() = SdkConstants.SCREENVIEW
    val SELECTED_CATEGORY_ID get() = SdkConstants.SELECTED_CATEGORY_ID
    val SESSION_ID get() = SdkConstants.SESSION_ID
    val SHOOT_TYPE get() = SdkConstants.SHOOT_TYPE
    val SHOW_EDITED_ONLY get() = SdkConstants.SHOW_EDITED_ONLY
    val SHOW_INTERIOR_360_BUTTON get() = SdkConstants.SHOW_INTERIOR_360_BUTTON
    val SKU_ID get() = SdkConstants.SKU_ID
    val SKU_NAME get() = SdkConstants.SKU_NAME
    val SKU_UUID get() = SdkConstants.SKU_UUID
    val SPYNE_AI get() = SdkConstants.SPYNE_AI
    val SPYNE_AI_AUTOMOBILE get() = SdkConstants.SPYNE_AI_AUTOMOBILE
    val SUB_CAT_ID get() = SdkConstants.SUB_CAT_ID
    val TEAM_ID get() = SdkConstants.TEAM_ID
    val USER_EMAIL get() = SdkConstants.USER_EMAIL
    val USER_ID get() = SdkConstants.USER_ID
    val USER_NAME get() = SdkConstants.USER_NAME
    val VALIDATE_VIDEO get() = SdkConstants.VALIDATE_VIDEO

    /**
     * From here on the values are plain literals, each equal to its constant's name. Renaming a
     * constant keeps the stored key, but changing a string leaves data saved under the old key
     * unread.
     */
    val CONFIGURATION = "CONFIGURATION"
    val COOKIES_POLICY = "COOKIES_POLICY"
    val COUNTOCR = "COUNTOCR"
    val EMAIL_OTP = "EMAIL_OTP"
    val EMAIL_PWD = "EMAIL_PWD"
    val ENCODED_BASE_64 = "ENCODED_BASE_64"
    /**
     * CreditWalletDialog reads this and TEAM_CREDITS as strings, defaulting to "0".
     */
    val ENTERPRISE_CREDITS = "ENTERPRISE_CREDITS"
    val ENTERPRISE_NAME = "ENTERPRISE_NAME"
    val FEEDBACK = "FEEDBACK"
    val FROM_RENAME_DIALOG = "FROM_RENAME_DIALOG"
    val GET_STARTED = "GET_STARTED"
    val GOOGLE_AUTH = "GOOGLE_AUTH"
    /**
     * FeaturesAdapter reads this flag to choose between the multiple and single feature layouts;
     * unset means single.
     */
    val HAVE_MULTIPLE_FEATURE = "HAVE_MULTIPLE_FEATURE"
    val HOME = "HOME"
    val INPUT = "INPUT"
    val INPUTTEXT = "INPUTTEXT"
    val IS_CREDIT_FLOW_ACTIVE = "IS_CREDIT_FLOW_ACTIVE"
    val IS_EDITED = "IS_EDITED"
    val IS_OWNER = "IS_OWNER"
    val IS_QC_CHECK = "IS_QC_CHECK"
    val LANG_CHANGE_BY_USER = "LANG_CHANGE_BY_USER"
    val LANG_NAME = "LANG_NAME"
    val LETS_START = "LETS_START"
    val LOGIN = "LOGIN"
    val NEW_APP_LOGO = "NEW_APP_LOGO"
    val NEW_ENTERPRISE_USER = "NEW_ENTERPRISE_USER"
    val ORIENTATION = "ORIENTATION"
    val ORIGINAL_VIDEO_URL = "ORIGINAL_VIDEO_URL"
    val OS = "OS"
    val PRIVACY_POLICY = "PRIVACY_POLICY"
    val PROCESSDATAMAP = "PROCESSDATAMAP"
    val PRODUCT_TYPE = "PRODUCT_TYPE"
    val PROFILE = "PROFILE"
    val PROJECT = "PROJECT"
    val PROJECTS_TAB = "PROJECTS_TAB"
    val RATE_ON_PLAYSTORE = "RATE_ON_PLAYSTORE"
    /**
     * Unlike its neighbours, this key can be reassigned, and any assignment changes the key used
     * by every later read and write.
     */
    var REGISTRATION_NUMBER = "REGISTRATION_NUMBER"
    val ROLE = "ROLE"
    val SELECTED_SUBCAT_ID = "SELECTED_SUBCAT_ID"
    val SHOOT_OWNER_EMAIL = "SHOOT_OWNER_EMAIL"
    val SHOOT_TEAM_NAME = "SHOOT_TEAM_NAME"
    val SHOW_IMAGE_CHECKBOX = "SHOW_IMAGE_CHECKBOX"
    val SHOW_IMPROVE_SHOOT = "SHOW_IMPROVE_SHOOT"
    val SKU = "SKU"
    val SKU_FILTER_TITLE = "SKU_FILTER_TITLE"
    val STATUS_PROJECT_NAME = "STATUS_PROJECT_NAME"
    val TEAM_CREDITS = "TEAM_CREDITS"
    val TEAM_NAME = "TEAM_NAME"
    val TERMS_AND_CONDITION = "TERMS_AND_CONDITION"
    val TYPE = "TYPE"
    val USER_ENTERPRISE = "USER_ENTERPRISE"
    val USER_NAME_EIDTED = "USER_NAME_EIDTED"
    val USER_ROLE = "USER_ROLE"
    val VEHICLEID = "VEHICLEID"
    val VIDEO_IMAGES = "VIDEO_IMAGES"
    val VIDEO_URL_360 = "VIDEO_URL_360"
    val VIN_MANDATORY = "VIN_MANDATORY"
    val VIN_SCAN = "VIN_SCAN"
}
