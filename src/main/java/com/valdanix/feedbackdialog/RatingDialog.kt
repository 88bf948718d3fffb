/*
 * Shows a list of dislike reasons for the SKU chosen in the shared HomeViewModel and sends the
 * user's choice back as feedback. On view creation the reasons are loaded on an IO coroutine,
 * parsed from a JSON string array and handed to a two-row horizontal grid. Item taps toggle
 * entries in listOfItems, which the submit handler then reads. Submit may also require free text
 * when the last reason is selected. The request goes through userFeedback, and observeUserFeedback
 * reacts to the LiveData result by closing the fragment on success or offering a retry on failure.
 * Back and cancel both swap this screen for a new FeedbackDialog.
 */
package com.valdanix.feedbackdialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.R
import com.valdanix.base.BaseFragment
import com.valdanix.base.OnItemClickListener
import com.valdanix.base.network.Resource
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.databinding.DislikeRatingPopupBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.handleApiError
import com.valdanix.needs.utils.objectToString
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import com.valdanix.sdk.BaseApplication
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RatingDialog : BaseFragment<HomeViewModel, DislikeRatingPopupBinding>(), OnItemClickListener{
    /**
     * Stays empty until the loading coroutine replaces it. Both the adapter and the click and
     * submit handlers read this same list, so selection state lives in its DislikeItems objects.
     */
    var listOfItems: List<DislikeItems> = emptyList()
    /**
     * Assigned only once reasons arrive. onItemClick is fired by this adapter, so it is always
     * initialised by the time it is used there.
     */
    lateinit var recyclerAdapter: FeedbackRecyclerAdapter
    /**
     * Rebuilt by userFeedback before each request. The same list object is passed into
     * FeedbackDataBody and then assigned to its dislike_reasons.
     */
    private val selectedItems = ArrayList<String>()
    /**
     * Only onItemClick resets this to false. The submit handler can set it to true but never
     * clears it.
     */
    private var isSubmitEnabled = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the localized strings below are read, so they resolve in the chosen
        // language.
        setLocale(requireContext())

        binding.backBtn.text = LanguageDataParsingApp.getValueForAppScreenKey("back", "draftShootFlow")
        binding.headingText.text = LanguageDataParsingApp.getValueForAppScreenKey(
            "dislikeDialogTitle",
            "shootScreen"
        )
        binding.subHeadingText.text = LanguageDataParsingApp.getValueForAppScreenKey(
            "dislikeDialogSubtitle",
            "shootScreen"
        )

        binding.tvProjectNameTitle.text = LanguageDataParsingApp.getValueForAppScreenKey(
            "dislikeDialogOtherExpandedTitle",
            "shootScreen"
        )
        binding.etSkuName.hint = LanguageDataParsingApp.getValueForAppScreenKey(
            "dislikeDialogOtherExpandedDialog",
            "shootScreen"
        )
        binding.cancelBtn.text = LanguageDataParsingApp.getValueForAppScreenKey(
            "dislikeDialogCancelButton",
            "shootScreen"
        )
        binding.submitBtn.text = LanguageDataParsingApp.getValueForAppScreenKey(
            "dislikeDialogSubmitButton",
            "shootScreen"
        )


        // Captured once when the view is created, so the submit handler uses this value even if
        // the view model changes later.
        val selectedSku = viewModel.selectedSkuForFeedback
        // The free-text box stays hidden until the item whose text is "Other" is selected.
        binding.clProjectName.visibility = View.GONE;
        binding.backBtn.setOnClickListener {
            requireContext().captureEvent(
                Events.feedback_dislike_back_clicked, hashMapOf(
                    AppConstants.EVENT to AppConstants.CLICK,
                    AppConstants.PARENT_SCREEN_NAME to AppConstants.HOME,
                    AppConstants.CHILD_SCREEN_NAME to AppConstants.FEEDBACK
                )
            )
            val bottomSheetFragment = FeedbackDialog()
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_up,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_down
            )
            transaction.add(R.id.flContainer, bottomSheetFragment)
            // Both the pop and the commit are queued on the same manager, so the current entry is
            // popped before FeedbackDialog is added and recorded.
            requireActivity().supportFragmentManager.popBackStack()
            transaction.addToBackStack("FeedbackDialog")
            transaction.commit()
        }

        // The reason lookup runs off the main thread. Views are only touched after switching back
        // to Main below.
        lifecycleScope.launch(Dispatchers.IO) {
            val reasonList = viewModel.getRatingDislikeReason360()
            // If the list is null, empty or starts with null, no adapter is set and the grid stays
            // empty.
            if (reasonList?.firstOrNull() != null) {
                // The first entry holds the reasons as a JSON array of strings
                val listType: Type = object : TypeToken<List<String?>?>() {}.type
                val gson = Gson()
                // For example, ["Blurry","Other"] becomes two unselected DislikeItems with "Other"
                // as the last entry.
                val parsedList = gson.fromJson<List<String>>(reasonList.firstOrNull(), listType)
                val tempItems = parsedList.map { text ->
                    DislikeItems(text, false)
                }
                listOfItems = tempItems
                withContext(Dispatchers.Main){
                    Log.d("RatingDialog",listOfItems.toString())
                    recyclerAdapter = FeedbackRecyclerAdapter(listOfItems, this@RatingDialog)
                    // With horizontal orientation, a span of 2 means two rows that scroll
                    // sideways.
                    val gridLayoutManager = GridLayoutManager(requireContext(), 2, LinearLayoutManager.HORIZONTAL, false);
                    val recyclerView: RecyclerView = binding.recyclerViewFeedback
                    Log.d("RatingDialog","rvApplied")
                    recyclerView.layoutManager = gridLayoutManager
                    recyclerView.adapter = recyclerAdapter
                }

            }
        }
        binding.etSkuName.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Sends an analytics event on every keystroke. Any exception is swallowed so that
            // typing is never interrupted.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    BaseApplication.getContext().captureEvent(Events.feedback_dislike_other_typed, hashMapOf(AppConstants.EVENT to AppConstants.INPUT, AppConstants.PARENT_SCREEN_NAME to AppConstants.HOME, AppConstants.CHILD_SCREEN_NAME to AppConstants.FEEDBACK))
                }catch (ex : Exception){

                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.submitBtn.setOnClickListener {
            Log.d("RatingDialog",listOfItems.size.toString())
            Log.d("RatingDialog",isSubmitEnabled.toString())
            // Stops at the first selected item. An empty list leaves the flag unchanged.
            for(i in listOfItems.indices){
                if(listOfItems[i].isSelected){
                    isSubmitEnabled = true
                    break
                }
            }
            if(isSubmitEnabled) {
                Log.d("RatingDialog", "Submit Btn is Pressed")
                Log.d("RatingDialog", selectedSku.toString())
                requireContext().captureEvent(Events.feedback_dislike_reason_submit_clicked, hashMapOf(AppConstants.EVENT to AppConstants.CLICK, AppConstants.PARENT_SCREEN_NAME to AppConstants.HOME, AppConstants.CHILD_SCREEN_NAME to AppConstants.FEEDBACK))
                // The last item is the free-text "Other" reason
                if (listOfItems[listOfItems.size - 1].isSelected && binding.etSkuName.text.toString().length == 0) {
                    // Example: with items [Blurry, Other], Other selected and an empty box, only
                    // this toast shows and nothing is sent.
                    Toast.makeText(requireContext(),"Enter other reason",Toast.LENGTH_SHORT).show()
                } else {
                    // The rating update is started without waiting, separately from the feedback
                    // request and its result.
                    lifecycleScope.launch(Dispatchers.IO) {
                        if (selectedSku != null) {
                            viewModel.updateRatingForShootFeedback(selectedSku)
                        }
                    }
                    // With no selected SKU the body is null, so no request is sent, yet the button
                    // below is still disabled.
                    val body: FeedbackDataBody? = selectedSku?.let {
                        FeedbackDataBody(
                            selectedItems, "dislike",
                            null,
                            it,
                            Utilities.getBool(requireContext(), "isThreeSixty")
                        )
                    }
                    if (body != null) {
                        userFeedback(body)
                        observeUserFeedback(body)
                    }
                    // Stays disabled until observeUserFeedback sees Success or Failure and
                    // re-enables it.
                    binding.submitBtn.isEnabled = false
                }
                Log.d("RatingDialog", "End Of if Statement")
            }
            else{
                Toast.makeText(requireContext(),"At least one item must be selected to submit", Toast.LENGTH_SHORT).show()
            }
        }

        binding.cancelBtn.setOnClickListener {
            requireContext().captureEvent(Events.feedback_dislike_cancel_clicked, hashMapOf(AppConstants.EVENT to AppConstants.CLICK, AppConstants.PARENT_SCREEN_NAME to AppConstants.HOME, AppConstants.CHILD_SCREEN_NAME to AppConstants.FEEDBACK))
            val bottomSheetFragment = FeedbackDialog()
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_up,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_down
            )
            transaction.add(R.id.flContainer, bottomSheetFragment)
            requireActivity().supportFragmentManager.popBackStack()
            transaction.addToBackStack("FeedbackDialog")
            transaction.commit()
        }
    }

    /**
     * Passes false for attachToParent because the fragment manager attaches the returned view
     * itself.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DislikeRatingPopupBinding =
        DislikeRatingPopupBinding.inflate(inflater,container,false)

    override fun getViewModel(): Class<HomeViewModel> = HomeViewModel::class.java

    /**
     * Also used as the retry action from handleApiError, so it recomputes the reasons from the
     * current state each time. Selected labels come in list order, followed by the box text if it
     * is not empty. Example: Blurry and Other selected with "too dark" typed gives
     * ["Blurry","Other","too dark"].
     */
    fun userFeedback(body: FeedbackDataBody){
        Log.d("RatingDialog","inside api func")
        selectedItems.clear()
        for(i in listOfItems.indices){
            if(listOfItems[i].isSelected){
                selectedItems.add(listOfItems[i].text)
            }
        }
        // Only checks the text, not whether Other is selected, so text left in the hidden box is
        // still sent.
        if(binding.etSkuName.text.toString().length > 0){
            selectedItems.add(binding.etSkuName.text.toString())
        }
        body.dislike_reasons = selectedItems
        viewModel.userFeedback(body)
        Log.d("RatingDialog","ITEM_SELECTED ${selectedItems.size}")
        Log.d("RatingDialog","SELECTED_ITEM_BODY ${objectToString(body)}")
    }

    private fun observeUserFeedback(body: FeedbackDataBody){
        // Clears earlier observers first so that repeated submits do not stack several handlers on
        // the same LiveData.
        viewModel.userFeedback.removeObservers(viewLifecycleOwner)
        viewModel.userFeedback.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    Log.d(tag, "resource success ${it.value.message}")
                    Utilities.hideProgressDialog()
                    binding.submitBtn.isEnabled = true
                    val supportFragmentManager = requireActivity().supportFragmentManager
                    // Removes this fragment directly instead of popping the back stack.
                    supportFragmentManager.beginTransaction().remove(this@RatingDialog).commit();
                }
                is Resource.Loading -> {
                    Log.d(tag, "resource loading")
                    Utilities.showProgressDialog(requireContext())
                }
                is Resource.Failure -> {
                    Log.d(tag, "resource failure ${it.errorMessage}")
                    Log.d(tag, "resource failure ${it.errorCode}")
                    Utilities.hideProgressDialog()
                    binding.submitBtn.isEnabled = true
                    // The retry lambda calls userFeedback(body), which rebuilds the reasons and
                    // resends on the same body.
                    handleApiError(this, it) { userFeedback(body) }
                }
            }
        }
    }

    /**
     * Toggles the tapped item, mirrors the change onto the first list entry with the same text,
     * and then recomputes whether any item is selected. The submit button's look is updated to
     * match. If data is not a DislikeItems, only the flag is cleared and nothing else changes.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {
        isSubmitEnabled = false
        if (data is DislikeItems) {
            requireContext().captureEvent(Events.feedback_dislike_reason_selected, hashMapOf(AppConstants.EVENT to AppConstants.CLICK, AppConstants.PARENT_SCREEN_NAME to AppConstants.HOME, AppConstants.CHILD_SCREEN_NAME to AppConstants.FEEDBACK))
            val selectedItem = data
            selectedItem.isSelected = !selectedItem.isSelected
            val matchingItem = listOfItems.find { it.text == selectedItem.text }
            matchingItem?.isSelected = selectedItem.isSelected
            Log.d("RatingDialog", "Data is Selected: ${selectedItem.isSelected} at position: $position")
            // The box is matched by the exact text "Other", while the submit check relies on the
            // last position instead.
            if(selectedItem.text == "Other") binding.clProjectName.visibility = if(selectedItem.isSelected) View.VISIBLE else View.GONE;
            // Rebinds only the tapped row so its selected look refreshes.
            recyclerAdapter.notifyItemChanged(position)
            for(i in listOfItems.indices){
                if(listOfItems[i].isSelected){
                    isSubmitEnabled = true
                    break
                }
            }
            if(isSubmitEnabled){
                Log.d("RatingDialog","submitBtnEnabled")
                // Only the style changes here. The button stays clickable and the submit handler
                // checks the selection again.
                binding.submitBtn.setBackgroundResource(R.drawable.bg_submit_enabled_feedback)
                binding.submitBtn.setTextColor(ContextCompat.getColor(requireContext(),R.color.feeback_bg_color))
            }
            else{
                Log.d("RatingDialog","submitBtnDisabled")
                binding.submitBtn.setBackgroundResource(R.drawable.bg_submit_feedback)
                binding.submitBtn.setTextColor(ContextCompat.getColor(requireContext(),R.color.white_20))
            }
        }
    }

}
