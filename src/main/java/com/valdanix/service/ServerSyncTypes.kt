/*
 * Lists the kinds of server sync work: create, process, submit project and upload.
 */
package com.valdanix.service

enum class ServerSyncTypes {
    CREATE,
    PROCESS,
    SUBMIT_PROJECT,
    UPLOAD
}
