/*
 * Lets the user pick a car background in a bottom-anchored dialog, grouping the view model's
 * backgrounds into tabs by type. onViewCreated builds tab data from viewModel.backgroundsList.
 * createBackgroundTabs then turns that data into TextViews and fills a two-column grid for the
 * selected tab. Tab clicks and grid clicks keep selection as isSelected flags, both on the tab
 * data and on the shared view model's background objects. Each change clears the old flags before
 * setting one, and the preview image is reloaded through Glide.
 */
package com.valdanix.configurations

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdanix.R
import com.valdanix.base.BaseDialogFragment
import com.valdanix.base.OnItemClickListener
import com.valdanix.carinspectionocr.viewmodel.RegistrationDataViewModel
import com.valdanix.configurations.adapters.BackgroundsAdapter
import com.valdanix.configurations.data.BackgroundTypeTabData
import com.valdanix.databinding.BackgroundSelectionDialogBinding
import com.valdanix.shootapp.data.model.CarsBackgroundRes

class BackgroundSelectionDialog :
    BaseDialogFragment<RegistrationDataViewModel, BackgroundSelectionDialogBinding>(), OnItemClickListener {
    /**
     * Replaced by a new instance on every setBackgroundData call, and null until tabs are first
     * built.
     */
    var backgroundsAdapter: BackgroundsAdapter? = null
    /**
     * Holds one entry per recognised background type, in the order each type first appears in the
     * view model list.
     */
    private var backgroundTabList = arrayListOf<BackgroundTypeTabData>()
    /**
     * Cleared and refilled in place, so this same instance, given to BackgroundsAdapter, is the
     * one notifyDataSetChanged refers to after a tab switch.
     */
    private var filteredBackgroundList = arrayListOf<CarsBackgroundRes.BackgroundApp?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and outside touches do not close the dialog, so only the close and select
        // buttons dismiss it.
        dialog?.setCancelable(false)

        makeBackgroundTabList()

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // The click handlers already write the selection into the view model, so confirming only
        // has to close.
        binding.btSelectBackground.setOnClickListener {
            dismiss()
        }
    }

    private fun makeBackgroundTabList() {
        backgroundTabList.clear()
        // distinctBy keeps the first background of each type, so each type yields at most one tab;
        // for example, types [SINGLEWALL, 360, SINGLEWALL] give Studio, then Outdoor.
        viewModel.backgroundsList.distinctBy {
            it.backgroundType
        }.forEach { background ->
            background.backgroundType?.let { backgroundType ->
                if (backgroundType == "MULTIWALL") {
                    // A tab starts selected only when the view model's first flagged background
                    // has this type; if nothing is flagged, every tab starts unselected.
                    var selected =
                        viewModel.backgroundsList.find { it.isSelected }?.backgroundType == backgroundType
                    backgroundTabList.add(BackgroundTypeTabData("Showroom", backgroundType, selected))
                } else if (backgroundType == "SINGLEWALL") {
                    var selected =
                        viewModel.backgroundsList.find { it.isSelected }?.backgroundType == backgroundType
                    backgroundTabList.add(BackgroundTypeTabData("Studio", backgroundType, selected))
                } else if (backgroundType == "360") {
                    var selected =
                        viewModel.backgroundsList.find { it.isSelected }?.backgroundType == backgroundType
                    backgroundTabList.add(BackgroundTypeTabData("Outdoor", backgroundType, selected))
                }
            }
        }

        createBackgroundTabs()
    }

    private fun createBackgroundTabs() {
        // Clearing first keeps a rebuild from stacking duplicate tabs.
        binding.llBackgroundTabContainer.removeAllViews()
        backgroundTabList.forEach { backgroundTabData ->
            val textView = TextView(requireContext())
            textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.inter_medium)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_14))
            textView.text = backgroundTabData.tabName
            (textView.parent as? ViewGroup)?.removeView(textView)
            // Padding is on the left, top and bottom only; the right side is 0.
            textView.setPadding(
                resources.getDimensionPixelSize(R.dimen.dp_16),
                resources.getDimensionPixelSize(R.dimen.dp_4),
                0,
                resources.getDimensionPixelSize(R.dimen.dp_4)
            )
            binding.llBackgroundTabContainer.addView(textView)

            if (backgroundTabData.isSelected) {
                textView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primary_light_dark
                    )
                )
                textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }

            // Runs once per tab with the same selected tab, so the grid and adapter are rebuilt on
            // each pass, and the adapter from the last pass is the one kept.
            setBackgroundData()

            textView.setOnClickListener {
                // Clicking the tab that is already active changes nothing.
                if (!backgroundTabData.isSelected) {
                    backgroundTabList.filter {
                        it.isSelected
                    }.forEach {
                        it.isSelected = false
                    }
                    // Flags are changed on the backgroundTabList entries themselves, so
                    // backgroundTabData captured by this listener sees the new value on later
                    // clicks.
                    backgroundTabList.find { it.type == backgroundTabData.type }?.isSelected = true

                    textView.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.primary_light_dark
                        )
                    )
                    textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                    // The cast relies on the container holding only the TextViews this method
                    // adds; every other tab loses its color and underline.
                    for (child in binding.llBackgroundTabContainer.children) {
                        if (child != textView) {
                            (child as TextView).apply {
                                setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                                paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                            }
                        }
                    }

                    filteredBackgroundList.clear()
                    filteredBackgroundList.addAll(viewModel.backgroundsList.filter { it.backgroundType == backgroundTabList.find { it.isSelected }?.type })
                    // The first background of the new tab becomes selected and all others in it
                    // are deselected.
                    filteredBackgroundList.forEachIndexed { index, backgroundApp ->
                        backgroundApp?.isSelected = index == 0
                    }

                    // Moves the view model's selection to the same background, matched by imageId,
                    // so it matches the grid.
                    viewModel.backgroundsList.filter {
                        it.isSelected
                    }.forEach {
                        it.isSelected = false
                    }
                    // Index 0 exists because a tab is built only for a type that had a background
                    // in backgroundsList when the tabs were made.
                    viewModel.backgroundsList.find { it.imageId == filteredBackgroundList[0]?.imageId }?.isSelected =
                        true

                    filteredBackgroundList[0]?.imageUrl?.let { loadPreview(it) }
                    // A full refresh is used because selection flags may have changed on any row.
                    backgroundsAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Caches images on disk for both source and resized forms and allows memory caching, showing
     * R.mipmap.defaults until the load finishes.
     */
    private fun loadPreview(imageUrl: String?) {
        Glide.with(requireContext())
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.defaults)
            .skipMemoryCache(false)
            .into(binding.ivPreview)
    }

    private fun setBackgroundData() {
        filteredBackgroundList.clear()
        filteredBackgroundList.addAll(viewModel.backgroundsList.filter { it.backgroundType == backgroundTabList.find { it.isSelected }?.type })

        backgroundsAdapter = BackgroundsAdapter(filteredBackgroundList, this)
        // The grid is two columns wide and scrolls vertically.
        binding.rvBackground.layoutManager =
            GridLayoutManager(activity?.applicationContext, 2, LinearLayoutManager.VERTICAL, false)
        binding.rvBackground.adapter = backgroundsAdapter

        // Shows no preview when there is no background of the selected tab's type. With no tab
        // selected, only backgrounds whose type is null match.
        filteredBackgroundList.firstOrNull()?.imageUrl?.let { loadPreview(it) }
    }

    /**
     * Receives grid clicks from BackgroundsAdapter, and only BackgroundApp payloads are acted on.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {
        when (data) {
            is CarsBackgroundRes.BackgroundApp -> {
                // Clears the previously flagged row and redraws it; takeIf skips the notify when
                // indexOf finds no match.
                backgroundsAdapter?.listItems?.firstOrNull { (it as CarsBackgroundRes.BackgroundApp).isSelected }
                    ?.let {
                        (it as CarsBackgroundRes.BackgroundApp).isSelected = false
                        backgroundsAdapter?.listItems?.indexOf(it)?.takeIf { it != -1 }
                            ?.let { backgroundsAdapter?.notifyItemChanged(it) }
                    }
                // data is the clicked row's own object, so setting its flag and then notifying
                // position redraws it as selected.
                data.isSelected = true

                viewModel.backgroundsList.filter {
                    it.isSelected
                }.forEach {
                    it.isSelected = false
                }
                // If no view model entry shares this imageId, the view model is left with nothing
                // flagged.
                viewModel.backgroundsList.find { it.imageId == data.imageId }?.isSelected = true

                backgroundsAdapter?.notifyItemChanged(position)
                data.imageUrl?.let { loadPreview(it) }
            }
        }
    }

    /**
     * Applied here, when the dialog window exists, to make it full width with content height and a
     * transparent background, anchored to the bottom.
     */
    override fun onResume() {
        super.onResume()
        if (dialog != null) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        var wlp = dialog?.window?.attributes;

        wlp?.gravity = Gravity.BOTTOM;
        dialog?.window?.attributes = wlp;
    }

    /**
     * Passes false for attaching, so the fragment adds the view to container itself.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BackgroundSelectionDialogBinding =
        BackgroundSelectionDialogBinding.inflate(inflater, container, false)

    /**
     * Supplies the view model type that BaseDialogFragment exposes as viewModel.
     */
    override fun getViewModel(): Class<RegistrationDataViewModel> =
        RegistrationDataViewModel::class.java
}
