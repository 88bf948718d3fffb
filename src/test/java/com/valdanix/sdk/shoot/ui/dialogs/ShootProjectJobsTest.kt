/*
 * Drives the shoot screens under Robolectric against a local stub backend, then checks what
 * reaches the Room database, the stub server and the SKU listener. setUp starts the backend,
 * registers a user and saves its token, and builds a themed host activity whose intent carries a
 * background. It also installs the SDK shoot builder with a listener that records created SKU ids,
 * and seeds the shared view model's category. The helpers run in order: startShoot creates the
 * local SKU, then confirmPicture feeds a picture to the confirm dialog.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import com.valdanix.onboarding.OnboardingRun.waitUntil
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.valdanix.sdk.R
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.model.CategoryDetails
import com.valdanix.sdk.shoot.data.model.ShootData
import com.valdanix.sdk.shoot.ui.CreateProjectFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The shoot's project and SKU, made on the stub backend from the screens that make them. */
@RunWith(RobolectricTestRunner::class)
class ShootProjectJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so the database opens on first use inside a test, which is after setUp has run.
     */
    private val db by lazy { AppDatabase.getInstance(context) }
    private lateinit var host: AppCompatActivity
    private lateinit var viewModel: ShootViewModel

    @Before
    fun setUp() {
        // Each test gets a fresh backend, and its URL replaces the SDK base URL so the test's
        // requests go to it.
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        val user = StubBackend.User("u1", "driver@host.example", "Driver", null, "ent-1", "team-1")
        StubBackend.users[user.email] = user
        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, user.token)
        // setTheme runs on the built activity before setup(), so the theme is in place when the
        // activity is created. The extras carry background id "2" and a name for screens that read
        // them from the host intent.
        host = Robolectric.buildActivity(AppCompatActivity::class.java, android.content.Intent()
            .putExtra(AppConstants.BACKGROUND_ID, "2").putExtra(AppConstants.BACKGROUND_NAME, "Grey studio")).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The listener appends each created skuId to created, which the first test expects to hold
        // exactly one id.
        SdkHolder.spyne = Spyne.ShootBuilder(host, "driver@host.example", object : Spyne.SkuListener {
            override fun onSkuCreated(skuId: String) { created += skuId }
            override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) {}
        }).uniqueShootId("CAR-9").build()
        // Scoped to host, so the test reads the same instance that host's activity-scoped store
        // gives its fragments.
        viewModel = ViewModelProvider(host)[ShootViewModel::class.java]
        com.valdanix.onboarding.OnboardingRun.startProviders()
        // Set before any fragment is added, so the project screen finds a category already chosen.
        viewModel.categoryDetails.value = CategoryDetails().apply { categoryId = Spyne.categoryId; categoryName = "Automobile" }
    }

    /**
     * Initialized during construction, so it exists before setUp's listener can use it, even
     * though it is declared after setUp.
     */
    private val created = mutableListOf<String>()

    @After
    fun tearDown() = StubBackend.shutdown()


    private fun startShoot() {
        // commitNow adds the fragment synchronously. The wait then polls until the view model's
        // SKU is stored under its uuid, and a null SKU or a missing row both keep it waiting.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CreateProjectFragment()).commitNow()
        waitUntil { viewModel.sku?.let { db.shootDao().getSku(it.uuid) } != null }
    }

    private fun confirmPicture() {
        val jpeg = File(context.cacheDir, "shot.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        viewModel.shootData.value = ShootData(jpeg.path, null, viewModel.sku?.skuId.toString(), "Interior", "", overlayId = 1000, sequence = 1, name = "Dashboard")
        val dialog = ConfirmReshootDialog()
        dialog.show(host.supportFragmentManager, "confirm")
        // Idling the main looper lets the dialog create its view, so binding exists before the
        // tap.
        shadowOf(Looper.getMainLooper()).idle()
        com.valdanix.onboarding.OnboardingRun.tap(dialog.binding.btConfirmInterior)
    }

    @Test
    fun theFirstConfirmedPictureCreatesTheProjectAndSkuAndIsStoredUnderThem() {
        startShoot()
        // The uuid is the local key and exists before the server assigns skuId, so it is read
        // first.
        val uuid = viewModel.sku!!.uuid
        assertEquals("CAR-9", db.shootDao().getSku(uuid)!!.skuName)

        // what SubCategoryAndAngleFragment's pick sets on the SKU
        viewModel.sku!!.apply { subcategoryId = "${Spyne.categoryId}-sub2"; subcategoryName = "SUV"; initialFrames = 8 }
        confirmPicture()
        // Waits for both the server-assigned skuId and the stored image, because they arrive
        // asynchronously.
        waitUntil { viewModel.sku?.skuId != null && db.imageDao().getImagesBySkuId(uuid).isNotEmpty() }
        // The stub keeps SKUs by server skuId. Its record must echo the local uuid, and its
        // project id must match the local row.
        val serverSku = StubBackend.skus[viewModel.sku!!.skuId]!!
        assertEquals(uuid, serverSku["uuid"])
        assertEquals(serverSku["projectId"], db.shootDao().getSku(uuid)!!.projectId)
        assertEquals(viewModel.sku!!.skuId, db.imageDao().getImagesBySkuId(uuid)[0].skuId)
        assertEquals(listOf(viewModel.sku!!.skuId), created)
    }

    @Test
    fun leavingTheShootDropsItsPicturesAndClosesTheScreen() {
        val dialog = ShootExitDialogCatalog()
        dialog.show(host.supportFragmentManager, "exit")
        shadowOf(Looper.getMainLooper()).idle()
        com.valdanix.onboarding.OnboardingRun.tap(dialog.binding.btnYes)
        assertEquals(true, viewModel.deleteVideoAndFrames.value)
        // Advances the main looper clock by one second so work posted or delayed by the tap runs
        // before finishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(host.isFinishing)
    }
}
