package com.valdanix.sdk.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.google.gson.Gson
import com.valdanix.sdk.activity.PermissionManager
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.draft.ui.DraftSkuDetailsActivity
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.shoot.ui.base.ShootActivity
import com.valdanix.sdk.shoot.ui.base.ShootActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A host's shoot through the SDK's own screens: sign-up, then the shoot, or the host's draft first. */
@RunWith(RobolectricTestRunner::class)
class SdkStartJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val listener = object : Spyne.SkuListener {
        override fun onSkuCreated(skuId: String) {}
        override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) {}
    }

    @Before
    fun setUp() {
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        // The SDK's database outlives a test; a stored category would skip the sign-up.
        AppDatabase.getInstance(context).clearAllTables()
        StubBackend.enterprises["ent-1"] = StubBackend.Enterprise("ent-1", "Dealer", Spyne.apiKey!!, "Automobile", Spyne.categoryId!!)
        StubBackend.teams["team-1"] = StubBackend.Team("team-1", "Default", "ent-1", true)
        shadowOf(context as Application).grantPermissions(*PermissionManager.permissions.toTypedArray())
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        try { com.squareup.picasso.Picasso.setSingletonInstance(com.squareup.picasso.Picasso.Builder(context).build()) } catch (e: IllegalStateException) {}
    }

    @After
    fun tearDown() = StubBackend.shutdown()

    /** The next screen [from] starts, once its work on the backend and the database is done. */
    private fun next(from: Activity): Intent {
        val end = System.currentTimeMillis() + 20_000
        var intent: Intent? = null
        while (intent == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(from).nextStartedActivity ?: Thread.sleep(20).let { null }
        }
        assertNotNull(intent)
        return intent!!
    }

    private fun signUp(go: Spyne.() -> Unit = { start() }, choices: Spyne.ShootBuilder.() -> Unit): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Spyne.ShootBuilder(host, "driver@host.example", listener).apply(choices).build().go()
        val signup = next(host)
        assertEquals(SignupSDKActivity::class.java.name, signup.component!!.className)
        return next(Robolectric.buildActivity(SignupSDKActivity::class.java, signup).setup().get())
    }

    @Test
    fun aHostsShootSignsTheUserUpAndOpensTheShoot() {
        val shoot = signUp { uniqueShootId("CAR-1") }
        assertEquals(ShootActivity::class.java.name, shoot.component!!.className)
        assertEquals(Spyne.categoryId, shoot.getStringExtra(AppConstants.CATEGORY_ID))
        assertEquals(StubBackend.users["driver@host.example"]!!.token, Utilities.getPreference(context, AppConstants.AUTH_KEY))
    }

    @Suppress("UNCHECKED_CAST")
    private fun record(o: Any, vararg extra: Pair<String, Any?>) =
        (Gson().fromJson(Gson().toJson(o), Map::class.java) as Map<String, Any?>).toMutableMap().apply { putAll(extra) }

    @Test
    fun aHostsDraftOnTheBackendIsShownThenItsShootContinues() {
        StubBackend.skus["sku-1"] = record(Sku(uuid = "uuid-1", skuId = "sku-1", projectId = "prj-1", skuName = "KA01AB1234"),
            "foreignSkuId" to "CAR-1", "enterpriseId" to "ent-1")
        StubBackend.images["img-1"] = record(Image(uuid = "img-1", imageId = "img-1", skuId = "sku-1", name = "front", image_category = "Exterior"))
        val draft = signUp { uniqueShootId("CAR-1").syncProject(true) }
        assertEquals(DraftSkuDetailsActivity::class.java.name, draft.component!!.className)
        assertEquals("sku-1", draft.getStringExtra(AppConstants.SKU_ID))

        val details = Robolectric.buildActivity(DraftSkuDetailsActivity::class.java, draft).setup().get()
        details.findViewById<android.view.View>(com.valdanix.sdk.R.id.btnContinueShoot).performClick()
        val shoot = next(details)
        assertEquals(ShootActivity::class.java.name, shoot.component!!.className)
        assertEquals("uuid-1", shoot.getStringExtra(AppConstants.SKU_UUID))
    }

    /** A shoot from the SDK's start with the host's [choices], one picture and the end; gives the SKU the backend processes. */
    private fun shootWith(choices: Spyne.ShootBuilder.() -> Unit): String {
        val shoot = signUp { uniqueShootId("CAR-7").subcategoryId("${Spyne.categoryId}-sub1").classifier(Classifier.OFF).choices() }
        return ShootActivityTest.shootAndEnd(Robolectric.buildActivity(ShootActivity::class.java, shoot).setup().get())
    }

    // The background and number plate as the app's configuration screen hands them over in processData.
    @Test
    fun theBackgroundTheHostChoseIsTheOneTheSkuIsProcessedWith() {
        val skuId = shootWith { processData(hashMapOf("backgroundId" to "2")) }
        assertEquals("2", StubBackend.skus[skuId]!!["backgroundId"])
        // The SKU kept on the phone is marked processed with the same background.
        val local = { AppDatabase.getInstance(context).skuDao().getSkuBySkuId(skuId) }
        com.valdanix.onboarding.OnboardingRun.waitUntil { local()?.isProcessed == true }
        assertEquals("2", local()!!.backgroundId)
    }

    @Test
    fun theNumberPlateTheHostChoseGoesWithTheSku() {
        val skuId = shootWith { processData(hashMapOf("backgroundId" to "2", "numberPlateLogoId" to "1", "numberPlateLogo" to "plate.png")) }
        assertEquals("1", StubBackend.skus[skuId]!!["plateId"])
    }

    @Test
    fun aNewShootWithNoBackgroundFromTheHostIsProcessedWithTheEnterprisesDefault() {
        StubBackend.enterprises["ent-1"]!!.defaultBgId = 3
        assertEquals("3", StubBackend.skus[shootWith { syncProject(true) }]!!["backgroundId"])
    }

    @Test
    fun aHostsReshootOpensTheShootOnTheImagesItNames() {
        val db = AppDatabase.getInstance(context)
        db.skuDao().insertSku(Sku(uuid = "uuid-7", skuId = "sku-7", projectId = "prj-7", skuName = "KA01AB1234").apply {
            categoryId = Spyne.categoryId; categoryName = "Automobile"; subcategoryId = "${Spyne.categoryId}-sub1" })
        db.imageDao().insertImages(listOf("front", "rear").mapIndexed { i, name ->
            Image(uuid = "img-$i", imageId = "img-$i", skuUuid = "uuid-7", skuId = "sku-7", name = name, image_category = "Exterior").apply { overlayId = "${i + 1}" } })
        val loader = signUp({ reshoot() }) { uniqueShootId("CAR-7").spyneSkuId("sku-7").reshootImageList(listOf("img-1")) }
        assertEquals(com.valdanix.sdk.activity.ReshootLoaderActivity::class.java.name, loader.component!!.className)

        val shoot = next(Robolectric.buildActivity(com.valdanix.sdk.activity.ReshootLoaderActivity::class.java, loader).setup().get())
        assertEquals(ShootActivity::class.java.name, shoot.component!!.className)
        assertEquals(true, shoot.getBooleanExtra(AppConstants.IS_RESHOOT, false))
        assertEquals(listOf("rear"), com.valdanix.sdk.reshoot.data.SelectedImagesHelper.selectedReshootImageList.map { it.name })
    }
}
