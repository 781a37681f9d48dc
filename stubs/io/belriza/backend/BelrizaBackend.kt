// Stand-in for the io.belriza analytics backend (no such server can be had): HTTP with JSON on
// loopback, one path per ApiService call. It holds experiments and the records it is sent, and
// answers each request from its body: the remote config assigns each install one variant of each
// experiment, pending until that install activates it; event payloads and metric batches are kept,
// and so is the Firebase app instance id each install links.
package io.belriza.backend

import java.net.InetAddress
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class BelrizaBackend(private val apiToken: String) : AutoCloseable {
    class Experiment(val id: String, val configKey: String, val variants: List<String>)

    private val server = MockWebServer()
    private val experiments = ArrayList<Experiment>()
    private val activated = HashMap<String, MutableSet<String>>()
    private val events = ArrayList<JSONObject>()
    private val metrics = ArrayList<JSONObject>()
    private val firebaseIds = HashMap<String, String>()

    /** The SDK config handed out with the remote config, if any. */
    @Volatile
    var sdkConfig: JSONObject? = null

    /** The base URL the SDK's Environment points at. */
    val baseUrl: String
        get() = server.url("/").toString()

    fun start(): BelrizaBackend {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
        return this
    }

    @Synchronized
    fun addExperiment(experiment: Experiment) {
        experiments += experiment
    }

    /** The events received so far, each with the install that sent it. */
    @Synchronized
    fun events(): List<JSONObject> = ArrayList(events)

    @Synchronized
    fun metrics(): List<JSONObject> = ArrayList(metrics)

    @Synchronized
    fun activatedExperiments(installInstanceId: String): Set<String> = activated[installInstanceId].orEmpty().toSet()

    @Synchronized
    fun firebaseAppInstanceId(installInstanceId: String): String? = firebaseIds[installInstanceId]

    override fun close() = server.close()

    @Synchronized
    private fun answer(request: RecordedRequest): MockResponse {
        if (request.method != "POST") return reply(405, JSONObject().put("error", "POST only"))
        if (request.headers["X-Api-Token"] != apiToken) return reply(401, JSONObject().put("error", "unknown api token"))
        val body = try {
            JSONObject(request.body?.utf8() ?: "")
        } catch (e: Exception) {
            return reply(400, JSONObject().put("error", "body is not a JSON object"))
        }
        return when (request.url.encodedPath.substringAfterLast('/')) {
            "fetchSerializable" -> remoteConfig(body)
            "sendSerializable" -> activate(body)
            "sendPayload" -> receiveEvents(body)
            "sendBatch" -> receiveMetrics(body)
            "sendWithBody" -> linkFirebaseId(body)
            else -> reply(404, JSONObject().put("error", "no such call"))
        }
    }

    private fun remoteConfig(body: JSONObject): MockResponse {
        val install = body.optString("installInstanceId").ifEmpty { return missing("installInstanceId") }
        val assignments = JSONArray()
        for (experiment in experiments) {
            val variant = experiment.variants[Math.floorMod((install + experiment.id).hashCode(), experiment.variants.size)]
            assignments.put(
                JSONObject()
                    .put("configKey", experiment.configKey)
                    .put("configValue", variant)
                    .put("experimentId", experiment.id)
                    .put("pending", experiment.id !in activated[install].orEmpty())
            )
        }
        return reply(200, JSONObject().put("assignments", assignments).putOpt("sdkConfig", sdkConfig))
    }

    private fun activate(body: JSONObject): MockResponse {
        val install = body.optString("installInstanceId").ifEmpty { return missing("installInstanceId") }
        val ids = body.optJSONArray("experimentIds") ?: return missing("experimentIds")
        val known = experiments.map { it.id }.toSet()
        val done = JSONArray()
        for (i in 0 until ids.length()) {
            val id = ids.getString(i)
            if (id !in known) return reply(400, JSONObject().put("error", "unknown experiment $id"))
            activated.getOrPut(install) { HashSet() } += id
            done.put(id)
        }
        return reply(200, JSONObject().put("activated", done))
    }

    private fun receiveEvents(body: JSONObject): MockResponse {
        val install = body.optJSONObject("user")?.optString("installInstanceId").orEmpty().ifEmpty { return missing("user.installInstanceId") }
        val received = body.optJSONArray("events") ?: return missing("events")
        for (i in 0 until received.length()) {
            events += received.getJSONObject(i).put("installInstanceId", install)
        }
        return reply(200, JSONObject().put("accepted", received.length()))
    }

    private fun receiveMetrics(body: JSONObject): MockResponse {
        val install = body.optString("installInstanceId").ifEmpty { return missing("installInstanceId") }
        val received = body.optJSONArray("metrics") ?: return missing("metrics")
        for (i in 0 until received.length()) {
            metrics += received.getJSONObject(i).put("installInstanceId", install)
        }
        return reply(200, JSONObject().put("accepted", received.length()))
    }

    private fun linkFirebaseId(body: JSONObject): MockResponse {
        val install = body.optString("installInstanceId").ifEmpty { return missing("installInstanceId") }
        firebaseIds[install] = body.optString("firebaseAppInstanceId").ifEmpty { return missing("firebaseAppInstanceId") }
        return reply(200, JSONObject().put("linked", true))
    }

    private fun missing(field: String) = reply(400, JSONObject().put("error", "missing $field"))

    private fun reply(code: Int, body: JSONObject): MockResponse =
        MockResponse.Builder().code(code).setHeader("Content-Type", "application/json").body(body.toString()).build()
}
