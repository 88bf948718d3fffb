package com.valdanix.sdk.shoot.ui.base

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valdanix.sdk.databinding.GyroViewBinding
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The level indicator over the camera preview (gyro_view layout). The shoot screens feed it the
 * phone's roll and pitch; the indicator turns green while the phone is held at the category's angle.
 */
class GyroView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = GyroViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var lowerAngle = 80
    private var upperAngle = 100
    private var onCorrectAngle = false

    /** Sets the pitch range that counts as level: upright for cars, flat (top view) otherwise. */
    fun start(categoryId: String) {
        if (categoryId == com.valdanix.sdk.needs.AppConstants.CARS_CATEGORY_ID) {
            lowerAngle = 80; upperAngle = 100
        } else {
            lowerAngle = 0; upperAngle = 10
        }
    }

    fun isGyroOnCorrectAngle() = onCorrectAngle

    fun updateGryoView(roll: Double, pitch: Double, showAngle: Boolean, showIndicator: Boolean) {
        val angle = abs(pitch).roundToInt()
        onCorrectAngle = angle in lowerAngle..upperAngle && abs(roll) < 100
        binding.tvAngleValue.text = if (showAngle) "$angle°" else ""
        binding.tvLevelIndicator?.rotation = roll.toFloat()
        binding.tvLevelIndicator?.visibility = if (showIndicator) VISIBLE else GONE
        binding.tvLevelIndicator?.setColorFilter(if (onCorrectAngle) Color.GREEN else Color.RED)
    }
}
