/*
 * Stand-in for the THETA 360 camera (a device reached over Wi-Fi that can't be had here): an in-process
 * HTTP server on localhost answering the calls the camera client makes: GET /osc/info, POST /osc/state,
 * POST /osc/commands/execute (camera.takePicture, camera.getLivePreview), POST /osc/commands/status and
 * GET /files/<name>. A picture is an equirectangular (2:1) JPEG it draws when asked, with a hue that
 * changes with each shot; the preview is a motion-JPEG stream of small frames. Point the app at it
 * through the SDK setting AppConstants.THETA_CAMERA_URL, which takes the URL that start() returns.
 */
package thetacamera

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import javax.imageio.ImageIO

object StandInThetaCamera {
    const val MODEL = "THETA stand-in"
    const val SERIAL = "00112233"
    const val PICTURE_WIDTH = 512
    const val PREVIEW_FRAME_MILLIS = 100L

    private var server: HttpServer? = null
    private var base = ""
    /** Pictures taken, by file name. */
    val files = linkedMapOf<String, ByteArray>()
    /** Capture commands, by id: the file name once the picture is made. */
    private val commands = mutableMapOf<String, String>()

    @JvmStatic @Synchronized fun start(): String {
        server?.let { return base }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.executor = Executors.newCachedThreadPool()
        s.createContext("/") { ex -> try { route(ex) } catch (e: IOException) { } finally { ex.close() } }
        s.start()
        server = s
        base = "http://localhost:${s.address.port}/"
        return base
    }

    @JvmStatic @Synchronized fun stop() {
        server?.stop(0)
        server = null
        files.clear()
        commands.clear()
    }

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.path
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        when {
            ex.requestMethod == "GET" && path == "/osc/info" -> json(ex, JSONObject()
                .put("manufacturer", "stand-in").put("model", MODEL).put("serialNumber", SERIAL))
            ex.requestMethod == "POST" && path == "/osc/state" -> json(ex, JSONObject()
                .put("fingerprint", "FIG_${files.size}")
                .put("state", JSONObject().put("_captureStatus", "idle").put("_latestFileUrl", files.keys.lastOrNull()?.let { base + "files/" + it } ?: "")))
            ex.requestMethod == "POST" && path == "/osc/commands/execute" -> execute(ex, JSONObject(body).optString("name"))
            ex.requestMethod == "POST" && path == "/osc/commands/status" -> status(ex, JSONObject(body).optString("id"))
            ex.requestMethod == "GET" && path.startsWith("/files/") -> {
                val file = synchronized(this) { files[path.removePrefix("/files/")] }
                if (file == null) error(ex, 404, "no such file") else send(ex, 200, "image/jpeg", file)
            }
            else -> error(ex, 404, "unknown command $path")
        }
    }

    private fun execute(ex: HttpExchange, name: String) {
        when (name) {
            "camera.takePicture" -> {
                val id = synchronized(this) {
                    val shot = files.size + 1
                    val fileName = "R%07d.JPG".format(shot)
                    files[fileName] = jpeg(PICTURE_WIDTH, PICTURE_WIDTH / 2, shot)
                    (commands.size + 1).toString().also { commands[it] = fileName }
                }
                // The first answer is "inProgress", as a camera's is while it stitches: the client polls status.
                json(ex, JSONObject().put("name", name).put("state", "inProgress").put("id", id))
            }
            "camera.getLivePreview" -> preview(ex)
            else -> error(ex, 400, "unknown command $name")
        }
    }

    private fun status(ex: HttpExchange, id: String) {
        val fileName = synchronized(this) { commands[id] } ?: return error(ex, 400, "unknown id $id")
        json(ex, JSONObject().put("name", "camera.takePicture").put("state", "done").put("id", id)
            .put("results", JSONObject().put("fileUrl", base + "files/" + fileName)))
    }

    /** Frames until the client hangs up, each one a multipart part with its Content-Length. */
    private fun preview(ex: HttpExchange) {
        ex.responseHeaders.set("Content-Type", "multipart/x-mixed-replace; boundary=frame")
        ex.sendResponseHeaders(200, 0)
        var n = 0
        while (true) {
            val frame = jpeg(64, 32, n++)
            ex.responseBody.write("--frame\r\nContent-Type: image/jpeg\r\nContent-Length: ${frame.size}\r\n\r\n".toByteArray())
            ex.responseBody.write(frame)
            ex.responseBody.write("\r\n".toByteArray())
            ex.responseBody.flush()
            Thread.sleep(PREVIEW_FRAME_MILLIS)
        }
    }

    /** A horizontal hue sweep (the 360 degrees around the camera), shifted by [shot]. */
    private fun jpeg(width: Int, height: Int, shot: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until width) {
            val rgb = Color.HSBtoRGB(x.toFloat() / width + shot * 0.1f, 0.6f, 0.8f)
            for (y in 0 until height) image.setRGB(x, y, rgb)
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    private fun json(ex: HttpExchange, json: JSONObject) = send(ex, 200, "application/json", json.toString().toByteArray())

    private fun error(ex: HttpExchange, code: Int, message: String) = send(ex, code, "application/json",
        JSONObject().put("state", "error").put("error", JSONObject().put("message", message)).toString().toByteArray())

    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, body.size.toLong())
        ex.responseBody.write(body)
    }
}
