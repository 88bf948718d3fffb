/*
 * Stand-in for the app's and the SDK's own backend (the real server can't be had). One in-process HTTP
 * server on localhost (the JDK's HttpServer, one dispatcher routing by method and path), written from the app's Retrofit calls:
 * it keeps users, OTPs, enterprises, teams, projects, SKUs, images, videos and uploaded files in memory
 * and computes each answer from that state. Success answers are HTTP 200 with no `error: true`, as the
 * app's ResponseInterceptor requires; failures carry `error: true` and a non-200 code.
 * The AI endpoints are plain stand-ins that decide from what they can compute from the upload:
 * an image passes when it decodes, is at least MIN_SIDE pixels a side and its mean brightness lies
 * within BRIGHT_MIN..BRIGHT_MAX; the angle "seen" in a frame is the hue of its mean colour in degrees (a grey picture is
 * one of the car's inside);
 * a video passes when it holds at least MIN_VIDEO_BYTES; a hotspot is the box around the dark pixels.
 * Point the app at it through settings: app AppConstants.BASE_URL / SPYNE_BASE_URL and the SDK's
 * AppConstants.SPYNE_BASE_URL take the URL that start() returns.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MultipartReader
import okio.Buffer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.io.ByteArrayInputStream
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.random.Random

object StubBackend {
    const val MIN_SIDE = 64
    const val BRIGHT_MIN = 40
    const val BRIGHT_MAX = 215
    const val MIN_VIDEO_BYTES = 1024
    /** How far, in degrees, the hue of a picture may lie from the angle asked for it. */
    const val ANGLE_TOLERANCE = 20

    /** How long processing takes per image of a SKU once it is sent to process. */
    @JvmStatic var processingMillisPerImage = 1000L

    class User(val userId: String, val email: String, var name: String, var password: String?,
               var enterpriseId: String, var teamId: String, var role: String = "admin",
               val token: String = uid("tok"), var otpVerified: Boolean = false)
    class Enterprise(val id: String, var name: String, val apiKey: String, val category: String,
                     val categoryId: String, var credits: Int = 100, var logo: String = "",
                     var defaultBgId: Int = 1, var validateVideo: Boolean = true)
    class Team(val id: String, val name: String, val enterpriseId: String, val isDefault: Boolean)

    private val gson = Gson()
    private var server: HttpServer? = null
    private var base = ""
    val users = mutableMapOf<String, User>()            // by email
    val otps = mutableMapOf<String, String>()           // email -> OTP
    val enterprises = mutableMapOf<String, Enterprise>()
    val teams = mutableMapOf<String, Team>()
    val skus = mutableMapOf<String, MutableMap<String, Any?>>()
    val images = mutableMapOf<String, MutableMap<String, Any?>>()
    val videos = mutableMapOf<String, MutableMap<String, Any?>>()
    val files = mutableMapOf<String, ByteArray>()        // uploaded file key -> bytes
    val feedback = mutableListOf<Map<String, Any?>>()
    val validationLogs = mutableMapOf<String, MutableMap<String, Any?>>()
    private val trackings = mutableMapOf<String, Boolean>()
    private val languages = linkedMapOf("en" to "English", "hi" to "Hindi", "de" to "German")
    /** The project's language data file (run from the project's directory), served for every language listed. */
    private val languageFile = java.io.File("src/main/res/raw/english.json")
    private val overlays = mutableMapOf<String, Map<String, Any?>>()

    /** Starts the server on a free localhost port; returns its base URL, ending with a slash. */
    // The server runs its handlers on one thread, so plain maps hold the state.
    @JvmStatic @Synchronized fun start(): String {
        server?.let { return base }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/") { ex -> ex.use {
            val res = try { route(Req(ex)) } catch (e: Exception) { fail(500, e.toString()) }
            ex.responseHeaders.set("Content-Type", res.type)
            ex.sendResponseHeaders(res.code, if (res.body.isEmpty()) -1 else res.body.size.toLong())
            if (res.body.isNotEmpty()) ex.responseBody.write(res.body)
        } }
        s.start()
        server = s
        base = "http://localhost:${s.address.port}/"
        return base
    }

    @JvmStatic @Synchronized fun shutdown() {
        server?.stop(0); server = null
        listOf(users, otps, enterprises, teams, skus, images, videos, files, validationLogs, trackings,
            overlays).forEach { it.clear() }
        feedback.clear()
    }

    /** The last OTP generated for [email], as the mail to the user would carry it. */
    @JvmStatic fun otpFor(email: String): String? = otps[email]

    // ---- request parsing -------------------------------------------------------------------------
    class Res(val code: Int, val body: ByteArray, val type: String = "application/json")
    class Req(ex: HttpExchange) {
        val method: String = ex.requestMethod
        val url: HttpUrl = "http://localhost${ex.requestURI}".toHttpUrl()
        val path = url.encodedPath.trimStart('/')
        val headers = ex.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.first() }
        val bytes: ByteArray = ex.requestBody.readBytes()
        private val type = headers["content-type"] ?: ""
        val form = mutableMapOf<String, String>()
        val parts = mutableMapOf<String, ByteArray>()
        val json: JsonObject? = if (type.contains("json") || (bytes.isNotEmpty() && bytes[0] == '{'.code.toByte()))
            runCatching { JsonParser.parseString(String(bytes)).asJsonObject }.getOrNull() else null
        init {
            if (type.contains("x-www-form-urlencoded")) String(bytes).split('&').filter { it.isNotEmpty() }.forEach {
                val kv = it.split('=', limit = 2)
                form[URLDecoder.decode(kv[0], "UTF-8")] = URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
            }
            if (type.startsWith("multipart/")) {
                val reader = MultipartReader(Buffer().write(bytes), type.substringAfter("boundary=").trim('"'))
                while (true) {
                    val part = reader.nextPart() ?: break
                    val name = part.headers["Content-Disposition"]?.substringAfter("name=\"")?.substringBefore('"') ?: continue
                    parts[name] = part.body.readByteArray()
                }
            }
        }
        fun p(name: String): String? = url.queryParameter(name) ?: form[name]
            ?: json?.get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: parts[name]?.let { String(it) }
        fun j(name: String): JsonElement? = json?.get(name)
        fun strings(name: String): List<String> = j(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()
        /** Where the app puts its token: the bearer-token header (some calls send the login payload there), auth_key, Authorization. */
        fun tokens(): List<String> = listOfNotNull(headers["bearer-token"], p("auth_key"), headers["authorization"]?.removePrefix("Bearer "))
    }

    // ---- responses -------------------------------------------------------------------------------
    private fun json(code: Int, body: Any?) = Res(code, gson.toJson(body).toByteArray())
    private fun ok(data: Any?, message: String = "Success", extra: Map<String, Any?> = emptyMap()) =
        json(200, linkedMapOf("code" to "200", "error" to false, "status" to 200, "message" to message, "details" to null, "data" to data) + extra)
    private fun fail(code: Int, message: String) =
        json(code, mapOf("code" to code.toString(), "error" to true, "status" to code, "message" to message, "details" to null))

    private fun uid(prefix: String) = prefix + "-" + UUID.randomUUID().toString().substring(0, 13)
    private fun now() = System.currentTimeMillis()
    private fun user(r: Req): User? = r.tokens().firstNotNullOfOrNull { t -> users.values.firstOrNull { it.token == t } }

    // ---- routing ---------------------------------------------------------------------------------
    private fun route(r: Req): Res {
        if (r.path.startsWith("upload/")) return upload(r)
        if (r.path.startsWith("static/")) return placeholder(r.path)
        val u = user(r)
        return when ("${r.method} ${r.path}") {
            "GET user-management/v1/user/user-exists", "GET user-management/v1/user/user-exists-whitelabel" -> userExists(r)
            "POST user-management/v1/user/generate-otp" -> generateOtp(r)
            "POST user-management/v1/user/verify-otp" -> verifyOtp(r)
            "POST user-management/v1/user/login" -> login(r)
            "POST user-management/v1/user/signup" -> signup(r)
            "POST console/v1/user/forget-password" -> users[r.p("emailId")]?.let { ok(null, "Reset link sent to ${it.email}") } ?: fail(404, "User not found")
            "GET console/v1/enterprise/verify-enterprise-name" -> r.p("enterpriseName").orEmpty().let { n ->
                if (n.isBlank() || enterprises.values.any { it.name.equals(n, true) }) fail(400, "Enterprise name not available") else ok(null, "Enterprise name available") }
            "POST console/v1/account/create-enterprise-config" -> createEnterpriseConfig(r)
            "GET console/v1/enterprise/get-enterprise-teams" -> enterpriseTeams(r)
            else -> if (u == null) routePublic(r) else routeUser(r, u)
        }
    }

    /** Calls that need no signed-in user (the SDK's sign-up, white-label, languages, catalogue). */
    private fun routePublic(r: Req): Res = when ("${r.method} ${r.path}") {
        "POST api/fv3/users/sdk/new/auth" -> sdkAuth(r)
        "POST user-management/v1/auth/sdk-login" -> sdkLogin(r)
        "GET api/nv1/app/whitelabel-config" -> enterprises.values.firstOrNull { it.apiKey == r.p("apiKey") }?.let {
            json(200, mapOf("appname" to it.name, "default_language" to "en", "logo" to it.logo)) } ?: fail(404, "Unknown api key")
        "GET api/nv1/multilingual/languages" -> ok(languages.map { mapOf("lang_code" to it.key, "language" to it.value) })
        "GET api/nv1/multilingual/language/data" -> r.p("lang_code")?.takeIf { it in languages }?.let {
            json(200, JsonParser.parseString(languageFile.readText())) }
            ?: fail(404, "Language not found")
        "GET api/nv1/category-agnostic/get-category-data" -> ok(listOf(category(r.p("categoryId") ?: "")))
        "GET api/nv1/app/fetch-background-plans" -> ok(backgroundPlans(r.p("shootType") ?: "imageShoot"))
        "GET api/v2/overlays/fetch" -> ok(overlayList(r.p("prod_id") ?: "", r.p("prod_sub_cat_id") ?: "", r.p("no_of_frames")?.toIntOrNull() ?: 8))
        "GET api/v2/overlays/fetch-ids" -> ok(JsonParser.parseString(r.p("overlay_ids") ?: "[]").asJsonArray.mapNotNull { overlays[it.asString] })
        else -> fail(401, "Unauthorised: no valid token for ${r.method} ${r.path}")
    }

    private fun routeUser(r: Req, u: User): Res = when ("${r.method} ${r.path}") {
        "POST console/v1/user/app/refresh-token" -> refreshToken(r, u)
        "POST user-management/v1/user/logout" -> { u.otpVerified = false; ok(null, "Logged out") }
        "GET user-management/v1/auth/get-user-details" -> ok(appResp(u))
        "PATCH console/v1/user/update-profile" -> updateProfile(r, u)
        "GET console/v1/enterprise/get-enterprise-list" -> enterprises[u.enterpriseId]!!.let { ok(listOf(mapOf("enterprise_id" to it.id, "enterprise_name" to it.name))) }
        "GET api/nv1/app/get-team-details" -> ok(page(teams.values.filter { it.enterpriseId == u.enterpriseId && it.name.contains(r.p("prefixname") ?: "", true) }
            .sortedBy { it.name }, r).map { mapOf("team_id" to it.id, "team_name" to it.name) })
        "GET api/nv1/app/get-user-details" -> ok(page(users.values.filter { it.enterpriseId == u.enterpriseId && (it.name + it.email).contains(r.p("prefixname") ?: "", true) }
            .sortedBy { it.email }, r).map { mapOf("email_id" to it.email, "user_id" to it.userId, "user_name" to it.name) })
        "GET console/v1/enterprise/app/get-homepage-data" -> homeData(u)
        "POST api/nv1/app/retrieve-counts" -> projectCounts(r, u)
        "POST api/nv1/app/fetch-all-skus" -> fetchSkus(r, u)
        "POST api/nv1/app/process-time-estimation" -> ok(r.strings("skuIds").mapNotNull { skus[it] }.map { refresh(it); mapOf("skuId" to it["skuId"],
            "status" to it["status"], "waitingTime" to remainingSeconds(it), "waiting_time" to remainingSeconds(it)) })
        "GET api/fv1/queue/auto-nerf-eta" -> nerfEta(r)
        "GET api/nv1/background/get-bgs-new" -> backgrounds(r, u)
        "POST api/nv1/inspection/verify-registration-number" -> r.p("registrationNumber").orEmpty().uppercase().let { n ->
            // The vehicle is the one the number names; its registered owner is the user asking.
            if (Regex("[A-Z0-9]{6,17}").matches(n)) ok(mapOf("registrationNumber" to n, "countryCode" to r.p("countryCode"),
                "vehicleData" to mapOf("vehicleId" to "veh-$n", "owner" to u.name))) else fail(400, "Invalid registration number") }
        "POST inventory/v1/vins/update-data", "POST inventory/v1/vins/detect-subcategory" -> if (r.parts.containsKey("imageFile")) detectSubcategory(r, u) else (r.p("vin") ?: r.p("vin_number")).orEmpty().let { vin ->
            val sub = category(u.let { enterprises[it.enterpriseId]!!.categoryId }).let { @Suppress("UNCHECKED_CAST") (it["sub_categories"] as List<Map<String, Any?>>) }
            if (vin.isBlank()) fail(400, "VIN missing") else sub[Math.floorMod(vin.hashCode(), sub.size)]["prod_sub_cat_id"].let {
                ok(mapOf("sub_category_id" to it), extra = mapOf("subCatID" to it, "imageCategory" to "Exterior")) } }
        "POST api/nv1/app/create-project-and-sku" -> createProject(r, u)
        "POST api/v4/image/upload", "PUT api/fv1/upload/image" -> presign(r, u)
        "POST api/v4/image/mark-done" -> images[r.p("image_id")]?.let { markDone(it); ok(it, "Image marked done") } ?: fail(404, "Image not found")
        "GET api/v2/sku/updateTotalFrames" -> skus[r.p("sku_id")]?.let { it["totalFrames"] = r.p("total_frames")?.toIntOrNull(); ok(null, "Total frames updated") } ?: fail(404, "SKU not found")
        "PATCH api/v2/sku/update-iim" -> skus[r.p("sku_id")]?.let { it["subcategoryId"] = r.p("sub_cat_id"); it["initialFrames"] = r.p("initial_image_count")?.toIntOrNull(); ok(null, "Updated") } ?: fail(404, "SKU not found")
        "POST api/nv1/category-agnostic/create-image-process-environment" -> processSku(r, u)
        "POST api/nv1/app/project-status-update" -> r.strings("projectIdList").let { ids -> skus.values.filter { it["projectId"] in ids }.forEach { it["projectStatus"] = "completed" }
            ok(mapOf("sso_token" to u.token, "price_per_credit" to 1, "discount" to 0), "Updated ${ids.size} projects") }
        "GET api/nv1/app/get-images-by-sku-id" -> imagesOfSku(r)
        "GET api/nv1/app/get-sku-project" -> (r.p("skuId")?.let { skus[it] } ?: skus.values.firstOrNull { draftKey(it) == r.p("foreign_sku_id") })
            ?.let { refresh(it); ok(mapOf("skuData" to it)) } ?: fail(404, "SKU not found")
        "POST api/nv1/app/delete-multiple-images", "DELETE api/nv1/delete-bulk/image", "POST api/nv1/app/delete-rico-image" ->
            (r.strings("imageIds") + r.strings("list_of_ids")).let { ids -> val gone = ids.filter { images.remove(it) != null }
                if (gone.isEmpty()) fail(404, "No such images") else json(200, mapOf("message" to "Deleted ${gone.size} images", "status" to "200", "error" to false)) }
        "PATCH console/v1/virtual-studio/update-name" -> skus[r.p("sku_id")]?.let { val n = r.p("sku_name").orEmpty()
            if (n.isBlank()) fail(400, "Name missing") else { it["skuName"] = n; ok(mapOf("sku_id" to it["skuId"], "sku_name" to n), "Renamed") } } ?: fail(404, "SKU not found")
        "POST api/nv1/app/user-feedback" -> r.p("resource_id")?.takeIf { skus.containsKey(it) }?.let { id ->
            synchronized(feedback) { feedback.add(mapOf("userId" to u.userId, "skuId" to id, "rating" to r.p("rating"), "reasons" to r.strings("dislike_reasons"))) }
            skus[id]!!["rating"] = r.p("rating"); ok(null, "Feedback saved") } ?: fail(404, "SKU not found")
        "POST api/nv1/sku/set-all-reshoot-false" -> skus[r.p("skuId")]?.let { s -> images.values.filter { it["skuId"] == s["skuId"] }.forEach { it["qcStatus"] = "approved" }
            s["qcStatus"] = "approved"; json(200, mapOf("message" to "Reshoot cleared", "status" to 200, "error" to false)) } ?: fail(404, "SKU not found")
        "POST api/fv1/image/angle-classifier" -> angleClassifier(r)
        "POST api/fv2/image/angle-classifier" -> angleV2(r)
        "POST api/v1/hotspot/detect" -> hotspots(r)
        "POST api/fv1/video/classify" -> r.parts["video_file"]?.let { v -> uid("trk").also { trackings[it] = v.size >= MIN_VIDEO_BYTES }.let { ok(mapOf("tracking_id" to it)) } } ?: fail(400, "video_file missing")
        "GET api/nv1/video/validation-status" -> trackings[r.p("trackingId")]?.let { passed -> json(200, mapOf("message" to "Success", "process_status" to "done",
            "data" to mapOf("validation_status" to if (passed) "valid" else "invalid", "validation_info" to if (passed) "Video is valid" else "Incomplete video"))) } ?: fail(404, "Unknown tracking id")
        "POST core/api/v1/video/upload" -> uid("vid").let { id -> videos[id] = mutableMapOf("videoId" to id, "skuId" to r.p("sku_id"), "userId" to u.userId, "uploaded" to false)
            ok(mapOf("presigned_url" to "${base}upload/video/$id?sig=${uid("s")}", "video_id" to id, "auth_key" to u.token)) }
        "PUT core/api/v1/video/markdone" -> videos[r.p("video_id")]?.let { v -> if (files.containsKey("video/${v["videoId"]}")) { v["uploaded"] = true; ok(null, "Video marked done") } else fail(409, "Video not uploaded") } ?: fail(404, "Video not found")
        "POST core/api/v1/video/multipart-upload" -> skus[r.p("sku_id")]?.let { it["videoUrl"] = r.p("video_presigned_url")?.substringBefore('?'); ok(null, "Video url updated") } ?: fail(404, "SKU not found")
        "POST api/nv1/video/validation-log" -> r.p("session_id")?.let { id -> validationLogs[id] = mutableMapOf("session_id" to id, "userId" to u.userId, "passed" to (r.j("success_details") != null), "body" to r.json.toString()); ok(null, "Logged") } ?: fail(400, "session_id missing")
        "POST api/nv1/video/validation-log/update-sku-id" -> validationLogs[r.p("session_id")]?.let { it["sku_id"] = r.p("sku_id"); ok(null, "Updated") } ?: fail(404, "Session not found")
        else -> routePublic(r)
    }

    // ---- users, enterprises, teams ---------------------------------------------------------------
    private fun appResp(u: User): Map<String, Any?> { val e = enterprises[u.enterpriseId]!!; val t = teams[u.teamId]!!
        return mapOf("authKey" to u.token, "base64Token" to u.token, "deviceId" to "", "email_id" to u.email, "emailId" to u.email,
            "enterprise_id" to e.id, "enterpriseId" to e.id, "enterprise_name" to e.name, "enterpriseName" to e.name,
            "team_id" to t.id, "teamId" to t.id, "team_name" to t.name, "teamName" to t.name, "user_id" to u.userId, "userId" to u.userId,
            "user_name" to u.name, "userName" to u.name, "user_role" to u.role, "userRole" to u.role, "check_qc" to 0, "qualityCheck" to 0,
            "is_owner" to (u.role == "admin"), "api_key" to e.apiKey) }
    private fun enterpriseData(e: Enterprise) = mapOf("category" to e.category, "category_id" to e.categoryId, "enterprise_id" to e.id,
        "enterprise_name" to e.name, "spyne_assured" to "false", "user_count" to users.values.count { it.enterpriseId == e.id })
    private fun domain(email: String) = email.substringAfter('@').lowercase()

    private fun userExists(r: Req): Res {
        val email = r.p("email_id")?.trim()?.lowercase() ?: return fail(400, "email_id missing")
        val google = r.p("googleStrategy").toBoolean()
        val u = users[email]
        // The app opens its OTP screen on "verify-otp" without asking for a code: the code is mailed then.
        if (u != null && !google && u.password == null) otps[email] = "%06d".format(Random.nextInt(1_000_000))
        if (u != null) return ok(mapOf("userExists" to true, "enterpriseData" to listOf(enterpriseData(enterprises[u.enterpriseId]!!)),
            "appResp" to if (google) appResp(u) else null, "nextStep" to when { google -> "home-page"; u.password != null -> "enter-password"; else -> "verify-otp" }))
        val same = users.values.filter { domain(it.email) == domain(email) }.map { it.enterpriseId }.distinct().map { enterpriseData(enterprises[it]!!) }
        if (same.isNotEmpty() && !google) otps[email] = "%06d".format(Random.nextInt(1_000_000))
        return ok(mapOf("userExists" to false, "enterpriseData" to same, "appResp" to null,
            "nextStep" to when { same.isEmpty() -> "create-enterprise"; google -> "select-enterprise"; else -> "verify-otp" }))
    }

    private fun generateOtp(r: Req): Res {
        val email = r.p("email_id")?.trim()?.lowercase()?.takeIf { it.contains('@') } ?: return fail(400, "A valid email_id is needed")
        otps[email] = "%06d".format(Random.nextInt(1_000_000))
        return ok(null, "OTP sent to $email")
    }

    private fun verifyOtp(r: Req): Res {
        val email = r.p("email_id")?.trim()?.lowercase() ?: return fail(400, "email_id missing")
        if (otps[email] == null || otps[email] != r.p("otp")?.trim()) return fail(400, "Invalid OTP")
        otps.remove(email); verified.add(email); users[email]?.otpVerified = true
        return ok(null, "OTP verified")
    }
    private val verified = mutableSetOf<String>()

    private fun payload(r: Req): JsonObject? = (r.headers["bearer-token"] ?: r.headers["authorization"]?.removePrefix("Bearer "))?.let {
        runCatching { JsonParser.parseString(String(Base64.getMimeDecoder().decode(it))).asJsonObject }.getOrNull() }
    private fun JsonObject.s(vararg names: String) = names.firstNotNullOfOrNull { n -> get(n)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotEmpty() } }

    private fun login(r: Req): Res {
        val b = payload(r) ?: return fail(400, "Bearer payload is not base64 JSON")
        val u = users[b.s("email", "emailId", "email_id")?.lowercase()] ?: return fail(404, "User not found")
        when (b.s("loginType")) {
            "PASSWORD" -> if (u.password == null || u.password != b.s("password")) return fail(400, "Wrong password")
            "OTP" -> if (!u.otpVerified) return fail(401, "OTP not verified") else u.otpVerified = false
            else -> return fail(400, "Unknown loginType")
        }
        return ok(mapOf("appResp" to appResp(u), "is_owner" to (u.role == "admin")), "Login successful")
    }

    private fun createEnterpriseConfig(r: Req): Res {
        val name = r.p("enterpriseName") ?: r.p("enterprise_name") ?: r.p("tenantName") ?: return fail(400, "enterpriseName missing")
        val email = (r.p("emailId") ?: r.p("primary_email_address"))?.lowercase() ?: return fail(400, "emailId missing")
        if (enterprises.values.any { it.name.equals(name, true) }) return fail(409, "Enterprise name not available")
        val e = Enterprise(uid("ent"), name, uid("key"), r.p("category") ?: "Automobile", r.p("category_id") ?: r.p("app_category") ?: "")
        enterprises[e.id] = e
        val t = Team(uid("team"), r.p("teamName") ?: r.p("team_name") ?: "Default", e.id, true).also { teams[it.id] = it }
        return ok(mapOf("apiKey" to e.apiKey, "deviceId" to r.p("deviceId").orEmpty(), "emailId" to email, "enterpriseId" to e.id,
            "teamId" to t.id, "url" to "${base}enterprise/${e.id}", "userName" to (r.p("userName") ?: email.substringBefore('@')), "is_owner" to true))
    }

    private fun signup(r: Req): Res {
        val b = payload(r) ?: return fail(400, "Bearer payload is not base64 JSON")
        val email = b.s("emailId", "email", "email_id")?.lowercase() ?: return fail(400, "email missing")
        val e = enterprises.values.firstOrNull { it.apiKey == b.s("apiKey") }
            ?: b.s("enterpriseName", "brandName")?.let { n -> enterprises.values.firstOrNull { it.name.equals(n, true) }
                ?: Enterprise(uid("ent"), n, uid("key"), "Automobile", "").also { enterprises[it.id] = it } }
            ?: return fail(400, "apiKey or enterpriseName needed")
        val team = teams[b.s("teamId")]?.takeIf { it.enterpriseId == e.id } ?: teams.values.firstOrNull { it.enterpriseId == e.id && it.isDefault }
            ?: Team(uid("team"), "Default", e.id, true).also { teams[it.id] = it }
        val owner = users.values.none { it.enterpriseId == e.id }
        val u = users[email]?.also { it.enterpriseId = e.id; it.teamId = team.id }
            ?: User(uid("usr"), email, b.s("userName", "name") ?: email.substringBefore('@'), b.s("password"), e.id, team.id, if (owner) "admin" else "member")
                .also { users[email] = it }
        if (verified.remove(email)) u.otpVerified = false
        return ok(mapOf("appResp" to appResp(u), "is_owner" to (u.role == "admin")), "Signup successful")
    }

    private fun enterpriseTeams(r: Req): Res {
        val e = enterprises[r.p("enterpriseId")] ?: return fail(404, "Enterprise not found")
        return ok(mapOf("enterpriseDetails" to mapOf("api_key" to e.apiKey, "category" to e.category, "logo_url" to e.logo, "name" to e.name),
            "teamDetails" to teams.values.filter { it.enterpriseId == e.id }.map { t -> mapOf("enterprise_id" to e.id, "is_default" to t.isDefault,
                "team_id" to t.id, "team_name" to t.name, "user_count" to users.values.count { it.teamId == t.id }) }))
    }

    private fun refreshToken(r: Req, u: User): Res {
        val e = enterprises[r.p("enterprise_id")]?.takeIf { it.id == u.enterpriseId } ?: return fail(403, "Not a member of that enterprise")
        val t = teams[r.p("team_id")]?.takeIf { it.enterpriseId == e.id } ?: return fail(404, "Team not found")
        u.enterpriseId = e.id; u.teamId = t.id
        return ok(mapOf("base64Token" to u.token, "is_owner" to (u.role == "admin"), "role" to u.role))
    }

    private fun updateProfile(r: Req, u: User): Res {
        val all = r.json?.entrySet()?.flatMap { (k, v) -> if (v.isJsonObject) v.asJsonObject.entrySet().map { it.key to it.value } else listOf(k to v) }.orEmpty()
        val name = (all.firstOrNull { it.first in listOf("user_name", "userName", "name") } ?: all.firstOrNull { it.second.isJsonPrimitive })
            ?.second?.asString?.takeIf { it.isNotBlank() } ?: return fail(400, "Name missing")
        u.name = name
        return ok(mapOf("user_data" to mapOf("user_name" to name)), "Profile updated")
    }

    private fun <T> page(list: List<T>, r: Req): List<T> {
        val from = r.p("Limitstart")?.toIntOrNull() ?: 0; val size = r.p("Limitend")?.toIntOrNull() ?: 10
        return list.drop(from).take(size)
    }

    // ---- SDK sign-up ------------------------------------------------------------------------------
    /** The SDK signs a host's user in by the enterprise's api key and the host's user id or email; under the SDK's
     *  built-in key (the app's own shoots) the user the app names, in whichever enterprise holds them. */
    private fun sdkUser(apiKey: String?, email: String?): User? {
        val e = enterprises.values.firstOrNull { it.apiKey == apiKey } ?: return users.values.takeIf { apiKey == com.valdanix.sdk.needs.AppConstants.SPYNE_API_KEY }
            ?.firstOrNull { email != null && (it.email == email.lowercase() || it.userId == email) }
        val mail = email?.lowercase()?.takeIf { it.isNotBlank() && it != "null" } ?: return null
        users.values.firstOrNull { it.enterpriseId == e.id && (it.email == mail || it.userId == email) }?.let { return it }
        val team = teams.values.first { it.enterpriseId == e.id && it.isDefault }
        return users.getOrPut(mail) { User(uid("usr"), mail, mail.substringBefore('@'), null, e.id, team.id, "member") }
    }
    private fun sdkAuth(r: Req): Res { val u = sdkUser(r.headers["x-api-key"], r.p("email_id")) ?: return fail(401, "Unknown api key or email")
        return json(200, mapOf("message" to "Success", "data" to mapOf("code" to "200", "error" to false, "message" to "Success", "details" to null,
            "data" to mapOf("appResp" to appResp(u), "is_owner" to (u.role == "admin"))))) }
    private fun sdkLogin(r: Req): Res { val u = sdkUser(r.p("api_key") ?: r.p("apiKey"), r.p("email_id") ?: r.p("emailId") ?: r.p("user_id"))
        ?: return fail(401, "Unknown api key or email"); return ok(appResp(u) + mapOf("is_new_system_user" to false)) }

    // ---- catalogue: categories, overlays, backgrounds ---------------------------------------------
    private fun category(id: String): Map<String, Any?> {
        val subs = listOf("Sedan", "SUV", "Hatchback").mapIndexed { i, n -> mapOf("id" to i + 1, "prod_cat_id" to id, "prod_sub_cat_id" to "$id-sub${i + 1}",
            "sub_cat_name" to n, "name" to n, "active" to 1, "priority" to i, "display_thumbnail" to "${base}static/$n.png", "enterprise_id" to "",
            "created_at" to "", "updated_at" to "", "overlayApps" to overlayList(id, "$id-sub${i + 1}", 8),
            "displayThumbnail" to "${base}static/$n.png", "prodCatId" to id, "prodSubCatId" to "$id-sub${i + 1}", "subCatName" to n) }
        fun shots(kind: String, names: List<String>) = names.mapIndexed { i, n -> (1000 + i + if (kind == "misc") 100 else 0).let { oid -> mapOf("overlayId" to oid, "id" to oid,
            "display_name" to n, "display_thumbnail" to "${base}static/$n.png", "prodCatId" to id, "prod_cat_id" to id, "prodSubCatId" to "", "prod_sub_cat_id" to "",
            "sequenceNumber" to i, "mandatory" to (i == 0)) } }
        val experience = mapOf("detect_body_type" to false, "enable_catalog_zoom" to true, "enable_video_catalog" to true, "enable_catalog_hd" to false,
            "enable_custom_capture" to true, "enable_ricoh_capture" to true, "frames" to listOf("8", "12", "16"), "has_subcategories" to true)
        val validate = enterprises.values.firstOrNull { it.categoryId == id }?.validateVideo ?: true
        val features = mapOf("interior" to listOf("Sunroof", "Touchscreen"), "interiorDamage" to listOf("Tear", "Stain"),
            "exterior" to listOf("Alloy wheels", "Fog lamps"), "exteriorDamage" to listOf("Dent", "Scratch"))
        val video = mapOf("enable_video_zoom" to true, "interior_360" to true, "validate_video" to validate, "hotspots_enabled" to true,
            "interior_hotspot_enabled" to true, "automatic_interior_tagging" to true, "automatic_feature_tagging" to true,
            "video_frames" to listOf(24, 36, 72), "interior_feature_list" to features["interior"], "interior_damage_list" to features["interiorDamage"],
            "exterior_feature_list" to features["exterior"], "exterior_damage_list" to features["exteriorDamage"])
        val videoShoot = mapOf("videoFrames" to listOf("24", "36", "72"), "defaultVideoFrame" to "36", "validateVideo" to validate, "interior360" to true,
            "interiorFeatureList" to features["interior"], "interiorDamageList" to features["interiorDamage"],
            "exteriorFeatureList" to features["exterior"], "exteriorDamageList" to features["exteriorDamage"])
        return linkedMapOf("categoryId" to id, "prod_cat_id" to id, "name" to "Automobile", "isActive" to true, "enterpriseId" to "",
            "description" to "Cars", "displayThumbnail" to "${base}static/cars.png", "colorCode" to "#1E88E5", "orientation" to "landscape",
            "isThreeSixty" to true, "imageCategories" to listOf("Exterior", "Interior", "Miscellaneous"), "crousel" to emptyList<Any>(),
            "tutorials" to emptyList<Any>(), "case_studies" to emptyList<Any>(), "backgroundApps" to emptyList<Any>(),
            "shoot_experience" to experience, "shootExperience" to experience, "video_shoot" to video, "videoShoot" to videoShoot,
            "sub_categories" to subs, "subCategoryV2s" to subs, "subcategoryLabel" to "Body type",
            "interior" to shots("interior", interiorShots),
            "miscellaneous" to shots("misc", listOf("Odometer", "Tyre", "Keys")), "Misc" to shots("misc", listOf("Odometer", "Tyre", "Keys")),
            "numberPlateList" to listOf(mapOf("number_plate_logo_id" to "1", "number_plate_logo_url" to "${base}static/plate.png")),
            "fetchMarketplace" to false, "fetchBackground" to true, "show_marketplaces" to false,
            "feedbackPopupVisibility" to true, "isVisibleCross" to true,
            "dislikeImageReasonsCatalog" to listOf("Background", "Crop", "Other"), "dislikeSkuReasonsCatalog" to listOf("Quality", "Other"),
            "dislikeImageReasons360" to listOf("Jumpy", "Other"), "dislikeSkuReasons360" to listOf("Quality", "Other"))
    }

    private fun overlayList(catId: String, subId: String, frames: Int): List<Map<String, Any?>> = (0 until frames.coerceIn(1, 72)).map { i ->
        val angle = 360 * i / frames.coerceIn(1, 72); val id = overlayId(subId, frames, i)
        mapOf("id" to id.toInt(), "overlay_id" to id, "angles" to angle, "frame_angle" to "$angle", "angle_name" to "Angle $angle",
            "display_name" to "Angle $angle", "display_thumbnail" to "${base}static/overlay-$angle.png", "prod_cat_id" to catId, "prod_sub_cat_id" to subId,
            "priority" to i, "type" to "Exterior", "active" to 1, "enterprise_id" to "", "created_at" to "", "updated_at" to "", "mandatory" to true)
            .also { overlays[id] = it }
    }

    private fun bg(id: Int, name: String) = mapOf("active" to 1, "ai_background_type" to "studio", "backgroundId" to id, "background_name" to name,
        "background_type" to "studio", "created_at" to "", "edited_by_user_id" to "", "email_id" to "", "gif_url" to "", "old_bg_id" to id,
        "priority" to id, "studio_type" to "indoor", "thumbnail_hres" to "${base}static/bg-$id.png", "thumbnail_lres" to "${base}static/bg-$id.png",
        "updated_at" to "", "version" to "1")
    private val bgs get() = listOf(bg(1, "White studio"), bg(2, "Grey studio"), bg(3, "Showroom"))
    private fun backgroundPlans(shootType: String) = listOf("Basic" to bgs.take(2), "Premium" to bgs.drop(2)).map { (plan, list) ->
        mapOf("backgroundList" to list, "background_type" to plan.lowercase(), "title" to plan, "title_catalog" to "$plan catalog",
            "description" to "$plan backgrounds for $shootType", "description_catalog" to plan, "display_thumbnail" to list[0]["thumbnail_lres"],
            "display_thumbnail_catalog" to list[0]["thumbnail_lres"], "primary_color" to "#1E88E5") }
    private fun backgrounds(r: Req, u: User) = ok(mapOf("backgrounds" to mapOf("background_list" to bgs, "default_bg_id" to enterprises[u.enterpriseId]?.defaultBgId,
        "tab_list" to listOf("studio"), "shootType" to r.p("shootType"))))

    // ---- home, counts, SKUs -----------------------------------------------------------------------
    private fun visibleSkus(u: User) = skus.values.filter { it["enterpriseId"] == u.enterpriseId && (u.role == "admin" || it["teamId"] == u.teamId) }
        .onEach { refresh(it) }
    private fun typeOf(s: Map<String, Any?>) = if (s["isThreeSixty"] == true) "360 Spin" else "Catalog"

    private fun homeData(u: User): Res {
        val e = enterprises[u.enterpriseId]!!
        @Suppress("UNCHECKED_CAST") val subs = category(e.categoryId)["sub_categories"] as List<Map<String, Any?>>
        // Titles and descriptions are the server texts the app's feature tiles translate; colours are hex without '#'.
        fun feature(type: String, title: String, description: String) = mapOf("type" to type, "active" to true, "button_text" to "Start", "description" to description,
            "icon" to "${base}static/$type.png", "primary_color" to "1E88E5", "secondary_color" to "E3F2FD", "title" to title, "tutorial_video" to "", "startShoot" to true)
        return ok(mapOf("is_credit_flow_active" to true, "enterprise_credits" to e.credits, "team_credits" to e.credits,
            "features" to mapOf("image_shoot" to feature("image_shoot", "Shoot Images", "Create catalog by shooting vehicle from your device"),
                "video_shoot" to feature("video_shoot", "Shoot 360 Spin", "Create 360 spin video of your vehicle using our power AI")),
            "plan" to mapOf("co_brand" to false, "description" to listOf("${users.values.count { it.enterpriseId == e.id }} users"), "is_spyne_assured" to false,
                "plan_currency" to "credits", "plan_price" to 0, "plan_title" to "Standard"),
            "sub_categories" to subs.map { mapOf("image_url" to it["display_thumbnail"], "name" to it["sub_cat_name"], "sub_category_id" to it["prod_sub_cat_id"]) }))
    }

    /** Counts of the SKUs made in the asked period; the intervals in the order the home's period picker maps them. */
    private fun projectCounts(r: Req, u: User): Res {
        val day = java.time.LocalDate.now()
        val from = when (r.p("period")) { "Today" -> day; "Last 3 months" -> day.minusMonths(3); "This Month" -> day.withDayOfMonth(1); "Last week" -> day.minusWeeks(1); else -> null }
            ?.atStartOfDay(java.time.ZoneId.systemDefault())?.toInstant()?.toEpochMilli() ?: 0L
        val list = visibleSkus(u).filter { it["createdAt"] as Long >= from }
        fun count(key: String, v: String) = list.count { it[key] == v }
        return json(200, mapOf("message" to "Success", "data" to mapOf("archived" to 0, "totalProjects" to list.mapNotNull { it["projectId"] }.distinct().size,
            "intervals" to listOf("Lifetime", "Today", "Last 3 months", "This Month", "Last week"),
            "sortOperations" to listOf(mapOf("label" to "Newest", "sortBy" to "DESC", "sortColumn" to "created_on"), mapOf("label" to "Oldest", "sortBy" to "ASC", "sortColumn" to "created_on")),
            "filterCounts" to mapOf("source" to mapOf("App" to count("source", "App"), "Virtual Studio" to count("source", "Virtual Studio"), "API" to count("source", "API")),
                "status" to listOf("Completed", "Draft", "Ongoing", "Failed", "Reshoot").associateWith { count("status", it) },
                "type" to mapOf("360 Spin" to list.count { typeOf(it) == "360 Spin" }, "Catalog" to list.count { typeOf(it) == "Catalog" })))))
    }

    private fun fetchSkus(r: Req, u: User): Res {
        val f = r.j("filterParams")?.asJsonObject
        fun sel(k: String) = f?.get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
        var list = visibleSkus(u).filter { s -> sel("status").let { it.isEmpty() || s["status"] in it } && sel("source").let { it.isEmpty() || s["source"] in it } &&
            sel("type").let { it.isEmpty() || typeOf(s) in it } && sel("team").let { it.isEmpty() || s["teamId"] in it } && sel("user").let { it.isEmpty() || s["userId"] in it } }
        list = list.sortedBy { it["createdAt"] as Long }.let { if (r.p("sortBy") == "ASC") it else it.reversed() }
        val count = r.p("count")?.toIntOrNull() ?: 10; val pageNo = r.p("pageNo")?.toIntOrNull() ?: 0
        return ok(list.drop(pageNo.coerceAtLeast(0) * count).take(count), extra = mapOf("total" to list.size, "pageNo" to pageNo))
    }

    private fun createProject(r: Req, u: User): Res {
        val pd = r.j("projectData")?.asJsonObject ?: r.j("project_data")?.asJsonObject ?: return fail(400, "projectData missing")
        val skuData = (r.j("skuData") ?: r.j("sku_data"))?.asJsonArray ?: return fail(400, "skuData missing")
        val projectId = pd.s("projectId", "project_id")?.takeIf { id -> skus.values.any { it["projectId"] == id } } ?: uid("prj")
        val team = pd.s("teamId")?.takeIf { teams[it]?.enterpriseId == u.enterpriseId } ?: u.teamId
        val list = skuData.map { it.asJsonObject }.map { sd ->
            val existing = sd.s("skuId", "id", "sku_id")?.let { skus[it] }
            val s = existing ?: uid("sku").let { id -> mutableMapOf<String, Any?>("skuId" to id, "uuid" to (sd.s("clientSKUID", "localSkuId") ?: id), "projectId" to projectId,
                "skuName" to (sd.s("name") ?: pd.s("clientProjectName", "project_name") ?: id), "userId" to u.userId, "teamId" to team, "enterpriseId" to u.enterpriseId,
                "team_name" to teams[team]?.name, "email_id" to u.email, "categoryId" to (sd.s("categoryId") ?: pd.s("categoryId")),
                "categoryName" to enterprises[u.enterpriseId]?.category,
                "subcategoryId" to sd.s("subCategoryId", "subcategoryId"), "backgroundId" to sd.s("backgroundId"), "plateId" to (sd.s("plateId") ?: pd.s("plateId")),
                "isThreeSixty" to (sd.s("videoProject") == "1" || sd.s("skuType", "type")?.contains("360") == true), "status" to "Draft", "qcStatus" to "",
                "source" to "App", "foreignSkuId" to pd.s("foreignSkuId", "integration_id"), "createdAt" to now(), "createdOn" to java.time.Instant.now().toString(),
                "updatedAt" to now(), "imagesCount" to 0, "processedImages" to 0, "totalFrames" to sd.s("initialFrames", "angle")?.toIntOrNull(),
                "initialFrames" to (sd.s("initialFrames", "angle")?.toIntOrNull() ?: 0), "processDataMap" to emptyMap<String, Any?>()).also { skus[id] = it } }
            mapOf("skuId" to s["skuId"], "sku_id" to s["skuId"], "localSkuId" to sd.s("clientSKUID", "localSkuId"), "localId" to sd.s("clientSKUID", "localSkuId"), "skuName" to s["skuName"])
        }
        return ok(mapOf("projectId" to projectId, "project_id" to projectId, "skusList" to list, "draftAvailable" to false))
    }

    // ---- images, uploads, processing --------------------------------------------------------------
    private fun presign(r: Req, u: User): Res {
        val name = r.p("image_name") ?: return fail(400, "image_name missing")
        val sku = r.p("sku_id")?.let { skus[it] ?: return fail(404, "SKU not found") }
        val id = r.p("image_id")?.takeIf { images.containsKey(it) } ?: uid("img")
        val key = "img/$id/$name"
        images[id] = mutableMapOf("uuid" to id, "imageId" to id, "image_id" to id, "path" to "", "preSignedUrl" to "${base}upload/$key", "skuId" to sku?.get("skuId"), "projectId" to sku?.get("projectId"), "userId" to u.userId,
            "name" to name, "image_category" to (r.p("image_category") ?: "Exterior"), "angle" to r.p("angle")?.toIntOrNull(),
            "overlayId" to r.p("overlay_id").orEmpty(), "sequence" to (r.p("frame_seq_no")?.toIntOrNull() ?: 0), "frame_seq_no" to r.p("frame_seq_no")?.toIntOrNull(),
            "isReclick" to r.p("is_reclick").toBoolean(), "isReshoot" to r.p("is_reshoot").toBoolean(), "isExtraImage" to r.p("is_extra_image").toBoolean(),
            "tags" to r.p("tags"), "key" to key, "input_image_hres_url" to "${base}upload/$key", "input_image_lres_url" to "${base}upload/$key",
            "output_image_hres_url" to "", "output_image_lres_url" to "", "output_image_lres_wm_url" to "", "status" to "pending",
            "imageState" to "QUEUED", "qcStatus" to "", "createdAt" to now())
        sku?.let { it["imagesCount"] = images.values.count { i -> i["skuId"] == it["skuId"] } }
        return ok(mapOf("image_id" to id, "presigned_url" to "${base}upload/$key?sig=${uid("s")}"), extra = mapOf("presignedUrl" to "${base}upload/$key"))
    }

    private fun upload(r: Req): Res {
        val key = r.url.pathSegments.drop(1).joinToString("/")  // decoded: image names may hold spaces
        return when (r.method) {
            "PUT" -> if (r.url.queryParameter("sig") == null) fail(403, "Unsigned upload") else {
                files[key] = r.bytes; images.values.filter { it["key"] == key }.forEach { it["isUploaded"] = true }; Res(200, ByteArray(0)) }
            "GET" -> files[key]?.let { Res(200, it, "image/jpeg") } ?: fail(404, "No such file")
            else -> fail(405, "Method not allowed")
        }
    }

    /** A plain solid image for a thumbnail, its colour taken from its name. */
    private fun placeholder(name: String): Res {
        val img = java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics(); g.color = java.awt.Color(name.hashCode() and 0xFFFFFF); g.fillRect(0, 0, 32, 32); g.dispose()
        return Res(200, java.io.ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray(), "image/png")
    }

    private fun markDone(img: MutableMap<String, Any?>) {
        if (!files.containsKey(img["key"])) return
        img["status"] = "uploaded"; img["imageState"] = "UPLOADED"; img["isMarkedDone"] = true
    }

    private fun processSku(r: Req, u: User): Res {
        val s = skus[r.p("skuId") ?: r.p("sku_id")] ?: return fail(404, "SKU not found")
        val imgs = images.values.filter { it["skuId"] == s["skuId"] }
        val e = enterprises[u.enterpriseId]!!
        if (e.credits < imgs.size) return fail(402, "Not enough credits")
        e.credits -= imgs.size
        s["backgroundId"] = r.p("backgroundId") ?: r.p("background_id") ?: s["backgroundId"]
        s["totalFrames"] = r.p("totalFramesNo")?.toIntOrNull() ?: s["totalFrames"]
        s["isOriginal"] = r.p("is_original").toBoolean()
        s["processDataMap"] = mapOf("backgroundId" to s["backgroundId"], "isOriginal" to s["isOriginal"], "totalFramesNo" to s["totalFrames"])
        r.j("inspection")?.let { s["inspection"] = gson.fromJson(it, Map::class.java) } // the video shoot's hotspots and tags
        s["status"] = "Ongoing"; s["toProcessAt"] = now(); s["processUntil"] = now() + processingMillisPerImage * imgs.size
        return ok(mapOf("sku_id" to s["skuId"]), "Processing started", mapOf("description" to mapOf("sku_id" to s["skuId"])))
    }

    private fun remainingSeconds(s: Map<String, Any?>) = ((s["processUntil"] as? Long ?: now()) - now()).coerceAtLeast(0) / 1000

    /** Brings a SKU's and its images' processing state up to the clock. */
    private fun refresh(s: MutableMap<String, Any?>) {
        val imgs = images.values.filter { it["skuId"] == s["skuId"] }
        // The row's product type is "360" (the type filter's name is "360 Spin"); the wait is in minutes, as the home row shows it.
        s["imagesCount"] = imgs.size; s["productType"] = if (s["isThreeSixty"] == true) "360" else "Catalog"
        s["waitingTime"] = remainingSeconds(s).takeIf { it > 0 }?.let { "${(it + 59) / 60} min" } ?: ""
        s["uploadState"] = when (imgs.count { it["isMarkedDone"] == true }) { 0 -> "QUEUED"; imgs.size -> "UPLOADED"; else -> "UPLOADING" }
        val until = s["processUntil"] as? Long ?: return
        val start = s["toProcessAt"] as Long
        imgs.filter { it["isMarkedDone"] == true }.sortedBy { it["createdAt"] as Long }.forEachIndexed { i, img ->
            if (now() >= start + processingMillisPerImage * (i + 1) && img["imageState"] != "PROCESSED") {
                img["imageState"] = "PROCESSED"; img["status"] = "Done"
                listOf("output_image_hres_url", "output_image_lres_url", "output_image_lres_wm_url").forEach { img[it] = img["input_image_hres_url"] }
            }
        }
        s["processedImages"] = imgs.count { it["imageState"] == "PROCESSED" }
        s["thumbnail"] = imgs.firstOrNull { it["imageState"] == "PROCESSED" }?.get("output_image_lres_url") ?: s["thumbnail"]
        s["status"] = when { imgs.any { it["isMarkedDone"] != true } && now() >= until -> "Failed"; now() >= until -> "Completed"; else -> "Ongoing" }
        s["isProcessed"] = s["status"] == "Completed"
        s["processingStatus"] = if (s["status"] == "Ongoing") mapOf("timeRemaining" to remainingSeconds(s), "isCalculatingTime" to false, "status" to s["status"]) else null
    }

    private fun imagesOfSku(r: Req): Res {
        val s = skus[r.p("skuId")] ?: return fail(404, "SKU not found")
        refresh(s)
        val list = images.values.filter { it["skuId"] == s["skuId"] && (r.p("imageId") == null || it["imageId"] == r.p("imageId")) }.sortedBy { it["createdAt"] as Long }
        return ok(list, extra = mapOf("sku_status" to s["status"], "paid" to "${s["status"] == "Completed"}", "360_data" to (s["videoUrl"] ?: ""),
            "360_list" to list.filter { it["image_category"] == "360int" }.map { it["output_image_hres_url"] }, "skuId" to s["skuId"],
            "is_original" to (s["isOriginal"] == true), "360_frame" to if (s["isThreeSixty"] == true) mapOf("nerf_360" to s["videoUrl"], "original_video_url" to s["videoUrl"],
                "multiple_interior_360" to list.filter { it["image_category"] == "360int" }.map { mapOf("name" to it["name"], "url" to it["output_image_hres_url"]) }) else null))
    }

    private fun nerfEta(r: Req): Res {
        val s = skus[r.p("sku_id")] ?: return fail(404, "SKU not found")
        refresh(s); val left = remainingSeconds(s); val done = s["status"] == "Completed"
        return json(200, mapOf("message" to "Success", "data" to mapOf("ai_status" to if (done) "completed" else "in_progress", "input_360" to s["videoUrl"],
            "output_video_url" to if (done) s["videoUrl"] else null, "count" to s["processedImages"],
            "estimated_time_remaining" to mapOf("format" to "seconds", "value" to left),
            "statusList" to listOf(mapOf("name" to "upload", "status" to "done"), mapOf("name" to "processing", "status" to if (done) "done" else "pending")))))
    }

    // ---- classifier stand-ins ---------------------------------------------------------------------
    class Look(val ok: Boolean, val width: Int, val height: Int, val brightness: Int, val hue: Int, val dark: IntArray?, val grey: Boolean = false)

    private fun look(bytes: ByteArray?): Look {
        val img = bytes?.let { runCatching { ImageIO.read(ByteArrayInputStream(it)) }.getOrNull() } ?: return Look(false, 0, 0, 0, 0, null)
        var r = 0L; var g = 0L; var b = 0L; val n = img.width.toLong() * img.height
        var x1 = img.width; var y1 = img.height; var x2 = -1; var y2 = -1
        for (y in 0 until img.height) for (x in 0 until img.width) { val c = img.getRGB(x, y)
            val pr = c shr 16 and 255; val pg = c shr 8 and 255; val pb = c and 255; r += pr; g += pg; b += pb
            if ((pr + pg + pb) / 3 < 30) { x1 = minOf(x1, x); y1 = minOf(y1, y); x2 = maxOf(x2, x); y2 = maxOf(y2, y) } }
        val hsb = java.awt.Color.RGBtoHSB((r / n).toInt(), (g / n).toInt(), (b / n).toInt(), null)
        val bright = ((r + g + b) / (3 * n)).toInt()
        return Look(img.width >= MIN_SIDE && img.height >= MIN_SIDE && bright in BRIGHT_MIN..BRIGHT_MAX, img.width, img.height, bright,
            Math.round(hsb[0] * 360) % 360, if (x2 >= 0 && x2 - x1 < img.width - 1) intArrayOf(x1, y1, x2, y2) else null, hsb[1] < 0.2f)
    }
    private fun exposure(l: Look) = when { l.brightness < BRIGHT_MIN -> "low"; l.brightness > BRIGHT_MAX -> "high"; else -> "good" }

    /** The shoot screen's classifier: the angle seen is the picture's hue, valid within ANGLE_TOLERANCE of the one asked; it reads exposure as low, med or high. */
    private fun angleClassifier(r: Req): Res {
        val l = look(r.parts["image_file"])
        val asked = r.p("required_angle")?.toIntOrNull() ?: 0
        val small = l.width < MIN_SIDE || l.height < MIN_SIDE
        val seen = l.ok && Math.abs(Math.floorMod(l.hue - asked + 180, 360) - 180) <= ANGLE_TOLERANCE
        return ok(mapOf("validCategory" to (l.width > 0), "valid_angle" to seen, "required_angle" to asked, "angle" to l.hue,
            "crop_array" to mapOf("left" to small, "right" to small, "top" to small, "bottom" to small),
            "distance" to if (small) "far" else "good", "reflection" to "low", "exposure" to exposure(l).replace("good", "med")))
    }

    private val interiorShots = listOf("Dashboard", "Front seats", "Rear seats", "Steering")

    /** A coloured picture is exterior and gets the overlay of the angle nearest its hue (the overlays served go all round);
     *  a grey one is interior and gets the interior shot its brightness falls in. */
    private fun angleV2(r: Req): Res {
        val l = look(r.parts["image_file"])
        val category = if (!l.ok) "Others" else if (l.grey) "Interior" else "Exterior"
        val response = "{'is_car': ${if (l.ok) "True" else "False"}, 'angle': ${l.hue}, 'brightness': ${l.brightness}}"
        val sub = r.p("prod_sub_cat_id").orEmpty(); val frames = r.p("frames")?.toIntOrNull() ?: 8
        val nearest = (0 until frames).minByOrNull { Math.abs(Math.floorMod(l.hue - 360 * it / frames + 180, 360) - 180) } ?: 0
        return ok(mapOf("result" to listOf(mapOf("title" to "Crop check", "status" to if (l.ok) "passed" else "failed"),
                mapOf("title" to "Exposure check", "status" to if (exposure(l) == "good") "passed" else "failed")),
            "response" to response, "classification_status" to if (l.ok) "passed" else "failed",
            "classification_result" to mapOf("category" to category, "angle" to l.hue, "exposure" to exposure(l),
                "overlay_id" to if (category == "Interior") "${1000 + (l.brightness - BRIGHT_MIN) * interiorShots.size / (BRIGHT_MAX - BRIGHT_MIN + 1)}" else overlayId(sub, frames, nearest))))
    }

    private fun hotspots(r: Req): Res {
        val l = look(r.parts["image_file"])
        if (l.width == 0) return fail(400, "image_file is not an image")
        val d = l.dark ?: return ok(emptyList<Any>())
        return ok(listOf(mapOf("label" to "damage", "x1" to d[0].toDouble() / l.width, "y1" to d[1].toDouble() / l.height,
            "x2" to d[2].toDouble() / l.width, "y2" to d[3].toDouble() / l.height, "width" to l.width, "height" to l.height)))
    }

    /** The id of overlay i of a subcategory's set of `frames`; the app reads overlay ids as numbers. */
    private fun overlayId(sub: String, frames: Int, i: Int) = ("ov-$sub-$frames-$i".hashCode() and 0x7fffffff).toString()
    /** The key the SDK looks a host's draft up by: its foreign SKU id with the kind of shoot. */
    private fun draftKey(s: Map<String, Any?>) = s["foreignSkuId"]?.let { "${it}_${if (s["isThreeSixty"] == true) "360" else "catalog"}" }

    /** The subcategory "seen" in a detection photo: none when the picture fails the image checks, else the one its mean hue falls in. */
    private fun detectSubcategory(r: Req, u: User): Res {
        val l = look(r.parts["imageFile"])
        val sub = category(enterprises[u.enterpriseId]!!.categoryId).let { @Suppress("UNCHECKED_CAST") (it["sub_categories"] as List<Map<String, Any?>>) }
        val id = if (l.ok) sub[l.hue * sub.size / 360]["prod_sub_cat_id"] else null
        return ok(mapOf("sub_category_id" to id), if (l.ok) "Subcategory detected" else "Vehicle not recognised",
            mapOf("subCatID" to id, "imageCategory" to if (l.ok) "Exterior" else "Others"))
    }
}
