/*
 * Holds event-name strings on a singleton object, grouped loosely by feature: image and video
 * upload, compression, login, overlays, classification and camera-screen interactions. Callers
 * reference a name instead of retyping the literal, so one edit to a value reaches every
 * reference. No entry has behaviour or state, and the exact text of each value is its only
 * contract. The spelling varies by group (upper snake case, spaced upper case, sentence case with
 * an Android prefix, lower snake case), so the identifier does not reliably show how its value is
 * written.
 */
package com.valdanix.sdk.posthog

/**
 * The entries are plain val, not const val, so each is a property with a getter rather than an
 * inlined compile-time constant. They cannot be used as annotation arguments, and Java callers
 * reach them through Events.INSTANCE, for example Events.INSTANCE.getIMAGE_DELETED().
 */
object Events {
    val IMAGE_DELETED = "IMAGE_DELETED"
    /**
     * The value has spaces where the identifier has underscores, so code matching raw text must
     * use "UPLOAD IMAGE COMPRESSED", not "UPLOAD_IMAGE_COMPRESSED".
     */
    val UPLOAD_IMAGE_COMPRESSED = "UPLOAD IMAGE COMPRESSED"
    /**
     * These three use camel-case identifiers with spaced, capitalised values, unlike the
     * upper-case entries around them.
     */
    val RefreshDataFailed = "Refresh Data Failed"
    val DataRefreshed = "Data Refreshed"
    val RefreshDataInitiated = "Refresh Data Initiated"
    val IMAGE_COMPRESSED = "IMAGE_COMPRESSED"
    val IMAGE_COMPRESSED_EXCEPTION = "IMAGE_COMPRESSED_EXCEPTION"
    val SHOW_360_HINT = "SHOW_360_HINT"
    val VIDEO_UPLOAD_PARENT_TRIGGERED = "VIDEO_UPLOAD_PARENT_TRIGGERED"
    val VIDEO_CONNECTION_BREAK = "VIDEO_CONNECTION_BREAK"
    val ALL_VIDEO_UPLOADED_BREAK = "ALL_VIDEO_UPLOADED_BREAK"
    val VIDEO_SELECTED = "VIDEO_SELECTED"
    val VIDEO_MAX_RETRY = "VIDEO_MAX_RETRY"
    val VIDEO_ID_NULL = "VIDEO_ID_NULL"

    /**
     * The video entries from here follow a naming pattern of call-initiated, failed, success and
     * status-updated for presigned URL, GCP upload and mark-done. The image entries further down
     * use a parallel set without the VIDEO prefix, and each pair has a distinct value.
     */
    val GET_VIDEO_PRESIGNED_CALL_INITIATED = "GET_VIDEO_PRESIGNED_CALL_INITIATED"
    val GET_VIDEO_PRESIGNED_FAILED = "GET_VIDEO_PRESIGNED_FAILED"
    val GOT_VIDEO_PRESIGNED_VIDEO_URL = "GOT_VIDEO_PRESIGNED_VIDEO_URL"
    val IS_VIDEO_PRESIGNED_URL_UPDATED = "IS_VIDEO_PRESIGNED_URL_UPDATED"

    val VIDEO_COMPRESSED_EXCEPTION = "VIDEO_COMPRESSED_EXCEPTION"
    val VIDEO_CONTENT_URI_CREATED = "VIDEO_CONTENT_URI_CREATED"
    val VIDEO_CONTENT_URI_CREATION_FAIL = "VIDEO_CONTENT_URI_CREATION_FAIL"

    val VIDEO_FILE_NOT_EXIST = "VIDEO_FILE_NOT_EXIST"
    val VIDEO_UPLOADING_TO_GCP_INITIATED = "VIDEO_UPLOADING_TO_GCP_INITIATED"
    val VIDEO_UPLOAD_TO_GCP_FAILED = "VIDEO_UPLOAD_TO_GCP_FAILED"
    val VIDEO_UPLOADED_TO_GCP = "VIDEO_UPLOADED_TO_GCP"
    val IS_VIDEO_GCP_UPLOADED_UPDATED = "IS_VIDEO_GCP_UPLOADED_UPDATED"

    val VIDEO_MARK_DONE_CALL_INITIATED = "VIDEO_MARK_DONE_CALL_INITIATED"
    val MARK_VIDEO_UPLOADED_FAILED = "MARK_VIDEO_UPLOADED_FAILED"
    val VIDEO_MARKED_UPLOADED = "VIDEO_MARKED_UPLOADED"
    val IS_VIDEO_MARK_DONE_STATUS_UPDATED = "IS_VIDEO_MARK_DONE_STATUS_UPDATED"

    val VIDEO_COMPRESSION_START = "VIDEO_COMPRESSION_START"
    val VIDEO_COMPRESSION_SUCCESS = "VIDEO_COMPRESSION_SUCCESS"
    val VIDEO_COMPRESSION_FAIL = "VIDEO_COMPRESSION_FAIL"
    val VIDEO_COMPRESSION_CANCEL = "VIDEO_COMPRESSION_CANCEL"

    val VIDEO_SERVICE_STOPPED = "VIDEO_SERVICE_STOPPED"


    val EXTERIOR_IMAGE_COMPRESSED = "EXTERIOR_IMAGE_COMPRESSED"
    val EXTERIOR_IMAGE_COMPRESSED_EXCEPTION = "EXTERIOR_IMAGE_COMPRESSED_EXCEPTION"

    // Login Events
    val LOGIN_INTIATED = "Android Login Initiated"
    /**
     * Login values carry an "Android " prefix and sentence case, so the text is "Android Login
     * Succeed" rather than the identifier's spelling.
     */
    val LOGIN_SUCCEED = "Android Login Succeed"

    // Video Events
    val VIDEO_PREVIEW_DIALOG_SHOWN = "Video preview dialog shown"
    val RESHOOT_VIDEO_BUTTON_CLICKED = "Reshoot video button clicked"
    val CONFIRM_VIDEO_BUTTON_CLICKED = "Confirm video button clicked"
    val VIDEO_CLASSIFICATION_STARTED = "Video classification started"
    /**
     * The value follows the login format of LOGIN_INTIATED and LOGIN_SUCCEED, even though the
     * entry sits among the video preview names.
     */
    val LOGIN_FAILED = "Android Login Failed"

    // Sub Category Events
    val GET_SUBCATEGORIES = "Android Got Subcategories"
    /**
     * The identifier's spelling differs from its value, which reads "Subcategories". References
     * must use GET_SUBCATRGORIES_FAILED exactly as written.
     */
    val GET_SUBCATRGORIES_FAILED = "Android Get Subcategories Failed"

    // Overlay Events
    val GET_OVERLAYS_INTIATED = "Android Get Overlays Initiated"
    val GET_OVERLAYS = "Android Got Overlays"
    val GET_OVERLAYS_FAILED = "Android Get Overlays Failed"

    // Clicking Events
    val IMAGE_CAPTURED = "Android Image Captured"
    /**
     * As with the subcategory entry, the identifier and value are spelled differently. Renaming
     * the identifier leaves the emitted text unchanged, and editing the text leaves every
     * reference compiling.
     */
    val IMAGE_CAPRURE_FAILED = "Android Image Capture Failed"

    // Image confirmation  Events
    val CONFIRMED = "Android Confirmed"
    val RESHOOT = "Android Reshoot"

    //Background Events
    val GET_BACKGROUND = "Android Got Background"
    val TOTAL_FRAMES_UPDATED = "Android Total Frames Updated"
    val TOTAL_FRAMES_UPDATE_FAILED = "Android Total Frames Update Failed"
    val GET_BACKGROUND_FAILED = "Android Get Background Failed"

    //Process Events
    val PROCESS = "Android Process Completed"
    /**
     * The "Overlay" prefix in the identifier is not carried into the next value, which is just
     * "Camera Failed".
     */
    val OVERLAY_LOAD_FIALED = "Overlay Load Failed"
    val OVERLAY_CAMERA_FIALED = "Camera Failed"
    val OVERLAY_LOADED = "Overlay Loaded"

    val SERVICE_STARTED = "SERVICE STARTED"
    val SDK_PROJECT_AND_SKU_CREATION_INITIATED = "SDK_PROJECT_AND_SKU_CREATION_INITIATED"
    val SDK_PROJECT_AND_SKU_CREATED = "SDK_PROJECT_AND_SKU_CREATED"
    val JSON_RESPONSE = "JSON_RESPONSE"
    val IMAGE_UPLOADED_TO_GCP = "IMAGE UPLOADED TO GCP"
    val IMAGE_CLASSIFICATION_COMPLETED = "IMAGE_CLASSIFICATION_COMPLETED"
    val IMAGE_UPLOAD_TO_GCP_FAILED = "IMAGE UPLOAD TO GCP FAILED"

    val MARKED_IMAGE_UPLOADED = "MARKED IMAGE UPLOADED"
    val MARK_IMAGE_UPLOADED_FAILED = "MARK IMAGE UPLOADED FAILED"


    val GOT_PRESIGNED_IMAGE_URL = "GOT PRESIGNED IMAGE URL"
    val GET_PRESIGNED_FAILED = "GET_PRESIGNED_FAILED"
    /**
     * The value is distinct from VIDEO_MAX_RETRY's "VIDEO_MAX_RETRY", so the image and video retry
     * limits stay separable by text.
     */
    val MAX_RETRY = "MAX_RETRY"
    val UPLOADING_TO_GCP_INITIATED = "UPLOADING_TO_GCP_INITIATED"
    val IMAGE_CLASSIFICATION_INITIATED = "IMAGE_CLASSIFICATION_INITIATED"
    val IMAGE_CLASSIFICATION_FAILED = "IMAGE_CLASSIFICATION_FAILED"

    val IS_PRESIGNED_URL_UPDATED = "IS_PRESIGNED_URL_UPDATED"
    val IS_MARK_GCP_UPLOADED_UPDATED = "IS_MARK_GCP_UPLOADED_UPDATED"
    val CLASSIFICATION_RESPONSE_UPDATED = "CLASSIFICATION_RESPONSE_UPDATED"
    val IS_MARK_DONE_STATUS_UPDATED = "IS_MARK_DONE_STATUS_UPDATED"


    val IMAGE_ROTATION_EXCEPTION = "IMAGE_ROTATION_EXCEPTION"

    val INTERNET_CONNECTED = "INTERNET_CONNECTED"
    val INTERNET_DISCONNECTED = "INTERNET_DISCONNECTED"

    val GET_PRESIGNED_CALL_INITIATED = "GET_PRESIGNED_CALL_INITIATED"
    val MARK_DONE_CALL_INITIATED = "MARK_DONE_CALL_INITIATED"
    val UPDATE_TOTAL_FRAMES_INITIATED = "UPDATE_TOTAL_FRAMES_INITIATED"

    /* Event for showing which process sku is initiated*/
    val PROCESS_SKU_INTIATED = "PROCESS_SKU_INTIATED"
    /**
     * The next two values use spaces ("OLDEST IMAGE", "CLASSIFICATION IMAGE"), while
     * SELECTED_IMAGE_PATH and PROJECT_CREATED_LOCALLY keep underscores.
     */
    val OLDEST_IMAGE = "OLDEST IMAGE"
    val CLASSIFICATION_IMAGE = "CLASSIFICATION IMAGE"
    val SELECTED_IMAGE_PATH = "SELECTED_IMAGE_PATH"
    val PROJECT_CREATED_LOCALLY = "PROJECT_CREATED_LOCALLY"

    val CLASSIFY_IMAGE_CALLED ="CLASSIFY_IMAGE_CALLED"
    /**
     * The value repeats the identifier's spelling exactly. Correcting either one alone makes them
     * differ, and changing the value changes the text that any string comparison sees.
     */
    val CLASSIFY_IMAGE_SUCESS ="CLASSIFY_IMAGE_SUCESS"
    val CLASSIFY_IMAGE_FAILED ="CLASSIFY_IMAGE_FAILED"
    val CLASSIFY_IMAGE_FAILED_ON_AI ="CLASSIFY_IMAGE_FAILED_ON_AI"


    /**
     * The value has a trailing " IMAGE" that is not in the identifier, so a comparison with
     * "VIDEO_SERVICE_STARTED" alone would not match.
     */
    val VIDEO_SERVICE_STARTED = "VIDEO_SERVICE_STARTED IMAGE"


    /* Event for showing which Video process sku is initiated*/
    val VIDEO_PROCESS_SKU_INTIATED = "VIDEO_PROCESS_SKU_INTIATED"
    val VIDEO_PROCESS_SKU_SUCCESS = "VIDEO_PROCESS_SKU_SUCCESS"

    val VIDEO_CLASSIFIER_COMPRESSION_START = "VIDEO_CLASSIFIER_COMPRESSION_START"
    val VIDEO_CLASSIFIER_COMPRESSION_SUCCESS = "VIDEO_CLASSIFIER_COMPRESSION_SUCCESS"
    val VIDEO_CLASSIFIER_COMPRESSION_FAIL = "VIDEO_CLASSIFIER_COMPRESSION_FAIL"
    val VIDEO_CLASSIFIER_COMPRESSION_CANCELED = "VIDEO_CLASSIFIER_COMPRESSION_CANCELED"
    /**
     * The declaration wraps onto the next line only for length, and the value still equals the
     * identifier.
     */
    val VIDEO_CLASSIFIER_COMPRESSION_EXCEPTION =
        "VIDEO_CLASSIFIER_COMPRESSION_EXCEPTION"

    val VIDEO_CLASSIFIER_RESULT = "VIDEO_CLASSIFIER_RESULT"

    val EXTERIOR_HOTSPOT_CLICKED_ITEM_UPDATED = "EXTERIOR_HOTSPOT_CLICKED_ITEM_UPDATED"
    val EXTERIOR_FOCUS_SHOOT_SKIP_CONTINUE_BUTTON_CLICKED = "EXTERIOR_FOCUS_SHOOT_SKIP_CONTINUE_BUTTON_CLICKED"
    val VIDEO_CLASSIFIER_VIDEO_UPLOADED = "VIDEO_CLASSIFIER_VIDEO_UPLOADED"
    val VIDEO_CLASSIFIER_STATUS_CHECK_START = "VIDEO_CLASSIFIER_STATUS_CHECK_START"
    /**
     * This value is sentence case with spaces, unlike the upper snake case of the other
     * VIDEO_CLASSIFIER entries.
     */
    val VIDEO_CLASSIFIER_API_FAIL = "Video classifier api fail"


    /* Events for video upload progress*/
    val TRANSFER_ID_UPDATED = "TRANSFER_ID_UPDATED"
    /**
     * The identifier and value share the same spelling, "RESTED", so both must change together to
     * keep them equal.
     */
    val TRANSFER_ID_RESTED = "TRANSFER_ID_RESTED"
    val PROGRESS_UPDATED = "PROGRESS_UPDATED"
    val UPDATE_VIDEO_URL_CALL_INITIATED = "UPDATE_VIDEO_URL_CALL_INITIATED"
    val VIDEO_URL_UPDATED = "VIDEO_URL_UPDATED"
    val UPDATE_VIDEO_URL_FAILED = "UPDATE_VIDEO_URL_FAILED"
    val UPLOAD_ALREADY_IN_PROGRESS = "UPLOAD_ALREADY_IN_PROGRESS"

    // Camera screen
    val camera_screen_view = "camera_screen_view"
    val gyrometer_red_shoot_button_clicked = "gyrometer_red_shoot_button_clicked"
    val gyrometer_green_shoot_button_clicked = "gyrometer_green_shoot_button_clicked"
    val change_subcategory_clicked = "change_subcategory_clicked"
    val change_subcategory_back_clicked = "change_subcategory_back_clicked"
    val vehicle_type_selected = "vehicle_type_selected"

    val flash_clicked = "flash_clicked"
    val finish_shoot_clicked = "finish_shoot_clicked"
    val finish_shoot_yes_clicked = "finish_shoot_yes_clicked"
    val finish_shoot_no_clicked = "finish_shoot_no_clicked"
    val image_category_clicked = "image_category_clicked"
    val overlay_angle_clicked = "overlay_angle_clicked"
    val overlay_angle_selected = "overlay_angle_selected"
    val reshoot_angle_screen_view = "reshoot_angle_screen_view"
    val reshoot_angle_yes_clicked = "reshoot_angle_yes_clicked"
    val reshoot_angle_no_clicked = "reshoot_angle_no_clicked"
    val device_back_clicked = "device_back_clicked"
    val min_click = "min_click"
    val max_click = "max_click"
    val pinch_in = "pinch_in"
    val pinch_out = "pinch_out"
    val ultrawide_available = "ultrawide_available"
    val interior_section_min_zoom = "interior_section_min_zoom"
    val exterior_section_one_zoom = "exterior_section_one_zoom"
    val misc_section_min_zoom = "misc_section_min_zoom"
    val zoom_tooltip_display = "zoom_tooltip_display"
    val zoom_video_tooltip_display = "zoom_video_tooltip_display"

    // Preview screen
    val image_preview_screen_view = "image_preview_screen_view"
    val image_preview_reshoot_clicked = "image_preview_reshoot_clicked"
    val image_preview_confirm_clicked = "image_preview_confirm_clicked"

    // Classification screen
    val classification_loader_screen_view = "classification_loader_screen_view"
    val classification_fail_screen_view = "classification_fail_screen_view"
    val classification_success = "classification_success"
    val reshoot_clicked = "reshoot_clicked"

    // Transformation screen
    val transformation_loader_screen_view = "transformation_loader_screen_view"

    /**
     * These last two entries sit after the transformation-screen name but keep the same lower
     * snake case format, with the identifier equal to the value.
     */
    val reshoot_image_list = "reshoot_image_list"
    val default_angle_frame = "default_angle_frame"
}
