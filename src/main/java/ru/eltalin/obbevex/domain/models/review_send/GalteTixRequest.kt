package ru.eltalin.obbevex.domain.models.review_send

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds GalteTixRequestJsonAdapter from this class, so renaming a property
 * changes its JSON key too.
 */
@JsonClass(generateAdapter = true)
class GalteTixRequest {
    var photos: List<String>? = null
    var productId: String? = null
    var rating: Int? = null
    /**
     * Only field with a non-null default; a request built in code sends false here unless it is
     * set.
     */
    var recommended: Boolean? = false
    var tags: List<String>? = null
    var authorOrder: String? = null
    var body: String? = null
    var authorName: String? = null
    var authorEmail: String? = null
    var regionName: String? = null
    var age: String? = null
    var usage: String? = null
    var pros: String? = null
    var cons: String? = null
    var quality: Int? = null
    var appearance: Int? = null
    var convenience: Int? = null
}
