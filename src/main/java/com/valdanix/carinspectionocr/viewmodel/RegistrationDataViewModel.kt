/*
 * Holds the shared state of the shoot configuration and the registration scanner, and runs their
 * loads and camera. Screens flip the Boolean LiveData switches to move between steps, and set
 * category, subcategory, plate and angle as the user picks them. getBackgroundPlans and
 * getRegistrationData each post Loading and then the repository's result to their LiveData, so
 * observers see both states in order. startCamera binds a CameraX preview and a text analyzer, and
 * the analyzer's reading reaches the Compose screen through the state passed in.
 */
package com.valdanix.carinspectionocr.viewmodel

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.text.TextRecognizer
import com.valdanix.app.BaseApplication
import com.valdanix.base.network.ClipperApiClient
import com.valdanix.base.network.Resource
import com.valdanix.base.room.SpyneAppDatabase
import com.valdanix.carinspectionocr.GetRegistrationDataResponse
import com.valdanix.carinspectionocr.OcrRepository
import com.valdanix.carinspectionocr.VinValidationData
import com.valdanix.carinspectionocr.callback.RegistrationCallback
import com.valdanix.carinspectionocr.uiscreens.BottomCardConfirmClick
import com.valdanix.carinspectionocr.uiscreens.ObjectDetectorImageAnalyzer
import com.valdanix.catlogingocr.model.NewUserBackgroundRes
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos.NoPlate
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos.SubCategoryV2
import com.valdanix.sdk.shoot.data.model.BackgroundPlanResponse
import com.valdanix.shootapp.data.model.CarsBackgroundRes
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutorService

/**
 * The state the shoot configuration, the registration-number scanner and their dialogs share
 * through their activity: the screen switches, the chosen category, angles, subcategory, number
 * plate and background plans, and the scanner's camera.
 */
class RegistrationDataViewModel : ViewModel() {

    /**
     * One repository per view model; both network loads go through it.
     */
    private val repository = OcrRepository()

    val okayButton = MutableLiveData<Boolean>()
    val cameraOpenafterHint = MutableLiveData<Boolean>()
    val openScanner = MutableLiveData<Boolean>()
    val selectBackground = MutableLiveData<Boolean>()
    /** A confirmed number returns to the configuration the same way the scanner's other exit does. */
    val vinValidated = selectBackground
    /**
     * Read by is360ShootStarted, where a value never set counts as false.
     */
    val shootActivity = MutableLiveData<Boolean>()
    val fetchBackgroundPlans = MutableLiveData<Resource<BackgroundPlanResponse>>()

    var category: CategoryAgnos? = null
    /**
     * The explicit getters below would clash with the ones Kotlin generates for these properties,
     * so the generated getters are renamed for the JVM.
     */
    @get:JvmName("subcategoryValue")
    var subcategoryV2: SubCategoryV2? = null
    var numberPlate: NoPlate? = null
    @get:JvmName("processDataValue")
    var processDataMap: HashMap<String, Any>? = null
    @get:JvmName("selectedAngleValue")
    var selectedAngle: Int? = null
        private set

    fun getSubcategoryV2() = subcategoryV2
    /**
     * A missing map yields a fresh empty one that is not stored, so entries put into it are lost;
     * set processDataMap to keep them.
     */
    fun getProcessDataMap() = processDataMap ?: hashMapOf()
    fun getSelectedAngle() = selectedAngle
    fun setSelectedAngle(angle: Int) {
        selectedAngle = angle
    }

    /** The shoot has been handed to the SDK from this screen. */
    fun is360ShootStarted() = shootActivity.value == true

    /**
     * The category comes from what the home stored, else from the backend; the plans follow,
     * so the observer finds the category set.
     */
    fun getBackgroundPlans(shootType: String, categoryId: String?) = viewModelScope.launch {
        // Loading goes out first, so the screen can show progress before either lookup.
        fetchBackgroundPlans.value = Resource.Loading
        val id = categoryId ?: com.valdanix.needs.AppConstants.CARS_CATEGORY_ID
        // Without an id, the cars category is used. The category is reloaded only when its id
        // differs from the one already held: the local table first, then the backend, where any
        // exception yields null. If both miss, category becomes null before the plans are posted.
        // Example: two calls with a null id reuse the category found by the first.
        if (category?.categoryId != id) {
            category = SpyneAppDatabase.getInstance(BaseApplication.context).categoryDataDao()
                .getCategoryAgnosticById(id)
                ?: runCatching { ClipperApiClient().client.getCategoryById(id).data.firstOrNull() }.getOrNull()
        }
        fetchBackgroundPlans.value = repository.fetchBackgroundPlans(shootType)
    }

    /** Letters, digits and hyphens only, as the project-name check of the configuration. */
    fun hasSpecialCharacterSkuName(name: String) =
        name.contains("[ !\"#\$%&'()*+,./:;<=>?@\\[\\]^_`{|}~]".toRegex())

    /** A VIN is 17 letters and digits, without I, O and Q. */
    fun validateVIN(text: String): VinValidationData {
        // Surrounding spaces and case are dropped before checking, and the normalised text is what
        // the result carries, valid or not: " wdb12345678901234 " becomes WDB12345678901234, 17
        // characters, valid.
        val vin = text.trim().uppercase()
        return when {
            // Length is tested first, so a wrong-length VIN that also contains I, O or Q reports
            // only the length message.
            vin.length != 17 -> VinValidationData(vin, false, "A VIN has 17 characters")
            !vin.matches("[A-HJ-NPR-Z0-9]{17}".toRegex()) -> VinValidationData(vin, false, "A VIN holds letters and digits except I, O and Q")
            else -> VinValidationData(vin, true, "")
        }
    }

    /**
     * The text is wrapped in a new Compose state that only BottomCardConfirmClick holds; the click
     * object is then built and invoked at once.
     */
    fun onSubmit(text: String, context: Context, registrationCallback: RegistrationCallback) =
        BottomCardConfirmClick(androidx.compose.runtime.mutableStateOf(text), this, context, registrationCallback)()

    /**
     * Binds the preview and a text-recognition analysis to the screen's lifecycle; the
     * analyzer writes what ML Kit reads into [outlinedText].
     */
    fun startCamera(
        lifecycleOwner: LifecycleOwner,
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        cameraExecutor: ExecutorService,
        previewView: PreviewView,
        isCameraActive: MutableState<Boolean>,
        recognizer: TextRecognizer,
        context: Context,
        outlinedText: MutableState<String>,
        previewBounds: MutableState<Rect>,
    ) {
        // The setup runs on the main thread once the provider future completes, so get() returns
        // without waiting.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
            // Keep-only-latest drops frames that arrive while the analyzer is busy on
            // cameraExecutor, so recognition runs on the newest frame.
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                .also { it.setAnalyzer(cameraExecutor, ObjectDetectorImageAnalyzer(recognizer, outlinedText)) }
            runCatching {
                // Earlier use cases are released first, so the preview and analysis can be bound
                // afresh. A failed bind marks the camera inactive, while a successful one leaves
                // isCameraActive as it was.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            }.onFailure { isCameraActive.value = false }
        }, ContextCompat.getMainExecutor(context))
    }

    // ---- the background pickers (BackgroundSelectionDialog, NewBackgroundSelectionDialog) and the
    // registration lookup (InspectionCarRegistrationFragment) ----
    var backgroundsList = ArrayList<CarsBackgroundRes.BackgroundApp>()
    var newUserBackgroundsList = ArrayList<NewUserBackgroundRes.Data.NewUserBackgroundsData.NewUserBackground>()
    var newUserBackgroundsTabList = ArrayList<String>()
    val getRegistrationData = MutableLiveData<Resource<GetRegistrationDataResponse>>()
    val confirmRegisterClicked = MutableLiveData<Boolean>()
    var mfgYears: List<String> = emptyList()
    var mfgMonths: List<String> = emptyList()
    var colors: List<String> = emptyList()
    var modelName: String? = null
    var ownerName: String? = null

    /**
     * Shares its name with the LiveData above; it posts Loading, then the repository's answer for
     * the number.
     */
    fun getRegistrationData(registrationNumber: String) = viewModelScope.launch {
        getRegistrationData.value = Resource.Loading
        getRegistrationData.value = repository.getRegistrationData(registrationNumber)
    }

    fun setMfgYearList(years: List<String>) { mfgYears = years }
    fun setMfgMonthList(months: List<String>) { mfgMonths = months }
    fun setColorList(list: List<String>) { colors = list }
    fun setModel(name: String) { modelName = name }
    fun setNameOfOwner(name: String) { ownerName = name }
}
