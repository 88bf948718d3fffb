/*
 * Shows the subcategories from the ShootViewModel's subcategoriesList and handles the user's pick.
 * Each emission of the list stops the shimmer and installs a new SubcatAndAngleAdapter, with the
 * list direction taken from the activity's requested orientation. Picking a Subcategory logs an
 * event and copies the angles from SdkHolder.spyne into exteriorAngles. It then stores the pick in
 * subCategory, writes name, id and frame values into sku, and sets removeSubcategoryFragment to
 * true. That order matters, because setSubcategoryData reads back subCategory and exteriorAngles.
 */
package com.valdanix.sdk.shoot.ui

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdanix.sdk.R
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.databinding.FragmentSelectSubcategoryAndAngleBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.adapters.SubcatAndAngleAdapter
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.model.Subcategory
import androidx.lifecycle.MutableLiveData

class SubCategoryAndAngleFragment : BaseFragment<ShootViewModel, FragmentSelectSubcategoryAndAngleBinding>(),OnItemClickListener {
    override fun getViewModel(): Class<ShootViewModel> {
        return ShootViewModel::class.java
    }

    /**
     * attachToRoot is false because fragment views are attached by the fragment manager.
     */
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentSelectSubcategoryAndAngleBinding.inflate(inflater, container,false)
    var subcatAndAngleAdapter: SubcatAndAngleAdapter? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocale(requireContext())

        binding.tvDescription.text = getString(R.string.automobile_subcategory)

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed. A
        // null list leaves the shimmer running and the list unchanged.
        viewModel.subcategoriesList.observe(viewLifecycleOwner, Observer { list ->

            list?.let {


                binding.apply {
                    shimmer.stopShimmer()
                    shimmer.visibility = View.INVISIBLE

                    // Each emission builds a new adapter instead of updating the old one.
                    subcatAndAngleAdapter = SubcatAndAngleAdapter(
                        it,
                        this@SubCategoryAndAngleFragment
                    )

                    // This uses the requested orientation, not the actual one. Only portrait gives
                    // a horizontal row, and any other value, unspecified included, gives a
                    // vertical column.
                    val subcategoryLayoutManager =  if (requireActivity().requestedOrientation == SCREEN_ORIENTATION_PORTRAIT){
                        LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false
                        )
                    }
                    else{
                        LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false
                        )
                    }
                    binding.rv.layoutManager = subcategoryLayoutManager

                    rv.adapter = subcatAndAngleAdapter

                }
            }

        })

    }

    override fun onResume() {
        super.onResume()

    }

    private fun getSubcategories() {
        // toString() is called on both the auth key preference and Spyne.categoryId, so a null
        // would be sent as the text "null".
        binding.shimmer.startShimmer()
        viewModel.getSubCategories(
            Utilities.getPreference(
                requireContext(),
                AppConstants.AUTH_KEY
            ).toString(), Spyne.categoryId.toString()
        )
    }

    private fun hideViews() {
        binding.clRoot.setBackgroundColor(Color.TRANSPARENT)
        binding.shimmer.stopShimmer()
        binding.shimmer.visibility = View.INVISIBLE
        // ivArrow is nullable in the binding, so it is hidden only when the current layout
        // includes it.
        binding.ivArrow?.visibility = View.GONE
        binding.tvDescription.visibility = View.INVISIBLE
        binding.rv.visibility = View.INVISIBLE
    }

    override fun onItemClick(view: View, position: Int, data: Any?) {
        // Only Subcategory items act on a click. Other types, NewSubCatResponse.Subcategory
        // included, fall through the when and are ignored.
        when (data) {
            is Subcategory -> {
                captureEvent(
                    requireContext(),
                    Events.vehicle_type_selected,
                    hashMapOf<String, Any>(
                        AppConstants.EVENT to AppConstants.CLICK,
                        AppConstants.PARENT_SCREEN_NAME to AppConstants.CAMERA,
                        AppConstants.CHILD_SCREEN_NAME to AppConstants.CAMERA
                    )
                )

                // When SdkHolder.spyne is null, exteriorAngles keeps its earlier value, and
                // setSubcategoryData copies that value.
                SdkHolder.spyne?.let { spyne ->
                    val angles = spyne.angles
                    viewModel.exteriorAngles.value = angles
                }

                (viewModel.subCategory as MutableLiveData<Any?>).value = data

                // This must run after subCategory and exteriorAngles are set, because it reads
                // both.
                setSubcategoryData()
                // The removal signal comes last, after sku has been filled.
                viewModel.removeSubcategoryFragment.value = true
            }
        }
    }

    private fun setSubcategoryData() {
        // Nothing is written when sku is null. initialFrames and totalFrames both get the same
        // exteriorAngles value.
        viewModel.sku?.apply {
            this.subcategoryName = viewModel.subCategory.value?.subCatName
            this.subcategoryId = viewModel.subCategory.value?.prodSubCatId
            this.initialFrames = viewModel.exteriorAngles.value
            this.totalFrames = viewModel.exteriorAngles.value
        }
    }
}
