/*
 * Drives DraftViewModel against StubBackend and the shared AppDatabase. setUp points the base URL
 * at a freshly started stub server, registers a user whose token is saved under AUTH_KEY and sent
 * as auth_key, and reports a Wi-Fi network through the Robolectric connectivity shadow. Each test
 * first seeds the stub's maps (through record and serverSku) or the local database. It then calls
 * a view-model method and polls its LiveData with waitUntil until the asynchronous result has been
 * posted.
 */
package com.valdanix.sdk.draft

import com.valdanix.onboarding.OnboardingRun.waitUntil
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.google.gson.Gson
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.draft.data.DraftViewModel
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The draft's data: the host's draft found on the backend and kept locally, and its images. */
@RunWith(RobolectricTestRunner::class)
class DraftViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Opened lazily on first use; the view model finds a SKU written here, so both read the same
     * data.
     */
    private val db by lazy { AppDatabase.getInstance(context) }
    /**
     * Set in setUp for each test and passed as auth_key in the request maps.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        // start returns the stub's base URL, which must be assigned before any view model issues a
        // request.
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        val user = StubBackend.User("u1", "driver@host.example", "Driver", null, "ent-1", "team-1")
        StubBackend.users[user.email] = user
        token = user.token
        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, token)
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Gives the active network a Wi-Fi transport so that connectivity checks report a network.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
    }

    @After
    fun tearDown() = StubBackend.shutdown()


    /** A record as the backend keeps it: the app's own fields, with the host's id on a SKU. */
    @Suppress("UNCHECKED_CAST")
    private fun record(o: Any, vararg extra: Pair<String, Any?>) =
        (Gson().fromJson(Gson().toJson(o), Map::class.java) as Map<String, Any?>).toMutableMap().apply { putAll(extra) }

    /**
     * Stores a server SKU under id: its uuid is "uuid-<id>", its project "prj-<id>" and its name
     * "KA01<id>", with two images and the user's enterprise "ent-1".
     */
    private fun serverSku(id: String, foreignId: String, threeSixty: Boolean = false) {
        StubBackend.skus[id] = record(Sku(uuid = "uuid-$id", skuId = id, projectId = "prj-$id", skuName = "KA01$id", isThreeSixty = threeSixty,
            imagesCount = 2), "foreignSkuId" to foreignId, "enterpriseId" to "ent-1")
    }

    @Test
    fun aHostsDraftIsFoundByItsShootKindAndKeptLocally() {
        serverSku("sku-1", "CAR-1")
        // Two drafts share host id "CAR-1"; only the second one is marked 360.
        serverSku("sku-2", "CAR-1", threeSixty = true)
        val model = DraftViewModel()
        // With the "_catalog" suffix, the draft picked is sku-1, the one not marked 360, rather
        // than sku-2.
        model.getProjectBySku(hashMapOf("foreign_sku_id" to "CAR-1_catalog", "auth_key" to token))
        waitUntil { model.projectBySkuRes.value is Resource.Success }
        // Syncing the returned SKU data sets draftSku and stores the SKU locally together with its
        // project id.
        model.syncProjectSku((model.projectBySkuRes.value as Resource.Success).value.data.skuData)
        waitUntil { model.draftSku.value != null }
        assertEquals("sku-1", model.draftSku.value!!.skuId)
        assertEquals("prj-sku-1", db.skuDao().getSkuBySkuId("sku-1")!!.projectId)

        // A host id with no draft of that kind is a 404, which starts a fresh shoot.
        model.getProjectBySku(hashMapOf("foreign_sku_id" to "CAR-2_catalog", "auth_key" to token))
        // No stub record carries "CAR-2", so the request fails with a 404 error code.
        waitUntil { (model.projectBySkuRes.value as? Resource.Failure)?.errorCode == 404 }
    }

    @Test
    fun aSkuIsFoundByItsServerIdElseByItsLocalUuid() {
        // This SKU exists only in the local database, since the stub has no record for it.
        db.skuDao().insertSku(Sku(uuid = "uuid-9", skuId = "sku-9", skuName = "Local"))
        val model = DraftViewModel()
        model.getSkuById("sku-9")
        waitUntil { model.draftSku.value?.uuid == "uuid-9" }
        // Clearing draftSku here ensures the next wait is satisfied only by the second lookup,
        // because the first result already carried skuId "sku-9".
        model.draftSku.value = null
        model.getSkuById("uuid-9")
        waitUntil { model.draftSku.value?.skuId == "sku-9" }
    }

    @Test
    fun theDraftsImagesComeFromTheServerWhenItHasThemElseFromThePhone() {
        serverSku("sku-3", "CAR-3")
        StubBackend.images["img-1"] = record(Image(uuid = "img-1", imageId = "img-1", skuId = "sku-3", name = "front", image_category = "Exterior"))
        db.skuDao().insertSku(Sku(uuid = "uuid-sku-3", skuId = "sku-3"))
        val model = DraftViewModel()
        // The arguments are the server SKU id, the local uuid and the draft's name, which is
        // written onto the stored images.
        model.getImagesV2("sku-3", "uuid-sku-3", "KA01")
        waitUntil { model.imagesOfSkuResV2.value is Resource.Success }
        val online = (model.imagesOfSkuResV2.value as Resource.Success).value.imageList
        assertEquals(listOf("img-1"), online.map { it.imageId })
        // The server's images are stored with the draft's name before they are read back.
        assertEquals("KA01", db.imageDao().getImagesBySkuId("uuid-sku-3").single().skuName)

        // A SKU the server doesn't know, and one never sent, show the images on the phone.
        db.imageDao().insertImages(listOf(Image(uuid = "local-1", skuUuid = "uuid-local", image_category = "Interior")))
        // The stub has no images for "sku-unknown", so the result falls back to the images stored
        // under "uuid-local".
        model.getImagesV2("sku-unknown", "uuid-local", null)
        waitUntil { (model.imagesOfSkuResV2.value as? Resource.Success)?.value?.imageList?.map { it.uuid } == listOf("local-1") }
        // With no server id at all, the images come straight from the local rows.
        model.getImagesV2(null, "uuid-local", null)
        waitUntil { (model.imagesOfSkuResV2.value as? Resource.Success)?.value?.imageList?.map { it.uuid } == listOf("local-1") }
    }
}
