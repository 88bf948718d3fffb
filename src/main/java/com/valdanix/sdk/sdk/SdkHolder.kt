/*
 * A process-wide, mutable holder for one Spyne instance; Java code can read it as a static field
 * or through a static getter.
 */
package com.valdanix.sdk.sdk

class SdkHolder {
    companion object {
        @JvmField var spyne : Spyne? = null
        @JvmStatic fun getSpyne() = spyne
    }
}
