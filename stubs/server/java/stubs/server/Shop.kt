// Stand-in for the app's server (which can't be had here): basket with totals, discounts and
// payment variants, favourites, orders and their payment. Written from the app's API
// (ObbevexApi), its basket and order models and the form fields its repositories send.
package stubs.server

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToLong
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import ru.eltalin.obbevex.domain.models.BaseResponse
import ru.eltalin.obbevex.domain.models.BaseResponseMessage
import ru.eltalin.obbevex.domain.models.Pagination
import ru.eltalin.obbevex.domain.models.basket.Basket
import ru.eltalin.obbevex.domain.models.basket.BasketItem
import ru.eltalin.obbevex.domain.models.basket.BasketResponse
import ru.eltalin.obbevex.domain.models.basket.DeliveryServices
import ru.eltalin.obbevex.domain.models.basket.Discount
import ru.eltalin.obbevex.domain.models.basket.EarnedBonus
import ru.eltalin.obbevex.domain.models.basket.PaymentVariant
import ru.eltalin.obbevex.domain.models.order.OrderResponse
import ru.eltalin.obbevex.domain.models.order.OrderStatus
import ru.eltalin.obbevex.domain.models.order.OrderStatusItem
import ru.eltalin.obbevex.domain.models.order.OrdersHistory
import ru.eltalin.obbevex.domain.models.product.ProductItem
import ru.eltalin.obbevex.domain.models.product.ProductResponse
import ru.eltalin.obbevex.domain.models.telnevel.Telnevel
import ru.eltalin.obbevex.domain.models.transaction.TransactionResponse
import stubs.server.StubStore.ProductRec

class Shop(private val s: StubStore, private val catalog: Catalog) {
    private class Line(val rec: ProductRec, val item: ProductItem, val quantity: Int) {
        val amount: Float get() = (item.price ?: 0f) * quantity
    }

    /** A priced basket and what it took: coupon, bonuses spent and earned. */
    class Priced(val basket: Basket, val subtotal: Float, val discount: Float, val total: Float,
                 val coupon: StubStore.PromoCode?, val bonusesSpent: Long, val bonusesEarned: Long)

    // ---- basket ----

    fun getBasket(c: Call) = BasketResponse(lines(s.basketOf(c.owner)).map { basketItem(it, emptyList(), 0f) })

    /** setBasket: the items[<item id>]=<quantity> fields become the whole basket. */
    fun setBasket(c: Call): BasketResponse {
        val posted = quantities(c)
        s.basketOf(c.owner).apply { clear(); putAll(posted.filterValues { it > 0 }) }
        return getBasket(c).apply { message = "The basket is saved" }
    }

    /**
     * region/basket/: the posted quantities are written into the basket (0 removes) and priced with
     * the promotion (promotionType coupon or bonus, promotionValue the code or the bonuses to spend).
     * With no items posted, the stored basket is priced.
     */
    fun calculate(c: Call): Basket {
        val posted = quantities(c)
        val stored = s.basketOf(c.owner)
        posted.forEach { (id, q) -> if (q > 0) stored[id] = q else stored.remove(id) }
        val lines = if (posted.isEmpty()) stored else posted.filterValues { it > 0 }
        return price(lines, c.field("promotionType"), c.field("promotionValue"), c.user, c.regionId!!).basket
    }

    /** items[<id>] form fields; a product id stands for its default item. */
    private fun quantities(c: Call): LinkedHashMap<String, Int> {
        val out = LinkedHashMap<String, Int>()
        for ((id, value) in c.fieldMap("items")) {
            val (_, item) = s.resolve(id) ?: throw Fail("Product $id not found", 404)
            val q = value.trim().toIntOrNull()?.takeIf { it in 0..99 } ?: throw Fail("Wrong quantity $value for $id")
            out[item.id!!] = q
        }
        return out
    }

    private fun lines(quantities: Map<String, Int>) = quantities.mapNotNull { (id, q) -> s.resolve(id)?.let { Line(it.first, it.second, q) } }

    fun price(quantities: Map<String, Int>, promotionType: String?, promotionValue: String?, user: StubStore.User?, regionId: Long): Priced {
        val lines = lines(quantities)
        val subtotal = lines.sumOf { it.amount.toDouble() }.toFloat()
        val discounts = lines.map { ArrayList<Discount>() }

        // A coupon takes its per cent off the lines it covers (its category, if it has one) once they add up to its minimum.
        var coupon: StubStore.PromoCode? = null
        if (promotionType == "coupon" && !promotionValue.isNullOrBlank()) {
            val code = s.promoCodes.firstOrNull { it.kind == "coupon" && it.code.equals(promotionValue.trim(), ignoreCase = true) }
            val covered = lines.indices.filter { code != null && (code.sectionId == null || lines[it].rec.sectionId in s.subtree(code.sectionId)) }
            if (code != null && covered.isNotEmpty() && covered.sumOf { lines[it].amount.toDouble() } >= code.minSum) {
                coupon = code
                covered.forEach { i ->
                    val amount = (lines[i].amount * code.percent / 100).roundToLong().toFloat()
                    discounts[i] += Discount(amount, money(amount), code.code, code.message ?: "Coupon ${code.code}", "coupon")
                }
            }
        }
        // Bonuses pay up to bonusShare of what is left, no more than the user has, spread over the lines by their amounts.
        var spent = 0L
        if (promotionType == "bonus" && user != null) {
            val left = lines.indices.map { lines[it].amount - discounts[it].sumOf { d -> d.amount!!.toDouble() }.toFloat() }
            spent = minOf(promotionValue?.trim()?.toLongOrNull() ?: 0L, user.bonuses, floor(left.sum() * s.bonusShare).toLong()).coerceAtLeast(0)
            var rest = spent
            lines.indices.forEach { i ->
                val share = if (i == lines.lastIndex) rest else floor(spent * left[i] / left.sum()).toLong().coerceAtMost(rest)
                rest -= share
                if (share > 0) discounts[i] += Discount(share.toFloat(), money(share.toFloat()), null, "Paid with bonuses", "bonus")
            }
        }
        val lineTotals = lines.indices.map { lines[it].amount - discounts[it].sumOf { d -> d.amount!!.toDouble() }.toFloat() }
        val earned = lineTotals.map { floor(it * s.earnedBonusPercent / 100) }
        val total = lineTotals.sum()
        val payments = s.payments.filter { total >= it.minSum && (it.regions == null || regionId in it.regions) }
        val basket = Basket(
            canUseBonuses = user != null && user.bonuses > 0 && lines.isNotEmpty(),
            canUseCoupon = lines.isNotEmpty(),
            telnevel = if (payments.any { it.key == "telnevel" }) Telnevel(ceil(total / s.telnevelParts)) else null,
            couponMessage = coupon?.let { it.message ?: "Coupon ${it.code} is applied" },
            deliveryDates = (0L until 5L).map { LocalDate.now().plusDays(s.deliveryDays + it).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) },
            deliveryServices = DeliveryServices(
                assemble = s.deliveryServices.assemble?.let { a ->
                    val price = maxOf(a["min"]?.toFloatOrNull() ?: 0f, subtotal * (a["percent"]?.toFloatOrNull() ?: 0f) / 100)
                    mapOf("title" to a["title"].orEmpty(), "price" to money(price.roundToLong().toFloat()))
                },
                lift = s.deliveryServices.lift?.let { l -> mapOf("title" to l["title"].orEmpty(), "price_per_floor" to l["per_floor"].orEmpty()) },
            ),
            items = lines.indices.map { basketItem(lines[it], discounts[it], earned[it]) },
            oldPrice = lines.sumOf { (maxOf(it.item.oldPrice ?: 0f, it.item.price ?: 0f) * it.quantity).toDouble() }.toFloat(),
            payments = payments.map { PaymentVariant(it.key, it.title) },
            price = total,
            volume = lines.sumOf { ((it.item.volume ?: 0f) * it.quantity).toDouble() }.toFloat(),
            weight = lines.sumOf { ((it.item.weight ?: 0f) * it.quantity).toDouble() }.toFloat(),
        )
        return Priced(basket, subtotal, subtotal - total, total, coupon, spent, earned.sum().toLong())
    }

    private fun basketItem(line: Line, discounts: List<Discount>, earned: Float) = BasketItem(
        availability = true, basePrice = line.item.price, discounts = discounts,
        earnedBonus = if (earned > 0) listOf(EarnedBonus(earned, "Bonuses for the purchase")) else emptyList(),
        image = line.item.images?.firstOrNull() ?: line.rec.product.previewImage,
        modelId = line.rec.id, oldPrice = line.item.oldPrice ?: line.item.price, price = line.item.price, prodId = line.item.id,
        quantity = line.quantity, ratingShoppilot = catalog.rating(line.rec).second, sectionName = line.rec.product.sectionName,
        status = "available", supplier = line.rec.product.supplier?.toString(), supplierTitle = line.rec.product.supplierTitle,
        title = listOfNotNull(line.rec.product.name, line.item.colorName).joinToString(", "),
        uri = "obbevex://product?id=${line.item.id}", volume = line.item.volume, weight = line.item.weight,
    )

    // ---- favourites (one item per product) ----

    fun favorites(c: Call): ProductResponse {
        val hits = s.favoritesOf(c.owner).mapNotNull { s.resolve(it) }
        return ProductResponse(null, hits.map { catalog.view(it.first, it.second) }, null,
            Pagination(1, hits.size, 1, maxOf(hits.size, 1)), null, null)
    }

    /** productIds[] (item or product ids) become favourites, or stop being ones when isFavorite is false. */
    fun setFavorite(c: Call): BaseResponse {
        val ids = c.fields("productIds[]").filter { it.isNotBlank() }.ifEmpty { throw Fail("No products given") }
        val add = c.field("isFavorite")?.toBooleanStrictOrNull() ?: true
        val resolved = ids.map { s.resolve(it) ?: throw Fail("Product $it not found", 404) }
        val favorites = s.favoritesOf(c.owner)
        for ((rec, item) in resolved) {
            favorites.removeAll { id -> rec.item(id) != null }
            if (add) favorites += item.id!!
        }
        return BaseResponse(message = if (add) "Added to favourites" else "Removed from favourites")
    }

    // ---- orders ----

    /** region/order/: items[...] (else the stored basket), buyer, payment, promotion and delivery[...] fields. */
    fun createOrder(c: Call): OrderResponse {
        val user = c.user
        val quantities = quantities(c).filterValues { it > 0 }.ifEmpty { LinkedHashMap(s.basketOf(c.owner)) }
        val problems = ArrayList<BaseResponseMessage>()
        fun problem(target: String, label: String) { problems += BaseResponseMessage("invalid_$target", label, target) }
        if (quantities.isEmpty()) problem("items", "The basket is empty")
        val name = c.field("name").orEmpty().trim()
        val phone = c.field("phone").orEmpty().trim()
        val email = c.field("email").orEmpty().trim()
        if (name.isEmpty()) problem("name", "Enter your name")
        if (StubStore.phoneKey(phone).length !in 10..15) problem("phone", "Enter a valid phone number")
        if (email.isNotEmpty() && !EMAIL.matches(email)) problem("email", "Enter a valid e-mail")
        val priced = price(quantities, c.field("promotionType"), c.field("promotionValue"), user, c.regionId!!)
        val paymentKey = c.field("payment").orEmpty()
        val payment = s.payments.firstOrNull { p -> p.key == paymentKey && priced.basket.payments.orEmpty().any { it?.key == p.key } }
        if (payment == null) problem("payment", "Choose a way to pay")
        if (problems.isNotEmpty()) throw Fail(problems.joinToString(". ") { it.label!! }, 400, problems)

        val delivery = c.fieldMap("delivery")
        val address = delivery["street"]?.takeIf { it.isNotBlank() }?.let { street ->
            listOf(delivery["city"], street, delivery["house"]?.takeIf { it.isNotBlank() } ?: delivery["building"],
                delivery["korpus"]?.takeIf { it.isNotBlank() }?.let { "korpus $it" },
                delivery["apartment"]?.takeIf { it.isNotBlank() }?.let { "apt. $it" })
                .filter { !it.isNullOrBlank() }.joinToString(", ")
        }
        val id = (100001 + s.orders.size).toString()
        val ordered = lines(quantities)
        val order = StubStore.Order(
            id = id, owner = c.owner, userId = user?.id, regionId = c.regionId!!, created = LocalDateTime.now().withNano(0),
            items = ordered.map { OrderStatusItem(it.item.id, "${it.rec.product.name}, ${it.item.colorName}", it.item.price, it.quantity.toLong(), it.item.images?.firstOrNull(), it.item.images?.firstOrNull()) },
            itemsPrice = priced.subtotal, discount = priced.discount, servicePrice = 0f, price = priced.total,
            payment = payment!!.key, paymentTitle = payment.title, delivery = address,
            pickupPoint = if (address == null) s.shops.firstOrNull { it.regionId == c.regionId.toString() }?.address else null,
            name = name, phone = phone, email = email.ifEmpty { null }, oneClick = c.field("oneClick") == "true",
            weight = priced.basket.weight ?: 0f, volume = priced.basket.volume ?: 0f, coupon = priced.coupon?.code,
            bonusesSpent = priced.bonusesSpent, bonusesEarned = if (user != null) priced.bonusesEarned else 0,
        )
        s.orders += order
        s.basketOf(c.owner).keys.removeAll(quantities.keys)
        if (user != null) {
            user.bonuses += order.bonusesEarned - order.bonusesSpent
            if (c.field("retrievesSalesInfo") == "true") user.subscribeEmail = true
        }
        s.addMessage(c.owner, "Order $id is accepted", "Total ${money(order.price)} RUB, ${payment.title}.", "order", "obbevex://order?id=$id")
        val online = payment.key in setOf("online", "telnevel")
        val terminal = payment.key in setOf("online", "sbp", "tinkoff")
        return OrderResponse(
            merchantId = s.terminal["merchant_id"].takeIf { terminal }, orderIds = listOf(id), payment = payment.key,
            paymentLink = if (online) s.urlOf("pay/$id") else null, sessionId = s.sessionToken(c.request.getHeader("Authorization")),
            terminalKey = s.terminal["terminal_key"].takeIf { terminal }, terminalName = s.terminal["terminal_name"].takeIf { terminal },
            terminalPass = s.terminal["terminal_pass"].takeIf { terminal }, terminalTaxation = s.terminal["terminal_taxation"].takeIf { terminal },
            terminalTaxtype = s.terminal["terminal_taxtype"].takeIf { terminal }, totalPrice = order.price, userId = user?.id,
        ).apply { message = "Order $id is accepted" }
    }

    fun history(c: Call): OrdersHistory {
        val user = c.requireUser()
        return OrdersHistory(s.orders.filter { it.userId == user.id }.reversed().map { status(it) })
    }

    fun orderDetail(c: Call): OrderStatus {
        val id = c.field("id").orEmpty()
        val order = s.orders.firstOrNull { it.id == id && (it.userId == null || it.userId == c.user?.id) } ?: throw Fail("Order $id not found", 404)
        return status(order)
    }

    private fun status(o: StubStore.Order): OrderStatus {
        val (title, color) = STATUSES.getValue(o.status)
        return OrderStatus(
            id = o.id, date = o.created.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")), price = o.price, itemsPrice = o.itemsPrice,
            servicePrice = o.servicePrice, discountPrice = o.discount, delivery = o.delivery, pickupPoint = o.pickupPoint,
            pickupDate = o.created.toLocalDate().plusDays(s.deliveryDays).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
            service = null, items = o.items, weight = o.weight, volume = o.volume, status = title, statusId = o.status,
            paySystem = o.paymentTitle, color = color, finished = o.status == "R", canCancel = o.status == "N",
        )
    }

    /** transaction/: a payment (or, with a refund or cancel operation, its reversal) of an order. */
    fun transaction(c: Call): TransactionResponse {
        val orderId = c.field("orderId").orEmpty()
        val order = s.orders.firstOrNull { it.id == orderId } ?: throw Fail("Order $orderId not found", 404)
        val transactionId = c.field("transactionId")?.takeIf { it.isNotBlank() } ?: throw Fail("transactionId is required")
        val amount = c.field("amount")?.toFloatOrNull()
        if (amount != null && abs(amount - order.price) > 0.01f) throw Fail("The amount ${money(amount)} doesn't match the order's ${money(order.price)}")
        val operation = c.field("pgOperation").orEmpty()
        s.transactions += StubStore.Transaction(orderId, transactionId, c.field("pgType").orEmpty(), amount, operation, c.field("pgReference").orEmpty())
        order.status = if (operation.contains("refund", true) || operation.contains("cancel", true)) "R" else "P"
        s.addMessage(order.owner, "Order $orderId: ${STATUSES.getValue(order.status).first}", "Transaction $transactionId.", "order", "obbevex://order?id=$orderId")
        return TransactionResponse(transactionId, true)
    }

    /**
     * The payment page a paymentLink opens: pay/<order id> links to
     * pay/result_telnevel_transaction.php?orderId=..&success=Y|N&id=..&operation=..&reference=..,
     * which pays (or not) the order. The app registers an instalment (telnevel) payment itself with
     * transaction/, from the page's id, operation and reference; other payments are recorded here.
     */
    fun paymentPage(path: List<String>, url: HttpUrl): MockResponse {
        fun html(body: String) = MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body>$body</body></html>")
        if (path == listOf("result_telnevel_transaction.php")) {
            val order = s.orders.firstOrNull { it.id == url.queryParameter("orderId") } ?: return MockResponse().setResponseCode(404)
            if (url.queryParameter("success") != "Y") return html("<p>Payment of order ${order.id} is cancelled.</p>")
            order.status = "P"
            if (order.payment != "telnevel") s.transactions += StubStore.Transaction(order.id, "page-${order.id}", "page", order.price, "pay", url.toString())
            return html("<p>Order ${order.id} is paid.</p>")
        }
        val order = s.orders.firstOrNull { path.size == 1 && it.id == path[0] } ?: return MockResponse().setResponseCode(404)
        val result = "result_telnevel_transaction.php?orderId=${order.id}&id=tn-${order.id}&operation=pay&reference=ref-${order.id}"
        return html("<h1>Order ${order.id}</h1><p>${money(order.price)} RUB</p><a id=\"pay\" href=\"$result&success=Y\">Pay</a> <a id=\"cancel\" href=\"$result&success=N\">Cancel</a>")
    }

    private fun money(v: Float): String = if (v == floor(v)) v.toLong().toString() else "%.2f".format(v)

    companion object {
        val EMAIL = Regex("""[^@\s]+@[^@\s]+\.[^@\s]+""")
        /** Order status id → title and colour. */
        val STATUSES = mapOf("N" to ("Accepted" to "#F5A623"), "P" to ("Paid" to "#4CAF50"), "R" to ("Refunded" to "#9E9E9E"))
    }
}
