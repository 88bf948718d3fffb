/*
 * Holds the home dashboard's UI state: Boolean LiveData signals that screens set and observe,
 * selection fields shared between screens, and Resource-wrapped results of network calls. Each
 * remote call follows one pattern: launch in viewModelScope, publish Resource.Loading, then
 * publish whatever HomeRepository returns. Team and user pickers are fed by search-query
 * StateFlows that are debounced, deduplicated and switched to the newest paged stream. Local Room
 * reads and writes go either straight to the SKU DAO or through AppShootLocalRepository, both
 * backed by two database singletons obtained when the ViewModel is constructed.
 */
package com.valdanix.dashboardV2.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.valdanix.app.BaseApplication
import com.valdanix.base.network.ClipperApiClient
import com.valdanix.base.network.Resource
import com.valdanix.base.room.SpyneAppDatabase
import com.valdanix.dashboard.response.CatAgnosticResV2
import com.valdanix.dashboardV2.data.model.EnterpriseData
import com.valdanix.dashboardV2.data.model.EnterpriseResponse
import com.valdanix.dashboardV2.data.model.LogoutBody
import com.valdanix.dashboardV2.data.model.LogoutResponse
import com.valdanix.dashboardV2.data.model.NewHomeResponse
import com.valdanix.dashboardV2.data.model.RefreshTokenBody
import com.valdanix.dashboardV2.data.model.RefreshTokenResponse
import com.valdanix.dashboardV2.data.model.UpdateUserBody
import com.valdanix.dashboardV2.ui.model.ProjectCountBody
import com.valdanix.dashboardV2.ui.model.ProjectCountResponse
import com.valdanix.dashboardV2.ui.model.SkuFilterBody
import com.valdanix.feedbackdialog.FeedbackDataBody
import com.valdanix.feedbackdialog.FeedbackDataResponse
import com.valdanix.feedbackdialog.ShootRating
import com.valdanix.needs.AppConstants
import com.valdanix.onboarding.model.GetEnterpriseTeamResponse
import com.valdanix.renamedialog.RenameSkuDataBody
import com.valdanix.renamedialog.RenameSkuDataResponse
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.shootapp.data.AppShootLocalRepository
import com.valdanix.skus.data.FetchSkuBody
import com.valdanix.skus.data.GetSkusWaitTimeBody
import com.valdanix.skus.data.TeamData
import com.valdanix.skus.data.UserData
import com.valdanix.skus.data.paging.SkuPagedRepository
import com.valdanix.skus.data.response.PagedSkuRes
import com.valdanix.skus.data.response.SkusCompletionWaitTimeResponse
import com.valdanix.updateuser.UpdateUserResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Both database handles and both repositories are created eagerly in the property initializers, so
 * construction reads BaseApplication.context.
 */
class HomeViewModel : ViewModel() {

    val openUpdateUserName: MutableLiveData<Boolean> = MutableLiveData()
    val TAG = "HomeViewModel"

    /**
     * appDatabase supplies the category, rating and language DAOs and backs HomeRepository, while
     * appDatabaseSdk supplies the shoot, SKU and shoot-configuration DAOs.
     */
    private val appDatabase: SpyneAppDatabase =
        SpyneAppDatabase.getInstance(BaseApplication.context)

    private val appDatabaseSdk: AppDatabase =
        AppDatabase.getInstance(BaseApplication.context)

    /**
     * Mixes DAOs from both databases; the argument order must match AppShootLocalRepository's
     * constructor parameters.
     */
    private val localRepository : AppShootLocalRepository =
        AppShootLocalRepository(
            appDatabaseSdk.shootDao(),
            appDatabaseSdk.skuDao(),
            appDatabase.categoryDataDao(),
            appDatabase.shootRating(),
            appDatabase.languageDao(),
            appDatabase.languageDataDao(),
            appDatabaseSdk.shootConfigurationDao()
        )

    internal val repository: HomeRepository =
        HomeRepository(appDatabase)

    /**
     * Signals between screens; MutableLiveData keeps its last value, so an observer that attaches
     * later still receives the most recent true or false.
     */
    var gotoMyOrderFragmentNew: MutableLiveData<Boolean> = MutableLiveData()
    var showNavigationMenu: MutableLiveData<Boolean> = MutableLiveData()
    var showRenameDialog: MutableLiveData<Boolean> = MutableLiveData()
    var showPolicyFragment: MutableLiveData<Boolean> = MutableLiveData()
    var showCarlensImprintFragment: MutableLiveData<Boolean> = MutableLiveData()
    var refreshData: MutableLiveData<Boolean> = MutableLiveData()
    var subCatClicked: MutableLiveData<Boolean> = MutableLiveData()
    var fetchFilterSkus: MutableLiveData<Boolean> = MutableLiveData()
    var startShoot:  MutableLiveData<Boolean> = MutableLiveData()
    var showEnterpriseFragment: MutableLiveData<Boolean> = MutableLiveData()
    var openSelectedSku: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * selectedDraftSku is filled by getSku, which stores its lookup result here instead of
     * returning it.
     */
    var sku: Sku? = null
    var selectedDraftSku: Sku? = null
    var refreshProject: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Plain fields rather than LiveData, so setting them notifies no observer; they keep the
     * rename and feedback selections until overwritten.
     */
    var positionForItemRename: Int? = null
    var selectedSkuForRename: Sku? = null
    var selectedSkuForFeedback: String? = null
    var categoryAgnosticData: MutableLiveData<CatAgnosticResV2.CategoryAgnos> = MutableLiveData()
    /**
     * Mutable lists shared by reference with whoever reads them; clearing or adding from outside
     * changes the ViewModel's copy too.
     */
    var teamFilterList = ArrayList<String>()
    var userFilterList = ArrayList<String>()
    var dialogFeatureList = arrayListOf<NewHomeResponse.NewHomeData.FeatureOptions>()
    var selectedStatusFilter: String? = null
    val skuFilterTabList = arrayListOf<SkuFilterBody>()
    var fromVideo: Boolean = false
    var shoot_type: String = "shoot"
    val goToHomeFragment = MutableLiveData<Boolean>()
    var openScanner: MutableLiveData<Boolean> = MutableLiveData()
    var selectedEnterpriseData: EnterpriseData? = null
    val refreshUpdatedSkuNameOnProject = MutableLiveData<Boolean>()
    val openHelpSupportFragment = MutableLiveData<Boolean>()
    var selectedEnterpriseTeamData: GetEnterpriseTeamResponse.Data.TeamDetail? = null
    /**
     * Private mutable backing with a read-only public view, the same pairing used by every
     * Resource holder below.
     */
    private val _fetchAllSkus = MutableLiveData<Resource<PagedSkuRes>>()
    val fetchAllSkus: LiveData<Resource<PagedSkuRes>> get() = _fetchAllSkus

    private val _showUserFilter = MutableLiveData<Boolean>()
    val showUserFilter: LiveData<Boolean> get() = _showUserFilter
    private val _showTeamFilter = MutableLiveData<Boolean>()
    val showTeamFilter: LiveData<Boolean> get() = _showTeamFilter

    /**
     * Starts empty, so the paged team stream loads the unfiltered list once the 300 ms debounce
     * passes without input.
     */
    private val _teamSearchQuery = MutableStateFlow("")
    val teamSearchQuery: StateFlow<String> get() = _teamSearchQuery

    /**
     * debounce(300) waits for 300 ms of no new query, distinctUntilChanged drops a repeat of the
     * same raw text, and transformLatest cancels the previous paging stream when a new query
     * arrives. Example: typing "a", "ab", "abc" quickly loads only "abc"; pausing after "ab" loads
     * "" because it is under three characters.
     */
    val teamPagedData: LiveData<PagingData<TeamData>> =
        _teamSearchQuery
            .debounce(300)
            .distinctUntilChanged()
            .transformLatest { query ->
                // queries shorter than three characters load the unfiltered list
                val trimmed = query.takeIf { it.length >= 3 } ?: ""
                // cachedIn(viewModelScope) keeps loaded pages while the ViewModel lives, so
                // re-observing the LiveData does not restart paging from the first page.
                emitAll(
                    repository.getTeamPagedData(trimmed)
                        .cachedIn(viewModelScope)
                )
            }
            .asLiveData(viewModelScope.coroutineContext)


    private val _userSearchQuery = MutableStateFlow("")
    val userSearchQuery: StateFlow<String> get() = _userSearchQuery

    /**
     * Same pipeline as teamPagedData but backed by getUserPagedData; distinctness is checked on
     * the raw text, so "a" then "ab" both start new unfiltered streams.
     */
    val userPagedData: LiveData<PagingData<UserData>> =
        _userSearchQuery
            .debounce(300)
            .distinctUntilChanged()
            .transformLatest { query ->
                val trimmed = query.takeIf { it.length >= 3 } ?: ""
                emitAll(
                    repository.getUserPagedData(trimmed)
                        .cachedIn(viewModelScope)
                )
            }
            .asLiveData(viewModelScope.coroutineContext)

    /**
     * viewModelScope runs on the main thread, so setting value is allowed and observers see
     * Loading before the repository result.
     */
    fun fetchAllSkus(body: FetchSkuBody) = viewModelScope.launch {
        _fetchAllSkus.value = Resource.Loading
        _fetchAllSkus.value = repository.fetchSkus(body)
    }
    /**
     * A null query is passed through to the repository unchanged; the Boolean result decides
     * whether the user filter is offered.
     */
    fun checkIfMoreThanOneUserExists(query: String? = null) {
        viewModelScope.launch {
            _showUserFilter.value = repository.checkIfMoreThanOneUserExists(query)
        }
    }

    /**
     * Same as the user check, writing into _showTeamFilter.
     */
    fun checkIfMoreThanOneTeamExists(query: String? = null) {
        viewModelScope.launch {
            _showTeamFilter.value = repository.checkIfMoreThanOneTeamExists(query)
        }
    }

    /**
     * Only updates the StateFlow; the debounced pipeline above does the loading.
     */
    fun updateTeamSearchQuery(query: String) {
        _teamSearchQuery.value = query
    }
    fun updateUserSearchQuery(query: String) {
        _userSearchQuery.value = query
    }

    private val _getEnterpriseList = MutableLiveData<Resource<EnterpriseResponse>>()
    val getEnterpriseList: LiveData<Resource<EnterpriseResponse>> get() = _getEnterpriseList

    var _updateUserName : MutableLiveData<Resource<UpdateUserResponse>> = MutableLiveData()
    val updateUserName : LiveData<Resource<UpdateUserResponse>> get() = _updateUserName

    private val _getEnterpriseTeams = MutableLiveData<Resource<GetEnterpriseTeamResponse>>()
    val getEnterpriseTeams: LiveData<Resource<GetEnterpriseTeamResponse>> get() = _getEnterpriseTeams

    private val _getProjectCount = MutableLiveData<Resource<ProjectCountResponse>>()
    val getProjectCount: LiveData<Resource<ProjectCountResponse>> get() = _getProjectCount

    fun updateUserName(body: UpdateUserBody) = viewModelScope.launch {
        _updateUserName.value = Resource.Loading
        _updateUserName.value = repository.updateUser(body)
    }

    fun getEnterpriseList() = viewModelScope.launch {
        _getEnterpriseList.value = Resource.Loading
        _getEnterpriseList.value = repository.getEnterpriseList()
    }

    /**
     * Resets both enterprise results to Loading rather than clearing them, so observers see a
     * loading state instead of the previous response.
     */
    fun clearEnterpriseData() {
        _getEnterpriseTeams.value = Resource.Loading
        _getEnterpriseList.value = Resource.Loading
    }

    /**
     * Project counts follow the same Loading-then-result pattern as the other remote calls.
     */
    fun getProjectCount(body: ProjectCountBody) = viewModelScope.launch {
        _getProjectCount.value = Resource.Loading
        _getProjectCount.value = repository.getProjectCount(body)
    }

    /**
     * Each call overwrites the previous team result for whichever enterprise was requested last.
     */
    fun getEnterpriseTeams(enterpriseId: String) = viewModelScope.launch {
        _getEnterpriseTeams.value = Resource.Loading
        _getEnterpriseTeams.value = repository.getEnterpriseTeams(enterpriseId)
    }

    private val _refreshToken = MutableLiveData<Resource<RefreshTokenResponse>>()
    val refreshToken: LiveData<Resource<RefreshTokenResponse>> get() = _refreshToken

    private val _homeResponse = MutableLiveData<Resource<NewHomeResponse>>()
    val homeResponse: LiveData<Resource<NewHomeResponse>> get() = _homeResponse

    private val _categoryAgnosticResponse = MutableLiveData<Resource<CatAgnosticResV2>>()
    val categoryAgnosticResponse: LiveData<Resource<CatAgnosticResV2>> get() =
        _categoryAgnosticResponse

    private val _logoutResponse = MutableLiveData<Resource<LogoutResponse>>()
    val logoutResponse: LiveData<Resource<LogoutResponse>> get() = _logoutResponse

    /**
     * The new token response replaces the previous one in _refreshToken; this class does not store
     * it anywhere else.
     */
    fun refreshToken(body: RefreshTokenBody) = viewModelScope.launch {
        _refreshToken.value = Resource.Loading
        _refreshToken.value = repository.refreshToken(body)
    }

    var type = "checkin"

    /**
     * Always requests the cars category via AppConstants.CARS_CATEGORY_ID; isOwner is the only
     * caller-chosen input.
     */
    fun getHomeData(isOwner : Boolean) = viewModelScope.launch {
        _homeResponse.value = Resource.Loading
        _homeResponse.value = repository.getHomeData(AppConstants.CARS_CATEGORY_ID,isOwner)
    }

    fun getCategoryAgnosticData() = viewModelScope.launch {
        _categoryAgnosticResponse.value = Resource.Loading
        _categoryAgnosticResponse.value = repository.getCategoryAgnosticData()
    }

    /**
     * Builds a new SkuPagedRepository with a new ClipperApiClient on every call, so two calls give
     * two independent streams, each with its own cache tied to viewModelScope.
     */
    fun getAllSkus(body: FetchSkuBody, isSinglePage: Boolean = false):
            Flow<PagingData<Sku>> {
        return SkuPagedRepository(
            ClipperApiClient().getClient(),
            AppDatabase.getInstance(BaseApplication.context),
            body,
            isSinglePage
        ).getSearchResultStream().cachedIn(viewModelScope)
    }

    /**
     * Logout is reported only through _logoutResponse; no local data is deleted here.
     */
    fun newUserLogout(body : LogoutBody) = viewModelScope.launch {
        _logoutResponse.value = Resource.Loading
        _logoutResponse.value = repository.newUserLogout(body)
    }

    private val _updateSkuName = MutableLiveData<Resource<RenameSkuDataResponse>>()
    val updateSkuName: LiveData<Resource<RenameSkuDataResponse>> get() = _updateSkuName

    private val _userFeedback = MutableLiveData<Resource<FeedbackDataResponse>>()
    val userFeedback: LiveData<Resource<FeedbackDataResponse>> get() = _userFeedback

    private val _getSkusWaitTime = MutableLiveData<Resource<SkusCompletionWaitTimeResponse>>()
    val getSkusWaitTime: LiveData<Resource<SkusCompletionWaitTimeResponse>> get() =
        _getSkusWaitTime

    /**
     * Not a suspend function, so the delete runs on whatever thread the caller uses.
     */
    fun deleteNewHomeData() {
        appDatabase.homeDao().deleteNewHomeData()
    }

    /**
     * Clears category data from both databases, the app's own one and the SDK one.
     */
    fun deleteCategoryData() {
        appDatabase.categoryDataDao().deleteCatData()
        appDatabaseSdk.shootDao().deleteCatData()
    }

    suspend fun getSku(skuId: String) {
        selectedDraftSku = appDatabaseSdk.skuDao().getSkuBySkuId(skuId)
    }

    /**
     * Local rename only; the remote rename is the overload taking RenameSkuDataBody. Returns the
     * DAO's Int result unchanged.
     */
    suspend fun updateSkuName(skuId: String, name: String) : Int {
        return appDatabaseSdk.skuDao().updateSkuName(skuId, name)
    }

    suspend fun getUnuploadedSkuIds() : List<String> {
        return appDatabaseSdk.skuDao().getUnuploadedSkuIds()
    }

    /**
     * True whenever skuId is absent from the unuploaded list, so an id unknown to the database
     * also yields true. Loads the full id list on each call.
     */
    suspend fun getSkuStatus(skuId : String) : Boolean {
        return !appDatabaseSdk.skuDao().getUnuploadedSkuIds().contains(skuId)
    }

    fun updateSkuName(body: RenameSkuDataBody) = viewModelScope.launch {
        _updateSkuName.value = Resource.Loading
        _updateSkuName.value = repository.updateSkuName(body)
    }

    fun userFeedback(body: FeedbackDataBody) = viewModelScope.launch {
        _userFeedback.value = Resource.Loading
        _userFeedback.value = repository.userFeedback(body)
    }

    /**
     * A null result from the repository becomes an empty list, so callers never handle null.
     */
    suspend fun getRatingDislikeReason360() : List<String>{
        return localRepository.getRatingDisLike360() ?: emptyList()
    }

    /**
     * Comparing with true maps a null result to false; isPopupVisible does the same.
     */
    suspend fun isCrossVisible() : Boolean {
        return localRepository.isCrossVisible() == true
    }

    suspend fun isPopupVisible() : Boolean {
        return localRepository.isPopupVisible() == true
    }

    /**
     * Always passes true as the feedback flag for the given SKU.
     */
    suspend fun updateRatingForShootFeedback(skuId: String) {
        localRepository.updateForShootFeedback(skuId,true)
    }

    /**
     * Passes the nullable result through; null means the repository found no pending rating.
     */
    suspend fun getPendingShootRating() : ShootRating? {
        return localRepository.getRatingFalse()
    }

    /**
     * Wraps the id and the 360 flag in a ShootRating before inserting.
     */
    suspend fun insertSkuForShootFeedback(skuId: String,isThreeSixty: Boolean) {
        localRepository.insertSkuForShootFeedback(ShootRating(skuId, isThreeSixty))
    }

    /**
     * Inserts the whole list in one DAO call.
     */
    suspend fun insertReshootSKU(list: ArrayList<Sku>) {
        appDatabaseSdk.skuDao().insertSkuWithCheck(list,"")
    }

    suspend fun getSkuBySKUId(skuId: String) : Sku? {
        return appDatabaseSdk.skuDao().getSkuBySkuId(skuId)
    }

    /**
     * Same Loading-then-result pattern, published on _getSkusWaitTime.
     */
    fun getSkusCompletionWaitTime(body : GetSkusWaitTimeBody) = viewModelScope.launch {
        _getSkusWaitTime.value = Resource.Loading
        _getSkusWaitTime.value = repository.getSkusCompletionWaitTime(body)
    }


    /**
     * Returns the repository's Boolean unchanged; isVideo selects which stored configuration is
     * targeted.
     */
    suspend fun deleteUserShootConfiguration(userId : String,isVideo : Boolean) : Boolean {
        return localRepository.deleteShootConfiguration(userId,isVideo)
    }
}
