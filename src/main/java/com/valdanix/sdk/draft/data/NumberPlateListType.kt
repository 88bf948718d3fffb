package com.valdanix.sdk.draft.data

import com.google.gson.reflect.TypeToken
import com.valdanix.sdk.shoot.data.model.NumberPlateDetails

/**
 * Gson type token for parsing a JSON array into a list of number plate details
 */
class NumberPlateListType : TypeToken<ArrayList<NumberPlateDetails>>()
