// Stand-in for the app's server (which can't be had here): banners, stories, news, shops,
// service pages, interior ideas, forms, messages, reviews, file upload and logs. Written from the
// app's API (ObbevexApi) and its models.
package stubs.server

import java.time.LocalDate
import ru.eltalin.obbevex.domain.models.BaseResponse
import ru.eltalin.obbevex.domain.models.BaseResponseMessage
import ru.eltalin.obbevex.domain.models.Pagination
import ru.eltalin.obbevex.domain.models.banner.BannerResponse
import ru.eltalin.obbevex.domain.models.form.FormParamResponse
import ru.eltalin.obbevex.domain.models.idea.IdeaResponse
import ru.eltalin.obbevex.domain.models.news.NewsResponse
import ru.eltalin.obbevex.domain.models.notification.NotificationParameters
import ru.eltalin.obbevex.domain.models.notification.NotificationResponse
import ru.eltalin.obbevex.domain.models.review.Review
import ru.eltalin.obbevex.domain.models.review.ReviewAttributes
import ru.eltalin.obbevex.domain.models.review.ReviewAuthorDetail
import ru.eltalin.obbevex.domain.models.review.ReviewAvailableResponse
import ru.eltalin.obbevex.domain.models.review.ReviewMeta
import ru.eltalin.obbevex.domain.models.review.ReviewRatingDetail
import ru.eltalin.obbevex.domain.models.review.ReviewResponse
import ru.eltalin.obbevex.domain.models.service.ServiceInfoResponse
import ru.eltalin.obbevex.domain.models.shop.ShopResponse
import ru.eltalin.obbevex.domain.models.stories.StoriesResponse
import ru.eltalin.obbevex.domain.models.upload_file.UploadFile
import ru.eltalin.obbevex.domain.models.upload_file.UploadResponse
import stubs.server.Shop.Companion.EMAIL

class Content(private val s: StubStore) {

    // ---- banners, stories, news, shops, service pages, ideas ----

    /** type = the banner's placement (homepage_list, homepage_promo, section_list, section_root); banner_for=section_id with value = a category. */
    fun banners(c: Call): BannerResponse {
        val type = c.query("type").orEmpty()
        val section = c.query("value").orEmpty().takeIf { c.query("banner_for").orEmpty().isNotEmpty() && it.isNotEmpty() }
        val list = s.banners.filter { type.isEmpty() || it.placement == type }
            .filter { section == null || (it.sectionId != null && section in s.subtree(it.sectionId)) }
            .sortedBy { it.banner.sort?.toIntOrNull() ?: 0 }
        return BannerResponse(list.map { it.banner })
    }

    fun stories(c: Call): StoriesResponse {
        val all = s.stories.sortedByDescending { it.date }
        val size = c.query("pageCount")?.toIntOrNull()?.coerceAtLeast(1) ?: all.size.coerceAtLeast(1)
        val page = c.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return StoriesResponse(all.drop((page - 1) * size).take(size), Pagination(page, all.size, maxOf(1, (all.size + size - 1) / size), size))
    }

    /** region/press/: ?section= the section's articles, newest first; ?articleId= that article. */
    fun news(c: Call): NewsResponse {
        c.query("articleId")?.let { id ->
            return NewsResponse(listOf(s.news.firstOrNull { it.news.id == id }?.news ?: throw Fail("Article $id not found", 404)))
        }
        val section = c.query("section") ?: throw Fail("section or articleId is required")
        return NewsResponse(s.news.filter { it.section == section }.map { it.news }.sortedByDescending { it.dateFrom ?: 0L })
    }

    fun shops(c: Call) = ShopResponse(s.shops.filter { it.regionId == c.regionId.toString() })

    /** debug=y adds the pages marked debug. */
    fun serviceContent(c: Call): ServiceInfoResponse {
        val debug = c.query("debug")?.lowercase() in setOf("y", "yes", "true", "1")
        return ServiceInfoResponse(s.serviceContent.filter { debug || !it.debug }.map { it.info })
    }

    /** region/interiorDesign/: ideas for the category (or all), pictured in the chosen colour (else the first). */
    fun ideas(c: Call): IdeaResponse {
        val section = c.query("sectionId").orEmpty()
        val colorId = c.query("colorId").orEmpty()
        val ideas = s.ideas.filter { section.isEmpty() || section in s.subtree(it.sectionId!!) || it.sectionId in s.subtree(section) }
        return IdeaResponse(ideas.map { idea ->
            val color = idea.colors.orEmpty().firstOrNull { it.id == colorId } ?: idea.colors.orEmpty().firstOrNull()
            idea.copy(
                categoriesCount = idea.items.orEmpty().size,
                colors = idea.colors.orEmpty().map { it.copy(selected = it.id == color?.id) },
                items = idea.items.orEmpty().map {
                    it.copy(image = s.urlOf("img/ideas/${idea.id}-${it.id}-${color?.id}.png"), url = "obbevex://catalog?id=${it.sectionId}&title=${it.name?.replace(" ", "%20")}")
                },
            )
        })
    }

    // ---- forms ----

    /** The app sends the form code in upper case (FEEDBACK), so codes match in any case. */
    fun form(c: Call): FormParamResponse {
        val code = c.query("code").orEmpty()
        return formOf(code) ?: throw Fail("Form $code not found", 404)
    }

    private fun formOf(code: String) = s.forms.entries.firstOrNull { it.key.equals(code, ignoreCase = true) }?.value

    /** region/sendFormData/: a name, a phone or an e-mail, the text (except for callback), a department the form offers. */
    fun sendForm(c: Call): BaseResponse {
        val code = c.field("formCode").orEmpty()
        val form = formOf(code) ?: throw Fail("Form $code not found", 404)
        val fields = c.fieldMap("fields")
        fun f(name: String) = fields[name]?.trim().orEmpty()
        val problems = ArrayList<BaseResponseMessage>()
        fun problem(target: String, label: String) { problems += BaseResponseMessage("invalid_$target", label, target) }
        if (f("CUSTOMER_NAME").isEmpty()) problem("CUSTOMER_NAME", "Enter your name")
        if (f("CUSTOMER_PHONE").isEmpty() && f("CUSTOMER_EMAIL").isEmpty()) problem("CUSTOMER_PHONE", "Enter a phone or an e-mail")
        if (f("CUSTOMER_EMAIL").isNotEmpty() && !EMAIL.matches(f("CUSTOMER_EMAIL"))) problem("CUSTOMER_EMAIL", "Enter a valid e-mail")
        if (code != "callback" && f("TEXT").isEmpty()) problem("TEXT", "Enter your message")
        val departments = form.properties?.get("TYPE_MESSAGE")?.enumExt.orEmpty()
        if (departments.isNotEmpty() && departments.none { it.params?.id == f("TYPE_MESSAGE") || it.title == f("TYPE_MESSAGE") })
            problem("TYPE_MESSAGE", "Choose what the message is about")
        fields.filterKeys { it.startsWith("ATTACHMENT_FILE") }.values.filter { a -> s.uploads.values.none { it.url == a || it.id == a } }
            .forEach { problem("ATTACHMENT_FILE", "Unknown attachment $it") }
        if (problems.isNotEmpty()) throw Fail(problems.joinToString(". ") { it.label!! }, 400, problems)
        s.formSubmissions += StubStore.FormSubmission(code, c.regionId!!, fields, c.user?.id)
        return BaseResponse(message = "Thank you! Your message is sent.")
    }

    // ---- messages ----

    /** messages/: messageStatus all, new (unread) or read; page and pageCount in the form (pageCount 0, as the app sends: all). */
    fun messages(c: Call): NotificationResponse {
        val status = c.field("messageStatus").orEmpty().ifEmpty { "all" }
        val all = s.messagesOf(c.owner)
        val list = when (status) {
            "all" -> all
            "new", "unread" -> all.filter { it.unread }
            "read" -> all.filter { !it.unread }
            else -> throw Fail("Unknown message status $status")
        }
        val size = c.field("pageCount")?.toIntOrNull()?.let { if (it <= 0) list.size.coerceAtLeast(1) else it } ?: 20
        val page = c.field("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return notifications(list.drop((page - 1) * size).take(size), Pagination(page, list.size, maxOf(1, (list.size + size - 1) / size), size))
    }

    /** messageStatus/: newStatus read, or unread / new, for messageIds[]; answers all the owner's messages. */
    fun setMessageStatus(c: Call): NotificationResponse {
        val unread = when (c.field("newStatus")) {
            "read" -> false
            "unread", "new" -> true
            else -> throw Fail("Unknown message status ${c.field("newStatus")}")
        }
        val all = s.messagesOf(c.owner)
        val ids = c.fields("messageIds[]").map { id -> id.toIntOrNull()?.takeIf { n -> all.any { it.id == n } } ?: throw Fail("Message $id not found", 404) }
        all.filter { it.id in ids }.forEach { it.unread = unread }
        return notifications(all, Pagination(1, all.size, 1, maxOf(all.size, 1)))
    }

    private fun notifications(list: List<StubStore.Message>, pagination: Pagination) = NotificationResponse(
        messages = list.map { it.notification.copy(parameters = NotificationParameters(it.id, it.date, it.type, it.unread)) },
        pagination = pagination, error = false, message = null, responseCode = null, TimeStamp = null,
    )

    // ---- reviews ----

    /** reviews/?productId=&page=: newest first, reviewsPageSize a page, with the signed-in user's own votes. */
    fun reviews(c: Call): ReviewResponse {
        val productId = c.query("productId").orEmpty()
        val (rec, _) = s.resolve(productId) ?: throw Fail("Product $productId not found", 404)
        val all = s.reviews.filter { it.productId == rec.id }.sortedByDescending { it.attributes.createdAt }
        val size = s.reviewsPageSize
        val pages = maxOf(1L, ((all.size + size - 1) / size).toLong())
        val page = (c.query("page")?.toLongOrNull() ?: 1L).coerceAtLeast(1)
        val userId = c.user?.id
        return ReviewResponse(
            data = all.drop(((page - 1) * size).toInt()).take(size).map { r ->
                Review(r.id, r.attributes.copy(userLikeStatus = userId?.let { r.votes[it] }), "review")
            },
            meta = ReviewMeta(
                countNegativeReviews = all.count { (it.attributes.rating ?: 0) <= 2 }.toLong(),
                countPositiveReviews = all.count { (it.attributes.rating ?: 0) >= 4 }.toLong(),
                currentPage = page, nextPage = (page + 1).takeIf { it <= pages }, prevPage = (page - 1).takeIf { it >= 1 },
                totalCount = all.size.toLong(), totalPages = pages,
            ),
        )
    }

    /** reviewVote/: like true or false; voting the same way again answers code 201 (already voted), the other way moves the vote. */
    fun vote(c: Call): BaseResponse {
        val user = c.requireUser()
        val id = c.field("reviewId").orEmpty()
        val review = s.reviews.firstOrNull { it.id == id } ?: throw Fail("Review $id not found", 404)
        val like = c.field("like") == "true"
        val before = review.votes[user.id]
        if (before == like) return BaseResponse(code = 201, message = "You have already rated this review")
        val a = review.attributes
        review.attributes = a.copy(
            likes = (a.likes ?: 0) + (if (like) 1 else 0) - (if (before == true) 1 else 0),
            dislikes = (a.dislikes ?: 0) + (if (!like) 1 else 0) - (if (before == false) 1 else 0),
        )
        review.votes[user.id] = like
        return BaseResponse(message = "Thank you for your vote")
    }

    /** review/: rating 1-5, text and author; one review per user (or e-mail) and product. Published at once. */
    fun sendReview(c: Call): BaseResponse {
        val productId = c.field("productId").orEmpty()
        val (rec, _) = s.resolve(productId) ?: throw Fail("Product $productId not found", 404)
        val user = c.user
        val author = c.field("authorName")?.trim().orEmpty().ifEmpty { user?.firstName.orEmpty() }
        val email = c.field("authorEmail")?.trim().orEmpty().ifEmpty { user?.email.orEmpty() }
        val rating = c.field("rating")?.toIntOrNull()
        val problems = ArrayList<BaseResponseMessage>()
        fun problem(target: String, label: String) { problems += BaseResponseMessage("invalid_$target", label, target) }
        if (rating == null || rating !in 1..5) problem("rating", "Rate the product from 1 to 5")
        if (c.field("body").orEmpty().isBlank()) problem("body", "Write the review")
        if (author.isEmpty()) problem("authorName", "Enter your name")
        if (email.isNotEmpty() && !EMAIL.matches(email)) problem("authorEmail", "Enter a valid e-mail")
        if (problems.isNotEmpty()) throw Fail(problems.joinToString(". ") { it.label!! }, 400, problems)
        if (reviewed(rec.id, user?.id, email)) throw Fail("You have already reviewed this product")
        val details = listOf("quality" to "Quality", "appearance" to "Appearance", "convenience" to "Convenience")
            .mapNotNull { (name, label) -> c.field(name)?.toLongOrNull()?.let { ReviewRatingDetail(name, label, name, it) } }
        val authorDetails = listOf("age" to "Age", "usage" to "Usage")
            .mapNotNull { (name, label) -> c.field(name)?.takeIf { it.isNotBlank() }?.let { ReviewAuthorDetail(name, label, name, it) } }
        val attributes = ReviewAttributes(
            authorDetails = authorDetails, authorName = author, body = c.field("body")!!.trim(), cons = c.field("cons"), contextType = null,
            createdAt = LocalDate.now(), dislikes = 0, helpfulness = 0, likes = 0, locationName = c.field("regionName")?.ifBlank { null },
            photos = c.fields("photos").filter { it.isNotBlank() }, pros = c.field("pros"), rating = rating!!.toLong(), ratingDetails = details,
            recommended = c.field("recommended")?.toBooleanStrictOrNull(), updatedAt = LocalDate.now(), userLikeStatus = null,
        )
        s.reviews += StubStore.ReviewRec(s.newId("r"), rec.id, attributes, user?.id, email.ifEmpty { null })
        return BaseResponse(message = "Thank you! Your review is published.")
    }

    /** availableAddReview/: whether this user can review the product (it exists and they haven't yet); answered with responseCode 200, as the app checks. */
    fun reviewAvailable(c: Call): ReviewAvailableResponse {
        val productId = c.field("productId").orEmpty()
        val rec = s.resolve(productId)?.first ?: return ReviewAvailableResponse(false).apply { message = "Product $productId not found"; responseCode = 200 }
        val user = c.user
        if (user != null && reviewed(rec.id, user.id, user.email.orEmpty())) return ReviewAvailableResponse(false).apply { message = "You have already reviewed this product"; responseCode = 200 }
        return ReviewAvailableResponse(true).apply { responseCode = 200 }
    }

    private fun reviewed(productId: String, userId: String?, email: String) = s.reviews.any {
        it.productId == productId && ((userId != null && it.userId == userId) || (email.isNotEmpty() && it.authorEmail.equals(email, true)))
    }

    // ---- uploads and logs ----

    /** uploadFiles/: parts image[i] (pictures) and file[i]; each stored file is served at its url. */
    fun upload(c: Call): UploadResponse {
        if (c.parts.isEmpty()) throw Fail("Attach a file")
        val images = ArrayList<UploadFile>()
        val files = ArrayList<UploadFile>()
        for (part in c.parts) {
            val isImage = part.name.startsWith("image")
            val name = (part.filename ?: part.name).substringAfterLast('/').ifBlank { "file" }
            val type = part.contentType ?: if (isImage) "image/${name.substringAfterLast('.', "png").lowercase()}" else "application/octet-stream"
            val problems = listOfNotNull(
                "The file is empty".takeIf { part.bytes.isEmpty() },
                "The file is larger than 10 MB".takeIf { part.bytes.size > 10 * 1024 * 1024 },
                "$name is not a picture".takeIf { isImage && !type.startsWith("image/") && name.substringAfterLast('.').lowercase() !in PICTURES },
            )
            val file = if (problems.isNotEmpty()) UploadFile(name, null, null, problems) else {
                val id = s.newId("f")
                val url = s.urlOf("uploads/$id/$name")
                s.uploads[id] = StubStore.Upload(id, name, type, part.bytes, url)
                UploadFile(name, url, id, null)
            }
            if (isImage) images += file else files += file
        }
        val all = images + files
        if (all.all { it.url == null }) throw Fail(all.flatMap { it.messages.orEmpty() }.joinToString(". "))
        return UploadResponse(file = files, image = images)
    }

    fun log(c: Call): BaseResponse {
        s.logs += c.field("title").orEmpty() to c.field("body").orEmpty()
        return BaseResponse(message = "Logged")
    }

    private companion object {
        val PICTURES = setOf("png", "jpg", "jpeg", "gif", "webp", "heic", "bmp")
    }
}
