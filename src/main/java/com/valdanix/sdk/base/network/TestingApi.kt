package com.valdanix.sdk.base.network

/** The debugging service. The shoot repository holds a client of it and calls nothing yet. */
interface TestingApi
