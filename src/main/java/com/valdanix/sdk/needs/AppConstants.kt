/*
 * Holds shared values in one singleton object: server base URLs, key strings (mostly equal to
 * their own names), category id strings, two lookup maps, fixed storage paths and a few numeric
 * limits. Fields declared with const val are compile-time constants copied into each caller, so
 * changing one needs a rebuild of the code that uses it. The var fields can be reassigned at
 * runtime, and every caller in the process then sees the new value. The only field here that reads
 * other fields is imageCatNameMap, which reads the category ids declared above it.
 */
package com.valdanix.sdk.needs

object AppConstants {
    /**
     * BASE_URL and live are separate literals with equal text, so editing one does not change the
     * other.
     */
    val BASE_URL = "https://www.app.example/"
    val live = "https://www.app.example/"
    val staging = "https://beta-api.service.example/"
    /**
     * Ends with a slash, so an object path can be appended directly, for example BASE_IMAGE_URL +
     * "a.jpg".
     */
    const val BASE_IMAGE_URL = "https://storage.googleapis.com/media-bucket/"
    /**
     * Starts equal to SPYNE_BASE_URL_LIVE. Because all three are var, reassigning SPYNE_BASE_URL
     * (for example to SPYNE_BASE_URL_STAGING) redirects every later reader without touching the
     * other two fields.
     */
    var SPYNE_BASE_URL = "https://api.service.example/"
    var SPYNE_BASE_URL_STAGING = "https://beta-api.service.example/"
    var SPYNE_BASE_URL_LIVE = "https://api.service.example/"
    val UNCLASSIFIED = "Unclassified"
    val EXTERIOR_FOCUSED_CATEGORY = "exterior_focus"
    val INTERIOR_FOCUSED_CATEGORY = "interior_focus"
    val CUSTOM = "Custom"
    val INTERIOR360 = "Interior 360"
    val ADD_INTERIOR360 = "Add Interior 360"
    /**
     * From here on, most key strings hold their own name as their value, but not all. Lookups must
     * use the value, not the field name.
     */
    val SCANNED_SSID = "SCANNED_SSID"
    val FILE_PATH = "FILE_PATH"
    val THETA_IMAGE_URL = "THETA_IMAGE_URL"
    val THETA_CAMERA_URL = "THETA_CAMERA_URL"
    val IS_INTERIOR_360_RESHOOT = "IS_INTERIOR_360_RESHOOT"
    const val RECEIVE_CURRENT_CLASSIFYING_IMAGE = "RECEIVE_CURRENT_CLASSIFYING_IMAGE"
    const val REQUEST_CURRENT_CLASSIFYING_IMAGE = "REQUEST_CURRENT_CLASSIFYING_IMAGE"
    const val RECEIVE_CURRENT_UPLOADING_IMAGE = "RECEIVE_CURRENT_UPLOADING_IMAGE"
    const val REQUEST_CURRENT_UPLOADING_IMAGE = "REQUEST_CURRENT_UPLOADING_IMAGE"
    /**
     * The value is "SELECTED_CATEGORY", not the field name, so a key hard-coded as
     * "SELECTED_CATEGORY_ID" would not match.
     */
    val SELECTED_CATEGORY_ID = "SELECTED_CATEGORY"
    val SHOW_EDITED_ONLY = "SHOW_EDITED_ONLY"
    val TEAM_ID = "TEAM_ID"
    val TEST_VIDEO_PATH = "/storage/emulated/0/Download/IMG_6144.MOV"
    val UPLOAD_IMAGE_LIST = "UPLOAD_IMAGE_LIST"
    val IMAGE_ID = "IMAGE_ID"
    val ZOOM_HINT_CATALOG = "ZOOM_HINT_CATALOG"
    val ZOOM_HINT_VIDEO = "ZOOM_HINT_VIDEO"
    val SWIPE_HINT = "SWIPE_HINT"
    val CAMERA_MODE = "CAMERA_MODE"
    val SHOW_CAMERA_MODE_HINT = "SHOW_CAMERA_MODE_HINT"
    val SHOW_VIDEO_CATALOG_HINT = "SHOW_VIDEO_CATALOG_HINT"
    val CONFIG_CATALOG_HINT = "CONFIG_CATALOG_HINT"
    val CONFIG_VIDEO_HINT = "CONFIG_VIDEO_HINT"
    val START_CONFIG_TUTORIAL = "START_CONFIG_TUTORIAL"
    val DETECTED_SUBCAT = "DETECTED_SUBCAT"
    val ENABLE_VIDEO_ZOOM = "ENABLE_VIDEO_ZOOM"
    val ENABLE_CATALOG_ZOOM = "ENABLE_CATALOG_ZOOM"
    val ENABLE_VIDEO_CATALOG = "ENABLE_VIDEO_CATALOG"
    val ENABLE_HD = "ENABLE_HD"
    val ENABLE_CUSTOM_CAPTURE = "ENABLE_CUSTOM_CAPTURE"
    val ENABLE_CATALOG_INTERIOR360 = "ENABLE_CATALOG_INTERIOR360"
    val DETECT_BODY_TYPE = "DETECT_BODY_TYPE"
    val IS_RESHOOT = "IS_RESHOOT"
    val SKU_STATUS = "SKU_STATUS"
    val CHECK_QC = "CHECK_QC"


    val OVERLAY_ID = "OVERLAY_ID"

    val CARDEKHO_API_KEY = "YOUR_CARDEKHO_API_KEY"
    val HONDA_API_KEY = "YOUR_HONDA_API_KEY"
    val MOTORCITY_API_KEY = "YOUR_MOTORCITY_API_KEY"
    val SPYNE_API_KEY = "YOUR_SPYNE_API_KEY"
    val DEALER_CENTRAL_API_KEY = "YOUR_DEALER_CENTRAL_API_KEY"
    val JOHNSONS_DALBY_MOTOR_API_KEY = "YOUR_JOHNSONS_DALBY_MOTOR_API_KEY"
    val CAR24_API_KEY = "YOUR_CAR24_API_KEY"
    val FLEX_CAR_API_KEY = "YOUR_FLEX_CAR_API_KEY"

    val FLEX_CAR_USER = "sdk.tester.one@mail.example"
    val CARS24_USER = "sdk.tester.two@mail.example"
    val CARS24_UAT = "YOUR_CARS24_UAT_API_KEY"

    val PROCESS_SKU = "PROCESS_SKU"
    /**
     * Mutable Int shared by every caller, starting at 1.
     */
    var SWITCH_VALUE = 1
    var IS_VIDEO_SHOOT = "IS_VIDEO_SHOOT"

    var IS_ALREADY_SIGNUP_360 = "IS_ALREADY_SIGNUP_360"

    val HOTSPOT_COACH_MARK = "HOTSPOT_COACH_MARK"
    val AI_HOTSPOT_COACH_MARK = "AI_HOTSPOT_COACH_MARK"
    val FIRST_HOTSPOT_HINT = "FIRST_HOTSPOT_HINT"
    val SHOW_AUTOMATIC_HOTSPOT = "SHOW_AUTOMATIC_HOTSPOT"
    val BACKGROUND_ID = "BACKGROUND_ID"
    val BACKGROUND_NAME = "BACKGROUND_NAME"
    val NUMBER_PLATE_ID = "NUMBER_PLATE_ID"
    val NUMBER_PLATE_LOGO = "NUMBER_PLATE_LOGO"
    val IS_ORIGINAL = "IS_ORIGINAL"
    val BACKGROUND_STUDIO_TYPE = "BACKGROUND_STUDIO_TYPE"
    val AI_BACKGROUND_TYPE = "AI_BACKGROUND_TYPE"
    val BACKGROUND_THUMBNAIL = "BACKGROUND_THUMBNAIL"
    val NO_OF_FRAMES = "NO_OF_FRAMES"
    val FRAME_LIST = "FRAME_LIST"

    val USER_ID = "USER_ID"

    val IS_SKU_DATA_SENT = "IS_SKU_DATA_SENT"

    val VIDEO_UPLOAD_TRIGGERED = "VIDEO_UPLOAD_TRIGGERED"
    val VIDEO_UUID = "VIDEO_UUID"
    val SYNC_TYPE = "SYNC_TYPE"

    val DEFAULT_BG_ID = "DEFAULT_BG_ID"

    val SHOOT_DAO_TAG = "ShootDao"

    val SERVICE_STARTED_BY = "SERVICE_STARTED_BY"

    val SESSION_ID = "SESSION_ID"
    val ADLOID = "Adloid"
    val ENTERPRISE_ID = "ENTERPRISE_ID"
    val FLIPKART_ENTERPRISE_ID = "EVV1XVY4R"
    val KARVI_ENTERPRISE_ID = "DaD1JC1Fp"

    val SETTING_STATUS_GYRO = "STATUS_SETTING_GYRO"
    val SETTING_STATUS_GRID = "STATUS_SETTING_GRID"
    val SETTING_STATUS_OVERLAY = "STATUS_SETTING_OVERLAY"

    val IS_ADD_IMAGE = "IS_ADD_IMAGE"
    val IMAGE_SELECTED = "SELECTED_IMAGE"

    val LOCALE = "LOCALE"
    val IS_360 = "IS_360"
    val IS_HD = "IS_HD"

    /**
     * BIKES_CATEGORY_ID is var while the other category ids are val, so it alone can be reassigned
     * at runtime.
     */
    var BIKES_CATEGORY_ID = "cat_d8R14zUNx"
    val CARS_CATEGORY_ID = "cat_d8R14zUNE"
    val ECOM_CATEGORY_ID = "cat_Ujt0kuFxY"
    val FOOD_AND_BEV_CATEGORY_ID = "cat_Ujt0kuFxF"
    val PHOTO_BOX_CATEGORY_ID = "cat_Ujt0kuFxA"
    val HEALTH_AND_BEAUTY_CATEGORY_ID = "cat_P4t6BRVCxx"
    val ACCESSORIES_CATEGORY_ID = "cat_P4t6BRVAyy"
    val WOMENS_FASHION_CATEGORY_ID = "cat_P4t6BRVART"
    val MENS_FASHION_CATEGORY_ID = "cat_P4t6BRVAMN"
    val FOOTWEAR_CATEGORY_ID = "cat_Ujt0kuFxX"
    val CAPS_CATEGORY_ID = "cat_P4t6BRVCAP"
    val FASHION_CATEGORY_ID = "cat_skJ7HIvnc"

    val SHOOT_IMAGE_NAME_LIST = "SHOOT_IMAGE_NAME_LIST"
    val LIST_IMAGE_NAME = "LIST_IMAGE_NAME"

    /**
     * Maps a category id to a group label, and several ids share "Ecom". For example,
     * imageCatNameMap[CAPS_CATEGORY_ID] gives "Ecom", while CARS_CATEGORY_ID and BIKES_CATEGORY_ID
     * have no entry, so a get returns null. The map must stay below the id fields: object
     * properties initialise in declaration order, and a non-const val read before its own
     * initialiser runs is still null. The keys are copied at construction, and because a HashMap
     * is mutable, any caller can add or replace entries.
     */
    val imageCatNameMap = hashMapOf<String, String>(
        FOOTWEAR_CATEGORY_ID to "Footwear",
        FOOD_AND_BEV_CATEGORY_ID to "Food",
        PHOTO_BOX_CATEGORY_ID to "Ecom",
        HEALTH_AND_BEAUTY_CATEGORY_ID to "Ecom",
        ACCESSORIES_CATEGORY_ID to "Ecom",
        WOMENS_FASHION_CATEGORY_ID to "Ecom",
        MENS_FASHION_CATEGORY_ID to "Ecom",
        CAPS_CATEGORY_ID to "Ecom",
        FASHION_CATEGORY_ID to "Ecom",
        ECOM_CATEGORY_ID to "Ecom"
    )

    /**
     * tokenId and TOKEN_ID both hold "tokenId", so either one addresses the same key.
     */
    val tokenId = "tokenId"
    val AUTH_KEY = "AUTH_KEY"
    val API_KEY = "API_KEY"
    val SHOW_INTERIOR_360_BUTTON = "SHOW_INTERIOR_360_BUTTON"

    /**
     * Lookup is by exact, case-sensitive English label, so a label not listed here (for example
     * "Rear Door") returns null from get.
     */
    val arabicStringConversionSdk = hashMapOf(
        "Dashboard" to "لوحة القيادة",
        "Central Dash" to "داش الوسطى",
        "Steering Wheel" to "طارة دركسون",
        "Odometer" to "عداد",
        "Front Passenger Door" to "باب الركاب الأمامي",
        "Right Rear Door" to "الباب الخلفي الأيمن",
        "Rear Seat" to "المقعد الخلفي",
        "Trunk" to "شنطة",
    )

    val INTERIOR_TAGGING_ENABLED = "INTERIOR_TAGGING_ENABLED"
    val AUTOMATIC_INTERIOR_TAGGING = "AUTOMATIC_INTERIOR_TAGGING"
    val IS_DOWNLOADED_BEFORE = "IS_DOWNLOADED_BEFORE"

    /**
     * These values are lowercase snake_case, unlike the upper-case values above, so the two styles
     * do not match each other.
     */
    val CREDIT_REMAINING = "credit_remaining"
    val EMAIL_ID = "email_id"
    val GIF_LIST = "gif_list"
    val LIST_HD_QUALITY = "list_hd_quality"
    val LIST_WATERMARK = "list_watermark"
    val GIF = "gif"
    val completed = "completed"
    val SKU_COUNT = "sku_count"
    val MY_LIST = "my_list"
    val FROM = "from"
    val COLOR = "color"
    val DESCRIPTION = "description"
    val TOTAL_FRAME = "total_frame"
    val SKU_ID = "sku_id"
    val SHOOT_TYPE = "shoot_type"
    val UPLOAD_FLOW = "upload_flow"
    val QUEUED_DRAFT = "queued_draft"
    val DRAFT = "draft"
    val SKU_UUID = "sku_uuid"
    val SKU_NAME = "sku_name"
    val IMAGE_TYPE = "image_type"
    val IMAGE_URL = "image_url"
    val CATEGORY_NAME = "category_name"
    val CATEGORY_ID = "category_id"
    val SUB_CAT_ID = "sub_cat_id"
    val TOKEN_ID = "tokenId"

    val otp = "otp"
    val NO_OF_IMAGES = "no_of_images"
    val DOWNLOAD_TYPE = "download_type"
    val CREDIT_AVAILABLE = "credit_available"
    val PRICE = "price"
    /**
     * camelCase values, which again differ from the field names.
     */
    val USER_NAME = "userName"
    val USER_EMAIL = "userEmail"
    val FROM_DRAFTS = "fromDrafts"
    val PROJECT_ID = "project_id"
    val PROJECT_NAME = "projectName"
    val SKU_CREATED = "skuCreated"
    val EXTERIOR_ANGLES = "exteriorAngles"
    val SUB_CAT_NAME = "SUB_CAT_NAME"
    val RESUME_EXTERIOR = "RESUME_EXTERIOR"
    val EXTERIOR_SIZE = "EXTERIOR_SIZE"
    val MISC_SIZE = "MISC_SIZE"
    val INTERIOR_SIZE = "INTERIOR_SIZE"
    val RESUME_INTERIOR = "RESUME_INTERIOR"
    val RESUME_MISC = "RESUME_MISC"
    val FROM_LOCAL_DB = "FROM_LOCAL_DB"
    val EXTERIOR_LIST = "EXTERIOR_LIST"

    /**
     * Values are display text with spaces and mixed case, so equality checks must match them
     * exactly. SPYNE_AI and SPYNE_AI_AUTOMOBILE hold text that differs from their field names.
     */
    val KARVI = "Karvi Studio"
    val CARS24_INDIA = "Cars24 (B2C) Cataloging"
    val CARS24 = "Cars 24 Cataloging"
    val SWEEP = "Sweep.ei"
    val OLA_CABS = "Ola Cabs"
    val AUTO_FOTO = "AutoFotoApp"
    val SELL_ANY_CAR = "Sell any Car"
    val EBAY = "Ebay"
    val FLIPKART_GROCERY = "Flipkart Grocery"
    val UDAAN = "Udaan"
    val SWIGGY = "Swiggy"
    val SWIGGYINSTAMART = "Swiggy Instamart"
    val BATA = "Bata"
    val FLIPKART = "Flipkart"
    val AMAZON = "Amazon"
    val SPYNE_AI = "ValdaNix"
    val SPYNE_AI_AUTOMOBILE = "ValdaNix Automobile"
    val REGULAR = "REGULAR"

    val UPLOAD ="UPLOAD"

    val LAL_10 = "Lal10"

    val DEVICE_MANUFACTURER = "DEVICE_MANUFACTURER"
    val OS_VERSION = "OS_VERSION"
    val APP_VERSION = "APP_VERSION"
    val NETWORK_TYPE = "NETWORK_TYPE"
    val DEVICE_ID = "DEVICE_ID"
    val MODEL = "MODEL"
    val APP_VERSION_CODE = "APP_VERSION_CODE"
    val FROM_VIDEO = "FROM_VIDEO"
    val FROM_CATALOG = "FROM_CATALOG"
    val VIDEO_PATH = "VIDEO_PATH"
    val DEFAULT_PRESIGNED_URL = "DEFAULT_PRESIGNED_URL"

    val UPLOAD_TRIGGERED = "UPLOAD_TRIGGERED"
    val CLASSIFY_TRIGGERED = "CLASSIFY_TRIGGERED"
    const val ACTION_VIDEO_UPLOADED = "ACTION_VIDEO_UPLOADED"
    val ACTION_VIDEO_UPLOAD_PROGRESS = "ACTION_VIDEO_UPLOAD_PROGRESS"
    val ACTION_VIDEO_COMPRESSION_PROGRESS = "ACTION_VIDEO_COMPRESSION_PROGRESS"
    /**
     * These four values use spaces instead of underscores.
     */
    val IMAGE_ID_NULL = "IMAGE ID NULL"
    val CONNECTION_BREAK = "CONNECTION BREAK"
    val ALL_UPLOADED_BREAK = "ALL UPLOADED BREAK"
    val ALL_CLASSIFICATION_BREAK = "ALL CLASSIFICATION BREAK"

    val PROJECT_SYNC_TRIGGERED = "PROJECT_SYNC_TRIGGERED"
    val RETRY_DELAY_TIME = 10000

    val PROCESS_SKU_PARENT_TRIGGERED = "PROCESS_SKU_PARENT_TRIGGERED"


    /**
     * IDLE_VIDEO_LENGTH, MXXIMUM_VIDEO_DURATION and MAXIMUM_VIDEO_DURATION all start at 90, above
     * the minimum of 30.
     */
    val IDLE_VIDEO_LENGTH = 90

    val MINIMUM_VIDEO_DURATION = 30

    val MXXIMUM_VIDEO_DURATION = 90

    /**
     * MAXIMUM_VIDEO_DURATION is var, so it can be reassigned at runtime, while
     * MXXIMUM_VIDEO_DURATION stays at 90. After a change, the two no longer agree.
     */
    var MAXIMUM_VIDEO_DURATION = 90

    var VALIDATE_VIDEO = "validate video"

    /**
     * A const action string in dotted form, inlined at compile time into each user.
     */
    const val ACTION_CUSTOM = "com.example.action.CUSTOM"
    val NOTOFIED_ONCE = "NOTOFIED_ONCE"

    val LAST_NOTIFIED = "LAST_NOTIFIED"
    val IMAGE_COUNT = "IMAGE_COUNT"
    var HOTSPOT_ENABLED = "HOTSPOT_ENABLED"
    var AI_HOTSPOT_ENABLED = "AI_HOTSPOT_ENABLED"


    var RESUME_VIDEO_PATH = "RESUME_VIDEO_PATH"
    /**
     * The value "RESUME_VIDEO_RESUME_ID" differs from the field name.
     */
    var RESUME_VIDEO_ID = "RESUME_VIDEO_RESUME_ID"

    /**
     * Lowercase values, some containing spaces, such as "image preview". They must be matched
     * exactly as written.
     */
    val EVENT = "event"
    val PARENT_SCREEN_NAME = "parent_screen_name"
    val CHILD_SCREEN_NAME = "child_screen_name"
    val CAMERA = "camera"
    val IMAGE_PREVIEW = "image preview"
    val CLASSIFICATION = "classification"
    val TRANSFORMATION_LOADER = "transformation loader"
    val SCREENVIEW = "screen view"
    val CLICK = "click"
    val PINCH = "pinch"
    val WIDE_ANGLE = "wide angle"


    var HOTSPOT_FRAME = "hotspot_frame"

    var SHOW_RECOMMENDED_ANGLE = "show_recommended_angle"

    var IMAGE_UUID = "image_uuid"

    var IMAGE_PATH = "image_path"

    var ANGLES_SELECTED ="ANGLES_SELECTED"

    var IS_RICOH_CAMERA_CONNECTED = "IS_RICOH_CAMERA_CONNECTED"

    var INTERIOR_360_MANDATORY = "INTERIOR_360_MANDATORY"

    /**
     * An absolute path on shared storage that ends with a slash, so appending a file name gives a
     * full path, such as HOTSPOT_ANGLE_DIRECTORY_PATH + "f1.jpg".
     */
    val HOTSPOT_ANGLE_DIRECTORY_PATH = "/storage/emulated/0/DCIM/Hotspot Frames/"

    /**
     * EXTERIOR ("exterior") and EXTERIOR_CATALOG ("Exterior") differ only in case, so == between
     * them is false unless equals is called with ignoreCase = true.
     */
    var EXTERIOR = "exterior"

    var EXTERIOR_CATALOG = "Exterior"

    /**
     * Same trailing-slash form as HOTSPOT_ANGLE_DIRECTORY_PATH, and it contains spaces, so any
     * shell use of it needs quoting.
     */
    val CATALOG_VIDEO_DIRECTORY_PATH = "/storage/emulated/0/DCIM/Catalog Video Frames/"

    val LANG_CODE = "lang_code"
    val RESHOOT_FILTERED_LIST = "RESHOOT_FILTERED_LIST"
    val IMAGE_LIST = "IMAGE_LIST"

    val DEVICE_NETWORK_ID = "DEVICE_NETWORK_ID"
    val IS_SAVED_DEVICE_FOUND = "IS_SAVED_DEVICE_FOUND"
    val HAVE_TO_SAVE_DEVICE = "HAVE_TO_SAVE_DEVICE"
    val RICOH_PASSWORD = "RICOH_PASSWORD"

    /**
     * Hyphenated class-name tokens, compared as plain strings.
     */
    val CSS_CLASS_INTERIOR_HOTSPOT = "hotspot-icon"
    val CSS_CLASS_INTERIOR_TAG = "tag-icon"


}
