/*
 * Repository that loads catalog pages, product lists, category products, product details and sets
 * from the API, running each call on the IO dispatcher. getCatalog and getProductList build the
 * same filter fragments: extra properties, bars, price, colors, and dimensions from
 * buildFilterQuery. The getCatalog, getProductList and getProductDetail calls catch
 * NetworkException, log the request through logsRepository, and throw a plain Exception.
 * getCategoryProducts and getSet have no catch, so network errors pass straight to the caller.
 * Every call turns a response whose error flag is set into an ApiException carrying the response
 * message.
 */
package app.data

import app.auth.AppServiceProvider
import repository.ProductRepository
import app.error.ApiException
import error.NetworkException
import app.image.ImageSize
import app.logs.LogsRepository
import app.util.ProductItemComparator
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.product.ProductResponse
import ru.eltalin.obbevex.domain.models.product.ProductSort
import ru.eltalin.obbevex.domain.models.product.filter.ProductFilter
import ru.eltalin.obbevex.domain.models.set.SetResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLEncoder

/**
 * Builds catalog and product list URLs by hand from the region, filter, sort and page, then
 * unwraps the response data, turning an error flag into an ApiException.
 */
internal class ProductRepositoryImpl(
	private val appServiceProvider: AppServiceProvider,
	private val logsRepository: LogsRepository
) : ProductRepository{
	override suspend fun getCatalog(
		regionId: Long,
		search: String?,
		sectionId: String?,
		modelIds: List<String>?,
		sort: ProductSort?,
		filter: ProductFilter?,
		page: Int?
	): ProductResponse {

		val url = StringBuilder("s/api/v10/").apply {
			append("region/")
			append("$regionId/")
			append("catalog/?")
		}

		// Each extraProp value becomes its own repeated key, and bar keeps only its keys, each
		// sent as Y. For example, extraProp {5: [a, b]} gives
		// extra_prop[5][]=a&extra_prop[5][]=b&.
		val customUrl = buildString {
			filter?.extraProp?.forEach { (key, values) ->
				values.forEach { value ->
					append("extra_prop[$key][]=$value&")
				}
			}
			filter?.bar?.forEach { (key, _) ->
				append("bar[$key][]=Y&")
			}
		}
		url.append(customUrl)

		url.append("&regionId=$regionId")
		search?.let {
			if (it.isNotBlank()) {
				// Search is the only parameter passed through URLEncoder; the other values are
				// appended as they are.
				url.append("&search=${URLEncoder.encode(it, "UTF-8")}")
			}
		}
		sectionId?.let {
			if (it.isNotBlank()) {
				url.append("&sectionId=$it")
			}
		}

		modelIds?.forEach { id ->
			url.append("&model_id[]=$id")
		}

		filter?.price?.let {
			url.append("&price_min=${it.min}")
			url.append("&price_max=${it.max}")
		}

		filter?.colors?.let {
			it.forEach { color ->
				url.append("&color[]=${color}")
			}
		}

		// buildFilterQuery returns null when length, height and depth are all unset, and the blank
		// check then adds nothing.
		val filterQueryPart = buildFilterQuery(filter = filter)
		if (!filterQueryPart.isNullOrBlank())
		{
			url.append("&$filterQueryPart")
		}


		sort?.let {
			it.by?.let {
				if(it.isNotBlank()){
					url.append("&sort_by=${it}")
				}
			}
			it.order?.let {
				if(it.isNotBlank()){
					url.append("&sort_order=${it}")
				}
			}
		}
		// The page size is fixed at 20, and catalog previews use the 166x166 size, unlike the
		// 640x640 size used by the other calls.
		url.append("&pageCount=20")
		url.append("&page=${page}")
		url.append("&previewPicSize=${ImageSize.IMAGE_SIZE_166_166.value}")
		val fullUrl = url.toString()
		val response = withContext(Dispatchers.IO){
			try{
				val result = appServiceProvider.api.getItemByUrl(fullUrl)
				// A null data body causes the !! to throw a NullPointerException, which the
				// NetworkException catch does not handle.
				if (result.data!!.error) {
					throw ApiException(result.data!!.message)
				}
				result.data!!
			}catch(e: NetworkException){
				logsRepository.logRequestError(
					requestUrl = fullUrl,
					regionId = regionId,
					requestBody = null,
					error = e.localizedMessage
				)
				throw Exception()
			}
		}
		return response

	}

	override suspend fun getCategoryProducts(
		regionId: Long,
		sectionId: String?
	): ProductResponse {
		return withContext(Dispatchers.IO) {
			// A null sectionId is sent as an empty string.
			val result = appServiceProvider.api.getSearchResults(
				regionId,
				sectionId.orEmpty(),
				ImageSize.IMAGE_SIZE_640_640.value
			)
			if (result.data.error) {
				throw ApiException(result.data.message)
			}
			result.data
		}
	}

	override suspend fun getProductList(
		regionId: Long,
		type: String?,
		search: String?,
		sort: ProductSort?,
		filter: ProductFilter?,
		page: Int?
	): ProductResponse {
		val customUrl = buildString {
			filter?.extraProp?.forEach { (key, values) ->
				values.forEach { value ->
					append("extra_prop[$key][]=$value&")
				}
			}
			filter?.bar?.forEach { (key, _) ->
				append("bar[$key][]=Y&")
			}
		}
		// Here type comes directly after the extra property and bar parts, and search is placed
		// after the filters, so the parameter order differs from getCatalog.
		val fullUrl = buildString {
			append("s/api/v10/")
			append("region/")
			append("${regionId}/")
			append("productList/?")
			append(customUrl)
			append("&type=$type")
			filter?.price?.let {
				append("&price_min=${it.min}")
				append("&price_max=${it.max}")
			}

			filter?.colors?.let {
				it.forEach { color ->
					append("&color[]=${color}")
				}
			}
			val filterQueryPart = buildFilterQuery(filter = filter)
			if (!filterQueryPart.isNullOrBlank())
			{
				append("&$filterQueryPart")
			}
			search?.let {
				if (it.isNotBlank()) {
					append("&search=${URLEncoder.encode(it, "UTF-8")}")
				}
			}
			sort?.let {
				it.by?.let {
					if(it.isNotBlank()){
						append("&sort_by=${it}")
					}
				}
				it.order?.let {
					if(it.isNotBlank()){
						append("&sort_order=${it}")
					}
				}
			}
			append("&pageCount=20")
			append("&page=${page}")
			append("&previewPicSize=${ImageSize.IMAGE_SIZE_640_640.value}")
		}
		return withContext(Dispatchers.IO){
			try{
				val result = appServiceProvider.api.getItemByFullUrl(fullUrl)
				if (result.data!!.error) {
					throw ApiException(result.data!!.message)
				}
				result.data!!
			}catch(e: NetworkException){
				logsRepository.logRequestError(
					requestUrl = fullUrl,
					regionId = regionId,
					requestBody = null,
					error = e.localizedMessage
				)
				throw Exception()
			}
		}
	}

	override suspend fun getProductDetail(
		regionId: Long,
		productId: String?
	): Product {
		return withContext(Dispatchers.IO) {
			try{
				val result = appServiceProvider.api.getItemDetails(
					regionId,
					productId.orEmpty(),
					ImageSize.IMAGE_SIZE_640_640.value
				).data!!
				if (result.error) {
					throw ApiException(result.message)
				}
				val defaultId = result.defaultId
				// Entries are ordered by ProductItemComparator keyed on defaultId, and toMap keeps
				// that list order. The result is written back into the response object before it
				// is returned.
				result.items = result.items?.toList()?.sortedWith(ProductItemComparator(defaultId))?.toMap()
				result
			}catch(e: NetworkException){
				// The getItemDetails call takes parameters rather than a URL, so the logged URL is
				// rebuilt by hand with a fixed 640x640 size.
				val url = "region/${regionId}/detail/?productId=${productId}&previewPicSize=640x640"
				logsRepository.logDetailError(
					regionId = regionId,
					requestUrl = url,
					error = e.localizedMessage
				)
				throw Exception()
			}
		}
	}

	override suspend fun getSet(
		regionId: Long
	): SetResponse {
		return withContext(Dispatchers.IO) {
			val result = appServiceProvider.api.getSets(
				regionId,
				ImageSize.IMAGE_SIZE_640_640.value
			)
			if (result.data.error) {
				throw ApiException(result.data.message)
			}
			result.data
		}
	}

	/**
	 * Length, height and depth are each added as a min and max pair, in that order, and
	 * consecutive pairs are joined by &. A unit that is neither blank nor mm is placed inside the
	 * key name. For example, length in cm from 10 to 20 plus height in mm from 5 to 9 gives
	 * length_cm_min=10&length_cm_max=20&height_min=5&height_max=9.
	 */
	fun buildFilterQuery(filter: ProductFilter?): String? {
		val builder = StringBuilder()

		// Обработка length
		filter?.length?.let { range ->
			val unit = range.unit
			if (!unit.isNullOrBlank() && unit != "mm") {
				builder.append("length_${unit}_min=${range.min}")
				builder.append("&") // Добавляем & после min для length
				builder.append("length_${unit}_max=${range.max}")
			} else {
				builder.append("length_min=${range.min}")
				builder.append("&") // Добавляем & после min для length
				builder.append("length_max=${range.max}")
			}
		}

		// Обработка height
		filter?.height?.let { range ->
			if (builder.isNotBlank()) { // Проверяем, есть ли уже имя для добавления &
				builder.append("&")
			}
			val unit = range.unit
			if (!unit.isNullOrBlank() && unit != "mm") {
				builder.append("height_${unit}_min=${range.min}")
				builder.append("&") // Добавляем & после min для height
				builder.append("height_${unit}_max=${range.max}")
			} else {
				builder.append("height_min=${range.min}")
				builder.append("&") // Добавляем & после min для height
				builder.append("height_max=${range.max}")
			}
		}

		// Обработка depth
		filter?.depth?.let { range ->
			if (builder.isNotBlank()) { // Проверяем, есть ли уже имя для добавления &
				builder.append("&")
			}
			val unit = range.unit
			if (!unit.isNullOrBlank() && unit != "mm") {
				builder.append("depth_${unit}_min=${range.min}")
				builder.append("&") // Добавляем & после min для depth
				builder.append("depth_${unit}_max=${range.max}")
			} else {
				builder.append("depth_min=${range.min}")
				builder.append("&") // Добавляем & после min для depth
				builder.append("depth_max=${range.max}")
			}
		}

		// Если ни одно поле не установлено, возвращаем null
		val query = builder.toString()
		// An empty builder yields null rather than an empty string, which is why callers check
		// isNullOrBlank.
		return if (query.isBlank()) null else query
	}
}
