/*
 * Holds onboarding form input and UI flags and starts the network calls for login, sign-up, OTP,
 * password reset, enterprise setup, languages and white-label data. Each call method launches a
 * coroutine in viewModelScope, posts Resource.Loading to a private MutableLiveData and then posts
 * the repository's result, which screens observe through a read-only LiveData. Compose
 * mutableStateOf fields hold loader, timer and error text so composables recompose when they
 * change. Screens write the plain var fields such as userEmail as the user moves through steps.
 * Language lists and language data are written to or read from a Room-backed local repository
 * through suspend functions.
 */
package com.valdanix.onboarding.viewModel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonElement
import com.valdanix.app.BaseApplication
import com.valdanix.base.network.Resource
import com.valdanix.base.room.SpyneAppDatabase
import com.valdanix.onboarding.LanguageDataApp
import com.valdanix.onboarding.model.CreateEnterpriseConfigBody
import com.valdanix.onboarding.model.CreateEnterpriseConfigResponse
import com.valdanix.onboarding.model.CurrentOnboardingFlow
import com.valdanix.onboarding.model.ForgetPasswordResponse
import com.valdanix.onboarding.model.GenerateOtpResponse
import com.valdanix.onboarding.model.GetEnterpriseTeamResponse
import com.valdanix.onboarding.model.GetLanguagesResponse
import com.valdanix.onboarding.model.GetWhiteLabelDataResponse
import com.valdanix.onboarding.model.HubspotBody
import com.valdanix.onboarding.model.HubspotResponse
import com.valdanix.onboarding.model.IsUserExistResponse
import com.valdanix.onboarding.model.LoginOrSignupResponse
import com.valdanix.onboarding.model.VerifyEnterpriseName
import com.valdanix.onboarding.model.VerifyOtpResponse
import com.valdanix.onboarding.repository.OnboardingRepository
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.shootapp.data.AppShootLocalRepository

import kotlinx.coroutines.launch

import unnamed.Country
import unnamed.getCountriesList

/**
 * Coroutines started in viewModelScope are cancelled when this ViewModel is cleared, so a result
 * that has not arrived by then is never posted.
 */
class OnboardingViewModel : ViewModel() {

    val TAG = "OnboardingViewModel"

    /**
     * Both databases are opened while the ViewModel is being constructed, so
     * BaseApplication.context must already be set when it is created.
     */
    private val appDatabase = SpyneAppDatabase.getInstance(BaseApplication.context)
    private val appDatabaseSdk = AppDatabase.getInstance(BaseApplication.context)
    private val repository = OnboardingRepository(appDatabase)
    /**
     * Combines shoot and sku DAOs from the SDK database with category, rating and language DAOs
     * from the app database.
     */
    private val localRepository = AppShootLocalRepository(
        appDatabaseSdk.shootDao(),
        appDatabaseSdk.skuDao(),
        appDatabase.categoryDataDao(),
        appDatabase.shootRating(),
        appDatabase.languageDao(),
        appDatabase.languageDataDao(),
    )


    /**
     * Plain fields carry input between onboarding steps; they are not observable, so changing them
     * does not recompose any UI.
     */
    var userEmail = ""
    var forgotPasswordEmail = ""
    var userPassword = ""
    var userOtp = ""
    var userName = ""
    var companyName = ""
    var contactNumber = ""
    /**
     * Stays null until a screen assigns a choice, so readers must handle the unselected case.
     */
    var selectedEnterpriseData: IsUserExistResponse.Data.EnterpriseData? = null
    var selectedTeamData: GetEnterpriseTeamResponse.Data.TeamDetail? = null
    var selectedTeamEnterpriseDetail: GetEnterpriseTeamResponse.Data.EnterpriseDetails? = null
    /**
     * Mutable lists that callers fill and read directly; nothing in this class clears them between
     * flows.
     */
    var enterpriseList = ArrayList<IsUserExistResponse.Data.EnterpriseData>()
    var teamList = ArrayList<GetEnterpriseTeamResponse.Data.TeamDetail>()
    /**
     * Starts at LOGIN until a screen switches the flow.
     */
    var currentOnboardingFlow = CurrentOnboardingFlow.LOGIN
    val countriesList = getCountriesList()
    /**
     * Backed by Compose state so composables that read it recompose on change; defaults to the
     * entry whose code is "91", or null if the list has no such entry.
     */
    var mobileCountry: Country? by mutableStateOf(countriesList.find { it.code == "91" })
    /**
     * Starts as a 30-second label.
     */
    val timerOtp = mutableStateOf("Resend in 00:30s")
    val showLoader = mutableStateOf(false)

    //error handling
    val otpApiError = mutableStateOf(false)
    val otpApiErrorMessage = mutableStateOf("")

    var errorForgotPassword = mutableStateOf(false)
    var errorForgotPasswordMessage = mutableStateOf("")

    val passwordApiError = mutableStateOf(false)
    val passwordApiErrorMessage = mutableStateOf("")

    val timerForgetPassword = mutableStateOf("Resend Link 00:30s")

    val companyNameErrorMessage = mutableStateOf("")
    val companyNameError = mutableStateOf(false)

    /**
     * Has no initial value, so observers receive nothing until some caller sets it.
     */
    var showPolicyFragmentFromLogin= MutableLiveData<Boolean>()
    /**
     * Separate in-memory list; insertList and getList do not read or write it.
     */
    public var listOfLanguage=ArrayList<GetLanguagesResponse.Data>()

    /**
     * Uses _hubspotData, which is declared further down; this is fine because the body only runs
     * after construction has finished.
     */
    fun hubspotData(hubspotBody: HubspotBody) = viewModelScope.launch {
        _hubspotData.value = Resource.Loading
        _hubspotData.value = repository.hubspotData(hubspotBody)
    }

    /**
     * Each result uses a private mutable holder plus a public read-only LiveData, so only this
     * class can post values.
     */
    private var _isUserExist = MutableLiveData<Resource<IsUserExistResponse>>()
    val isUserExist: LiveData<Resource<IsUserExistResponse>>
        get() = _isUserExist

    private var _userLoginRes = MutableLiveData<Resource<LoginOrSignupResponse>>()
    val userLoginRes: LiveData<Resource<LoginOrSignupResponse>>
        get() = _userLoginRes

    private var _forgetPasswordRes = MutableLiveData<Resource<ForgetPasswordResponse>>()
    val forgetPasswordRes: LiveData<Resource<ForgetPasswordResponse>>
        get() = _forgetPasswordRes

    private var _generateOtpRes = MutableLiveData<Resource<GenerateOtpResponse>>()
    val generateOtpRes: LiveData<Resource<GenerateOtpResponse>>
        get() = _generateOtpRes

    private var _verifyOtpRes = MutableLiveData<Resource<VerifyOtpResponse>>()
    val verifyOtpRes: LiveData<Resource<VerifyOtpResponse>>
        get() = _verifyOtpRes

    private var _getEnterpriseTeamRes = MutableLiveData<Resource<GetEnterpriseTeamResponse>>()
    val getEnterpriseTeamRes: LiveData<Resource<GetEnterpriseTeamResponse>>
        get() = _getEnterpriseTeamRes

    private var _verifyEnterpriseName = MutableLiveData<Resource<VerifyEnterpriseName>>()
    val verifyEnterpriseName: LiveData<Resource<VerifyEnterpriseName>>
        get() = _verifyEnterpriseName

    private var _enterpriseSignupResponse = MutableLiveData<Resource<LoginOrSignupResponse>>()
    val enterpriseSignupResponse: LiveData<Resource<LoginOrSignupResponse>>
        get() = _enterpriseSignupResponse

    private var _createEnterpriseConfigs = MutableLiveData<Resource<CreateEnterpriseConfigResponse>>()
    val createEnterpriseConfigs: LiveData<Resource<CreateEnterpriseConfigResponse>>
        get() = _createEnterpriseConfigs

    private var _hubspotData = MutableLiveData<Resource<HubspotResponse>>()
    val hubspotData: LiveData<Resource<HubspotResponse>>
        get() = _hubspotData

    /**
     * This method and isUserExistWhiteLabel both post to _isUserExist, so an observer cannot tell
     * which request a result came from; if both are in flight, the one that finishes last
     * overwrites the other.
     */
    fun isUserExist(email: String, googleStrategy: Boolean) = viewModelScope.launch {
        // Loading is posted first so the UI can show progress. Setting value directly needs the
        // main thread, which viewModelScope's default dispatcher provides.
        _isUserExist.value = Resource.Loading
        _isUserExist.value = repository.isUserExist(email, googleStrategy)
    }

    fun isUserExistWhiteLabel(
        apiKey: String,
        email: String,
        googleStrategy: Boolean
    ) = viewModelScope.launch {
        _isUserExist.value = Resource.Loading
        _isUserExist.value = repository.isUserExistWhiteLabel(apiKey, email, googleStrategy)
    }

    /**
     * The credential string is passed on unchanged; the caller builds the encoding.
     */
    fun userLogin(encodedBase64: String) = viewModelScope.launch {
        _userLoginRes.value = Resource.Loading
        _userLoginRes.value = repository.userLogin(encodedBase64)
    }

    fun generateOtp(emailId: String) = viewModelScope.launch {
        _generateOtpRes.value = Resource.Loading
        _generateOtpRes.value = repository.generateOtp(emailId)
    }

    /**
     * If verifyOtp is called twice before the first reply, both results are posted in arrival
     * order, and the last one is what remains in verifyOtpRes.
     */
    fun verifyOtp(emailId: String, otp: String) = viewModelScope.launch {
        _verifyOtpRes.value = Resource.Loading
        _verifyOtpRes.value = repository.verifyOtp(emailId, otp)
    }

    fun getEnterpriseTeam(enterpriseId: String) = viewModelScope.launch {
        _getEnterpriseTeamRes.value = Resource.Loading
        _getEnterpriseTeamRes.value = repository.getEnterpriseTeam(enterpriseId)
    }

    fun verifyEnterpriseName(enterpriseName: String) = viewModelScope.launch {
        _verifyEnterpriseName.value = Resource.Loading
        _verifyEnterpriseName.value = repository.verifyEnterpriseName(enterpriseName)
    }

    /**
     * Uses the same response type as userLogin but a separate LiveData, so login and enterprise
     * sign-up observers do not see each other's results.
     */
    fun enterpriseSignup(encodedBase64: String) = viewModelScope.launch {
        _enterpriseSignupResponse.value = Resource.Loading
        _enterpriseSignupResponse.value = repository.enterpriseSignup(encodedBase64)
    }

    fun createEnterpriseConfig(body: CreateEnterpriseConfigBody) = viewModelScope.launch {
        _createEnterpriseConfigs.value = Resource.Loading
        _createEnterpriseConfigs.value = repository.createEnterpriseConfig(body)
    }

    fun forgetPassword(emailId: String) = viewModelScope.launch {
        _forgetPasswordRes.value = Resource.Loading
        _forgetPasswordRes.value = repository.forgetPassword(emailId)
    }


    private val _getLanguages = MutableLiveData<Resource<GetLanguagesResponse>>()
    val getLanguages: LiveData<Resource<GetLanguagesResponse>>
        get() = _getLanguages

    /**
     * Shares its name with the getLanguages property; Kotlin resolves the call form to this
     * function and the plain reference to the LiveData.
     */
    fun getLanguages() = viewModelScope.launch {
        _getLanguages.value = Resource.Loading
        _getLanguages.value = repository.getLanguages()
    }


    private val _getWhiteLabelData = MutableLiveData<Resource<GetWhiteLabelDataResponse>>()
    val getWhiteLabelData: LiveData<Resource<GetWhiteLabelDataResponse>>
        get() = _getWhiteLabelData

    fun getWhiteLabelData(apiKey: String) = viewModelScope.launch {
        _getWhiteLabelData.value = Resource.Loading
        _getWhiteLabelData.value = repository.getWhitelabelData(apiKey)
    }

    /**
     * Holds the raw JSON for one language code; parsing is left to the observer.
     */
    private val _getLanguagesData = MutableLiveData<Resource<JsonElement>>()
    val getLanguagesData: LiveData<Resource<JsonElement>>
        get() = _getLanguagesData

    fun getLanguagesData(langCode:String) = viewModelScope.launch {
        _getLanguagesData.value = Resource.Loading
        _getLanguagesData.value = repository.getLanguagesData(langCode)
    }

    /**
     * These suspend functions run in the caller's coroutine and post nothing to LiveData, so the
     * caller must provide the scope and handle the result or failure.
     */
    suspend fun insertList(listOfLanguages:ArrayList<GetLanguagesResponse.Data>)=localRepository.insertList(listOfLanguages)
    suspend fun getList()=localRepository.getList()

    suspend fun insertLanguageData(languageDataApp: LanguageDataApp)=localRepository.insertLanguageData(languageDataApp)




}
