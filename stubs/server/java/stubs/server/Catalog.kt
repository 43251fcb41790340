// Stand-in for the app's server (which can't be had here): categories, product lists with the
// app's filter, sort and page parameters, product detail, text and image search, main sets.
// Written from the app's API (ObbevexApi) and the URLs its ProductRepositoryImpl builds.
package stubs.server

import kotlin.math.ceil
import kotlin.math.roundToInt
import ru.eltalin.obbevex.domain.models.Pagination
import ru.eltalin.obbevex.domain.models.category.Category
import ru.eltalin.obbevex.domain.models.category.CategoryResponse
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.product.ProductItem
import ru.eltalin.obbevex.domain.models.product.ProductRatingDetail
import ru.eltalin.obbevex.domain.models.product.ProductResponse
import ru.eltalin.obbevex.domain.models.product.ProductSort
import ru.eltalin.obbevex.domain.models.product.filter.ExtraProps
import ru.eltalin.obbevex.domain.models.product.filter.ProductFilter
import ru.eltalin.obbevex.domain.models.product.filter.ProductFilterRange
import ru.eltalin.obbevex.domain.models.product.filter.ProductFilters
import ru.eltalin.obbevex.domain.models.product.filter.Size
import ru.eltalin.obbevex.domain.models.set.SetResponse
import ru.eltalin.obbevex.domain.models.telnevel.Telnevel
import ru.eltalin.obbevex.domain.models.set.Set as ProductSet
import stubs.server.StubStore.ProductRec

class Catalog(private val s: StubStore) {
    /** A product in a list, with the item (colour) it shows. */
    class Hit(val rec: ProductRec, val item: ProductItem)

    // ---- categories ----

    /** parentId or sectionId: the categories below it; neither (or parentId 0): the top ones; isHomePage: those marked for home. depthSize: levels. */
    fun categories(c: Call): CategoryResponse {
        val parent = c.query("parentId")?.takeIf { it.isNotBlank() && it != "0" } ?: c.query("sectionId")?.takeIf { it.isNotBlank() }
        val depth = c.query("depthSize")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val list = when {
            c.query("isHomePage") == "true" -> s.categories.filter { it.id in s.homeCategories }
            parent != null -> levels((s.categoryOf(parent) ?: throw Fail("Category $parent not found", 404)).id, depth)
            else -> levels(null, depth)
        }
        return CategoryResponse(list.map { view(it) })
    }

    private fun levels(parentId: String?, depth: Int): List<Category> =
        s.categories.filter { it.parent_id == parentId }.sortedBy { it.sort ?: 0 }
            .flatMap { listOf(it) + if (depth > 1) levels(it.id, depth - 1) else emptyList() }

    private fun view(c: Category): Category {
        var level = 1L
        var up = c.parent_id
        while (up != null) { level++; up = s.categoryOf(up)?.parent_id }
        val sections = s.subtree(c.sectionId!!)
        return c.copy(
            count = s.products.count { it.sectionId in sections }.toLong(),
            depthLevel = level,
            hasChildren = s.categories.any { it.parent_id == c.id },
            url = c.url ?: "obbevex://catalog?id=${c.sectionId}&title=${c.name.orEmpty().replace(" ", "%20")}",
        )
    }

    // ---- product lists ----

    /** region/catalog/, catalog/ (regionId query), region/search/: by model_id[] / item_id[], sectionId, search or product_title. */
    fun catalog(c: Call): ProductResponse {
        c.query("regionId")?.toLongOrNull()?.let { id -> if (s.regions.none { it.id == id }) throw Fail("Unknown region $id", 404) }
        val ids = c.queries("model_id[]") + c.queries("item_id[]")
        val base = if (ids.isEmpty()) s.products.map { Hit(it, it.defaultItem) }
        else ids.mapNotNull { s.resolve(it) }.distinctBy { it.first.id }.map { Hit(it.first, it.second) }
        return list(c, base, keepOrder = ids.isNotEmpty())
    }

    /** region/productList/?type=: a main set's code or one of the built-in lists (see [typed]). */
    fun productList(c: Call): ProductResponse {
        val type = c.query("type")
        return list(c, typed(type) ?: throw Fail("Unknown product list $type", 404), keepOrder = true)
    }

    /** ar-products, discount-65 (65% off or more), fast-products, new-products, sale-products, or a set's code. */
    fun typed(type: String?): List<Hit>? {
        s.sets.firstOrNull { it.code == type }?.productIds?.let { ids -> return ids.mapNotNull { s.resolve(it) }.map { Hit(it.first, it.second) } }
        fun byItem(test: (ProductItem) -> Boolean) = s.products.mapNotNull { r -> r.items.firstOrNull(test)?.let { Hit(r, it) } }
        return when (type) {
            "ar-products" -> byItem { !it.arModel.isNullOrBlank() }
            "discount-65" -> byItem { discount(it) >= 65 }
            "sale-products" -> byItem { discount(it) > 0 }
            "fast-products" -> s.products.filter { "fast" in it.tags }.map { Hit(it, it.defaultItem) }
            "new-products" -> s.products.filter { it.product.bars?.containsKey("new") == true }.map { Hit(it, it.defaultItem) }
            else -> null
        }
    }

    private fun list(c: Call, base: List<Hit>, keepOrder: Boolean): ProductResponse {
        // The app sends sectionId 0 for no category (ProductSearchUseCase), as parentId 0 above.
        val sectionId = c.query("sectionId")?.takeIf { it.isNotBlank() && it != "0" }
        val text = (c.query("search") ?: c.query("product_title"))?.trim()?.takeIf { it.isNotEmpty() }
        var scope = base
        if (sectionId != null) {
            val sections = s.subtree(sectionId).ifEmpty { throw Fail("Category $sectionId not found", 404) }
            scope = scope.filter { it.rec.sectionId in sections }
        }
        if (text != null) scope = scope.filter { matches(it.rec, text) }
        val filter = Filter(c)
        val hits = scope.mapNotNull { filter.apply(it) }

        val by = c.query("sort_by")?.takeIf { it.isNotBlank() }
        val order = c.query("sort_order")?.takeIf { it.isNotBlank() }
        if (by != null && by !in SORTS) throw Fail("Unknown sort $by")
        val sort = s.sorts.firstOrNull { it.by == by && (order == null || it.order == order) }
            ?: by?.let { ProductSort(it, order ?: "asc", null, null) } ?: s.sorts.firstOrNull()
        val sorted = if (keepOrder && by == null) hits else sort(hits, sort)

        val pageSize = c.query("pageCount")?.toIntOrNull()?.coerceIn(1, 100) ?: 20
        val page = c.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val pages = maxOf(1, (sorted.size + pageSize - 1) / pageSize)
        return ProductResponse(
            filters = ProductFilters(colors = colorsOf(scope), filter = filter.echo(c.regionId ?: c.query("regionId")?.toLongOrNull(), sectionId), range = rangesOf(scope)),
            models = sorted.drop((page - 1) * pageSize).take(pageSize).map { view(it.rec, it.item) },
            moduleSystem = sectionId?.let { s.moduleSystems[s.categoryOf(it)?.sectionId] },
            pagination = Pagination(curPage = page, itemsCount = sorted.size, pagesCount = pages, pageSize = pageSize),
            sort = sort,
            sortList = s.sorts,
        )
    }

    /** Every word of the text is in the name, article, category or a colour name. */
    private fun matches(rec: ProductRec, text: String): Boolean {
        val p = rec.product
        val haystack = (listOf(p.name, p.article, p.sectionName, p.descriptionFull) + rec.items.map { it.colorName })
            .filterNotNull().joinToString(" ").lowercase()
        return text.lowercase().split(Regex("\\s+")).all { it in haystack }
    }

    private fun sort(hits: List<Hit>, sort: ProductSort?): List<Hit> {
        val key: (Hit) -> Comparable<*> = when (sort?.by) {
            "price" -> { h -> h.item.price ?: 0f }
            "rating" -> { h -> rating(h.rec).second }
            "discount" -> { h -> discount(h.item) }
            "name" -> { h -> h.rec.product.name.orEmpty().lowercase() }
            else -> { h -> s.products.size - h.rec.popularity }
        }
        val comparator = compareBy(key).let { if (sort?.order == "desc") it.reversed() else it }
        return hits.sortedWith(comparator.thenBy { it.rec.popularity })
    }

    /** The filter parameters of the URL ProductRepositoryImpl builds. */
    private inner class Filter(c: Call) {
        val colors = c.queries("color[]").toSet()
        val extra = LinkedHashMap<String, List<String>>()
        val bars = LinkedHashSet<String>()
        var price: ClosedFloatingPointRange<Float>? = null
        val dims = LinkedHashMap<String, ClosedFloatingPointRange<Float>>()   // in mm
        val units = LinkedHashMap<String, String?>()
        private val echoDims = LinkedHashMap<String, Size>()

        init {
            for (name in c.url.queryParameterNames) {
                Regex("""extra_prop\[(.+)]\[]""").matchEntire(name)?.let { extra[it.groupValues[1]] = c.queries(name) }
                Regex("""bar\[(.+)]\[]""").matchEntire(name)?.let { bars += it.groupValues[1] }
            }
            range(c.query("price_min"), c.query("price_max"))?.let { price = it }
            for (dim in listOf("length", "height", "depth")) {
                val name = c.url.queryParameterNames.firstOrNull { Regex("""${dim}(_[a-z]+)?_min""").matches(it) } ?: continue
                val unit = name.removePrefix(dim).removeSuffix("_min").removePrefix("_").ifEmpty { null }
                val r = range(c.query(name), c.query(name.removeSuffix("_min") + "_max")) ?: continue
                val factor = when (unit) { "cm" -> 10f; "m" -> 1000f; else -> 1f }
                dims[dim] = r.start * factor..r.endInclusive * factor
                echoDims[dim] = Size(r.start, r.endInclusive, null, unit)
            }
        }

        /** min..max (a min above the max matches nothing); a missing end takes the other's value. */
        private fun range(min: String?, max: String?): ClosedFloatingPointRange<Float>? {
            val x = min?.toFloatOrNull()
            val y = max?.toFloatOrNull()
            if (x == null && y == null) return null
            return (x ?: y!!)..(y ?: x!!)
        }

        /** The hit if the product passes, showing an item of the chosen colours and prices. */
        fun apply(hit: Hit): Hit? {
            val p = hit.rec.product
            if (bars.isNotEmpty() && bars.none { p.bars?.containsKey(it) == true }) return null
            if (extra.any { (key, values) -> values.isNotEmpty() && hit.rec.filter[key] !in values }) return null
            for ((dim, r) in dims) {
                val v = when (dim) { "length" -> p.length; "height" -> p.height; else -> p.depth } ?: return null
                if (v !in r) return null
            }
            val items = hit.rec.items.filter { (colors.isEmpty() || it.colorId?.toString() in colors) && (price == null || (it.price ?: 0f) in price!!) }
            val item = listOf(hit.item, hit.rec.defaultItem).firstOrNull { it in items } ?: items.firstOrNull() ?: return null
            return Hit(hit.rec, item)
        }

        fun echo(regionId: Long?, sectionId: String?) = ProductFilter(
            bar = bars.associateWith { "Y" }.ifEmpty { null },
            colors = colors.toList().ifEmpty { null },
            depth = echoDims["depth"], extraProp = extra.ifEmpty { null }, height = echoDims["height"], length = echoDims["length"],
            price = price?.let { Size(it.start, it.endInclusive, null, null) },
            regionId = regionId, sectionId = sectionId, supplier = null,
        )
    }

    private fun colorsOf(scope: List<Hit>) =
        scope.flatMap { it.rec.items }.mapNotNull { it.colorId?.toString() }.distinct().sorted().mapNotNull { id -> s.colors[id]?.let { id to it } }.toMap()

    /** What the filter sheet offers for these products: price and size ranges, bars, properties, suppliers. */
    private fun rangesOf(scope: List<Hit>): ProductFilterRange {
        val products = scope.map { it.rec.product }
        fun size(name: String, unit: String, values: List<Float?>) =
            values.filterNotNull().takeIf { it.isNotEmpty() }?.let { Size(it.min(), it.max(), name, unit) }
        return ProductFilterRange(
            bar = products.flatMap { it.bars.orEmpty().entries }.associate { it.key to it.value }.ifEmpty { null },
            depth = size("Depth", "mm", products.map { it.depth }),
            extraProps = s.extraProps.mapNotNull { (id, prop) ->
                val variants = scope.mapNotNull { it.rec.filter[id] }.distinct().sorted()
                if (variants.isEmpty()) null else id to ExtraProps(prop.id, prop.name, prop.type, variants)
            }.toMap().ifEmpty { null },
            height = size("Height", "mm", products.map { it.height }),
            length = size("Width", "mm", products.map { it.length }),
            price = size("Price", "RUB", scope.flatMap { it.rec.items }.map { it.price }),
            supplier = products.filter { it.supplier != null }.associate { it.supplier.toString() to it.supplierTitle.orEmpty() }.ifEmpty { null },
        )
    }

    // ---- one product ----

    /** region/detail/?productId= (a product or an item id): the product with its similar and bought-together products. */
    fun detail(c: Call): Product {
        val id = c.query("productId")?.takeIf { it.isNotBlank() } ?: throw Fail("productId is required")
        val (rec, item) = s.resolve(id) ?: throw Fail("Product $id not found", 404)
        val parent = s.categoryOf(rec.sectionId)?.parent_id
        val similar = (s.products.filter { it.sectionId == rec.sectionId } +
            s.products.filter { parent != null && it.sectionId in s.subtree(parent) })
            .distinctBy { it.id }.filter { it.id != rec.id }.take(8)
        return view(rec, item).copy(
            similiar = similar.map { view(it, it.defaultItem) },
            sametime = rec.sametimeIds.mapNotNull { s.product(it) }.map { view(it, it.defaultItem) },
        )
    }

    /** A product as the app gets it: the given item first and as default, ratings from its reviews. */
    fun view(rec: ProductRec, item: ProductItem): Product {
        val (rating, average, details) = rating(rec)
        val items = LinkedHashMap<String, ProductItem>()
        (listOf(item) + rec.items.filter { it.id != item.id }).forEach {
            items[it.id!!] = it.copy(discountValue = discount(it), ratingShoppilot = average, url = "obbevex://product?id=${it.id}")
        }
        return rec.product.copy(
            defaultId = item.id,
            items = items,
            previewImage = item.images?.firstOrNull() ?: rec.product.previewImage,
            discountVarue = discount(item),
            rating = rating,
            ratingShoppilot = average,
            ratingDetails = details,
            telnevel = Telnevel(ceil((item.price ?: 0f) / s.telnevelParts)),
            url = rec.product.url ?: "obbevex://product?id=${rec.id}",
        )
    }

    /** Rounded and average rating and the rating details, from the product's reviews (the seed's while it has none; the details always come, empty without any, as the card shows its reviews block and review button only with them). */
    fun rating(rec: ProductRec): Triple<Long?, Float, ProductRatingDetail?> {
        val reviews = s.reviews.filter { it.productId == rec.id }
        if (reviews.isEmpty()) return Triple(rec.product.rating, rec.product.ratingShoppilot ?: 0f, rec.product.ratingDetails ?: ProductRatingDetail(null, null, null))
        val average = reviews.mapNotNull { it.attributes.rating }.average().toFloat()
        fun detail(name: String) = reviews.flatMap { it.attributes.ratingDetails.orEmpty() }.filter { it.name == name }
            .mapNotNull { it.value }.takeIf { it.isNotEmpty() }?.average()?.let { (it * 10).roundToInt() / 10f }
        return Triple(average.roundToInt().toLong(), (average * 10).roundToInt() / 10f,
            ProductRatingDetail(quality = detail("quality"), appearance = detail("appearance"), convenience = detail("convenience")))
    }

    /** Whole per cent off the old price: 14990 → 4990 gives 66. */
    fun discount(item: ProductItem): Float {
        val old = item.oldPrice ?: return 0f
        val price = item.price ?: return 0f
        return if (old > price && old > 0) ((old - price) / old * 100).toInt().toFloat() else 0f
    }

    // ---- sets and image search ----

    fun sets(c: Call) = SetResponse(s.sets.map { set ->
        val hits = typed(set.code).orEmpty()
        ProductSet(itemsCount = hits.size, models = hits.take(10).map { view(it.rec, it.item) }, setCode = set.code, showMoreText = set.showMoreText, title = set.title)
    })

    /** region/searchImg/: the products one of whose images is the picture sent (as this server serves it). */
    fun searchByImage(c: Call): ProductResponse {
        val image = c.part("image") ?: c.parts.firstOrNull { it.filename != null } ?: throw Fail("Attach a picture")
        if (image.bytes.isEmpty()) throw Fail("The picture is empty")
        fun same(url: String?) = url != null && url.startsWith(s.baseUrl) && Png.forPath(url.removePrefix(s.baseUrl)).contentEquals(image.bytes)
        val hits = s.products.mapNotNull { rec ->
            rec.items.firstOrNull { item -> item.images.orEmpty().any { same(it) } }?.let { Hit(rec, it) }
                ?: rec.takeIf { same(it.product.previewImage) }?.let { Hit(it, it.defaultItem) }
        }
        return ProductResponse(
            filters = null, models = hits.map { view(it.rec, it.item) }, moduleSystem = null,
            pagination = Pagination(1, hits.size, 1, maxOf(hits.size, 1)), sort = null, sortList = s.sorts,
        ).apply { if (hits.isEmpty()) message = "Nothing similar was found" }
    }

    private companion object {
        val SORTS = setOf("popular", "price", "rating", "discount", "name")
    }
}
