/*
 * Builds a project on the stub backend by calling its HTTP endpoints in a fixed order: create the
 * project and SKU, record the image count, then presign, PUT and mark done each image, optionally
 * upload a video, and finally start processing. The SKU id from the first reply feeds every later
 * call. form sends each form-encoded call with the token as auth_key and parses the reply as JSON,
 * while jpeg supplies the image bytes.
 */
package com.valdanix.projectoutput

import backend.StubBackend
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/**
 * A processed project on the stub backend, made through the calls the shoot and the upload make:
 * a project with one SKU, its images presigned, put, marked done, then sent to process.
 */
object ProcessedProject {

    private val http = OkHttpClient()

    /**
     * The token is always added first as auth_key. A reply without a body fails on the !! and one
     * that is not JSON fails when it is parsed.
     */
    private fun form(url: String, token: String, vararg fields: Pair<String, String>, method: String = "POST"): JSONObject {
        val body = FormBody.Builder().apply { add("auth_key", token); fields.forEach { add(it.first, it.second) } }.build()
        return http.newCall(Request.Builder().url(url).method(method, body).build()).execute().use { JSONObject(it.body!!.string()) }
    }

    private fun jpeg(): ByteArray {
        // A fresh 96×96 image filled with one solid colour, so every upload has identical
        // contents.
        val img = java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = java.awt.Color(90, 120, 160); fillRect(0, 0, 96, 96); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(img, "jpg", it) }.toByteArray()
    }

    /** Returns the new SKU's id once all of [images] are processed; [videoProject] 1 for a 360 project with its video. */
    fun make(token: String, name: String, images: List<Pair<String, String>>, videoProject: Int = 0): String {
        val url = StubBackend.start()
        val created = http.newCall(Request.Builder().url("${url}api/nv1/app/create-project-and-sku").header("bearer-token", token)
            .post(JSONObject().put("projectData", JSONObject().put("clientProjectName", name))
                .put("skuData", JSONArray().put(JSONObject().put("name", name).put("videoProject", videoProject))).toString().toRequestBody("application/json".toMediaType()))
            .build()).execute().use { JSONObject(it.body!!.string()) }
        // Only the first SKU in skusList is read, since the request above creates exactly one.
        val skuId = created.getJSONObject("data").getJSONArray("skusList").getJSONObject(0).getString("skuId")
        form("${url}api/v2/sku/update-iim", token, "sku_id" to skuId, "initial_image_count" to "${images.size}", method = "PATCH")
        // frame_seq_no counts from 1, so index 0 is sent as "1" and index 1 as "2".
        images.forEachIndexed { i, (image, category) ->
            val presigned = form("${url}api/v4/image/upload", token, "sku_id" to skuId, "image_name" to image,
                "image_category" to category, "frame_seq_no" to "${i + 1}").getJSONObject("data")
            // The PUT's response is closed without checking its status; the mark-done call below
            // reports the upload.
            http.newCall(Request.Builder().url(presigned.getString("presigned_url")).put(jpeg().toRequestBody()).build()).execute().close()
            form("${url}api/v4/image/mark-done", token, "image_id" to presigned.getString("image_id"))
        }
        if (videoProject == 1) {  // the 360 video, uploaded as the video shoot uploads it
            val video = form("${url}core/api/v1/video/upload", token, "sku_id" to skuId).getJSONObject("data").getString("presigned_url")
            // The video body is a zero-filled array StubBackend.MIN_VIDEO_BYTES long.
            http.newCall(Request.Builder().url(video).put(ByteArray(StubBackend.MIN_VIDEO_BYTES).toRequestBody()).build()).execute().close()
            form("${url}core/api/v1/video/multipart-upload", token, "sku_id" to skuId, "video_presigned_url" to video)
        }
        // Set before the process call below, so that call runs with it.
        StubBackend.processingMillisPerImage = 1
        form("${url}api/nv1/category-agnostic/create-image-process-environment", token, "skuId" to skuId)
        // Returns only after a short pause; the callers still poll until the images appear.
        Thread.sleep(20)
        return skuId
    }
}
