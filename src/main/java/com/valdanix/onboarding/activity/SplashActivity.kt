/*
 * Runs the launch screen: it restores a saved server base URL, marks the camera as disconnected,
 * records device and app details in preferences, and then picks the next screen. Startup data is
 * loaded in a chain. The language list comes from the view model's stored copy or from the
 * network. setupAppData then fetches white-label branding if the app name is not SPYNE_AI. The
 * language data for the LANG_CODE preference is fetched next, and only then does setSplash route
 * to onboarding or the main screen. Lookups by lang_code read onboardingViewModel.listOfLanguage,
 * so it must be filled before setupAppData runs.
 */
package com.valdanix.onboarding.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.valdanix.BuildConfig
import com.valdanix.R
import com.valdanix.base.network.Resource
import com.valdanix.carinspectionocr.viewmodel.RegistrationDataViewModel
import com.valdanix.dashboardV2.ui.activity.MainV2Activity
import com.valdanix.databinding.ActivitySplashBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.AppConstants.APP_VERSION
import com.valdanix.needs.AppConstants.APP_VERSION_CODE
import com.valdanix.needs.AppConstants.COOKIES_POLICY
import com.valdanix.needs.AppConstants.DEVICE_ID
import com.valdanix.needs.AppConstants.DEVICE_MANUFACTURER
import com.valdanix.needs.AppConstants.LANG_CHANGE_BY_USER
import com.valdanix.needs.AppConstants.LANG_CODE
import com.valdanix.needs.AppConstants.LANG_NAME
import com.valdanix.needs.AppConstants.MODEL
import com.valdanix.needs.AppConstants.NETWORK_TYPE
import com.valdanix.needs.AppConstants.NEW_APP_LOGO
import com.valdanix.needs.AppConstants.NEW_ENTERPRISE_USER
import com.valdanix.needs.AppConstants.OS
import com.valdanix.needs.AppConstants.OS_VERSION
import com.valdanix.needs.AppConstants.PRIVACY_POLICY
import com.valdanix.needs.AppConstants.SHOW_IMPROVE_SHOOT
import com.valdanix.needs.AppConstants.STATUS_PROJECT_NAME
import com.valdanix.needs.AppConstants.TERMS_AND_CONDITION
import com.valdanix.needs.AppConstants.TYPE
import com.valdanix.needs.utils.AppSignatureHelper
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.Utilities.getBool
import com.valdanix.needs.utils.Utilities.getPreference
import com.valdanix.needs.utils.Utilities.savePrefrence
import com.valdanix.needs.utils.getNetworkName
import com.valdanix.needs.utils.handleApiError
import com.valdanix.onboarding.model.GetLanguagesResponse.Data
import com.valdanix.onboarding.viewModel.OnboardingViewModel
import com.valdanix.sdk.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.WhiteLabelConstants

/**
 * Launch screen whose LiveData observers hand control from one request to the next until setSplash
 * navigates away.
 */
class SplashActivity : BaseActivity() {

    /**
     * View binding inflated in onCreate and used by the logo and powered-by visibility code.
     */
    private lateinit var binding: ActivitySplashBinding

    private var viewModel: RegistrationDataViewModel? = null


    /**
     * Activity-scoped view model that holds the language list and the LiveData each observer in
     * this class listens to.
     */
    internal lateinit var onboardingViewModel: OnboardingViewModel



    /**
     * Applies the URL override before the view model is built, so anything the view model creates
     * from AppConstants sees the stored URL.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /* *
         * if base url preference is found and is not empty
         * set base url by preference, before the view model builds its clients from it; the
         * second API base (rename, feedback, the SDK's production and staging backends) is the same backend
         */
        if(Utilities.getPreference(this@SplashActivity,AppConstants.BASE_URL)!=null && Utilities.getPreference(this@SplashActivity,AppConstants.BASE_URL)!=""){
            // The preference is read again here; the non-null assertion relies on the null and
            // empty check just above.
            AppConstants.BASE_URL = Utilities.getPreference(this@SplashActivity,AppConstants.BASE_URL)!!
            AppConstants.SPYNE_BASE_URL = AppConstants.BASE_URL
            com.valdanix.sdk.needs.AppConstants.SPYNE_BASE_URL_LIVE = AppConstants.BASE_URL
            com.valdanix.sdk.needs.AppConstants.SPYNE_BASE_URL_STAGING = AppConstants.BASE_URL
        }

        // ViewModelProvider keeps the same instance across configuration changes for this
        // activity.
        onboardingViewModel = ViewModelProvider(this)[OnboardingViewModel::class.java]


        //disconnect ricoh wifi and set camera connected preference to false
        com.valdanix.sdk.needs.Utilities.disconnectFromWifi()

        // Stored as false on every launch, together with the disconnect call above, so no earlier
        // camera session is treated as still active.
        com.valdanix.sdk.needs.Utilities.saveBool(
            this@SplashActivity,
            com.valdanix.sdk.needs.AppConstants.IS_RICOH_CAMERA_CONNECTED,
            false
        )

        // Chooses which logo view is visible before the scale animation in initView starts on both
        // views.
        setInitialVisibilityofLogos()

        // getList is called on the IO dispatcher. Observing LiveData with a lifecycle owner must
        // happen on the main thread, so both branches switch back with withContext(Main).
        lifecycleScope.launch(Dispatchers.IO) {
            // An empty stored list means a network fetch; observeLanguageList then fills
            // listOfLanguage and calls setupAppData itself.
            if (onboardingViewModel.getList().isEmpty()) {
                withContext(Dispatchers.Main) {
                    getLanguageList()
                    observeLanguageList()
                }
            } else {
                // getList is called a second time here to get the value the check above found
                // non-empty.
                val list = onboardingViewModel.getList()
                withContext(Dispatchers.Main) {
                    // Assigned before setupAppData because the later observers search this list by
                    // lang_code to get a display name.
                    onboardingViewModel.listOfLanguage = list
                    setupAppData()
                }
            }
        }


        // The userId is null, so sessions are not tied to a user id at initialization.
        val config =
            ClarityConfig(
                projectId = "YOUR_CLARITY_PROJECT_ID",
                userId = null
            )
        Clarity.initialize(applicationContext, config)

        initView()


    }


    /**
     * Non-SPYNE_AI builds fetch branding first and reach the language data request from the
     * branding observer. SPYNE_AI goes straight to the language data for the saved code, with "en"
     * as the default.
     */
    internal fun setupAppData() {
        if (getString(R.string.app_name) != AppConstants.SPYNE_AI) {
            onboardingViewModel.getWhiteLabelData(WhiteLabelConstants.API_KEY)
            observeWhiteLabelData()
        } else {
            getLanguageData()
            observeLanguageData(Utilities.getPref(this@SplashActivity, LANG_CODE, "en")!!)
        }
    }

    /**
     * Stores branding, the default language and policy values from the white-label response, then
     * continues to the language data request.
     */
    private fun observeWhiteLabelData() {
        onboardingViewModel.getWhiteLabelData.observe(this@SplashActivity) {
            when (it) {
                is Resource.Success -> {
                    // The server default overwrites the language only while the user has not
                    // picked one. For example, with default_language "fr" and no "fr" entry in
                    // listOfLanguage, LANG_CODE becomes "fr" but LANG_NAME falls back to
                    // "English".
                    if (!getBool(this@SplashActivity, LANG_CHANGE_BY_USER, false)) {

                        Utilities.savePrefrence(
                            this@SplashActivity,
                            LANG_CODE,
                            it.value.default_language
                        )
                        var language: Data? =
                            onboardingViewModel.listOfLanguage.firstOrNull { language ->
                                language.lang_code == it.value.default_language
                            }
                        Utilities.savePrefrence(
                            this@SplashActivity,
                            LANG_NAME,
                            language?.language ?: "English"
                        )
                    }
                    // Saved even when the user chose a language, so the logo preference follows
                    // the latest branding response.
                    Utilities.savePrefrence(
                        this@SplashActivity,
                        NEW_APP_LOGO,
                        it.value.logo
                    )
                    // The safe call passes null to savePrefrence when the response has no cookie
                    // policy; the same holds for the privacy and terms values below.
                    Utilities.savePrefrence(
                        this@SplashActivity,
                        COOKIES_POLICY,
                        it.value.cookie_policy?.value
                    )
                    Utilities.savePrefrence(
                        this@SplashActivity,
                        PRIVACY_POLICY,
                        it.value.privacy_policy?.value
                    )
                    Utilities.savePrefrence(
                        this@SplashActivity,
                        TERMS_AND_CONDITION,
                        it.value.terms_and_condition_policy?.value
                    )

                    // Reached only after the branding preferences are written, so the LANG_CODE
                    // read below sees any default just saved.
                    getLanguageData()
                    observeLanguageData(Utilities.getPref(this@SplashActivity, LANG_CODE, "en")!!)
                }
                is Resource.Loading -> {

                }
                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    // An exact, case-sensitive match on this server message is treated as having
                    // no white-label configuration. Startup then continues with the stored
                    // language instead of reporting an error.
                    if (it.errorMessage.equals("No reseller configuration exist for this enterprise")) {
                        getLanguageData()
                        observeLanguageData(
                            Utilities.getPref(
                                this@SplashActivity,
                                LANG_CODE,
                                "en"
                            )!!
                        )
                    } else {
                        // The retry lambda re-requests branding; the observer already registered
                        // above receives the new result.
                        handleApiError(this@SplashActivity, it) {
                            onboardingViewModel.getWhiteLabelData(WhiteLabelConstants.API_KEY)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Non-SPYNE_AI builds show the single image view ivSplashLogo; SPYNE_AI shows the llSplashLogo
     * layout instead.
     */
    private fun setInitialVisibilityofLogos() {

        if (getString(R.string.app_name) != AppConstants.SPYNE_AI) {

            binding.llSplashLogo.visibility = View.GONE

            binding.ivSplashLogo.visibility = View.VISIBLE
        } else {
            binding.llSplashLogo.visibility = View.VISIBLE
            binding.ivSplashLogo.visibility = View.GONE
        }
    }

    /**
     * Logs the app signatures, sets full-screen mode, starts the logo animation and saves device
     * and app metadata to preferences.
     */
    private fun initView() {

        //Application Signatures
        val signatureHelper = AppSignatureHelper(packageName, packageManager)
        // Every signature the helper returns is logged at debug level; a null result skips the
        // loop.
        val signature = signatureHelper.appSignatures
        Log.d("SplashActivity", "onCreate: ${signature}")
        if (signature != null) for (s in signature) {
            Log.d("SplashActivity", "onCreate: $s")
        }

        this@SplashActivity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

//Powered-by logo is shown only for white label apps

        if (getString(R.string.app_name) == AppConstants.SPYNE_AI_AUTOMOBILE ||
            getString(R.string.app_name) == AppConstants.SPYNE_AI ||
            getString(R.string.app_name) == AppConstants.AUTO_FOTO
        ) {
            // INVISIBLE hides the powered-by image but keeps its layout space, unlike GONE.
            binding.ivPowredBy.visibility = View.INVISIBLE
        } else {
            binding.ivPowredBy.visibility = View.VISIBLE
        }

        // Scales from 0 to full size on both axes around the view's centre, since 0.5 relative to
        // self is the midpoint.
        val animation = ScaleAnimation(
            0.0f, 1.0f, 0.0f, 1.0f,
            Animation.RELATIVE_TO_SELF, .5f,
            Animation.RELATIVE_TO_SELF, .5f
        )
        animation.setDuration(800);
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        //Loading splash screen
        binding.ivSplashLogo.startAnimation(animation);
        // The same Animation instance runs on both logo views; only the one made visible by
        // setInitialVisibilityofLogos is seen.
        binding.llSplashLogo.startAnimation(animation);

        // ANDROID_ID is a per-device value that Settings.Secure returns as a string and that is
        // stored as DEVICE_ID.
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val deviceManufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        val apiLevel: Int = Build.VERSION.SDK_INT
        val networkName = getNetworkName(this)

        val appVersionNumber = BuildConfig.VERSION_NAME

        val appVersionCode = BuildConfig.VERSION_CODE

        // Every value is stored as a string, so integers are converted first; for example, an API
        // level of 34 is saved as "34".
        Utilities.savePrefrence(
            this,
            DEVICE_ID,
            androidId
        )

        Utilities.savePrefrence(
            this,
            DEVICE_MANUFACTURER,
            deviceManufacturer
        )

        Utilities.savePrefrence(
            this,
            MODEL,
            model
        )

        Utilities.savePrefrence(
            this,
            OS_VERSION,
            apiLevel.toString()
        )

        Utilities.savePrefrence(
            this,
            APP_VERSION,
            appVersionNumber
        )

        Utilities.savePrefrence(
            this,
            APP_VERSION_CODE,
            appVersionCode.toString()
        )

        Utilities.savePrefrence(
            this,
            NETWORK_TYPE,
            networkName
        )

        Utilities.savePrefrence(
            this,
            DEVICE_ID,
            androidId
        )

        Utilities.savePrefrence(
            this,
            OS,
            "Android"
        )

        // SPYNE_AI builds are tagged "self-serve", and every other build stores an empty TYPE.
        if (getString(R.string.app_name) == AppConstants.SPYNE_AI) Utilities.savePrefrence(
            this,
            TYPE,
            "self-serve"
        )
        else Utilities.savePrefrence(
            this,
            TYPE,
            ""
        )

        // Writes "true" only when the key is missing or empty, so an existing value is kept across
        // launches.
        if (getPreference(
                this@SplashActivity,
                STATUS_PROJECT_NAME
            ).isNullOrEmpty()
        )
            savePrefrence(
                this@SplashActivity,
                STATUS_PROJECT_NAME,
                "true"
            )



    }


    /**
     * Starts the language list request; observeLanguageList handles the result.
     */
    internal fun getLanguageList() {
        onboardingViewModel.getLanguages()
    }

    //getting languages data on the basis of language code (lang_code)
    private fun getLanguageData() {
        // Requests data for the saved language code, or for "en" when no code has been saved.
        onboardingViewModel.getLanguagesData(
            Utilities.getPref(
                this@SplashActivity,
                LANG_CODE,
                "en"
            )!!
        )
    }


    /**
     * On success, fills listOfLanguage, saves it through insertList and continues with
     * setupAppData.
     */
    internal fun observeLanguageList() {
        onboardingViewModel.getLanguages.observe(this@SplashActivity) {
            when (it) {
                is Resource.Success -> {
                    // The cast requires the response data to be an ArrayList of Data at runtime.
                    onboardingViewModel.listOfLanguage = it.value.data as ArrayList<Data>
                    // The list is saved on IO in a separate coroutine, so setupAppData does not
                    // wait for the save to finish.
                    lifecycleScope.launch(Dispatchers.IO) { onboardingViewModel.insertList(it.value.data) }
                    setupAppData()
                }
                is Resource.Loading -> {

                }
                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    // The retry re-requests the list, and this observer receives the new result.
                    handleApiError(this@SplashActivity, it) { onboardingViewModel.getLanguages() }
                }
            }
        }
    }

    /**
     * langCode is used only for the retry; the success path reads LANG_CODE from preferences
     * again.
     */
    private fun observeLanguageData(langCode: String) {
        onboardingViewModel.getLanguagesData.observe(this@SplashActivity) {
            when (it) {
                is Resource.Success -> {
                    Utilities.hideProgressDialog()
                    // Looks up the display name for the current LANG_CODE in the list set earlier,
                    // falling back to "English" when there is no match.
                    var language: Data? = onboardingViewModel.listOfLanguage.firstOrNull { language ->
                        language.lang_code == Utilities.getPref(
                            this@SplashActivity,
                            LANG_CODE,
                            "en"
                        )
                    }
                    Utilities.savePrefrence(
                        this@SplashActivity,
                        LANG_NAME,
                        language?.language ?: "English"
                    )
                    // Navigation happens only after the language data request succeeds.
                    setSplash()
                }
                is Resource.Loading -> {

                }
                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    handleApiError(this@SplashActivity,it) { onboardingViewModel.getLanguagesData(langCode) }
                }
            }
        }
    }

    /**
     * Routes to the next screen after 100 ms on the main looper and finishes this task stack.
     */
    private fun setSplash() {
        Handler(Looper.getMainLooper()).postDelayed({

            // A missing or empty auth key sends the user to onboarding and sets SHOW_IMPROVE_SHOOT
            // to true first.
            if (getPreference(this@SplashActivity, AppConstants.AUTH_KEY).isNullOrEmpty())
            {
                Utilities.saveBool(this@SplashActivity, SHOW_IMPROVE_SHOOT, true)
                val intent = Intent(this@SplashActivity, OnboardingActivity::class.java)
                startActivity(intent)
                // finishAffinity also closes activities below this one with the same affinity, so
                // Back does not return to the splash screen.
                finishAffinity()
            }
            else {

                var intent: Intent

                if (getBool(this@SplashActivity, NEW_ENTERPRISE_USER, false))
                    intent = Intent(this@SplashActivity, MainV2Activity::class.java)
                else {


                    intent = Intent(this@SplashActivity, MainV2Activity::class.java)
                }

                // Every logged-in path starts MainV2Activity.
                startActivity(intent)
                finishAffinity()

            }


        }, 100) // 100 ms delay before the callback invocation

    }

    /**
     * Network changes reported by BaseActivity are ignored on this screen.
     */
    override fun onConnectionChange(isConnected: Boolean) {

    }
}
