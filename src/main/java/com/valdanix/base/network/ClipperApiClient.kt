/*
 * Binds ClipperApi to AppConstants.BASE_URL, giving one ready Retrofit service.
 */
package com.valdanix.base.network

import com.valdanix.needs.AppConstants

class ClipperApiClient: BaseApiClient<ClipperApi>(AppConstants.BASE_URL,ClipperApi::class.java) {
}
