/*
 * Row click callback that holders built by JavaViewHolderFactory receive as listener.
 */
package com.valdanix.sdk.base

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View, position: Int = -1, data: Any? = null)
}
