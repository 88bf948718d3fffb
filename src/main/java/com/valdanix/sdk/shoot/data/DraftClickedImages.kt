/*
 * Keeps one process-wide draft image list in a companion object, which any caller can read, mutate
 * or replace.
 */
package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.draft.data.DraftImage

class DraftClickedImages {

    companion object{
        var draftImageList:ArrayList<DraftImage> = ArrayList<DraftImage>()
    }
}
