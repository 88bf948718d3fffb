/*
 * Runs the end-of-shoot flow behind a full-screen, non-cancelable confirmation dialog that shows
 * the video shoot flow statuses in a three-column grid. Tapping yes asks the view model to create
 * inspection data. Once inspectionDataList emits a non-null value, the SKU is processed, and a
 * successful process result starts a project status update. A successful update writes the SKU
 * status on the IO dispatcher, tells the SDK listener the shoot is complete, clears the stored
 * location and finishes the host activity. Failures are logged as events and either go to
 * handleApiError with a retry of the failed step or show the no button again.
 */
package com.valdanix.sdk.hotspots.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.captureFailureEvent
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.DialogEnd360TaggingBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.hotspots.data.VideoShootFlowStatus
import com.valdanix.sdk.model.ProjectStatusBody
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.adapters.ShootStatusAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EndExteriorTagDialog : BaseDialogFragment<VideoHotspotViewModel, DialogEnd360TaggingBinding>(), OnItemClickListener{
    val TAG = EndExteriorTagDialog::class.simpleName

    /**
     * Stays null until the coroutine in onViewCreated has loaded the status list, and only the
     * grid uses it.
     */
    var  statusAdapter: ShootStatusAdapter? = null

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogEnd360TaggingBinding.inflate(inflater, container, false)

    override fun getViewModel(): Class<VideoHotspotViewModel> =
        VideoHotspotViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLocale(requireContext())

        // The status list is read on the IO dispatcher and the adapter is attached back on the
        // main thread, so rvStatus has no adapter until that read returns.
        lifecycleScope.launch(Dispatchers.Main) {
            val statusList = withContext(Dispatchers.IO) {
                viewModel.getVideoShootFlowStatus()
            }

            statusAdapter = ShootStatusAdapter(
                statusList as ArrayList<VideoShootFlowStatus>,
                this@EndExteriorTagDialog
            )

            binding.rvStatus.apply {
                layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
                adapter = statusAdapter
            }
        }

        // With this off, a back press or an outside touch can't close the dialog, so only btnNo or
        // finishing the activity ends it.
        isCancelable = false

        arguments?.getString("message")


        binding.btnNo.setOnClickListener {
            dismiss()
        }

        binding.btnYes.setOnClickListener {
            // Both buttons are hidden while the progress bar shows, so a second tap can't start
            // another creation run during this one.
            binding.btnYes.visibility = View.INVISIBLE
            binding.btnNo.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE

            if(arguments != null){
                if(requireArguments().getBoolean("skipping_tagging",false)){
                    viewModel.createInspectionData()
                }
                else{
                    viewModel.createInspectionData()
                }
            }else{
                viewModel.createInspectionData()
            }

            // The processSkuRes observer is only attached after yes is tapped. Because it is
            // LiveData, a value it already holds is delivered as soon as the observer becomes
            // active.
            observeSdkSkuProcess()
        }

        // Null emissions are ignored. Any non-null list starts SKU processing, which is the step
        // that moves from inspection data creation to processing.
        viewModel.inspectionDataList.observe(viewLifecycleOwner) {
            binding.apply {
                if (it != null){
                    startProcessing()
                }
            }
        }

    }

    private fun startProcessing() {

        isCancelable = false

        processSku()
    }

    /**
     * Also used as the retry action that handleApiError runs when processing fails with a 402.
     */
    internal fun processSku(){
        binding.progressBar.visibility = View.VISIBLE

        viewModel.processSku()

        captureEvent(
            requireContext(),
            Events.VIDEO_PROCESS_SKU_INTIATED,
            hashMapOf<String,Any?>().apply {
                // The process data map is serialized with objectToString only when both sku and
                // processDataMap are non-null. Otherwise the map key is stored as null.
                put("map",viewModel.sku?.processDataMap?.let { objectToString(it) })
                put("sku_id",viewModel.sku?.skuId)
                put("project_id",viewModel.sku?.projectId)
                put("background_id",viewModel.sku?.backgroundId)
            }
        )
    }

    private fun observeSdkSkuProcess() {

        // Loading and any other state fall into the empty branch, so the progress bar stays as it
        // is until success or failure arrives.
        viewModel.processSkuRes.observe(viewLifecycleOwner) {
            when(it){
                is Resource.Success -> {
                    captureEvent(
                        requireContext(),
                        Events.VIDEO_PROCESS_SKU_SUCCESS,
                        hashMapOf<String,Any?>().apply {
                            put("sku_id",viewModel.sku?.skuId)
                            put("background_id",viewModel.sku?.backgroundId)
                        }
                    )

                    projectStatusUpdate()
                }

                is Resource.Failure -> {
                    binding.progressBar.visibility = View.GONE
                    captureFailureEvent(
                        requireContext(),
                        "Process Sku Failed",
                        hashMapOf<String,Any?>().apply {
                            put("sku_id",viewModel.sku?.skuId)
                            put("background_id",viewModel.sku?.backgroundId)
                            put("response",Gson().toJson(it))
                        },it.errorMessage.toString()
                    )

                    // Only a 402 goes to handleApiError with a retry. Other failure codes are logged
                    // and btnNo is shown again so the dialog can be closed.
                    if(it.errorCode == 402)
                        handleApiError(this, it) { processSku() }
                    else
                        binding.btnNo.visibility = View.VISIBLE

                }
                else -> {}
            }

        }
    }

    internal fun projectStatusUpdate(){
        binding.progressBar.visibility = View.VISIBLE
        // The list holds at most one entry, the current SKU's projectId, and it is empty when sku
        // or projectId is null.
        val projectIdList: MutableList<String> = ArrayList()
        viewModel.sku?.projectId?.let { projectIdList.add(it) }
        projectStatusUpdateCall(
            ProjectStatusBody(
                Utilities.getPreference(
                    BaseApplication.context,
                    AppConstants.AUTH_KEY
                ).toString(), projectIdList
            )
        )
        // The observer is attached after the call is issued. LiveData still delivers the latest
        // value, so a result that has already arrived is not lost.
        observeProjectStatusUpdate(projectIdList)
    }

    private fun projectStatusUpdateCall(projectStatusBody: ProjectStatusBody){

        viewModel.projectStatusUpdate(projectStatusBody)
    }

    private fun observeProjectStatusUpdate(projectIdList: MutableList<String>){

        // event properties shared by every emission of this observer
        val properties = HashMap<String, Any?>()

        // projectStatusUpdate is rerun as the retry from handleApiError. Clearing the old
        // observers first keeps retries from stacking observers that would each run the success
        // branch on one emission.
        viewModel.getProjectStatusUpdate().removeObservers(viewLifecycleOwner)
        viewModel.getProjectStatusUpdate().observe(viewLifecycleOwner){

            when(it){

                is Resource.Success -> {
                    // updateProjectSkuStatus runs on IO. The rest of this block resumes on
                    // lifecycleScope's main dispatcher, which it needs because it touches the UI,
                    // fires events and finishes the activity.
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            viewModel.updateProjectSkuStatus()
                        }

                        Utilities.hideProgressDialog()

                        captureEvent(
                            requireContext(),
                            "VIDEO_PROJECT_STATUS_UPDATED",
                            properties.apply {
                                put("project_id",projectIdList)
                                put("response",it.value)

                            }
                        )

                        // trigger call back method to inform that shoot is completed
                        viewModel.sku?.skuId?.let {

                            // The listener is called and the location is cleared only when the SKU
                            // has an id. The activity below is finished either way.
                            SdkHolder.spyne?.skuListener?.onShootCompleted(
                                it,
                                false,
                                true
                            )

                            Spyne.latitude = null
                            Spyne.longitude = null
                        }

                        requireActivity().finish()
                    }
                }

                Resource.Loading ->{

                }

                is Resource.Failure ->{
                    // Only the progress bar is hidden here. The yes and no buttons stay invisible,
                    // so leaving this state depends on handleApiError and its retry, and the retry
                    // shows the progress bar again.
                    binding.progressBar.visibility = View.INVISIBLE
                    captureEvent(
                        requireContext(),
                        "VIDEO_PROJECT_STATUS_UPDATED_FAIL",
                        properties.apply {
                            put("response",it)
                            put("project_id",viewModel.sku?.projectId)
                            put("throwable",it.throwable)

                        }
                    )

                    handleApiError(this, it) { projectStatusUpdate() }

                }
            }

        }

    }

    /**
     * The window is sized, made full-screen and given a black background on every resume, so
     * returning to this dialog brings back the same full-screen layout.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
    }

    /**
     * Clicks on status items are received from ShootStatusAdapter but do nothing.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {
    }
}
