package com.valdanix.dashboard.response

/** One processing option of a category, kept as the server sends it. */
class ProcessParams
