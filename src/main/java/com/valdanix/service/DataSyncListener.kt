/*
 * Callbacks reporting sync progress, completion or lost connection, each with a title and sync
 * type.
 */
package com.valdanix.service

interface DataSyncListener {
    fun onCompleted(title: String, type: ServerSyncTypes)
    fun inProgress(title: String, type: ServerSyncTypes)
    fun onConnectionLost(title: String, type: ServerSyncTypes)
}
