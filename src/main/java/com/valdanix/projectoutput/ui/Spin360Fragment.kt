/*
 * Shows the output tabs for one item. Each tab's URL loads in a web view, and for the "Exterior
 * 360" tab the fragment also plays the source video and tracks processing status through the view
 * model's getNerfEta LiveData. set360Tab redraws the whole tab row from viewModel.videoTabList and
 * then decides which panel is visible: outputs, status list or failure reasons. observeNerfStatus
 * turns each status response into that panel choice. It also stores the result in isNerfOutputDone
 * and isNerfOutputFailed, so later tab redraws can restore the right panel without another
 * request. linkForCopy follows whichever URL was loaded last and feeds the copy-link and
 * full-screen buttons.
 */
package com.valdanix.projectoutput.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.valdanix.R
import com.valdanix.base.BaseFragment
import com.valdanix.base.network.Resource
import com.valdanix.databinding.FragmentSpin360Binding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.gotoHome
import com.valdanix.needs.utils.handleApiError
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.projectoutput.adapters.FailStatusAdapter
import com.valdanix.projectoutput.adapters.NerfStatusAdapter
import com.valdanix.projectoutput.data.ProcessedViewModelApp
import com.valdanix.projectoutput.data.model.NerfEtaResponse

class Spin360Fragment : BaseFragment<ProcessedViewModelApp, FragmentSpin360Binding>(){
    val TAG = "Spin360Fragment"
    private lateinit var spinnerAdapter: ArrayAdapter<String>
    /**
     * Holds the URL most recently loaded into the web view; loadWebView and the interior spinner
     * overwrite it, and the copy-link and full-screen buttons read it.
     */
    var linkForCopy = ""
    /**
     * Built by initializePlayer and replaced on every call; the isInitialized checks there and in
     * onDestroyView cover the case where the Exterior tab was never selected, so no player exists.
     */
    private lateinit var player: ExoPlayer
    /**
     * Rebuilt on each successful status response as a fixed "Video Uploaded"/"done" entry followed
     * by the server's list; NerfStatusAdapter is created over this same list object.
     */
    private val statusList = ArrayList<NerfEtaResponse.Data.NerfStatus>()
    private lateinit var statusAdapter: NerfStatusAdapter
    private lateinit var failStatusAdapter: FailStatusAdapter
    /**
     * Both flags start false, so the first render of a selected Exterior tab requests status; once
     * a response sets them, tab redraws reuse them instead of asking again.
     */
    var isNerfOutputDone = false
    var isNerfOutputFailed = false

    override fun getViewModel() = ProcessedViewModelApp::class.java
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentSpin360Binding.inflate(inflater,container,false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLocale(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocale(requireContext())
        // Outputs stay hidden until set360Tab or the status observer picks the panel that fits the
        // selected tab.
        binding.clOutputs.setVisibility(View.GONE)

        val webSettings = binding.webView.getSettings()

        // Passing false clears only the in-memory cache, leaving disk cache files in place.
        binding.webView.clearCache(false);

        // Restores the web view's history when the fragment is recreated with saved state.
        if (savedInstanceState != null) {
            binding.webView.restoreState(savedInstanceState)
        }

        webSettings.setJavaScriptEnabled(true)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.setDomStorageEnabled(true);

        // The adapter starts empty; loadWebView fills it only when the selected tab has more than
        // one interior image.
        spinnerAdapter = ArrayAdapter<String>(
            requireContext(),
            R.layout.custom_spinner_with_arrow,
            R.id.spinnerText
        ).also { adapter ->
            adapter.setDropDownViewResource(R.layout.item_spinner_dropdown_item)
        }

        binding.spinnerInterior.adapter = spinnerAdapter

        // set360Tab may already start a status request and the player here, before the button
        // listeners are wired below.
        set360Tab()
        listeners()

        // For any locale other than "en", labels are reset from string resources; three of them
        // are then overwritten again just below.
        if (Utilities.getPreference(requireContext(), AppConstants.LOCALE) != "en") {
            binding.tvRefresh.setText(getString(R.string.refresh))
            binding.tvEstimated.setText(getString(R.string.estimated_time))
            binding.tvInputVideo.setText(getString(R.string.view_input_video))
            binding.tvCopyLink.setText(getString(R.string.copy_link))
            binding.btnFullScreen.setText(getString(R.string.view_full_screen))
            binding.btnGoToHome.setText(getString(R.string.go_to_home))
            binding.tvOutputStatus.setText(getString(R.string.output_status))
        }

        // These three labels take LanguageDataParsingApp values in every locale, so the resource
        // strings set above last only for the other four views.
        binding.tvInputVideo.setText(LanguageDataParsingApp.getValueForAppScreenKey("viewInputVid", "skuScreen"))
        binding.tvCopyLink.setText(LanguageDataParsingApp.getValueForAppScreenKey("linkButton", "skuScreen"))
        binding.btnFullScreen.setText(LanguageDataParsingApp.getValueForAppScreenKey("fullScreenButton", "skuScreen"))


    }

    /**
     * The request and progress dialog happen only when viewModel.skuId is non-null, but the
     * observer is attached either way. This runs on refresh, on API-error retry and whenever the
     * Exterior tab renders without a finished result.
     */
    internal fun checkNerfStatus() {
        binding.clOutputs.setVisibility(View.GONE)
        binding.clFailed.setVisibility(View.GONE)
        viewModel.skuId?.let {
            Utilities.showProgressDialog(requireContext())
            viewModel.getNerfEta(
                it
            )
        }
        observeNerfStatus()
    }

    private fun observeNerfStatus() {
        // Observers are removed first because this runs on every refresh and retry; otherwise each
        // call would add another observer and a single response would be handled several times.
        viewModel.getNerfEta.removeObservers(viewLifecycleOwner)
        viewModel.getNerfEta.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    setLocale(requireContext())
                    // A non-empty failedReason list wins over the status list and sets both flags,
                    // so later tab redraws go straight to the failure panel.
                    if (it.value.data.failedReason != null && it.value.data.failedReason!!.isNotEmpty()) {
                        isNerfOutputFailed=true
                        isNerfOutputDone=true
                        binding.clOutputs.visibility = View.GONE
                        binding.clStatus.visibility = View.GONE
                        binding.clFailed.visibility = View.VISIBLE
                        binding.llButtons.visibility = View.GONE
                        binding.btnGoToHome.visibility = View.VISIBLE
                        binding.rvFailedReason.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                        failStatusAdapter = FailStatusAdapter(it.value.data.failedReason!!)
                        binding.rvFailedReason.adapter = failStatusAdapter
                    } else {
                        // Because of the prepended entry the list is never empty, so last() cannot
                        // throw. For example, server entries [A "done", B "running"] end on B and
                        // show the status panel, while an empty server list ends on the prepended
                        // "done" entry and shows the outputs.
                        statusList.clear()
                        statusList.add(NerfEtaResponse.Data.NerfStatus("Video Uploaded", "done"))
                        statusList.addAll(it.value.data.nerfStatusList)
                        if (statusList.last().status != "done"){
                            isNerfOutputDone=false
                            binding.clOutputs.visibility = View.GONE
                            binding.clFailed.visibility = View.GONE
                            binding.clStatus.visibility = View.VISIBLE
                            binding.llButtons.visibility = View.GONE
                            binding.btnGoToHome.visibility = View.VISIBLE
                            setStatusAdapter()
                        }else{
                            isNerfOutputDone=true
                            binding.clOutputs.visibility = View.VISIBLE
                            binding.clStatus.visibility = View.GONE
                            binding.clFailed.visibility = View.GONE
                            binding.llButtons.visibility = View.VISIBLE
                            binding.btnGoToHome.visibility = View.GONE
                        }

                        // The estimate is taken as minutes and formatted by convertMinutesToTime;
                        // when it is missing, the text is set to null and the view shows nothing.
                        binding.tvTime.text =
                            it.value.data.estimated_time_remaining?.value?.let { it1 ->
                                convertMinutesToTime(
                                    it1
                                )
                            }

                        binding.tvProcessingQueue.visibility = View.VISIBLE
                        // A null count counts as 0 and hides the queue text. Counts 1 to 3 get
                        // their own suffix, and any other value, such as 5 or a negative number,
                        // uses the fourth_position suffix, e.g. currently_in_queue + " 5" +
                        // fourth_position.
                        when (it.value.data.count ?: 0) {
                            0 -> {
                                binding.tvProcessingQueue.visibility = View.GONE
                            }
                            1 -> {
                                binding.tvProcessingQueue.text =
                                    getString(R.string.currently_in_queue) + " " + it.value.data.count + getString(
                                        R.string.first_position
                                    )
                            }
                            2 -> {
                                binding.tvProcessingQueue.text =
                                    getString(R.string.currently_in_queue) + " " + it.value.data.count + getString(
                                        R.string.second_position
                                    )
                            }
                            3 -> {
                                binding.tvProcessingQueue.text =
                                    getString(R.string.currently_in_queue) + " " + it.value.data.count + getString(
                                        R.string.third_position
                                    )
                            }
                            else -> {
                                binding.tvProcessingQueue.text =
                                    getString(R.string.currently_in_queue) + " " + it.value.data.count + getString(
                                        R.string.fourth_position
                                    )
                            }

                        }


                    }
                    // The dialog is closed only on Success or Failure; Loading leaves it showing.
                    Utilities.hideProgressDialog()
                }

                is Resource.Loading -> {

                }

                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    // checkNerfStatus is handed over as the retry action, so a retry repeats the
                    // whole request and observer setup.
                    handleApiError(this, it) {
                        checkNerfStatus()
                    }
                }
            }
        }
    }

    /**
     * Each call makes a new layout manager and adapter over statusList, so the list shows whatever
     * the latest response put in it.
     */
    private fun setStatusAdapter() {
        binding.rvStatus.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        statusAdapter = NerfStatusAdapter(statusList)
        binding.rvStatus.adapter = statusAdapter
    }


    /**
     * Each call removes every tab view and inflates one per videoTabList entry, so selection
     * changes made in the click handler show up only by calling this again.
     */
    private fun set360Tab() {
        binding.llVideoOutputTabsContainer.removeAllViews()
        viewModel.videoTabList.forEach { videoTypeTabDataRef ->
            // Inflate tabItem from XML
            val tabItem = LayoutInflater.from(requireContext()).inflate(
                R.layout.image_category_tab_item,
                null
            ) as ConstraintLayout
            val tvImageCategoryTab = tabItem.findViewById<TextView>(R.id.tvImageCategory)

            (tabItem.parent as? ViewGroup)?.removeView(tabItem)

            // Set data to the item
            with(tvImageCategoryTab) {
                text = videoTypeTabDataRef.tabName
            }

            binding.llVideoOutputTabsContainer.addView(tabItem)

            if (videoTypeTabDataRef.isSelected) {
                tvImageCategoryTab.setBackgroundResource(R.drawable.bg_selected_image_type)
                tvImageCategoryTab.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primary_light_dark
                    )
                )
            } else {
                tvImageCategoryTab.setBackgroundResource(R.drawable.bg_unselected_image_type)
                tvImageCategoryTab.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray_text_app
                    )
                )
            }

            // loadWebView reads only the selected tab, so it runs once per tab in the list and
            // reloads the same URL each time.
            loadWebView()

            // Only a tab named exactly "Exterior 360" drives the player and status flow. When it
            // is not selected, another tab is, and its outputs are shown, with the spinner when
            // that tab has more than one interior image.
            if (videoTypeTabDataRef.tabName == "Exterior 360"){
                if (!videoTypeTabDataRef.isSelected){
                    binding.clPlayer.visibility = View.GONE
                    binding.clOutputs.visibility = View.VISIBLE
                    binding.clStatus.visibility = View.GONE
                    binding.clFailed.visibility = View.GONE
                    binding.llButtons.visibility = View.VISIBLE
                    binding.btnGoToHome.visibility = View.GONE

                    if((viewModel.videoTabList.find { it.isSelected }?.interiorImageList?.size ?: 0) > 1)
                        binding.spinnerInterior.visibility = View.VISIBLE

                }else{
                    // The player appears only if an original video URL is stored in preferences;
                    // otherwise the player panel keeps its current visibility.
                    Utilities.getPreference(requireContext(), AppConstants.ORIGINAL_VIDEO_URL)?.let {
                        binding.clPlayer.visibility = View.VISIBLE
                        initializePlayer(
                            it
                        )
                    }
                    binding.spinnerInterior.visibility = View.GONE
                // With no finished result, the status panel shows and a request starts; once a
                // result exists, the cached failure flag picks outputs or failure reasons.
                if (!isNerfOutputDone){
                    binding.clOutputs.visibility = View.GONE
                    binding.clStatus.visibility = View.VISIBLE
                    binding.clFailed.visibility = View.GONE
                    binding.llButtons.visibility = View.GONE
                    binding.btnGoToHome.visibility = View.VISIBLE
                    checkNerfStatus()
                }else{
                    if (!isNerfOutputFailed){
                        binding.clOutputs.visibility = View.VISIBLE
                        binding.clStatus.visibility = View.GONE
                        binding.clFailed.visibility = View.GONE
                        binding.llButtons.visibility = View.VISIBLE
                        binding.btnGoToHome.visibility = View.GONE
                    }else{
                        binding.clOutputs.visibility = View.GONE
                        binding.clStatus.visibility = View.GONE
                        binding.clFailed.visibility = View.VISIBLE
                        binding.llButtons.visibility = View.GONE
                        binding.btnGoToHome.visibility = View.VISIBLE
                    }
                }
                }
                }
            // Set click listener
            tvImageCategoryTab.setOnClickListener {
                // Clicking the tab that is already selected does nothing. Otherwise the selected
                // flag moves to the tab whose name matches the clicked text, and the row is
                // rebuilt.
                if (tvImageCategoryTab.text != viewModel.videoTabList.find {
                        it.isSelected
                    }?.tabName){
                    viewModel.videoTabList.find {
                        it.isSelected
                    }?.isSelected = false
                    viewModel.videoTabList.find {
                        it.tabName == tvImageCategoryTab.text
                    }?.isSelected = true
                    set360Tab()

                    // Panels are set again after the redraw; initializePlayer releases any earlier
                    // player first, so only the newest one stays bound to the view.
                    if (viewModel.videoTabList.find { it.isSelected }?.tabName == "Exterior 360"){
                        binding.llButtons.visibility = if (isNerfOutputDone) View.VISIBLE else View.GONE
                        binding.btnGoToHome.visibility = if (isNerfOutputDone) View.GONE else View.VISIBLE
                        Utilities.getPreference(requireContext(), AppConstants.ORIGINAL_VIDEO_URL)?.let {
                            binding.clPlayer.visibility = View.VISIBLE
                            initializePlayer(
                                it
                            )
                        }
                    }else{
                        // Any non-Exterior tab hides the player and shows outputs, whatever the
                        // status flags say.
                        binding.clPlayer.visibility = View.GONE
                        binding.clOutputs.visibility = View.VISIBLE
                        binding.clFailed.visibility = View.GONE
                        binding.spinnerInterior.visibility = View.VISIBLE
                        binding.clStatus.visibility = View.GONE
                        binding.llButtons.visibility = View.VISIBLE
                        binding.btnGoToHome.visibility = View.GONE
                    }
                }


            }
        }
    }

    /**
     * For Exterior the selected tab's videoUrl loads only if it is non-null; other tabs load their
     * first interior image URL, or an empty string when the selected tab or its URL is missing.
     */
    private fun loadWebView() {
        if (viewModel.videoTabList.find {
                it.isSelected
            }?.tabName == "Exterior 360"){
            viewModel.videoTabList.find {
                it.isSelected
            }?.videoUrl?.let {
                binding.webView.loadUrl(it)
                linkForCopy = it
                binding.webView.visibility = View.INVISIBLE
                // The web view stays invisible for 1000 ms after each load starts; the no-argument
                // Handler posts to the calling thread's looper, which is the UI thread here.
                Handler().postDelayed({
                    binding.webView.visibility = View.VISIBLE
                }, 1000)
            }
        }else{
            val urlMain = viewModel.videoTabList.find {
                it.isSelected
            }?.interiorImageList?.get(0)?.url ?: ""
            binding.webView.loadUrl(urlMain )
            linkForCopy = urlMain
            binding.webView.visibility = View.INVISIBLE
            Handler().postDelayed({
                binding.webView.visibility = View.VISIBLE
            }, 1000)

            // Names are added in list order, so a spinner position maps to the same index in
            // interiorImageList when the listener looks up the URL.
            if((viewModel.videoTabList.find {
                    it.isSelected
                }?.interiorImageList?.size ?: 0) > 1) {
                binding.spinnerInterior.visibility = View.VISIBLE
                spinnerAdapter.clear()
                viewModel.videoTabList.find { it.isSelected }?.interiorImageList?.forEach { interiorUrl ->
                    spinnerAdapter.add(interiorUrl.name)
                }

                // The listener is replaced on every call and always reads the currently selected
                // tab's list, loading that entry's URL and updating linkForCopy.
                binding.spinnerInterior.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            val url = viewModel.videoTabList.find { it.isSelected }?.interiorImageList?.get(position)?.url ?: ""
                            binding.webView.loadUrl(
                                url
                            )
                            linkForCopy = url
                            binding.webView.visibility = View.INVISIBLE
                            val handler = Handler()
                            handler.postDelayed({
                                binding.webView.visibility = View.VISIBLE
                            }, 1000)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }

                    }
            }else{
                binding.spinnerInterior.visibility = View.GONE
            }
        }
    }

    /**
     * Wires click handling for navigation, the collapsible input-video player, copying the current
     * link, full screen and refresh.
     */
    private fun listeners() {
        binding.btnGoToHome.setOnClickListener {
            gotoHome(requireContext())
        }

        // The label and the arrow share one toggle; the arrow is turned to -90 degrees when the
        // player card is collapsed and to 0 when it is open.
        binding.tvInputVideo.setOnClickListener {
            if (binding.cvPlayerView.visibility == View.VISIBLE){
                binding.cvPlayerView.visibility = View.GONE
                binding.ivDropDown.rotation = -90f
            }else{
                binding.cvPlayerView.visibility = View.VISIBLE
                binding.ivDropDown.rotation = 0f
            }
        }

        binding.ivDropDown.setOnClickListener {
            if (binding.cvPlayerView.visibility == View.VISIBLE){
                binding.cvPlayerView.visibility = View.GONE
                binding.ivDropDown.rotation = -90f
            }else{
                binding.cvPlayerView.visibility = View.VISIBLE
                binding.ivDropDown.rotation = 0f
            }
        }

        // Copies whatever linkForCopy holds at click time as plain text under the clip label
        // "label".
        binding.llCopyLink.setOnClickListener {
            val clipboard: ClipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("label", linkForCopy)
            clipboard.setPrimaryClip(clip)

            Toast.makeText(
                requireContext(),
                getString(R.string.link_copied_to_clipboard),
                Toast.LENGTH_SHORT
            ).show()
        }

        // The current link is stored on the view model and also passed to SpinZoomActivity as the
        // "url" extra.
        binding.btnFullScreen.setOnClickListener {
            viewModel.linkForCopy = linkForCopy
            val intent = Intent(context, SpinZoomActivity::class.java)
            intent.putExtra("url", linkForCopy)
            requireContext().startActivity(intent)
        }

        // Refresh repeats the status request and re-attaches the observer, replacing the old one.
        binding.tvRefresh.setOnClickListener {
            checkNerfStatus()
        }

    }

    /**
     * Splits a minute count into days, hours and minutes. For example, 45 gives "45 minutes", 90
     * gives "1 hours 30 minutes", and 1500 (25 hours) gives "1 day 1 hours " with the minutes left
     * out.
     */
    private fun convertMinutesToTime(minutes: Int): String {
        val hours = minutes / 60
        val remainingMinutes = minutes % 60
        val days = hours / 24
        val remainingHours = hours % 24

        val result = StringBuilder()

        if (days > 0) {
            result.append("$days" + " day ")
        }

        // Hours are shown whenever the total reaches at least one hour, so 60 gives "1 hours 0
        // minutes" and 1440 gives "1 day 0 hours ".
        if (hours > 0 || days > 0) {
            result.append("$remainingHours" + " hours ")
        }

        // Minutes appear only while the total stays under one day.
        if (hours < 24) {
            result.append("$remainingMinutes" + " minutes")
        }

        return result.toString()
    }

    /**
     * Releases any earlier player, builds a new one with default renderers, load control and track
     * selector, and binds it to playerView. It then prepares a progressive source for the given
     * URL and starts playback as soon as it is ready.
     */
    private fun initializePlayer(videoUrl: String) {
        if (::player.isInitialized) player.release()
        player = SimpleExoPlayer.Builder(
            requireContext(),
            DefaultRenderersFactory(requireContext())
        )
            .setLoadControl(DefaultLoadControl())
            .setTrackSelector(DefaultTrackSelector())
            .build()

        binding.playerView.player = player

        val dataSourceFactory =
            DefaultDataSourceFactory(
                requireContext(),
                Util.getUserAgent(requireContext(), "Spyne")
            )
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.parse(videoUrl))

        player.prepare(mediaSource)
        player.playWhenReady = true

        player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            }
        })
    }

    /**
     * Frees the player when the view goes away; the guard covers screens where the Exterior tab
     * was never selected and no player was built.
     */
    override fun onDestroyView() {
        if (::player.isInitialized) player.release()
        super.onDestroyView()
    }

}
