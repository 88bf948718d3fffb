package com.valdanix.sdk.hotspots.ui
