/*
 * A singleton that holds nothing but fixed event-name strings, grouped by comment headers into
 * upload and SKU-processing pipeline events and per-screen UI events. There is no logic or state,
 * and callers read a constant instead of typing the literal. Three naming styles coexist:
 * upper-case with underscores, upper-case with spaces, and lower-case snake case. The string a
 * caller gets is always the value, never the constant's name.
 */
package com.valdanix.posthog

/**
 * The members are plain `val` rather than `const val`, so each is read through a getter and cannot
 * be used as an annotation argument. Renaming a constant leaves its string unchanged, but editing
 * a value changes the string every caller receives.
 */
object Events {

    //posthog events

    val HAMBURGER_CHANGE_ENTERPRISE = "HAMBURGER_CHANGE_ENTERPRISE"

    /**
     * The error and success response names, JSON_ERROR_RESPONSE here and JSON_RESPONSE below, are
     * separate constants, so each outcome yields its own string.
     */
    val JSON_ERROR_RESPONSE = "JSON_ERROR_RESPONSE"
    val SUBMIT_PROJECT_STARTED = "SUBMIT_PROJECT_STARTED"

    val IMAGE_COMPRESSED = "IMAGE_COMPRESSED"
    val IMAGE_COMPRESSED_EXCEPTION = "IMAGE_COMPRESSED_EXCEPTION"



    /**
     * These values use spaces rather than underscores, and LOG_OUT's value, "Android Log Out",
     * does not match its constant name at all.
     */
    val LOG_OUT = "Android Log Out"
    val SERVICE_STARTED = "SERVICE STARTED"
    val VIDEO_SERVICE_STARTED = "VIDEO SERVICE STARTED"

    val JSON_RESPONSE = "JSON_RESPONSE"

    /**
     * The upload-to-storage events come in success and failure pairs, for example
     * IMAGE_UPLOADED_TO_GCP and IMAGE_UPLOAD_TO_GCP_FAILED.
     */
    val IMAGE_UPLOADED_TO_GCP = "IMAGE UPLOADED TO GCP"
    val IMAGE_UPLOAD_TO_GCP_FAILED = "IMAGE UPLOAD TO GCP FAILED"
    val MARKED_IMAGE_UPLOADED = "MARKED IMAGE UPLOADED"
    val MARK_IMAGE_UPLOADED_FAILED = "MARK IMAGE UPLOADED FAILED"

    /**
     * Within this pair the styles differ: the success value has spaces, while GET_PRESIGNED_FAILED
     * keeps its underscores.
     */
    val GOT_PRESIGNED_IMAGE_URL = "GOT PRESIGNED IMAGE URL"
    val GET_PRESIGNED_FAILED = "GET_PRESIGNED_FAILED"

    val MAX_RETRY = "MAX_RETRY"

    /**
     * UPLOADING_TO_GCP_INITIATED marks the start of an upload, alongside the success and failure
     * constants above.
     */
    val UPLOADING_TO_GCP_INITIATED = "UPLOADING_TO_GCP_INITIATED"

    /**
     * These three IS_ names each pair with an earlier step (presigned URL, mark uploaded, mark
     * done), and each value matches its constant name.
     */
    val IS_PRESIGNED_URL_UPDATED = "IS_PRESIGNED_URL_UPDATED"
    val IS_MARK_GCP_UPLOADED_UPDATED = "IS_MARK_GCP_UPLOADED_UPDATED"
    val IS_MARK_DONE_STATUS_UPDATED = "IS_MARK_DONE_STATUS_UPDATED"

    val IMAGE_ROTATION_EXCEPTION = "IMAGE_ROTATION_EXCEPTION"

    /**
     * Connectivity changes have one string for each direction.
     */
    val INTERNET_CONNECTED = "INTERNET_CONNECTED"
    val INTERNET_DISCONNECTED = "INTERNET_DISCONNECTED"

    val GET_PRESIGNED_CALL_INITIATED = "GET_PRESIGNED_CALL_INITIATED"
    val MARK_DONE_CALL_INITIATED = "MARK_DONE_CALL_INITIATED"

    //project sync
    val PROJECT_SYNC_TRIGGERED = "PROJECT_SYNC_PARENT_TRIGGERED"
    /**
     * The constant just above, PROJECT_SYNC_TRIGGERED, holds "PROJECT_SYNC_PARENT_TRIGGERED". A
     * search for the literal string will not find code that uses it by name.
     */
    val PROJECT_SYNC_STARTED = "PROJECT_SYNC_STARTED"

    //process sku
    val PROCESS_SKU_PARENT_TRIGGERED = "PROCESS_SKU_PARENT_TRIGGERED"
    /**
     * Unlike the project-sync pair, PROCESS_SKU_PARENT_TRIGGERED has a value identical to its
     * constant name.
     */
    val PROCESS_SKU_STARTED = "PROCESS_SKU_STARTED"

    val SKU_SELECTED = "SKU_SELECTED"
    val SKU_SKIPPED = "SKU_SKIPPED"

    val UPDATE_TOTAL_FRAMES_INITIATED = "UPDATE_TOTAL_FRAMES_INITIATED"
    val UPDATE_TOTAL_FRAMES_FAILED = "UPDATE_TOTAL_FRAMES_FAILED"

    /**
     * SKU_TOTAL_FRAMES_UPDATED and SKU_TOTAL_FRAMES_IN_DB_UPDATED are separate strings, one
     * carrying "IN_DB" and one without.
     */
    val SKU_TOTAL_FRAMES_UPDATED = "SKU_TOTAL_FRAMES_UPDATED"
    val SKU_TOTAL_FRAMES_IN_DB_UPDATED = "SKU_TOTAL_FRAMES_IN_DB_UPDATED"


    val PROCESS_SKU_INTIATED = "PROCESS_SKU_INTIATED"
    val PROCESS_SKU_FAILED = "PROCESS_SKU_FAILED"

    /**
     * The same split appears here: SKU_PROCESSED and SKU_PROCESSED_IN_DB_UPDATED are distinct
     * names.
     */
    val SKU_PROCESSED = "SKU_PROCESSED"
    val SKU_PROCESSED_IN_DB_UPDATED = "SKU_PROCESSED_IN_DB_UPDATED"

    val PROCESS_SKU_CONNECTION_CONNECTION_BREAK = "PROCESS_SKU_CONNECTION_CONNECTION_BREAK"

    val IMAGE_DELETED = "IMAGE_DELETED"
    val SKUS_PROCESSING_TIME = "SKUS_PROCESSING_TIME"

    //home flow
    //splash screen
    val get_started_screen_view = "get_started_screen_view"
    val get_started_clicked = "get_started_clicked"

    //login screen
    val app_closed = "app_closed"

    //lets start screen
    val lets_start_screen_view = "lets_start_screen_view"
    val email_typed = "email_typed"
    val continue_clicked = "continue_clicked"
    val device_back_clicked = "device_back_clicked"

    //email password screen
    val email_pwd_screen_view = "email_pwd_screen_view"
    val password_typed = "password_typed"
    val forgot_password_clicked = "forgot_password_clicked"
    val use_otp_clicked = "use_otp_clicked"

    //email OTP screen
    val submit_clicked = "submit_clicked"
    val email_otp_screen_view = "email_otp_screen_view"
    val otp_typed = "otp_typed"


    //home screen
    val home_screen_view = "home_screen_view"
    val shoot_image_clicked = "shoot_image_clicked"
    val start_shoot_clicked = "start_shoot_clicked"
    val start_shoot_shoot_image_clicked = "start_shoot_shoot_image_clicked"
    val start_shoot_shoot_video_clicked = "start_shoot_shoot_video_clicked"
    val start_shoot_cancel_clicked = "start_shoot_cancel_clicked"
    val project_viewall_clicked = "project_viewall_clicked"
    val project_time_filter_change_clicked = "project_time_filter_change_clicked"
    val project_filters_clicked = "project_filters_clicked"
    val permissions_popup_view = "permissions_popup_view"

    //profile screen
    val profile_button_clicked = "profile_button_clicked"
    val profile_screen_view = "profile_screen_view"
    val switch_enterprise_clicked = "switch_enterprise_clicked"
    val select_language_clicked = "select_language_clicked"
    val new_language_selected = "new_language_selected"
    val delete_account_clicked = "delete_account_clicked"
    val delete_account_confirmation_clicked = "delete_account_confirmation_clicked"
    val logout_clicked = "logout_clicked"
    val logout_confirmation_clicked = "logout_confirmation_clicked"

    //configuration screen
    val configuration_screen_view = "configuration_screen_view"
    /**
     * vin_entered and vin_scanned below are separate names, one under the configuration header and
     * one under the VIN scan header.
     */
    val vin_entered = "vin_entered"
    val vin_scan_clicked = "vin_scan_clicked"
    val vehicle_type_selected = "vehicle_type_selected"
    val catalog_type_selected = "catalog_type_selected"
    val background_selected = "background_selected"
    val exterior_images_selected = "exterior_images_selected"
    val number_plate_change_clicked = "number_plate_change_clicked"
    val proceed_clicked = "proceed_clicked"

    //vin scan screen
    val vin_scan_screen_view = "vin_scan_screen_view"
    val vin_scanned = "vin_scanned"
    val retry_clicked = "retry_clicked"
    val enter_vin_manually_clicked = "enter_vin_manually_clicked"
    val confirm_vin_clicked = "confirm_vin_clicked"

    //share view feedback
    val feedback_screen_view = "feedback_screen_view"
    val feedback_like_clicked = "feedback_like_clicked"
    val feedback_dislike_clicked = "feedback_dislike_clicked"
    val feedback_dislike_cancel_clicked = "feedback_dislike_cancel_clicked"
    val feedback_dislike_back_clicked = "feedback_dislike_back_clicked"
    /**
     * The dislike flow has its own cancel, back, reason, free-text and submit names, each prefixed
     * feedback_dislike_.
     */
    val feedback_dislike_reason_selected = "feedback_dislike_reason_selected"
    val feedback_dislike_other_typed = "feedback_dislike_other_typed"
    val feedback_dislike_reason_submit_clicked = "feedback_dislike_reason_submit_clicked"

    //share view rate on playstore
    val rate_on_playstore_screen_view = "rate_on_playstore_screen_view"
    val rate_on_playstore_no_clicked = "rate_on_playstore_no_clicked"
    val rate_on_playstore_yes_clicked = "rate_on_playstore_yes_clicked"

    //projects screen
    val project_screen_view = "project_screen_view"
    val project_filters_selected = "project_filters_selected"
    val project_page_scroll = "project_page_scroll"
    val vin_settings_clicked = "vin_settings_clicked"
    val vin_rename_clicked = "vin_rename_clicked"
    val vin_rename_input = "vin_rename_input"
    val vin_rename_confirm_clicked = "vin_rename_confirm_clicked"
    val sku_clicked = "sku_clicked"
    val project_back_clicked = "project_back_clicked"
    val team_filter_clicked = "team_filter_clicked"
    val user_filter_clicked = "user_filter_clicked"

    //sku screen
    val sku_screen_view = "sku_screen_view"
    val compare_clicked = "compare_clicked"
    val change_view_clicked = "change_view_clicked"
    val download_images_clicked = "download_images_clicked"
    val image_clicked = "image_clicked"
    val sku_back_clicked = "sku_back_clicked"

    //image screen
    val image_screen_view = "image_screen_view"
    val image_back_clicked = "image_back_clicked"
    val left_swipe = "left_swipe"
    val right_swipe = "right_swipe"
    /**
     * This upper-case constant sits under the image screen header, but its style matches the
     * pipeline events near the top.
     */
    val ON_SHOOT_COMPLETED = "ON_SHOOT_COMPLETED"

}
