/*
 * Lists the error kinds a classifier result can carry; ClassifierErrorDetails uses NONE as its
 * default.
 */
package com.valdanix.sdk.shoot.data

enum class ClassifierError {
    INVALID_CATEGORY,
    CROPPED,
    ANGLE_NOT_MATCHING,
    BAD_DISTANCE,
    BAD_EXPOSURE,
    BAD_REFLECTION,
    LOW_EXPOSURE,
    HIGH_EXPOSURE,
    NONE
}
