/*
 * Adapter that gives every DislikeItems row the same layout and passes holder creation, together
 * with the shared click listener, to JavaViewHolderFactory.
 */
package com.valdanix.feedbackdialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.JavaViewHolderFactory
import com.valdanix.base.OnItemClickListener

class FeedbackRecyclerAdapter(val list : List<DislikeItems>,  val listener: OnItemClickListener) :
    GenericAdapter<DislikeItems>(list) {

    /**
     * obj is typed as nullable DislikeItems, so only a null item reaches the else branch, which
     * throws and names the position.
     */
    override fun getLayoutId(position: Int, obj: DislikeItems?): Int {
        return when (obj) {
            is DislikeItems -> R.layout.recyclerview_dislike_feedback_items
            else -> throw IllegalStateException("Unknown type: for position: $position")
        }
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType,listener)
    }
}
