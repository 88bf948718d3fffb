/*
 * Shows a full-screen dialog where the user views the selected interior frame as a panorama in a
 * WebView and adds, edits or deletes hotspots on it. The frame list and the active hotspot live in
 * the shared VideoHotspotViewModel. The dialog turns the selected frame's hotspot list into JSON
 * for the page and mirrors it in a horizontal snapping RecyclerView with a row of indicator dots.
 * Taps in the page come back through a JavaScript interface: a new point becomes
 * interiorActiveHotSpot, and a tap on an existing hotspot scrolls the carousel to it. Each action
 * that opens another dialog then calls dismissWithDelay on this one.
 */
package com.valdanix.sdk.hotspots.ui

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.databinding.InteriorTaggingDialogBinding
import com.valdanix.sdk.hotspots.adapter.HotspotFocusShootAdapter
import com.valdanix.sdk.hotspots.data.InteriorHotspotData
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.repository.model.image.Image

/**
 * Implements OnItemClickListener so it can be passed as the listener to HotspotFocusShootAdapter.
 */
class InteriorTaggingDialog : BaseDialogFragment<VideoHotspotViewModel,InteriorTaggingDialogBinding>() , OnItemClickListener {
    /**
     * Used as the fragment tag when showing the follow-up dialogs.
     */
    val TAG = "InteriorTaggingDialog"
    /**
     * Rebuilt on every setFocusShootAdapter call; stays null when there is no selected frame or
     * its hotspot list is null.
     */
    private var hotspotFocusShootAdapter: HotspotFocusShootAdapter? = null
    /**
     * Kept so the previous scroll listener can be removed before a new one is added, so listeners
     * do not pile up when the adapter is rebuilt.
     */
    private var focusShootScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Assigned in initializeFocusShootIndicators, which must run before updateFocusShootIndicators
     * reads it.
     */
    private lateinit var focusShootIndicator: MutableList<TextView>
    /**
     * Snaps the carousel one hotspot at a time, and the scroll listener uses it to find the
     * centred item.
     */
    val snapHelperFocusShoot = PagerSnapHelper()

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = InteriorTaggingDialogBinding.inflate(inflater,container,false)

    override fun getViewModel() = VideoHotspotViewModel::class.java

    /**
     * Order matters here: setupWebViewAndLoadImage marks the frame selected, and only after that
     * can the indicator count and the adapter read the selected frame.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps cannot close the dialog, so it leaves only through its
        // buttons or the follow-up dialogs.
        setCancelable(false)
        binding.tvMainTitle.text = LanguageDataParsing.getValueForAppScreenKey("addHotspot", "exteriorHotspotFlowScreen")
        binding.tvSubTitle.text = LanguageDataParsing.getValueForAppScreenKey("tapToAdd", "exteriorHotspotFlowScreen")
        binding.btnSaveHotspot.text = LanguageDataParsing.getValueForAppScreenKey("Save", "CompleteVehicleShoot")
        binding.btnCancelDialog.text = LanguageDataParsing.getValueForAppScreenKey("Cancel", "Alertscreen")
        listeners()
        setupWebViewAndLoadImage()
        // With no selected frame or a null list, the count is 0 and no indicator dots are built.
        val interiorHotspotListSize = viewModel.interiorHotspotFrameList.find { it.isSelected }?.interiorHotspotDataList?.size ?: 0
        initializeFocusShootIndicators(interiorHotspotListSize)
        setFocusShootAdapter()
        snapHelperFocusShoot.attachToRecyclerView(binding.rvHotspotFocusShot)
    }

    private fun listeners() {
        // Only hides the edit panel; the dialog and the hotspot selection stay as they are.
        binding.ivCloseEdit.setOnClickListener {
            binding.clEditInteriorHotspot.visibility = View.GONE
        }
        binding.btnCancelDialog.setOnClickListener {
            VideoShootStateDialog().show(requireActivity().supportFragmentManager,TAG)
            dismissWithDelay()
        }
        // Follows the same path as Cancel: it opens the shoot-state dialog and dismisses this one.
        binding.btnSaveHotspot.setOnClickListener {
            VideoShootStateDialog().show(requireActivity().supportFragmentManager,TAG)
            dismissWithDelay()

        }
        binding.ivDeleteHotspot.setOnClickListener {

            // Copies the selected hotspot of the selected frame into interiorActiveHotSpot so the
            // delete dialog can read it. If no frame is selected, the let block does not run and
            // the earlier value stays.
            viewModel.interiorHotspotFrameList.find { it.isSelected }
                ?.let { viewModel.interiorActiveHotSpot = it.interiorHotspotDataList?.find { it.isSelected } }
            if (viewModel.interiorActiveHotSpot!=null){
                val bundle = Bundle()
                // DeleteHotspotDialog receives this flag in its arguments under the key
                // isInteriorHotspot.
                bundle.putBoolean("isInteriorHotspot",true)
                DeleteHotspotDialog().apply {
                    arguments = bundle
                }.show(requireActivity().supportFragmentManager,"DeleteHotspotDialog")
                dismissWithDelay()
            }

        }
        binding.ivEditHotspot.setOnClickListener {

            // Same lookup as delete; the detail dialog opens only when a selected hotspot was
            // found.
            viewModel.interiorHotspotFrameList.find { it.isSelected }
                ?.let { viewModel.interiorActiveHotSpot = it.interiorHotspotDataList?.find { it.isSelected } }
            if (viewModel.interiorActiveHotSpot!=null){
                InteriorHotspotDetailDialog().show(requireActivity().supportFragmentManager,TAG)
                dismissWithDelay()
            }

        }
    }



    /**
     * Runs on every resume to size the window to the full screen, hide the status bar and paint a
     * black background behind the content.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebViewAndLoadImage() {
        // With an empty frame list nothing is loaded, and the page and its JavaScript interface
        // are never set up.
        if (viewModel.interiorHotspotFrameList.isNotEmpty()) {
            val image =
                viewModel.interiorHotspotFrameList.find { it.overlayId=="360063" }
            image?.isSelected = true

            val hotspotList = arrayListOf<RenderHotspotDataJSON>()
            // The camera starts at yaw 0 and pitch 0 unless a hotspot is selected. If several are,
            // the last one in the list wins.
            var lastSelectedYaw = 0f
            var lastSelectedPitch = 0f
            hotspotList.clear()
            viewModel.interiorHotspotFrameList.find { it.isSelected }
                ?.interiorHotspotDataList?.forEach {
                    val hotspotId: String = it.hotspotId.toString()
                    val yaw = it.yaw
                    val pitch = it.pitch
                    // A type of exactly "hotspot" gets the hotspot CSS class; any other type gets
                    // the tag class.
                    val className =
                        if (it.type == "hotspot") AppConstants.CSS_CLASS_INTERIOR_HOTSPOT else AppConstants.CSS_CLASS_INTERIOR_TAG
                    hotspotList.add(RenderHotspotDataJSON(yaw, pitch, className, hotspotId))
                    if (it.isSelected) {
                        lastSelectedYaw = it.yaw
                        lastSelectedPitch = it.pitch
                    }
                }
            // Counts hotspots across all frames, not only the selected one.
            setHotspotCount()
            val hotspotJson = Gson().toJson(hotspotList)
            val base64Image =
                viewModel.interiorHotspotFrameList.find { it.isSelected }
                    ?.path?.let { Utilities.encodeImageToBase64(it) }

            // Enable JavaScript in the WebView
            binding.webView.settings.javaScriptEnabled = true
            // DOM storage is on for the page's scripts, and overview mode with a wide viewport
            // fits the page to the view width.
            binding.webView.settings.domStorageEnabled = true
            binding.webView.settings.loadWithOverviewMode = true
            binding.webView.settings.useWideViewPort = true
            binding.webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

            // Set a WebViewClient to handle page loading events
            binding.webView.webViewClient = WebViewClient()
            // Loads the bundled page. The panorama data is injected only once loading finishes.
            binding.webView.loadUrl("file:///android_asset/interior_tagging.html")
            // Replaces the plain client set above. onPageFinished is where initializePanorama can
            // be called, because the function exists only after the page has loaded.
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Initialize panoramic image and hotspots only after the page has finished loading
                    val jsCode = """
                initializePanorama("data:image/jpeg;base64,$base64Image", $hotspotJson, $lastSelectedYaw, $lastSelectedPitch);
            """.trimIndent()
                    binding.webView.evaluateJavascript(jsCode, null)
                }
            }
            binding.webView.webChromeClient = object : WebChromeClient() {
                // Returning true marks each console message as handled after it is logged.
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    // Log JavaScript console messages
                    Log.d("WebViewConsole", "Console message: ${consoleMessage?.message() ?: "No message"}")
                    return true
                }
            }

            // Add JavaScript interface
            binding.webView.addJavascriptInterface(
                WebAppInterface(
                    callback = { yaw, pitch ->
                        viewModel.interiorHotspotFrameList.find { it.isSelected }?.let {
                            // A new tag is built only when the selected frame has a uuid, which
                            // becomes its imageId. The id is the current time in milliseconds. The
                            // detail dialog opens either way.
                            it.uuid?.let { it1 ->
                                viewModel.interiorActiveHotSpot = InteriorHotspotData(
                                    hotspotId =System.currentTimeMillis(),
                                    yaw = yaw,
                                    pitch = pitch,
                                    type ="tag",
                                    imageId = it1,
                                    isSelected = true,
                                )
                            }
                        }
                        InteriorHotspotDetailDialog().show(requireActivity().supportFragmentManager, TAG)
                        dismissWithDelay()
                    },
                    onHotspotClick = { hotspotId ->
                        setFocusShootAdapter()
                        viewModel.interiorHotspotFrameList.find { it.isSelected }?.let { image ->
                            image.interiorHotspotDataList
                                ?.find { it.hotspotId == hotspotId.toLong() }
                                ?.also { hotspot ->
                                    binding.clEditInteriorHotspot.visibility = View.VISIBLE
                                    // The list index drives both the carousel and the dots. For
                                    // example, the third hotspot gives position 2, and its dot
                                    // reads "3/N".
                                    val position =
                                        image.interiorHotspotDataList?.indexOf(hotspot) ?: 0
                                    updateFocusShootIndicators(position)
                                    binding.rvHotspotFocusShot.scrollToPosition(position)
                                }
                        }
                        Log.d("WebView", "Hotspot clicked: $hotspotId")
                    }
                ),
                "AndroidInterface"
            )
        }
    }

    /**
     * Builds one dot per hotspot. The first shows "1/N" with wrap-content size and padding; the
     * others are blank with fixed dimension sizes. A size of 0 leaves the row empty.
     */
    private fun initializeFocusShootIndicators(listSize: Int) {
        // Clear existing indicators
        binding. llHotspotIndicator.removeAllViews()
        focusShootIndicator = mutableListOf<TextView>()
        for (i in 0 until listSize) {
            val dot = TextView(requireContext()).apply {
                gravity = Gravity.CENTER
                textSize = 10f
                if (i==0){
                    text = "${i+1}/$listSize"
                    setBackgroundResource(R.drawable.selected_dot_indicator)
                    setPadding(16,0,16,0)
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(8, 0, 8, 0)
                    layoutParams = params
                }else{
                    text = ""
                    val params = LinearLayout.LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.unselected_indicator_width),
                        resources.getDimensionPixelSize(R.dimen.unselected_indicator_height)
                    )
                    params.setMargins(8, 0, 8, 0)
                    layoutParams = params
                    setBackgroundResource(R.drawable.unselected_dot_indicator)
                }

            }
            binding.llHotspotIndicator.addView(dot)
            focusShootIndicator.add(dot)
        }
    }

    /**
     * Creates a new adapter and layout manager over the selected frame's current list each time,
     * so later list changes show after this call.
     */
    private fun setFocusShootAdapter() {
        hotspotFocusShootAdapter =
            viewModel.interiorHotspotFrameList.find { it.isSelected }?.interiorHotspotDataList
                ?.let { HotspotFocusShootAdapter(it, this) }
        binding.rvHotspotFocusShot.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        binding.rvHotspotFocusShot.adapter = hotspotFocusShootAdapter
        //on swipe, select the snapped hotspot and update the focus shot indicator
        focusShootScrollListener?.let { binding.rvHotspotFocusShot.removeOnScrollListener(it) }
        binding.rvHotspotFocusShot.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Kept per listener instance, so it starts over each time the adapter is rebuilt.
            private var lastSnapPosition = RecyclerView.NO_POSITION

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val snapView = snapHelperFocusShoot.findSnapView(layoutManager)
                // NO_POSITION when no item is snapped, for example while the list is empty.
                val snapPosition = snapView?.let { layoutManager.getPosition(it) } ?: RecyclerView.NO_POSITION

                // Acts only when the snapped item changes, so the many onScrolled calls during one
                // swipe update selection once.
                if (snapPosition != RecyclerView.NO_POSITION && snapPosition != lastSnapPosition) {
                    lastSnapPosition = snapPosition
                    Log.d("VisibleItem", "Current visible position: $snapPosition")
                    //unselect all items
                    viewModel.interiorHotspotFrameList.find { it.isSelected }?.let { image->
                        image?.interiorHotspotDataList?.filter { it.isSelected }?.forEach { it.isSelected=false }
                        image.interiorHotspotDataList?.get(snapPosition)?.isSelected=true
                    }
                    updateFocusShootIndicators(snapPosition)
                }
            }
        }.also { focusShootScrollListener = it })
    }

    /**
     * Resets every dot and then highlights the one at newSelectedIndex. N is the number of dots
     * built at start, so index 1 of 4 dots reads "2/4".
     */
    private fun updateFocusShootIndicators(newSelectedIndex: Int) {
        focusShootIndicator.forEachIndexed { index, dot ->
            dot.textSize =10f
            dot.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            dot.text =""
            if (index == newSelectedIndex) {
                dot.text ="${newSelectedIndex+1}/${focusShootIndicator.size}"
                dot.setBackgroundResource(R.drawable.selected_dot_indicator) // Highlighted dot
                dot.setPadding(16,0,16,0)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(8, 0, 8, 0)
                dot.layoutParams = params
            } else {
                dot.setBackgroundResource(R.drawable.unselected_dot_indicator) // Normal dot
                val params = LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.unselected_indicator_width),
                    resources.getDimensionPixelSize(R.dimen.unselected_indicator_height)
                )
                params.setMargins(8, 0, 8, 0)
                dot.layoutParams = params
            }
        }
    }

    /**
     * Each label is only made visible here and never hidden. For example, 3 manual hotspots give
     * the localized text followed by " 3".
     */
    private fun setHotspotCount() {
        val manualHotspotCount = getManualHotspotCount()
        val aiHotspotCount =  getAIHotspotCount()
        if (manualHotspotCount>0){
            binding.tvManualHotspotCount.visibility = View.VISIBLE
            binding.tvManualHotspotCount.text = LanguageDataParsing.getValueForAppScreenKey("manuallyAddedHotspot",
                "exteriorHotspotFlowScreen")+" "+manualHotspotCount
        }
        // The AI count shows only when it is above 0 and both stored flags are true, each
        // defaulting to false.
        if(
            aiHotspotCount>0
            && Utilities.getBool(requireContext(),AppConstants.SHOW_AUTOMATIC_HOTSPOT,false)
            && Utilities.getBool(requireContext(),AppConstants.AI_HOTSPOT_ENABLED,false)){
            binding.tvAIHotspotCount.visibility = View.VISIBLE
            binding.tvAIHotspotCount.text = LanguageDataParsing.getValueForAppScreenKey("aiRecommendedHotspot",
                "exteriorHotspotFlowScreen")+" "+aiHotspotCount

        }

    }

    /**
     * Frames with a null list add 0. Hotspots not flagged as AI count as manual.
     */
    private fun getManualHotspotCount(): Int {
        return viewModel.interiorHotspotFrameList.sumOf { frame ->
            frame.interiorHotspotDataList?.count { !it.isThisAIHotspot } ?: 0
        }
    }
    private fun getAIHotspotCount(): Int {
        return viewModel.interiorHotspotFrameList.sumOf { frame ->
            frame.interiorHotspotDataList?.count { it.isThisAIHotspot } ?: 0
        }
    }

    /**
     * Carousel item clicks are ignored; selection changes only come from swiping.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {

    }

    /**
     * inJustDecodeBounds reads only the image header, so no pixel memory is allocated. A file that
     * cannot be decoded yields -1 sizes rather than null; null comes only from a thrown exception.
     */
    fun getImageDimensionsFromPath(path: String): Pair<Int, Int>? {
        return try {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true // Decode only dimensions
            }
            BitmapFactory.decodeFile(path, options)
            Pair(options.outWidth, options.outHeight) // Width and Height
        } catch (e: Exception) {
            e.printStackTrace()
            null // Return null if there's an error
        }
    }

}
