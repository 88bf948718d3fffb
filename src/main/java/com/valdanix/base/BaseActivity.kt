package com.valdanix.base

/**
 * The app's screens share the SDK's activity base. A class of its own, since the Hilt injector
 * (BaseActivity_GeneratedInjector) names it.
 */
abstract class BaseActivity : com.valdanix.sdk.base.BaseActivity()
