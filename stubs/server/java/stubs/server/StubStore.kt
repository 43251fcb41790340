// Stand-in for the app's server (which can't be had here): its in-memory store, seeded from
// stubs/server/resources/stub-data.json. Written from the app's API and models.
package stubs.server

import com.squareup.moshi.Moshi
import java.time.LocalDateTime
import java.util.Base64
import java.util.Random
import ru.eltalin.obbevex.domain.models.banner.Banner
import ru.eltalin.obbevex.domain.models.basket.DeliveryServices
import ru.eltalin.obbevex.domain.models.category.Category
import ru.eltalin.obbevex.domain.models.form.FormParamResponse
import ru.eltalin.obbevex.domain.models.idea.Idea
import ru.eltalin.obbevex.domain.models.module_system.ModuleSystem
import ru.eltalin.obbevex.domain.models.news.News
import ru.eltalin.obbevex.domain.models.notification.Notification
import ru.eltalin.obbevex.domain.models.order.OrderStatusItem
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.product.ProductItem
import ru.eltalin.obbevex.domain.models.product.ProductSort
import ru.eltalin.obbevex.domain.models.product.filter.Color
import ru.eltalin.obbevex.domain.models.product.filter.ExtraProps
import ru.eltalin.obbevex.domain.models.profile.AppIdAndroid
import ru.eltalin.obbevex.domain.models.profile.UserAddress
import ru.eltalin.obbevex.domain.models.region.Region
import ru.eltalin.obbevex.domain.models.review.ReviewAttributes
import ru.eltalin.obbevex.domain.models.service.ServiceInfo
import ru.eltalin.obbevex.domain.models.shop.Shop
import ru.eltalin.obbevex.domain.models.stories.Stories

/**
 * What the stand-in knows. The catalog part is read from the seed and doesn't change; the rest
 * (users, sessions, codes, baskets, favourites, orders, reviews, messages, uploads, ...) starts
 * from the seed and changes with the requests. Public so that tests can check what the app sent.
 */
class StubStore(seedJson: String, val baseUrl: String, private val moshi: Moshi) {
    class ProductRec(
        val product: Product, val sectionId: String, val filter: Map<String, String>,
        val tags: Set<String>, val sametimeIds: List<String>, val popularity: Int,
    ) {
        val id: String get() = product.id!!
        val items: List<ProductItem> get() = product.items.orEmpty().values.toList()
        fun item(id: String?): ProductItem? = product.items?.get(id)
        val defaultItem: ProductItem get() = item(product.defaultId) ?: items.first()
    }

    class BannerRec(val banner: Banner, val placement: String?, val sectionId: String?)
    class SetRec(val code: String, val title: String?, val showMoreText: String?, val productIds: List<String>?)
    class NewsRec(val news: News, val section: String?)
    class ServiceRec(val info: ServiceInfo, val debug: Boolean)
    class ReviewRec(
        val id: String, val productId: String, var attributes: ReviewAttributes,
        val userId: String?, val authorEmail: String?, val votes: MutableMap<String, Boolean> = LinkedHashMap(),
    )
    class Payment(val key: String, val title: String, val minSum: Float, val regions: List<Long>?)
    class PromoCode(val code: String, val kind: String, val percent: Float, val minSum: Float, val sectionId: String?, val bonuses: Long, val message: String?)
    class Message(val id: Int, val notification: Notification, val date: String, val type: String?, var unread: Boolean = true)
    class Upload(val id: String, val name: String, val contentType: String, val bytes: ByteArray, val url: String)
    class FormSubmission(val formCode: String, val regionId: Long, val fields: Map<String, String>, val userId: String?)
    class Transaction(val orderId: String, val transactionId: String, val pgType: String, val amount: Float?, val operation: String, val reference: String)

    class User(
        val id: String, val login: String, var password: String,
        var email: String?, var phone: String?,
        var firstName: String? = null, var lastName: String? = null, var patronymic: String? = null,
        var birthday: String? = null, var avatar: String? = null,
        var isAcceptLp: Boolean = false, var facebookId: String? = null, var vkId: String? = null, var okId: String? = null,
        var regionId: Long = 1, var subscribeEmail: Boolean = false, var subscribePhone: Boolean = false,
        var bonuses: Long = 0,
        val addresses: MutableList<UserAddress> = ArrayList(),
        val appIds: MutableList<AppIdAndroid> = ArrayList(),
        val usedPromoCodes: MutableSet<String> = LinkedHashSet(),
    )

    class Order(
        val id: String, val owner: String, val userId: String?, val regionId: Long, val created: LocalDateTime,
        val items: List<OrderStatusItem>, val itemsPrice: Float, val discount: Float, val servicePrice: Float, val price: Float,
        val payment: String, val paymentTitle: String, val delivery: String?, val pickupPoint: String?,
        val name: String, val phone: String, val email: String?, val oneClick: Boolean,
        val weight: Float, val volume: Float, val coupon: String?, val bonusesSpent: Long, val bonusesEarned: Long,
        var status: String = "N",
    )

    private val seed: Map<String, Any?> = withImageUrls(moshi.adapter(Any::class.java).fromJson(seedJson)).asMap()

    // ---- catalog (seeded, fixed) ----
    val regions: List<Region> = seed.list("regions").map { convert(it, Region::class.java) }
    val colors: Map<String, Color> = seed.map("colors").mapValues { convert(it.value, Color::class.java) }
    val extraProps: Map<String, ExtraProps> = seed.map("extra_props").mapValues { convert(it.value, ExtraProps::class.java) }
    val sorts: List<ProductSort> = seed.list("sorts").map { convert(it, ProductSort::class.java) }
    val categories: List<Category> = seed.list("categories").map { convert(it, Category::class.java) }
    val homeCategories: Set<String> = seed.list("categories").filter { it.asMap()["home"] == true }.map { it.asMap().str("id")!! }.toSet()
    val moduleSystems: Map<String, ModuleSystem> = seed.list("categories").mapNotNull { c ->
        c.asMap()["module_system"]?.let { c.asMap().str("section_id")!! to convert(it, ModuleSystem::class.java) }
    }.toMap()
    val products: List<ProductRec> = seed.list("products").mapIndexed { index, raw ->
        val m = raw.asMap()
        ProductRec(
            product = convert(m, Product::class.java),
            sectionId = m.str("section_id")!!,
            filter = m.map("filter").mapValues { it.value.toString() },
            tags = m.list("tags").map { it.toString() }.toSet(),
            sametimeIds = m.list("sametime_ids").map { it.toString() },
            popularity = index,
        )
    }
    val sets: List<SetRec> = seed.list("sets").map { m ->
        val s = m.asMap()
        SetRec(s.str("setCode")!!, s.str("title"), s.str("showMoreText"), (s["products"] as? List<*>)?.map { it.toString() })
    }
    val banners: List<BannerRec> = seed.list("banners").map { BannerRec(convert(it, Banner::class.java), it.asMap().str("placement"), it.asMap().str("section")) }
    val stories: List<Stories> = seed.list("stories").map { convert(it, Stories::class.java) }
    val shops: List<Shop> = seed.list("shops").map { convert(it, Shop::class.java) }
    val news: List<NewsRec> = seed.list("news").map { NewsRec(convert(it, News::class.java), it.asMap().str("section")) }
    val forms: Map<String, FormParamResponse> = seed.map("forms").mapValues { convert(it.value, FormParamResponse::class.java) }
    val serviceContent: List<ServiceRec> = seed.list("service_content").map { ServiceRec(convert(it, ServiceInfo::class.java), it.asMap()["debug"] == true) }
    val ideas: List<Idea> = seed.list("ideas").map { convert(it, Idea::class.java) }
    val messageTemplates: List<Notification> = seed.list("messages").map { convert(it, Notification::class.java) }

    private val shopSeed = seed.map("shop")
    val payments: List<Payment> = shopSeed.list("payments").map {
        val p = it.asMap()
        Payment(p.str("key")!!, p.str("value")!!, p.num("min_sum")?.toFloat() ?: 0f, (p["regions"] as? List<*>)?.map { r -> (r as Number).toLong() })
    }
    val deliveryServices: DeliveryServices = shopSeed.map("delivery_services").let {
        DeliveryServices(assemble = it.map("assemble").mapValues { e -> e.value.toString() }, lift = it.map("lift").mapValues { e -> e.value.toString() })
    }
    val promoCodes: List<PromoCode> = shopSeed.list("promo_codes").map {
        val p = it.asMap()
        PromoCode(p.str("code")!!, p.str("kind")!!, p.num("percent")?.toFloat() ?: 0f, p.num("min_sum")?.toFloat() ?: 0f,
            p.str("section_id"), p.num("bonuses")?.toLong() ?: 0, p.str("message"))
    }
    val bonusShare: Float = shopSeed.num("bonus_share")?.toFloat() ?: 0.3f
    val earnedBonusPercent: Float = shopSeed.num("earned_bonus_percent")?.toFloat() ?: 0f
    val telnevelParts: Int = shopSeed.num("telnevel_parts")?.toInt() ?: 4
    val deliveryDays: Long = shopSeed.num("delivery_days")?.toLong() ?: 1
    val reviewsPageSize: Int = shopSeed.num("reviews_page_size")?.toInt() ?: 10
    val mindboxGlobal: Boolean = shopSeed["mindbox_global"] == true
    val terminal: Map<String, String> = shopSeed.map("terminal").mapValues { it.value.toString() }

    // ---- state (changes with requests) ----
    val users: MutableList<User> = seed.list("users").map { raw ->
        val u = raw.asMap()
        User(
            id = u.str("id")!!, login = u.str("email") ?: u.str("phone")!!, password = u.str("password")!!,
            email = u.str("email"), phone = u.str("phone"), firstName = u.str("firstName"), lastName = u.str("lastName"),
            patronymic = u.str("patronymic"), birthday = u.str("birthday"), avatar = u.str("avatar"),
            isAcceptLp = u["isAcceptLp"] == true, regionId = u.num("regionId")?.toLong() ?: 1,
            subscribeEmail = u["subscribeEmail"] == true, subscribePhone = u["subscribePhone"] == true,
            bonuses = u.num("bonuses")?.toLong() ?: 0,
            addresses = u.list("address").map { convert(it, UserAddress::class.java) }.toMutableList(),
        )
    }.toMutableList()

    /** Session token → user id. The token is the password of the Set2 the sign-in returns. */
    val sessions: MutableMap<String, String> = LinkedHashMap()
    /** Phone (digits) → the confirmation code issued for signing in. */
    val phoneCodes: MutableMap<String, String> = LinkedHashMap()
    /** User id → the confirmation code issued for deleting the account. */
    val deleteCodes: MutableMap<String, String> = LinkedHashMap()
    /** Owner ("user:<id>", "device:<app-id>" or "guest") → item id → quantity. */
    val baskets: MutableMap<String, LinkedHashMap<String, Int>> = LinkedHashMap()
    /** Owner → favourite item ids. */
    val favorites: MutableMap<String, LinkedHashSet<String>> = LinkedHashMap()
    val orders: MutableList<Order> = ArrayList()
    val transactions: MutableList<Transaction> = ArrayList()
    val reviews: MutableList<ReviewRec> = seed.list("reviews").map {
        val r = it.asMap()
        val review = r.map("review")
        ReviewRec(review.str("id")!!, r.str("productId")!!, convert(review["attributes"], ReviewAttributes::class.java), r.str("userId"), null)
    }.toMutableList()
    private val messages: MutableMap<String, MutableList<Message>> = LinkedHashMap()
    val uploads: MutableMap<String, Upload> = LinkedHashMap()
    val formSubmissions: MutableList<FormSubmission> = ArrayList()
    /** (inviting user id, invited e-mail). */
    val invitations: MutableList<Pair<String, String>> = ArrayList()
    val passwordRestoreRequests: MutableList<String> = ArrayList()
    /** (title, body) of the logs the app sent. */
    val logs: MutableList<Pair<String, String>> = ArrayList()
    /** Device uuid → region id chosen on it (setUserGeo). */
    val deviceRegions: MutableMap<String, Long> = LinkedHashMap()
    /** App ids (setAppId) sent without a signed-in user. */
    val deviceAppIds: MutableList<AppIdAndroid> = ArrayList()

    private val random = Random()
    private var nextId = 1

    /** A new id such as "a-7" (seed ids have no dash, so they never clash). */
    fun newId(prefix: String): String = "$prefix-${nextId++}"

    /** The code last issued for this phone (sign-in), for tests. */
    fun issuedCode(phone: String): String? = phoneCodes[phoneKey(phone)]

    fun issueCode(): String = (1000 + random.nextInt(9000)).toString()

    fun user(id: String?): User? = users.firstOrNull { it.id == id }

    fun userByEmail(email: String?): User? = users.firstOrNull { email != null && it.email.equals(email.trim(), ignoreCase = true) }

    fun userByPhone(phone: String?): User? = users.firstOrNull { phone != null && it.phone != null && phoneKey(it.phone!!) == phoneKey(phone) }

    fun newSession(user: User): String {
        val token = (1..4).joinToString("") { "%08x".format(random.nextInt()) }
        sessions[token] = user.id
        return token
    }

    /** The token of the session the request carries, if any. */
    fun sessionToken(header: String?): String? = credentials(header)?.second?.takeIf { sessions.containsKey(it) }

    /**
     * Basic credentials: a login with the token of a live session (what sign-in returns as login and
     * password), or an e-mail / phone with the account password. A Bearer token works too.
     */
    fun authenticate(header: String?): User? {
        val (login, secret) = credentials(header) ?: return null
        sessions[secret]?.let { id ->
            val u = user(id) ?: return null
            return u.takeIf { login == null || login == u.login || login == u.id || login.equals(u.email, true) || (u.phone != null && phoneKey(login) == phoneKey(u.phone!!)) }
        }
        if (login == null) return null
        return (userByEmail(login) ?: userByPhone(login) ?: users.firstOrNull { it.login == login })?.takeIf { it.password == secret }
    }

    private fun credentials(header: String?): Pair<String?, String>? {
        val text = header?.trim() ?: return null
        return when {
            text.startsWith("Basic ", ignoreCase = true) -> {
                val decoded = runCatching { String(Base64.getDecoder().decode(text.substring(6).trim()), Charsets.UTF_8) }.getOrNull() ?: return null
                val colon = decoded.indexOf(':')
                if (colon < 0) null else decoded.substring(0, colon) to decoded.substring(colon + 1)
            }
            text.startsWith("Bearer ", ignoreCase = true) -> null to text.substring(7).trim()
            else -> null
        }
    }

    fun basketOf(owner: String): LinkedHashMap<String, Int> = baskets.getOrPut(owner) { LinkedHashMap() }
    fun favoritesOf(owner: String): LinkedHashSet<String> = favorites.getOrPut(owner) { LinkedHashSet() }

    /** The owner's messages, newest first; a new owner gets the seeded messages. */
    fun messagesOf(owner: String): MutableList<Message> = messages.getOrPut(owner) {
        messageTemplates.map { Message(nextId++, it, it.parameters?.messageDateCreate ?: now(), it.parameters?.messageType) }.reversed().toMutableList()
    }

    fun addMessage(owner: String, title: String, body: String, type: String, target: String?) {
        messagesOf(owner).add(0, Message(nextId++, Notification(body = body, code = type, parameters = null, target = target, title = title), now(), type))
    }

    fun now(): String = LocalDateTime.now().withNano(0).toString().replace('T', ' ')

    fun product(id: String?): ProductRec? = products.firstOrNull { it.id == id }

    /** The product and item an id names: an item id, or a product id (its default item). */
    fun resolve(id: String?): Pair<ProductRec, ProductItem>? {
        products.firstOrNull { it.item(id) != null }?.let { return it to it.item(id)!! }
        return product(id)?.let { it to it.defaultItem }
    }

    /** The category with this id or section id, and all below it. */
    fun subtree(sectionId: String): Set<String> {
        val root = categories.firstOrNull { it.sectionId == sectionId || it.id == sectionId } ?: return emptySet()
        val out = LinkedHashSet<String>()
        fun walk(c: Category) {
            if (out.add(c.sectionId!!)) categories.filter { it.parent_id == c.id }.forEach { walk(it) }
        }
        walk(root)
        return out
    }

    fun categoryOf(sectionId: String?): Category? = categories.firstOrNull { it.sectionId == sectionId || it.id == sectionId }

    /** An absolute URL on this server for a path such as "img/x.png". */
    fun urlOf(path: String): String = baseUrl + path.removePrefix("/")

    companion object {
        /** Phones compare by their digits, with a leading 8 read as 7 (+7 916 ... = 8 916 ...). */
        fun phoneKey(phone: String): String {
            val digits = phone.filter { it.isDigit() }
            return if (digits.length == 11 && digits.startsWith("8")) "7" + digits.substring(1) else digits
        }
    }

    // ---- seed helpers ----
    private fun withImageUrls(value: Any?): Any? = when (value) {
        is String -> if (value.startsWith("img/") || value.startsWith("models/")) urlOf(value) else value
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { it.key.toString() to withImageUrls(it.value) }
        is List<*> -> value.map { withImageUrls(it) }
        else -> value
    }

    private fun <T> convert(value: Any?, type: Class<T>): T = moshi.adapter(type).fromJsonValue(value)!!

    @Suppress("UNCHECKED_CAST")
    private fun Any?.asMap(): Map<String, Any?> = this as? Map<String, Any?> ?: emptyMap()
    private fun Map<String, Any?>.map(key: String): Map<String, Any?> = this[key].asMap()
    private fun Map<String, Any?>.list(key: String): List<Any?> = this[key] as? List<Any?> ?: emptyList()
    private fun Map<String, Any?>.str(key: String): String? = this[key]?.toString()
    private fun Map<String, Any?>.num(key: String): Number? = this[key] as? Number
}
