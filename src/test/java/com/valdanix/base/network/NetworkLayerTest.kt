/*
 * Checks the HTTP client BaseApiClient builds, against a MockWebServer. The request side adds
 * device headers and a bearer, the response side lets only some answers through, and
 * BaseRepository.safeApiCall turns failures into Resource.Failure. Each test queues responses with
 * answer, makes calls through the Retrofit interface Api, and reads the requests back with
 * takeRequest in the order they were sent. setUp must start the server and set
 * AppConstants.BASE_URL before the client is built. It also stores the preferences the request
 * headers are read from.
 */
package com.valdanix.base.network

import com.valdanix.app.BaseApplication
import com.valdanix.base.BaseRepository
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/** The app's HTTP client as BaseApiClient builds it, against a local server. */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    /**
     * Three endpoints: a plain GET, the login path, and a PUT to an absolute URL given per call.
     * The test expects the login request to carry the encoded login rather than the auth token.
     */
    interface Api {
        @GET("api/thing")
        suspend fun get(): ResponseBody

        @POST("user-management/v1/user/login")
        suspend fun login(): ResponseBody

        @PUT
        suspend fun upload(@Url url: String, @Body file: RequestBody): ResponseBody
    }

    private val server = MockWebServer()
    private lateinit var api: Api
    private val repository = object : BaseRepository() {}

    @Before
    fun setUp() {
        server.start()
        // server.url("/") ends in a slash, which Retrofit needs of a base URL; setting it before
        // the client is built points every relative path at this server.
        AppConstants.BASE_URL = server.url("/").toString()
        api = BaseApiClient(AppConstants.BASE_URL, Api::class.java).getClient()
        val context = BaseApplication.context
        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, "auth-token")
        Utilities.savePrefrence(context, AppConstants.ENCODED_BASE_64, "encoded-login")
        Utilities.savePrefrence(context, AppConstants.OS, "Android")
        Utilities.savePrefrence(context, AppConstants.APP_VERSION_CODE, "234")
    }

    @After
    fun tearDown() {
        // runCatching keeps teardown from failing after a test has already shut the server down
        // itself.
        runCatching { server.shutdown() }
    }

    /**
     * Queued responses are served one per request, in order, so each test enqueues exactly as many
     * as it makes calls.
     */
    private fun answer(code: Int, body: String) =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun requestInterceptorSendsDeviceHeadersAndTheRightBearer() = runBlocking {
        answer(200, "{}")
        answer(200, "{}")
        answer(200, "")
        api.login()
        api.get()
        // The upload names its full URL on the same server, and the empty-bodied answer queued
        // last is served to it.
        api.upload(server.url("/upload").toString(), "x".toRequestBody("application/octet-stream".toMediaType()))

        val login = server.takeRequest()
        assertEquals("Bearer encoded-login", login.getHeader("Authorization"))
        assertEquals("Android", login.getHeader("os"))
        assertEquals("234", login.getHeader("app_version_code"))
        assertTrue(login.getHeader("device_details")!!.contains("\"platform\":\"android\""))
        assertEquals("Bearer auth-token", server.takeRequest().getHeader("Authorization"))
        // Requests come back in send order: the login carries the encoded login, the GET carries
        // the auth token, and the upload carries no Authorization at all.
        assertNull(server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun responseInterceptorPassesOnlyA200ObjectWithoutError() = runBlocking {
        answer(200, """{"error":false,"message":"ok"}""")
        answer(200, """[1,2]""")
        answer(201, """{"message":"created"}""")
        answer(200, """{"error":true,"message":"bad key"}""")

        assertEquals("""{"error":false,"message":"ok"}""", api.get().string())
        assertEquals("[1,2]", api.get().string())
        // Retrofit treats 201 as a success, so a Failure here means the client's response side
        // refused the non-200 code; the message is taken from the body.
        val created = repository.safeApiCall { api.get() } as Resource.Failure
        assertEquals(false, created.isNetworkError)
        assertEquals(201, created.errorCode)
        assertEquals("created", created.errorMessage)
        val refused = repository.safeApiCall { api.get() } as Resource.Failure
        assertEquals(200, refused.errorCode)
        assertEquals("bad key", refused.errorMessage)
    }

    @Test
    fun safeApiCallMapsErrorsIntoResource() = runBlocking {
        answer(200, """{"error":false}""")
        assertTrue(repository.safeApiCall { api.get().string() } is Resource.Success)

        val http = repository.safeApiCall<Unit> {
            throw retrofit2.HttpException(retrofit2.Response.error<Unit>(404, "{}".toResponseBody()))
        } as Resource.Failure
        assertEquals(404, http.errorCode)
        assertEquals(false, http.isNetworkError)

        // After shutdown the call cannot connect, which safeApiCall reports as a network error
        // with no HTTP code.
        server.shutdown()
        val offline = repository.safeApiCall { api.get() } as Resource.Failure
        assertEquals(true, offline.isNetworkError)
        assertNull(offline.errorCode)

        // The SDK's own BaseRepository, a separate class, is the one checked for mapping a socket
        // timeout.
        val timeout = object : com.valdanix.sdk.base.BaseRepository() {}
            .safeApiCall<Unit> { throw java.net.SocketTimeoutException("slow") }
            as com.valdanix.sdk.base.network.Resource.Failure
        assertTrue(timeout.isTimeout)
    }
}
