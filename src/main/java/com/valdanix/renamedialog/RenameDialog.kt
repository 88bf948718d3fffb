/*
 * Shows a bottom sheet that renames the selected SKU, prefilling the name from the view model and
 * checking the input both while it is typed and when confirm is tapped. On confirm, a
 * RenameSkuDataBody is built only when the selection has both ids; the fragment passes it to
 * updateSkuName and then attaches observeSkuRename to the view model's updateSkuName stream. On
 * Success, that observer writes the new name into selectedSkuForRename, raises
 * refreshUpdatedSkuNameOnProject, calls the view model's skuId/name overload on the IO dispatcher
 * and then dismisses. The scanner icon clears the stored registration number, raises openScanner
 * and dismisses, and onResume copies a stored registration number into the field when the
 * arguments carry fromOCR set to true.
 */
package com.valdanix.renamedialog

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.valdanix.R
import com.valdanix.base.BaseBottomSheetDialog
import com.valdanix.base.network.Resource
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.databinding.FragmentRenamePopupBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.handleApiError
import com.valdanix.needs.utils.removeWhiteSpace
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The base class obtains the view model and binding types through getViewModel and
 * getFragmentBinding at the end of this class.
 */
class RenameDialog : BaseBottomSheetDialog<HomeViewModel, FragmentRenamePopupBinding>() {
    private var tag = "RenameDialog"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireContext().setLocale()

        binding.tvProjectNameTitle.text =
            LanguageDataParsingApp.getValueForCommonAppKey("vinStockBoxText")

        binding.confirmBtn.text =
            LanguageDataParsingApp.getValueForAppScreenKey("confirmText", "projectsTab")
        binding.numberplate.text =
            LanguageDataParsingApp.getValueForAppScreenKey("projectOptionRename", "projectsTab")

        // This runs before the TextWatcher is attached, so the prefill logs no input event and
        // shows no warning; a null selection or name leaves the field empty.
        binding.etSkuName.setText(viewModel.selectedSkuForRename?.skuName)
        binding.tvWarning.visibility = View.GONE

        binding.tvProjectNameTitle.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.gray_text_app)
        )

        // borders
        val drawable = binding.llProjectNameBorder.background
        // When the background is not a GradientDrawable, the border keeps its inflated look.
        if (drawable is GradientDrawable) {
            drawable.setStroke(
                requireContext().resources.getDimensionPixelSize(R.dimen.dp_1),
                ContextCompat.getColor(requireContext(), R.color.gray_text_app)
            )
            binding.llProjectNameBorder.background = drawable
        }

        binding.confirmBtn.setOnClickListener {
            // The click event is logged on every tap, including taps that then fail validation.
            requireContext().captureEvent(
                Events.vin_rename_confirm_clicked,
                hashMapOf<String, Any?>().also {
                    it[AppConstants.EVENT] = AppConstants.CLICK
                    it[AppConstants.PARENT_SCREEN_NAME] = AppConstants.PROJECTS_TAB
                    it[AppConstants.CHILD_SCREEN_NAME] = AppConstants.PROJECT

                })

            // An empty name gets both a toast and the inline warning, while a name with a
            // disallowed character gets only the inline warning.
            if (removeWhiteSpace(binding.etSkuName.text.toString()).isEmpty()) {
                Toast.makeText(
                    requireContext(), LanguageDataParsingApp.getValueForAppScreenKey(
                        "registrationNameNotEmpty","home"), Toast.LENGTH_SHORT).show()
                checkProjectNameWarning(binding.etSkuName.text.toString())
            } else if (binding.etSkuName.text.toString().contains("[ !\"#\$%&'()*+,./:;<=>?@\\[\\]^_`{|}~]".toRegex())){
                checkProjectNameWarning(binding.etSkuName.text.toString())
            } else {
                // The nested lets give null unless skuId and projectId are both non-null; the name
                // is sent exactly as typed, without stripping whitespace.
                val renameSkuData = viewModel?.selectedSkuForRename?.run {
                    skuId?.let {
                        projectId?.let {
                            RenameSkuDataBody(
                                sku_id = skuId!!,
                                sku_name = binding.etSkuName.text.toString(),
                                project_id = projectId!!
                            )
                        }
                    }
                }

                renameSkuData?.let {
                    // The request starts before the observer is attached; LiveData hands the
                    // current value to a newly attached active observer, so the latest state still
                    // arrives.
                    updateSkuName(it)
                    observeSkuRename(it)
                }

                // A sent rename keeps the button disabled until the observer sees Success or
                // Failure, which blocks a duplicate; with nothing sent it stays enabled.
                binding.confirmBtn.isEnabled = renameSkuData == null
            }
        }

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        binding.etSkuName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // One input event is logged per text change, so typing "AB" logs two events, and each
            // change re-runs the same checks as confirm.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                requireContext().captureEvent(
                    Events.vin_rename_input,
                    hashMapOf<String, Any?>().also {
                        it[AppConstants.EVENT] = AppConstants.INPUT
                        it[AppConstants.PARENT_SCREEN_NAME] = AppConstants.PROJECTS_TAB
                        it[AppConstants.CHILD_SCREEN_NAME] = AppConstants.PROJECT

                    })

                checkProjectNameWarning(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.ivScanner.setOnClickListener {
            // Clearing the saved number stops onResume from refilling the field with a value from
            // an earlier scan.
            Utilities.savePrefrence(requireContext(), AppConstants.REGISTRATION_NUMBER, "");
            viewModel?.openScanner?.value = true
            // onResume enables the icon again.
            binding.ivScanner.isEnabled = false
            dismiss()
        }
    }

    /**
     * The Failure branch of observeSkuRename also calls this as the retry action.
     */
    fun updateSkuName(
        body: RenameSkuDataBody
    ) {
        viewModel.updateSkuName(body)
    }

    private fun observeSkuRename(
        renameSkuData: RenameSkuDataBody,
    ) {
        // Each confirm tap replaces the earlier observer instead of stacking another one, so each
        // result is handled once per attached observer.
        viewModel.updateSkuName.removeObservers(viewLifecycleOwner)
        viewModel.updateSkuName.observe(viewLifecycleOwner, { it ->
            when (it) {
                is Resource.Success -> {
                    // The button is enabled again only here or in Failure, which ends the lock set
                    // by the confirm handler.
                    Utilities.hideProgressDialog()
                    binding.confirmBtn.isEnabled = true
                    // The local selection is updated so that later renames and the prefill see the
                    // new name.
                    viewModel?.selectedSkuForRename?.skuName =
                        binding.etSkuName.text.toString()

                    viewModel.refreshUpdatedSkuNameOnProject.value = true

                    lifecycleScope.launch {
                        // dismiss waits for the skuId/name call to return and then switches back
                        // to Main, because dismissing touches the UI.
                        withContext(Dispatchers.IO) {
                            viewModel.selectedSkuForRename?.let {
                                viewModel.updateSkuName(
                                    skuId = it.skuId!!, name = binding.etSkuName.text.toString()
                                )
                            }

                            withContext(Dispatchers.Main) {
                                dismiss()
                            }
                        }
                    }
                }

                is Resource.Loading -> {
                    // Every Loading value calls showProgressDialog, and Success or Failure hides
                    // it again.
                    Utilities.showProgressDialog(requireContext())
                }

                is Resource.Failure -> {
                    binding.confirmBtn.isEnabled = true
                    Utilities.hideProgressDialog()
                    // The retry lambda resends the same body; the observer stays attached, so the
                    // retry's results come through this same branch.
                    handleApiError(this, it) {
                        updateSkuName(
                            renameSkuData
                        )
                    }
                }
            }

        })
    }

    /**
     * Sets the warning text, the title colour and the border stroke from the name. Empty names get
     * the required message, names with a disallowed character get the special-character message,
     * and any other name clears the warning. The regex matches the one in the confirm handler, so
     * the inline state agrees with what confirm accepts.
     */
    private fun checkProjectNameWarning(projectName: String) {
        if (removeWhiteSpace(projectName).isEmpty()) {

            binding.tvWarning.visibility = View.VISIBLE
                 binding.tvWarning.text =  LanguageDataParsingApp.getValueForAppScreenKey(
                     "loginScreenRequired","logInScreen")
            binding.tvProjectNameTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.warning_text
                )
            )
            // The stroke width stays dp_1 in every branch; only its colour switches between
            // warning_text and gray_text_app.
            val drawable: Drawable = binding.llProjectNameBorder.background
            if (drawable is GradientDrawable) {
                drawable.setStroke(
                    requireContext().resources
                        .getDimensionPixelSize(R.dimen.dp_1),
                    ContextCompat.getColor(requireContext(), R.color.warning_text)
                )
                binding.llProjectNameBorder.setBackground(drawable)
            }
        }
        else if (projectName.contains("[ !\"#\$%&'()*+,./:;<=>?@\\[\\]^_`{|}~]".toRegex())) {
            binding.tvWarning.visibility = View.VISIBLE
            binding.tvWarning.text =  LanguageDataParsingApp.getValueForAppScreenKey(
                "Nospecialcharactersorspacesallowed","360ConfigScreen")
            binding.tvProjectNameTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.warning_text
                )
            )
            val drawable: Drawable = binding.llProjectNameBorder.background
            if (drawable is GradientDrawable) {
                drawable.setStroke(
                    requireContext().resources
                        .getDimensionPixelSize(R.dimen.dp_1),
                    ContextCompat.getColor(requireContext(), R.color.warning_text)
                )
                binding.llProjectNameBorder.setBackground(drawable)
            }
        }
        else {
            // Resets the title colour and border to the same normal state as the one set in
            // onViewCreated.
            binding.tvWarning.visibility = View.GONE

            binding.tvProjectNameTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_text_app
                )
            )
            val drawable: Drawable = binding.llProjectNameBorder.background
            if (drawable is GradientDrawable) {
                drawable.setStroke(
                    requireContext().resources
                        .getDimensionPixelSize(R.dimen.dp_1),
                    ContextCompat.getColor(requireContext(), R.color.gray_text_app)
                )
                binding.llProjectNameBorder.setBackground(drawable)
            }
        }
    }

    override fun getViewModel() = HomeViewModel::class.java


    /**
     * attachToRoot is false because the base class places the returned root itself.
     */
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRenamePopupBinding.inflate(inflater, container, false)


    override fun onResume() {
        super.onResume()

        // The field is filled only when a registration number is stored and the arguments flag
        // fromOCR as true. The setText call fires the watcher, which logs an input event and
        // checks the scanned value.
        if (Utilities.getPreference(requireContext(), AppConstants.REGISTRATION_NUMBER)
                .toString().isNotEmpty()
        ) {
            if (arguments?.getBoolean("fromOCR") == true) {
                binding.etSkuName.setText(
                    Utilities.getPreference(
                        requireContext(),
                        AppConstants.REGISTRATION_NUMBER
                    )
                        .toString()
                )
            }

        }
        // This enables the scanner icon again after the scanner click handler disabled it.
        binding.ivScanner.isEnabled = true
    }

    override fun onStart() {
        super.onStart()
        // ADJUST_RESIZE shrinks the dialog window while the keyboard is open, keeping the name
        // field and buttons on screen; it is set here because the dialog window exists by onStart.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

}
