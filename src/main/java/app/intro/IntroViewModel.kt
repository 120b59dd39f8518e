package app.intro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.data.CashReceiptData
import app.data.DatabaseRepository
import app.model.Result
import app.tabs.TabViewModel
import brandi.response.CategoryFilterData
import brandi.response.Categories
import brandi.response.FilterBean
import brandi.response.CommonMetaData
import brandi.response.VersionData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The intro (splash) screen's view model: checks the app version (GET versions), refreshes the
 * meta sections whose server version is newer, then loads the user and signals IntroFragment to
 * route on.
 */
class IntroViewModel(
    val requestFactory: RequestFactory,
    val deliveryApi: DeliveryApi,
    val shopApi: ShopApi,
    val repository: DatabaseRepository,
) : TabViewModel() {

    /** The intro screen is driven by the live data and flows below; its screen state holds nothing. */
    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    /** The intro screen sends no events of its own. */
    override fun onEvent(event: PagerScreenEvent) {
    }

    /** Common meta of the last GET common/meta; configFlow persists each value. */
    val commonMetaData = MutableStateFlow<CommonMetaData?>(null)

    /** Writes each common meta into preferences and the database, then gives its delivery area. */
    val configFlow: Flow<String?> = ConfigFlow(commonMetaData.filterNotNull(), this)

    /** Completed with true once common meta has loaded, false when it failed. */
    val requiredMetaCheck = CompletableDeferred<Boolean>()

    /** Runs configFlow; cancelled when the profile fails to load. */
    var metaTaskJob: Job? = null

    /** The version entry of the last GET versions. */
    var versionEntity: VersionData.DataEntity? = null

    /** Meta sections ("is-url", "is-image", ...) to fetch again, all true; the meta request's query. */
    var updateFlags: Map<String, Boolean> = emptyMap()

    /** Set with the version entry when this build is below androidAppCompat. */
    val forceUpdate = MutableLiveData<VersionData.DataEntity>()

    /** Set when new splash and login images were stored. */
    val imageLoaded = MutableLiveData<Unit>()

    /** Set when the intro work is done; IntroFragment then routes on. */
    val navigationEvent = MutableLiveData<Unit>()

    var userLoaded = false
    var cartLoaded = false

    var loginInProgress = false
    var reloginPending = false

    /** Starts the launch: GET versions, whose result ReqLoginLambda handles. */
    fun loadInitialData() {
        loginInProgress = true
        viewModelScope.launch {
            requestFactory.getVersions().filteredFlow().collectLatest {
                ReqLoginLambda(it as Result<*>)
            }
        }
    }

    /** A signed-in launch loads the member (users/self) alongside the meta; the intro routes on once both are in. */
    suspend fun loadMetaData() {
        if (hasLoginSession()) {
            viewModelScope.launch { getUsersSelf(this@IntroViewModel) }
        }
        checkRequiredMetaData(this)
    }

    suspend fun loadLoginTextData() {
        getSignupLoginTexts(this)
    }

    suspend fun registerPushKey(token: String) {
        UpdateFcmTokenCoroutine(this, token).run()
    }

    /** A failed intro request goes to the base error handling, which the fragment shows. */
    fun showError(error: Result.Error) {
        handleError(error, null)
    }

    /** The session store, where users/self keeps the member's fields. */
    fun appData(): CashReceiptData = repository.filterDataSource

    fun hasLoginSession(): Boolean = !repository.filterDataSource.isGuest()

    fun goToMain() {
        navigationEvent.value = Unit
    }

    fun resetLoginState() {
        loginInProgress = false
        reloginPending = false
    }

    /** The intro's running job, which a failed guest-data upload after a login cancels. */
    val pendingJob: Job? get() = viewModelJob

    /** A failed step of the login goes to the base error handling, which the fragment shows. */
    fun postResult(error: Result.Error) = showError(error)

    /** The guest's delivery addresses are in the member's address book (and off the device). */
    fun onSaveComplete() = hideLoading()

    /**
     * True while the first launch after a login still uploads the guest's data: the login page sets is_first_login and
     * UpdateProductBookMarksCoroutine clears it (with commit) before finishLogin, so the intro routes on after the upload.
     */
    val loginUploadPending: Boolean get() = repository.filterDataSource.prefs.getBoolean("is_first_login", false)

    /** The guest's data are uploaded after the login; the intro routes on. */
    fun finishLogin() = goToMain()

    fun clearGuestCart() {
        repository.databaseHelper.guestCartDao.clear()
    }

    suspend fun setCategoryMetaData(categories: Categories, versionEntity: VersionData.DataEntity) {
        SetCategoriesCoroutine(this, categories, versionEntity)()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun setCategoriesFiltersMetaData(categoryFilters: CategoryFilterData, versionEntity: VersionData.DataEntity) {
        coroutineScope {
            (SetCategoriesFiltersContinuation(this@IntroViewModel, categoryFilters, versionEntity, null)
                as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    suspend fun saveColorFilterImagesData(filters: FilterBean, versionEntity: VersionData.DataEntity) {
        SaveColorFilterImageCoroutine(this, filters, versionEntity)()
    }
}
