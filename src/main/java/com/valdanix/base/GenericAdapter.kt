package com.valdanix.base

/**
 * The SDK's adapter, under the app's name. App holders implement this Binder, which is the
 * SDK's, so the SDK adapter binds them.
 */
abstract class GenericAdapter<T>(listItems: List<T> = emptyList()) :
    com.valdanix.sdk.base.GenericAdapter<T>(listItems) {

    interface Binder<T> : com.valdanix.sdk.base.GenericAdapter.Binder<T>
}
