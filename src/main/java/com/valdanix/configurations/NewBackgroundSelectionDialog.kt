/*
 * Shows a bottom-anchored dialog where the user picks a background from a two-column grid, grouped
 * into text tabs by studio type. Tabs come from the view model's tab names. The starting tab is
 * the one whose name matches the studio_type of the background already marked selected in the view
 * model's full list. Picking a tab or a grid item moves the single isSelected flag in both the
 * local filtered list and the view model's list, matching by backgroundId. It then refreshes the
 * grid and loads the chosen high-resolution thumbnail into the preview. The choice lives in the
 * shared view model, so both buttons only dismiss.
 */
package com.valdanix.configurations

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdanix.R
import com.valdanix.base.BaseDialogFragment
import com.valdanix.base.OnItemClickListener
import com.valdanix.carinspectionocr.viewmodel.RegistrationDataViewModel
import com.valdanix.catlogingocr.model.NewUserBackgroundRes
import com.valdanix.configurations.data.BackgroundTypeTabData
import com.valdanix.databinding.NewBackgroundSelectionDialogBinding

/**
 * Acts as its own grid click listener, so taps on tiles arrive in onItemClick below.
 */
class NewBackgroundSelectionDialog : BaseDialogFragment<RegistrationDataViewModel, NewBackgroundSelectionDialogBinding>(), OnItemClickListener {

    /**
     * Replaced by a new adapter each time setBackgroundData runs, and stays null until the first
     * tab pass.
     */
    var backgroundsAdapter: NewBackgroundAdapter? = null
    /**
     * Holds only the backgrounds of the selected tab, and is cleared and refilled in place on
     * every tab change.
     */
    private var filteredBackgroundList = ArrayList<NewUserBackgroundRes.Data.NewUserBackgroundsData.NewUserBackground>()
    /**
     * One entry per tab name from the view model, with its selection flag kept in step with the
     * tab styling.
     */
    private var backgroundTabList = ArrayList<BackgroundTypeTabData>()

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = NewBackgroundSelectionDialogBinding.inflate(inflater, container, false)

    override fun getViewModel() = RegistrationDataViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and touches outside do not close the dialog, so only the two buttons below
        // can close it.
        dialog?.setCancelable(false)
        makeBackgroundTabList()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Each tap has already written the selection into the view model, so confirming has
        // nothing left to save.
        binding.btSelectBackground.setOnClickListener {
            dismiss()
        }
    }

    private fun makeBackgroundTabList() {
        backgroundTabList.clear()
        viewModel.newUserBackgroundsTabList.forEach {
            // Tab names are compared case-insensitively with the selected background's
            // studio_type, so a selected background of type "studio" marks the tab "Studio". If no
            // background is selected, the type is null and no tab starts selected, which also
            // leaves the grid empty.
            backgroundTabList.add(
                BackgroundTypeTabData(it, it, it.equals(viewModel.newUserBackgroundsList.firstOrNull { it.isSelected }?.studio_type, true))
            )
        }
        createBackgroundTabs()
    }

    private fun createBackgroundTabs() {
        // Clearing first stops repeated calls from stacking duplicate tabs.
        binding.llBackgroundTabContainer.removeAllViews()
        backgroundTabList.forEach { tabItem ->
            val tabView = TextView(requireContext())
            tabView.typeface = ResourcesCompat.getFont(requireContext(), R.font.inter_medium)
            // getDimension already returns pixels, so the unit is given as PX to avoid scaling the
            // size a second time.
            tabView.setTextSize(
                COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_14)
            )
            tabView.text = tabItem.tabName
            (tabView.parent as? ViewGroup)?.removeView(tabView)
            tabView.setPadding(
                resources.getDimensionPixelSize(R.dimen.dp_16),
                resources.getDimensionPixelSize(R.dimen.dp_4),
                0,
                resources.getDimensionPixelSize(R.dimen.dp_4),
            )
            binding.llBackgroundTabContainer.addView(tabView)

            // Gives the starting tab its highlight colour and underline, while every other tab
            // stays black.
            if (tabItem.isSelected) {
                tabView.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_light_dark))
                tabView.paintFlags = tabView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                tabView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }

            // Builds the grid and preview from whichever tab is currently flagged, not from
            // tabItem itself.
            setBackgroundData()

            tabView.setOnClickListener {
                // Tapping the active tab keeps the current grid choice unchanged.
                if (tabItem.isSelected)
                    return@setOnClickListener

                // Deselect Tab UI and Data
                backgroundTabList.filter { it.isSelected }.forEach {
                    it.isSelected = false
                }
                // Finds the tapped tab by type, again ignoring case.
                backgroundTabList.firstOrNull { tab -> tab.type.equals(tabItem.type, true) }?.isSelected = true
                tabView.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_light_dark))
                tabView.paintFlags = tabView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                binding.llBackgroundTabContainer.children.forEach { view: View? ->
                    if (view != tabView) {
                        (view as TextView).setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black
                            )
                        )
                        // Clearing with the inverted flag removes only the underline bit and keeps
                        // the view's other paint flags.
                        view.paintFlags = view.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                    }
                }
                // Update Data
                filteredBackgroundList.clear()
                // Refills the list with backgrounds whose studio_type matches the newly selected
                // tab.
                filteredBackgroundList.addAll(
                    viewModel.newUserBackgroundsList.filter { it.studio_type.equals(backgroundTabList.firstOrNull{
                        it.isSelected
                    }?.type, true) }
                )
                // Selects only the first item of the new tab, so three items end up flagged true,
                // false, false.
                filteredBackgroundList.forEachIndexed { index, value ->
                    value.isSelected = (index == 0)
                }

                // update Selection from Total list
                viewModel.newUserBackgroundsList.filter { it.isSelected }
                    .forEach {
                        it.isSelected = false
                    }
                // Mirrors the choice into the full list by backgroundId, so a later
                // makeBackgroundTabList reopens on this tab.
                viewModel.newUserBackgroundsList.firstOrNull { it.backgroundId == filteredBackgroundList[0].backgroundId }?.isSelected = true

                // Show First Item in Preview
                filteredBackgroundList[0].thumbnail_hres?.let {
                    loadPreview(it)
                }

                // Update Adapter
                backgroundsAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Filters the backgrounds for the flagged tab, binds them to a new adapter on the grid, and
     * previews whichever item is already selected.
     */
    private fun setBackgroundData() {
        filteredBackgroundList.clear()
        filteredBackgroundList.addAll(
            viewModel.newUserBackgroundsList.filter { it.studio_type.equals(backgroundTabList.firstOrNull{
                        it.isSelected
                    }?.type, true) }
        )
        backgroundsAdapter = NewBackgroundAdapter(filteredBackgroundList, this)
        // Lays the grid out as two columns that scroll vertically.
        val layoutManager = GridLayoutManager(activity?.applicationContext, 2, RecyclerView.VERTICAL, false)
        binding.rvBackground.layoutManager = layoutManager
        binding.rvBackground.adapter = backgroundsAdapter

        // If no item in the tab is flagged, no preview load is started here.
        filteredBackgroundList.firstOrNull { it.isSelected }?.thumbnail_hres?.let {
            loadPreview(it)
        }
    }

    /**
     * Shows the placeholder until the image arrives, and keeps the result in both Glide's disk
     * cache and its memory cache.
     */
    private fun loadPreview(imageUrl: String) {
        Glide.with(requireContext())
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.defaults)
            .skipMemoryCache(false)
            .into(this.binding.ivPreview)
    }

    override fun onResume() {
        super.onResume()
        dialog?.let {
            // Full width, wrapped height, anchored to the bottom
            it.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A transparent window background means only the inflated layout is drawn at the
            // bottom of the screen.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wlp = it.window?.attributes
            wlp?.gravity =   (Gravity.BOTTOM)

            it.window?.attributes = wlp
        }
    }

    /**
     * Keeps a single selection by unflagging the old tile, flagging the tapped one in both lists,
     * and redrawing only the two rows that changed.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {

            if (data is NewUserBackgroundRes.Data.NewUserBackgroundsData.NewUserBackground) {

                // Deselect Old Background List Selected
                backgroundsAdapter?.listItems?.firstOrNull {
                    (it as NewUserBackgroundRes.Data.NewUserBackgroundsData.NewUserBackground).isSelected
                }?.let {
                    (it as NewUserBackgroundRes.Data.NewUserBackgroundsData.NewUserBackground).isSelected = false
                    // The old tile's index is looked up so only that row is redrawn, not the whole
                    // grid.
                    val oldSelectedPosition = backgroundsAdapter?.listItems?.indexOf(it)
                    if (oldSelectedPosition != -1) {
                        backgroundsAdapter?.notifyItemChanged(oldSelectedPosition ?: -1)
                    }
                }

                data.isSelected = true
                // Clears every flag in the full list before matching by backgroundId, so the view
                // model also holds one selection.
                viewModel.newUserBackgroundsList.filter { it.isSelected }
                    .forEach {
                        it.isSelected = false
                    }
                viewModel.newUserBackgroundsList.firstOrNull { it.backgroundId == data.backgroundId }?.isSelected = true

                // Redraws the tapped row so its highlight appears.
                backgroundsAdapter?.notifyItemChanged(position)

                data.thumbnail_hres?.let {
                    loadPreview(it)
                }
            }
    }

}
