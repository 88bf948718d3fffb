/*
 * Records each permission's granted flag into a shared map, overwriting earlier results.
 */
package com.valdanix.sdk.sdk

class PermissionResultRecorder(
    private val map: HashMap<String, Any>
) : (String, Boolean) -> Unit {
    override fun invoke(permission: String, granted: Boolean) {
        map[permission] = granted
    }
}
