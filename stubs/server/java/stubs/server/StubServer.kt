// Stand-in for the app's server, which can't be had here. Written from the app's API
// (app/auth/ObbevexApi.kt: paths, request parameters, wrappers) and its models and their JSON
// adapters (ru/eltalin/obbevex/domain/models/**), not from any other source. It runs in-process on
// okhttp's MockWebServer on 127.0.0.1 and answers from an in-memory store seeded from
// stubs/server/resources/stub-data.json (see StubStore.kt).
//
//     val server = StubServer()
//     val baseUrl = server.start()      // "http://127.0.0.1:<port>/", the app's base URL
//     ...
//     server.close()
package stubs.server

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.net.InetAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import result.Outcome
import ru.eltalin.obbevex.domain.models.BaseDataWrapper
import ru.eltalin.obbevex.domain.models.BaseResponseError
import ru.eltalin.obbevex.domain.models.BaseResponseMessage
import ru.eltalin.obbevex.domain.models.device_ip.DeviceIp

/**
 * The server. [start] binds a free port on 127.0.0.1 and returns the base URL; [store] then holds
 * everything the server knows (tests read it to check what the app sent). Every API answer is HTTP
 * 200 with a BaseDataWrapper: status "success" and the data, or status "error", an errors list and
 * data whose error flag, message, responseCode (401 when a signed-in user is needed) and messages
 * are set, which is what the app's data layer checks; a 401 for credentials the server refuses is
 * sent with HTTP status 401 too. Unknown paths get 404.
 */
class StubServer(private val seedJson: String = defaultSeed()) : Closeable {
    private val server = MockWebServer()

    @Volatile
    lateinit var store: StubStore
        private set

    /** "METHOD path?query" of every request served, in order. */
    val log: MutableList<String> = CopyOnWriteArrayList()

    /** While true, every connection is dropped at once, as when the device has no network (the app's connection-error paths). */
    @Volatile
    var offline = false

    /** Replaces everything the server knows with a new seed (a test's own data, on the URL the app already uses). */
    fun reseed(seedJson: String) {
        store = StubStore(seedJson, url, moshi)
    }

    /** The base URL, "http://127.0.0.1:<port>/"; valid after [start]. */
    val url: String get() = "http://127.0.0.1:${server.port}/"

    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (offline) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) else serve(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        store = StubStore(seedJson, url, moshi)
        return url
    }

    override fun close() = server.shutdown()

    // Made on the current store ([reseed] replaces it); they keep no state of their own.
    private val catalog get() = Catalog(store)
    private val shop get() = Shop(store, catalog)
    private val account get() = Account(store)
    private val content get() = Content(store)

    private class Route(val method: String, val regional: Boolean, val errorData: Map<String, Any?>, val handle: (Call) -> Any)

    /** Keyed by the path after s/api/v10/: "name" or "region/name" (the region id is taken out). */
    private val routes: Map<String, Route> by lazy {
        val r = LinkedHashMap<String, Route>()
        fun get(path: String, errorData: Map<String, Any?> = emptyMap(), h: (Call) -> Any) =
            r.put(path, Route("GET", path.startsWith("region/"), errorData, h))
        fun post(path: String, h: (Call) -> Any) = r.put(path, Route("POST", path.startsWith("region/"), emptyMap(), h))
        // Account
        post("region/register") { account.register(it) }
        post("region/registerWithOK") { account.registerSocial(it) }
        post("region/authorization") { account.authorize(it) }
        post("getUserInfo") { account.userInfo(it) }
        post("setUserInfo") { account.setUserInfo(it) }
        post("subscribeEmail") { account.subscribe(it, email = true, on = true) }
        post("unsubscribeEmail") { account.subscribe(it, email = true, on = false) }
        post("subscribePhone") { account.subscribe(it, email = false, on = true) }
        post("unsubscribePhone") { account.subscribe(it, email = false, on = false) }
        post("restorePassword") { account.restorePassword(it) }
        post("setAppId") { account.setAppId(it) }
        post("region/logout") { account.logout(it) }
        post("region/deleteUser") { account.deleteUser(it) }
        post("region/addAddress") { account.saveAddress(it, edit = false) }
        post("region/editAddress") { account.saveAddress(it, edit = true) }
        post("deleteAddress") { account.deleteAddress(it) }
        post("invite") { account.invite(it) }
        post("sendBonuses") { account.sendBonuses(it) }
        post("region/activatePromotion") { account.activatePromotion(it) }
        post("region/setUserGeo") { account.setRegion(it) }
        get("region/mindboxIntegrationStatus", mapOf("global" to false, "user" to false)) { account.integrationStatus(it) }
        get("regions") { account.regions() }
        // Catalog
        get("region/categories") { catalog.categories(it) }
        get("region/catalog") { catalog.catalog(it) }
        get("catalog") { catalog.catalog(it) }
        get("region/productList") { catalog.productList(it) }
        get("region/search") { catalog.catalog(it) }
        get("region/detail") { catalog.detail(it) }
        get("region/mainSets") { catalog.sets(it) }
        post("region/searchImg") { catalog.searchByImage(it) }
        // Basket, favourites, orders
        post("region/getBasket") { shop.getBasket(it) }
        post("region/setBasket") { shop.setBasket(it) }
        post("region/basket") { shop.calculate(it) }
        post("region/getFavorites") { shop.favorites(it) }
        post("region/setFavorite") { shop.setFavorite(it) }
        post("region/order") { shop.createOrder(it) }
        post("getOrdersHistory") { shop.history(it) }
        post("orderDetail") { shop.orderDetail(it) }
        post("transaction") { shop.transaction(it) }
        // Content
        get("region/banners") { content.banners(it) }
        get("region/stories") { content.stories(it) }
        get("region/press") { content.news(it) }
        get("region/shops") { content.shops(it) }
        get("region/serviceContent") { content.serviceContent(it) }
        get("region/interiorDesign") { content.ideas(it) }
        get("region/formParams") { content.form(it) }
        post("region/sendFormData") { content.sendForm(it) }
        post("messages") { content.messages(it) }
        post("messageStatus") { content.setMessageStatus(it) }
        get("reviews") { content.reviews(it) }
        post("reviewVote") { content.vote(it) }
        post("review") { content.sendReview(it) }
        post("availableAddReview") { content.reviewAvailable(it) }
        post("uploadFiles") { content.upload(it) }
        post("region/logs") { content.log(it) }
        r
    }

    private fun serve(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return status(400, "No URL")
        log += "${request.method} ${url.encodedPath}${url.encodedQuery?.let { "?$it" } ?: ""}"
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        return try {
            synchronized(store) {
                when {
                    segments.take(3) == listOf("s", "api", "v10") -> api(request, segments.drop(3))
                    segments.firstOrNull() == "img" && request.method == "GET" ->
                        MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(Png.forPath(segments.joinToString("/"))))
                    segments.firstOrNull() == "uploads" && segments.size >= 2 && request.method == "GET" ->
                        store.uploads[segments[1]]?.let { MockResponse().setHeader("Content-Type", it.contentType).setBody(Buffer().write(it.bytes)) }
                            ?: status(404, "Not found")
                    // AR models: the archive of a model some product names, else 404.
                    segments.firstOrNull() == "models" && segments.size == 2 && request.method == "GET" ->
                        ArModels.archive(store, segments[1])?.let { MockResponse().setHeader("Content-Type", "application/zip").setBody(Buffer().write(it)) }
                            ?: status(404, "Not found")
                    segments.firstOrNull() == "pay" -> shop.paymentPage(segments.drop(1), url)
                    segments == listOf("get_ip") ->
                        json(moshi.adapter(DeviceIp::class.java).toJson(DeviceIp("127.0.0.1",
                            ZonedDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")))))
                    else -> status(404, "Not found")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            status(500, "Stand-in failure: $e")
        }
    }

    private fun api(request: RecordedRequest, path: List<String>): MockResponse {
        var regionId: Long? = null
        val key = when {
            path.size == 3 && path[0] == "region" -> {
                regionId = path[1].toLongOrNull() ?: -1L
                "region/${path[2]}"
            }
            path.size == 1 -> path[0]
            else -> return status(404, "Not found")
        }
        val route = routes[key] ?: return status(404, "Not found")
        if (route.method != request.method) return status(405, "Method not allowed")
        return try {
            val call = Call(request, regionId, store)
            if (route.regional && store.regions.none { it.id == regionId }) throw Fail("Unknown region ${path[1]}", 404)
            ok(route.handle(call))
        } catch (f: Fail) {
            // A session the server refuses (credentials sent, yet 401) is also HTTP 401: the app's
            // AuthInterceptor signs the user out on that status.
            error(f, route.errorData).apply { if (f.responseCode == 401L && request.getHeader("Authorization") != null) setResponseCode(401) }
        }
    }

    private fun ok(data: Any): MockResponse = json(wrapperAdapter(data.javaClass).toJson(BaseDataWrapper(Outcome.success, data, null)))

    private fun error(f: Fail, extra: Map<String, Any?>): MockResponse {
        val data = linkedMapOf<String, Any?>("error" to true, "message" to f.message, "responseCode" to f.responseCode)
        if (f.messages.isNotEmpty()) data["messages"] = f.messages.map { mapOf("code" to it.code, "label" to it.label, "target" to it.target) }
        data.putAll(extra)
        val errors = listOf(BaseResponseError(f.message, f.responseCode.toString())) +
            f.messages.map { BaseResponseError(it.label, it.code) }
        return json(wrapperAdapter(Map::class.java).toJson(BaseDataWrapper(Outcome.error, data, errors)))
    }

    private val adapters = HashMap<Class<*>, JsonAdapter<BaseDataWrapper<Any>>>()

    private fun wrapperAdapter(type: Class<*>): JsonAdapter<BaseDataWrapper<Any>> = adapters.getOrPut(type) {
        moshi.adapter(Types.newParameterizedType(BaseDataWrapper::class.java, if (Map::class.java.isAssignableFrom(type)) Any::class.java else type))
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body)

    private fun status(code: Int, text: String) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "text/plain; charset=utf-8").setBody(text)

    companion object {
        /** The Moshi the stand-in reads its seed and writes its answers with: the app's model adapters, plus dates. */
        val moshi: Moshi = Moshi.Builder().add(ReviewDates).build()

        /** Runs the stand-in on its own until the process is stopped, printing its base URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            println(StubServer().start())
            Thread.currentThread().join()
        }

        fun defaultSeed(): String =
            StubServer::class.java.getResourceAsStream("/stub-data.json")?.use { String(it.readBytes(), Charsets.UTF_8) }
                ?: error("stub-data.json is not on the class path (stubs/server/resources)")
    }
}

/**
 * Review dates: the app reads them as offset date-times (datetime.LocalDateUtil.parseDate), so they
 * are written as midnight at +03:00; the seed may hold either form.
 */
object ReviewDates {
    @ToJson
    fun toJson(date: LocalDate): String = date.atStartOfDay().atOffset(ZoneOffset.ofHours(3)).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @FromJson
    fun fromJson(text: String): LocalDate =
        runCatching { OffsetDateTime.parse(text).toLocalDate() }.getOrElse { LocalDate.parse(text.take(10)) }
}

/** An API error: the message the app shows, the responseCode, and per-field messages (code, label, target). */
class Fail(
    override val message: String,
    val responseCode: Long = 400,
    val messages: List<BaseResponseMessage> = emptyList(),
) : Exception(message)

/** One API request: path region, query, form fields, multipart parts and the signed-in user. */
class Call(val request: RecordedRequest, val regionId: Long?, private val store: StubStore) {
    class Part(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray)

    val url: HttpUrl = request.requestUrl!!
    private val body: ByteArray = request.body.readByteArray()
    private val contentType = request.getHeader("Content-Type").orEmpty()

    /** Form fields in order; a key may repeat (productIds[], photos, ...). */
    val form: List<Pair<String, String>> =
        if (!contentType.startsWith("application/x-www-form-urlencoded")) emptyList()
        else String(body, Charsets.UTF_8).split('&').filter { it.isNotEmpty() }.map {
            val eq = it.indexOf('=')
            decode(if (eq < 0) it else it.substring(0, eq)) to (if (eq < 0) "" else decode(it.substring(eq + 1)))
        }

    val parts: List<Part> = run {
        val boundary = contentType.toMediaTypeOrNull()?.takeIf { it.type == "multipart" }?.parameter("boundary")
            ?: return@run emptyList()
        val out = ArrayList<Part>()
        MultipartReader(Buffer().write(body), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1).orEmpty()
                val filename = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                out += Part(name, filename, part.headers["Content-Type"], part.body.readByteArray())
            }
        }
        out
    }

    fun query(name: String): String? = url.queryParameter(name)
    fun queries(name: String): List<String> = url.queryParameterValues(name).filterNotNull()
    fun field(name: String): String? = form.lastOrNull { it.first == name }?.second
    fun fields(name: String): List<String> = form.filter { it.first == name }.map { it.second }
    fun part(name: String): Part? = parts.firstOrNull { it.name == name }

    /** Form fields "prefix[key]" as key to value, e.g. items[i101]=2 gives i101 to "2". */
    fun fieldMap(prefix: String): Map<String, String> = form.mapNotNull { (k, v) ->
        if (k.startsWith("$prefix[") && k.endsWith("]")) k.substring(prefix.length + 1, k.length - 1) to v else null
    }.toMap(LinkedHashMap())

    /** The user whose session (or e-mail and password) the Basic Authorization header carries. */
    val user: StubStore.User? by lazy { store.authenticate(request.getHeader("Authorization")) }

    fun requireUser(): StubStore.User = user ?: throw Fail("Sign in to continue", 401)

    /** Whose basket, favourites and messages these are: the user, else the device (app-id header). */
    val owner: String get() = user?.let { "user:${it.id}" } ?: request.getHeader("app-id")?.takeIf { it.isNotBlank() }?.let { "device:$it" } ?: "guest"

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")
}

/** Placeholder images: a small PNG of one colour, derived from the image's path. */
object Png {
    fun forPath(path: String): ByteArray {
        val crc = CRC32().apply { update(path.toByteArray()) }.value.toInt()
        // Light pastel colours: each channel in 128..255.
        return solid(16, 16, (crc and 0x7f7f7f) or 0x808080)
    }

    fun solid(width: Int, height: Int, rgb: Int): ByteArray {
        val raw = ByteArrayOutputStream()
        repeat(height) {
            raw.write(0) // filter: none
            repeat(width) { raw.write(rgb shr 16 and 0xff); raw.write(rgb shr 8 and 0xff); raw.write(rgb and 0xff) }
        }
        val pixels = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(raw.toByteArray()) } }.toByteArray()
        val header = Buffer().writeInt(width).writeInt(height).writeByte(8).writeByte(2).writeByte(0).writeByte(0).writeByte(0).readByteArray()
        val png = Buffer().write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        for ((type, data) in listOf("IHDR" to header, "IDAT" to pixels, "IEND" to ByteArray(0))) {
            val crc = CRC32().apply { update(type.toByteArray()); update(data) }
            png.writeInt(data.size).writeUtf8(type).write(data).writeInt(crc.value.toInt())
        }
        return png.readByteArray()
    }
}
