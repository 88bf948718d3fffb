/*
 * Three choices, SHOOT, UPLOAD or BOTH, with ordinals 0 to 2.
 */
package com.valdanix.sdk.sdk

enum class ShootType {
  SHOOT,
  UPLOAD,
  BOTH
}
