package com.valdanix.sdk.ricohtheta.composeScreen
