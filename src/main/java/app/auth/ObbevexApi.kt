/*
 * Declares the Retrofit endpoints of the backend REST API: registration and authorization, profile
 * and addresses, basket and favorites, orders and payment transactions, catalog and search,
 * reviews, content, forms and messages. Every method is a suspend function that returns the parsed
 * BaseDataWrapper body, and Retrofit throws HttpException for a non-2xx status. Paths are relative
 * to the base URL and many put the region into a {regionId} segment. The only methods that take a
 * whole URL instead are getItemByUrl and getItemByFullUrl.
 */
package app.auth

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import app.enums.PaymentGatewayType

import ru.eltalin.obbevex.domain.models.BaseDataWrapper
import ru.eltalin.obbevex.domain.models.BaseResponse
import ru.eltalin.obbevex.domain.models.banner.BannerResponse
import ru.eltalin.obbevex.domain.models.basket.Basket
import ru.eltalin.obbevex.domain.models.basket.BasketResponse
import ru.eltalin.obbevex.domain.models.category.CategoryResponse
import ru.eltalin.obbevex.domain.models.form.FormParamResponse
import ru.eltalin.obbevex.domain.models.idea.IdeaResponse
import ru.eltalin.obbevex.domain.models.mb_status.MbStatus
import ru.eltalin.obbevex.domain.models.news.NewsResponse
import ru.eltalin.obbevex.domain.models.notification.NotificationResponse
import ru.eltalin.obbevex.domain.models.order.OrderResponse
import ru.eltalin.obbevex.domain.models.order.OrderStatus
import ru.eltalin.obbevex.domain.models.order.OrdersHistory
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.product.ProductResponse
import ru.eltalin.obbevex.domain.models.profile.AddressResponse
import ru.eltalin.obbevex.domain.models.profile.UserInfo.Set1
import ru.eltalin.obbevex.domain.models.profile.UserInfo.Set2
import ru.eltalin.obbevex.domain.models.region.RegionResponse
import ru.eltalin.obbevex.domain.models.review.ReviewAvailableResponse
import ru.eltalin.obbevex.domain.models.review.ReviewResponse
import ru.eltalin.obbevex.domain.models.service.ServiceInfoResponse
import ru.eltalin.obbevex.domain.models.set.SetResponse
import ru.eltalin.obbevex.domain.models.shop.ShopResponse
import ru.eltalin.obbevex.domain.models.stories.StoriesResponse
import ru.eltalin.obbevex.domain.models.transaction.TransactionResponse
import ru.eltalin.obbevex.domain.models.upload_file.UploadResponse

/**
 * In form-encoded methods Retrofit omits a field whose value is null. It writes one field per
 * element for a List field. A String field is always sent, even when it is empty.
 */
interface ObbevexApi {
    /**
     * Registration returns the same Set2 payload as authorize and authorizeByToken, so a
     * successful registration yields the same data shape as a login.
     */
    @FormUrlEncoded
    @POST("s/api/v10/region/{regionId}/register/")
    suspend fun register(
        @Path("regionId") regionId: Long,
        @Field("name") name: String,
        @Field("password") password: String,
        @Field("email") email: String,
        @Field("phone") phone: String,
        @Field("retrievesSalesInfo") retrievesSalesInfo: Boolean,
        @Field("isAcceptLp") isAcceptLp: Boolean,
        @Field("appInstallationId") appInstallationId: String,
        @Field("vendor") vendor: String,
        @Field("model") model: String,
    ): BaseDataWrapper<Set2>

    /**
     * The Kotlin parameter userId goes out under the form key externalUserId, so renaming the
     * parameter does not change the request.
     */
    @FormUrlEncoded
    @POST("s/api/v10/region/{regionId}/registerWithOK/")
    suspend fun registerWithOk(
        @Path("regionId") regionId: Long,
        @Field("firstName") firstName: String,
        @Field("lastName") lastName: String,
        @Field("birthday") birthday: String,
        @Field("externalUserId") userId: String,
        @Field("patronymic") patronymic: String,
        @Field("email") email: String,
        @Field("phone") phone: String,
        @Field("retrievesSalesInfo") retrievesSalesInfo: Boolean,
        @Field("isAcceptLp") isAcceptLp: Boolean,
        @Field("appInstallationId") appInstallationId: String,
        @Field("vendor") vendor: String,
        @Field("model") model: String,
    ): BaseDataWrapper<Set2>

    /**
     * Every call sends all eleven fields, because none of the parameters is nullable and Retrofit
     * drops only null fields. The call returns the Set1 shape that getUserInfo also returns.
     */
    @FormUrlEncoded
    @POST("s/api/v10/setUserInfo/")
    suspend fun setUserInfo(
        @Field("avatar") avatar: String,
        @Field("firstName") firstName: String,
        @Field("lastName") lastName: String,
        @Field("patronymic") patronymic: String,
        @Field("phone") phone: String,
        @Field("email") email: String,
        @Field("birthday") birthday: String,
        @Field("isAcceptLp") isAcceptLp: Boolean,
        @Field("facebookID") facebookID: String,
        @Field("vkID") vkID: String,
        @Field("okID") okID: String,
    ): BaseDataWrapper<Set1>

    @Multipart
    @POST("s/api/v10/uploadFiles/")
    suspend fun uploadFiles(
        @Part image: List<MultipartBody.Part>,
        @Part file: List<MultipartBody.Part>,
    ): BaseDataWrapper<UploadResponse>

    /**
     * Form login with an external id, its service name and a confirmation code. It shares its URL
     * with authorizeByToken, which sends no body.
     */
    @FormUrlEncoded
    @POST("s/api/v10/region/{regionId}/authorization/")
    suspend fun authorize(
        @Path("regionId") regionId: Long,
        @Field("external_id") externalId: String,
        @Field("external_service") externalService: String,
        @Field("confirmation_code") confirmationCode: String,
    ): BaseDataWrapper<Set2>

    /**
     * The authorization string is sent verbatim as the header value, so any scheme prefix must
     * already be part of it.
     */
    @POST("s/api/v10/region/{regionId}/authorization/")
    suspend fun authorizeByToken(
        @Path("regionId") regionId: Long,
        @Header("Authorization") authorization: String,
    ): BaseDataWrapper<Set2>

    /**
     * Sends an empty POST with no parameters; unsubscribeEmail is its counterpart.
     */
    @POST("s/api/v10/subscribeEmail/")
    suspend fun subscribeEmail(): BaseDataWrapper<BaseResponse>

    @POST("s/api/v10/subscribePhone/")
    suspend fun subscribePhone(): BaseDataWrapper<BaseResponse>

    /**
     * regionId is nullable, but Retrofit throws IllegalArgumentException for a null path value, so
     * callers must pass a region. A null default is left out of the body.
     */
    @FormUrlEncoded
    @POST("s/api/v10/region/{regionId}/addAddress/")
    suspend fun addAddress(
        @Path("regionId") regionId: Long?,
        @Field("city") city: String,
        @Field("street") street: String,
        @Field("building") building: String,
        @Field("korpus") korpus: String,
        @Field("porch") porch: String,
        @Field("flat") flat: String,
        @Field("intercom") intercom: String,
        @Field("default") default: Boolean?,
        @Field("floor") floor: String,
    ): BaseDataWrapper<AddressResponse>

    /**
     * The address is identified only by its id; unlike addAddress and editAddress, the path has no
     * region.
     */
    @FormUrlEncoded
    @POST("s/api/v10/deleteAddress/")
    suspend fun deleteAddress(
        @Field("id") addressId: String,
    ): BaseDataWrapper<AddressResponse>

    /**
     * Takes the same fields as addAddress plus id, but the region is a String. Retrofit writes
     * either type into the path as text.
     */
    @FormUrlEncoded
    @POST("s/api/v10/region/{regionId}/editAddress/")
    suspend fun editAddress(
        @Path("regionId") regionId: String,
        @Field("id") id: String,
        @Field("city") city: String,
        @Field("street") street: String,
        @Field("building") building: String,
        @Field("korpus") korpus: String,
        @Field("porch") porch: String,
        @Field("flat") flat: String,
        @Field("intercom") intercom: String,
        @Field("default") default: Boolean?,
        @Field("floor") floor: String,
    ): BaseDataWrapper<AddressResponse>

    /**
     * The region goes in the query string here, not in the path. Each element of ids becomes a
     * separate model_id[] parameter, so ["5","7"] yields two parameters.
     */
    @GET("s/api/v10/catalog/")
    suspend fun getModelProducts(
        @Query("regionId") region_id: Long,
        @Query("model_id[]") ids: List<String>,
        @Query("previewPicSize") previewPicSize: String,
    ): BaseDataWrapper<ProductResponse>

    /**
     * The fixed os query in the relative URL goes out with every order. Both maps are flattened
     * into the same form body, so a key present in both is sent twice, and Retrofit rejects a null
     * key or value in either map. A null oneClick or retrievesSalesInfo omits that field.
     */
    @FormUrlEncoded
    @POST("s/api/v10/region/{regionId}/order/?os=catalog_android")
    suspend fun createOrder(
        @Path("regionId") regionId: Long?,
        @FieldMap products: Map<String, String>,
        @Field("payment") payment: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("phone") phone: String,
        @Field("oneClick") oneClick: Boolean?,
        @Field("promotionType") promotionType: String,
        @Field("promotionValue") promotionValue: String,
        @Field("retrievesSalesInfo") retrievesSalesInfo: Boolean?,
        @FieldMap deliveryData: Map<String, String>,
    ): BaseDataWrapper<OrderResponse>

    @FormUrlEncoded
    @POST("s/api/v10/availableAddReview/")
    suspend fun checkReviewAvailable(@Field("productId") productId: String): BaseDataWrapper<ReviewAvailableResponse>

    /**
     * All five arguments are non-null, so every query parameter is always present, even when
     * empty.
     */
    @GET("s/api/v10/region/{regionId}/banners/")
    suspend fun getBanners(
        @Path("regionId") regionId: Long,
        @Query("type") type: String,
        @Query("previewPicSize") previewPicSize: String,
        @Query("banner_for") bannerFor: String,
        @Query("value") value: String,
    ): BaseDataWrapper<BannerResponse>

    /**
     * A read done as a form POST, so previewPicSize travels in the body rather than the URL.
     */
    @FormUrlEncoded
    @POST("s/api/v10/region/{regionId}/getFavorites/")
    suspend fun getFavorites(
        @Path("regionId") regionId: Long,
        @Field("previewPicSize") previewPicSize: String,
    ): BaseDataWrapper<ProductResponse>

    /**
     * A null filter leaves its parameter out. For example, getCategories(5, null, null, null,
     * null) requests region/5/categories/ with no filter parameters.
     */
    @GET("s/api/v10/region/{regionId}/categories/")
    suspend fun getCategories(
        @Path("regionId") regionId: Long,
        @Query("parentId") parentId: String?,
        @Query("sectionId") sectionId: String?,
        @Query("depthSize") depthSize: Int?,
        @Query("isHomePage") isHomePage: Boolean?,
    ): BaseDataWrapper<CategoryResponse>

    /**
     * page and pageCount drop out of the URL when null, while both picture sizes are always sent.
     */
    @GET("s/api/v10/region/{regionId}/stories/")
    suspend fun getStories(
        @Path("regionId") regionId: Long,
        @Query("page") page: Int?,
        @Query("pageCount") pageCount: Int?,
        @Query("previewPicSize") previewPicSize: String,
        @Query("detailPicSize") detailPicSize: String,
    ): BaseDataWrapper<StoriesResponse>

    /**
     * Each map entry becomes one form field, so the caller's key names decide how the products are
     * encoded.
     */
    @FormUrlEncoded
    @POST("s/api/v10/region/{regionId}/setBasket/")
    suspend fun setBasket(
        @Path("regionId") regionId: Long,
        @FieldMap products: Map<String, String>,
    ): BaseDataWrapper<BasketResponse>

    /**
     * Posts to basket/, unlike setBasket, adds the promotion fields and returns a Basket rather
     * than a BasketResponse. A null regionId is rejected as a null path value.
     */
    @FormUrlEncoded
    @POST("s/api/v10/region/{regionId}/basket/")
    suspend fun addBasket(
        @Path("regionId") regionId: Long?,
        @FieldMap products: Map<String, String>,
        @Field("promotionType") promotionType: String,
        @Field("promotionValue") promotionValue: String,
    ): BaseDataWrapper<Basket>

    /**
     * A POST with no body parameters; only the region in the path varies.
     */
    @POST("s/api/v10/region/{regionId}/getBasket/")
    suspend fun getBasket(
        @Path("regionId") regionId: Long,
    ): BaseDataWrapper<BasketResponse>

    /**
     * Each element is sent as its own productIds[] field and null elements are skipped, so ["1",
     * null, "3"] sends two fields. A null isFavorite omits that field.
     */
    @FormUrlEncoded
    @POST("s/api/v10/region/{regionId}/setFavorite/")
    suspend fun setFavorite(
        @Path("regionId") regionId: Long,
        @Field("productIds[]") productId: List<String?>,
        @Field("isFavorite") isFavorite: Boolean?
    ): BaseDataWrapper<BaseResponse>

    /**
     * Sends an empty POST to the region's logout/ endpoint.
     */
    @POST("s/api/v10/region/{regionId}/logout/")
    suspend fun removeAllUserData(
        @Path("regionId") regionId: Long,
    ): BaseDataWrapper<BaseResponse>

    @FormUrlEncoded
    @POST("s/api/v10/restorePassword/")
    suspend fun restorePassword(
        @Field("email") email: String,
    ): BaseDataWrapper<BaseResponse>

    /**
     * photos and tags go out as repeated fields without a [] suffix, skipping null elements. A
     * null rating, recommended, convenience, appearance or quality value is omitted.
     */
    @FormUrlEncoded
    @POST("s/api/v10/review/")
    suspend fun sendReview(
        @Field("rating") rating: Int?,
        @Field("pros") pros: String,
        @Field("cons") cons: String,
        @Field("body") body: String,
        @Field("authorName") authorName: String,
        @Field("authorEmail") authorEmail: String,
        @Field("photos") photos: List<String?>,
        @Field("tags") tags: List<String?>,
        @Field("recommended") recommended: Boolean?,
        @Field("regionName") regionName: String,
        @Field("convenience") convenience: Int?,
        @Field("appearance") appearance: Int?,
        @Field("quality") quality: Int?,
        @Field("age") age: String,
        @Field("usage") usage: String,
        @Field("productId") productId: String,
    ): BaseDataWrapper<BaseResponse>

    /**
     * isLiked is sent under the form key like, as true or false.
     */
    @FormUrlEncoded
    @POST("s/api/v10/reviewVote/")
    suspend fun reviewVote(
        @Field("reviewId") reviewId: String,
        @Field("like") isLiked: Boolean,
    ): BaseDataWrapper<BaseResponse>

    @POST("s/api/v10/getUserInfo/")
    suspend fun getUserInfo(): BaseDataWrapper<Set1>

    @POST("s/api/v10/unsubscribeEmail/")
    suspend fun unsubscribeEmail(): BaseDataWrapper<BaseResponse>

    @POST("s/api/v10/unsubscribePhone/")
    suspend fun unsubscribePhone(): BaseDataWrapper<BaseResponse>

    @FormUrlEncoded
    @POST("s/api/v10/invite/")
    suspend fun invite(
        @Field("email") email: String,
    ): BaseDataWrapper<BaseResponse>

    /**
     * A null value omits the sum field entirely rather than sending zero.
     */
    @FormUrlEncoded
    @POST("s/api/v10/sendBonuses/")
    suspend fun sendBonuses(
        @Field("email") email: String,
        @Field("sum") value: Long?,
    ): BaseDataWrapper<BaseResponse>

    /**
     * The code is posted to activatePromotion/, whose name differs from the method's.
     */
    @FormUrlEncoded
    @POST("s/api/v10/region/{regionId}/activatePromotion/")
    suspend fun setRewardCode(
        @Path("regionId") regionId: Long,
        @Field("code") code: String,
    ): BaseDataWrapper<BaseResponse>

    /**
     * Like authorize, this call needs a confirmation code in addition to the region.
     */
    @FormUrlEncoded
    @POST("s/api/v10/region/{regionId}/deleteUser/")
    suspend fun deleteUser(
        @Path("regionId") regionId: Long,
        @Field("confirmation_code") confirmationCode: String,
    ): BaseDataWrapper<BaseResponse>

    @GET("s/api/v10/region/{regionId}/interiorDesign/")
    suspend fun getInteriorDesign(
        @Path("regionId") regionId: Long,
        @Query("sectionId") sectionId: String,
        @Query("colorId") colorId: String,
        @Query("previewPicSize") previewPicSize: String,
    ): BaseDataWrapper<IdeaResponse>

    /**
     * The wrapped Product is declared nullable, so a response can carry no product.
     */
    @GET("s/api/v10/region/{regionId}/detail/")
    suspend fun getItemDetails(
        @Path("regionId") regionId: Long,
        @Query("productId") productId: String,
        @Query("previewPicSize") previewPicSize: String,
    ): BaseDataWrapper<Product?>

    @GET
    suspend fun getItemByUrl(
        @Url fullUrl: String,
    ): BaseDataWrapper<ProductResponse?>

    /**
     * Paging is sent as the form fields page and pageCount rather than as query parameters.
     */
    @FormUrlEncoded
    @POST("s/api/v10/messages/")
    suspend fun getNewMessages(
        @Field("messageStatus") messageStatus: String,
        @Field("page") pageNum: Int,
        @Field("pageCount") pageSize: Int,
    ): BaseDataWrapper<NotificationResponse>

    /**
     * The path has no region, and page is a Long query parameter.
     */
    @GET("s/api/v10/reviews/")
    suspend fun getReviews(
        @Query("productId") productId: String,
        @Query("page") page: Long,
    ): BaseDataWrapper<ReviewResponse>

    /**
     * pgType is an enum in a form field, so Retrofit turns it into text through its string
     * converter, which by default calls toString(). A null amount omits the amount field.
     */
    @FormUrlEncoded
    @POST("s/api/v10/transaction/")
    suspend fun createTransaction(
        @Field("orderId") orderId: String,
        @Field("transactionId") transactionId: String,
        @Field("pgType") pgType: PaymentGatewayType,
        @Field("amount") amount: Float?,
        @Field("pgOperation") paymentOperationType: String,
        @Field("pgReference") pgReference: String,
    ): BaseDataWrapper<TransactionResponse?>

    /**
     * Shares the press/ endpoint with getNewsItem; the two differ only in sending section or
     * articleId.
     */
    @GET("s/api/v10/region/{regionId}/press/")
    suspend fun getNewsBySection(
        @Path("regionId") regionId: Long,
        @Query("section") sectionId: String,
    ): BaseDataWrapper<NewsResponse>

    @GET("s/api/v10/region/{regionId}/press/")
    suspend fun getNewsItem(
        @Path("regionId") regionId: Long,
        @Query("articleId") articleId: String,
    ): BaseDataWrapper<NewsResponse>

    /**
     * Posts to getOrdersHistory/ with no parameters; the wrapped OrdersHistory can be null.
     */
    @POST("s/api/v10/getOrdersHistory/")
    suspend fun getOrder(): BaseDataWrapper<OrdersHistory?>

    /**
     * Sends the order id as a form field; the wrapped OrderStatus can be null.
     */
    @FormUrlEncoded
    @POST("s/api/v10/orderDetail/")
    suspend fun getOrderDetails(
        @Field("id") id: String,
    ): BaseDataWrapper<OrderStatus?>

    /**
     * Needs no region id, unlike most calls here.
     */
    @GET("s/api/v10/regions/")
    suspend fun getRegions(): BaseDataWrapper<RegionResponse>

    /**
     * formCode picks the form, and sendFormData posts data under the same code.
     */
    @GET("s/api/v10/region/{regionId}/formParams/")
    suspend fun getFormDescription(
        @Path("regionId") regionId: Long,
        @Query("code") formCode: String,
    ): BaseDataWrapper<FormParamResponse>

    /**
     * Each named argument fills one fields[...] key; for example, city becomes
     * fields[CUSTOMER_CITY]. The files map is merged into the same body, so its keys must be
     * complete form-field names.
     */
    @FormUrlEncoded
    @POST("s/api/v10/region/{regionId}/sendFormData/")
    suspend fun sendFormData(
        @Path("regionId") regionId: Long,
        @Field("formCode") formCode: String,
        @Field("fields[CUSTOMER_CITY]") city: String,
        @Field("fields[CUSTOMER_NAME]") name: String,
        @Field("fields[CUSTOMER_PHONE]") phone: String,
        @Field("fields[CUSTOMER_EMAIL]") email: String,
        @Field("fields[TEXT]") comment: String,
        @Field("fields[TYPE_MESSAGE]") department: String,
        @FieldMap files: Map<String, String>,
    ): BaseDataWrapper<BaseResponse>

    /**
     * The search text is percent-encoded by Retrofit into the product_title query parameter.
     */
    @GET("s/api/v10/region/{regionId}/search/")
    suspend fun getSearchResults(
        @Path("regionId") regionId: Long,
        @Query("product_title") productTitle: String,
        @Query("previewPicSize") previewPicSize: String,
    ): BaseDataWrapper<ProductResponse>

    /**
     * isDebug is a String, sent unchanged as the debug query parameter.
     */
    @GET("s/api/v10/region/{regionId}/serviceContent/")
    suspend fun getServiceContent(
        @Path("regionId") regionId: Long,
        @Query("debug") isDebug: String,
    ): BaseDataWrapper<ServiceInfoResponse>

    @GET("s/api/v10/region/{regionId}/shops/")
    suspend fun getShops(
        @Path("regionId") regionId: Long,
    ): BaseDataWrapper<ShopResponse>

    /**
     * Uses the region-scoped catalog path, unlike getModelProducts. The ids are sent as repeated
     * item_id[] parameters.
     */
    @GET("s/api/v10/region/{regionId}/catalog/")
    suspend fun getSimilarProducts(
        @Path("regionId") regionId: Long,
        @Query("item_id[]") simple: List<String>,
        @Query("previewPicSize") previewPicSize: String,
    ): BaseDataWrapper<ProductResponse>

    @GET("s/api/v10/region/{regionId}/mainSets/")
    suspend fun getSets(
        @Path("regionId") regionId: Long,
        @Query("previewPicSize") previewPicSize: String,
    ): BaseDataWrapper<SetResponse>

    /**
     * os and appTypeId have defaults, so callers can pass only appId. The default type equals the
     * app-type-id header that RequestHeaderInterceptor puts on requests.
     */
    @FormUrlEncoded
    @POST("s/api/v10/setAppId/")
    suspend fun setAppId(
        @Field("app_id") appId: String,
        @Field("os") os: String = "android",
        @Field("app_type_id") appTypeId: String = "mindbox_device_uuid"
    ): BaseDataWrapper<BaseResponse>

    @GET
    suspend fun getItemByFullUrl(
        @Url fullUrl: String,
    ): BaseDataWrapper<ProductResponse?>

    /**
     * Each id becomes a separate messageIds[] field and null ids are skipped. The call returns the
     * NotificationResponse shape that getNewMessages also uses.
     */
    @FormUrlEncoded
    @POST("s/api/v10/messageStatus/")
    suspend fun setMessageStatus(
        @Field("messageIds[]") messageId: List<Int?>,
        @Field("newStatus") status: String,
    ): BaseDataWrapper<NotificationResponse>

    @Multipart
    @POST("s/api/v10/region/{regionId}/searchImg/")
    suspend fun getPicturesSearch(
        @Path("regionId") regionId: Long,
        @Part("provider") provider: RequestBody,
        @Part("platform") platform: RequestBody,
        @Part file: MultipartBody.Part
    ): BaseDataWrapper<ProductResponse>

    /**
     * A null regionId is rejected like any null path value; the two form fields are always sent.
     */
    @FormUrlEncoded
    @POST("s/api/v10/region/{regionId}/setUserGeo/")
    suspend fun sendRegion(
        @Path("regionId") regionId: Long?,
        @Field("mindboxArea") region: String,
        @Field("deviceUuid") deviceId: String,
    ): BaseDataWrapper<BaseResponse>

    /**
     * The request argument goes out under the form key body.
     */
    @FormUrlEncoded
    @POST("s/api/v10/region/{regionId}/logs/")
    suspend fun sendLog(
        @Path("regionId") regionId: Long?,
        @Field("title") title: String,
        @Field("body") request: String,
    ): BaseDataWrapper<BaseResponse>

    @GET("s/api/v10/region/{regionId}/mindboxIntegrationStatus/")
    suspend fun getIntegrationStatus(
        @Path("regionId") regionId: Long,
    ): BaseDataWrapper<MbStatus>
}
