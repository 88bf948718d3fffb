/*
 * Shows a list of failure reasons in a RecyclerView, one numbered row per string, each row
 * inflated from item_fail_reason and filled through its tvReason text view.
 */
package com.valdanix.projectoutput.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valdanix.R

class FailStatusAdapter(private val reasonList: List<String>) : RecyclerView.Adapter<FailStatusAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_fail_reason, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions start at zero, so the reason at position 0 is shown as "1. <reason>" and
        // position 2 as "3. <reason>".
        holder.tvReason.text = "${(position + 1)}. ${reasonList[position]}"
    }

    override fun getItemCount(): Int {
        return reasonList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvReason: TextView = itemView.findViewById(R.id.tvReason)
    }
}
