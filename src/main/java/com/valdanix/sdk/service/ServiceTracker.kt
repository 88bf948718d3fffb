package com.valdanix.sdk.service

import android.content.Context
import com.valdanix.sdk.needs.Utilities

private const val SERVICE_STATE = "SERVICE_STATE"

/** The services' state, kept in preferences so it survives the process. */
fun setServiceState(context: Context, state: ServiceState) =
    Utilities.savePrefrence(context, SERVICE_STATE, state.name)

fun getServiceState(context: Context): ServiceState =
    ServiceState.valueOf(Utilities.getPreference(context, SERVICE_STATE) ?: ServiceState.STOPPED.name)
