/*
 * A mutable holder for form fields, all nullable and null by default, so callers fill only the
 * fields a form uses before it is serialised.
 */
package ru.eltalin.obbevex.domain.models.form

import com.squareup.moshi.JsonClass

/** A filled form sent to the server; SendFormRequestJsonAdapter sets only the keys present. */
@JsonClass(generateAdapter = true)
class SendFormRequest {
    var attachments: List<String>? = null
    var city: String? = null
    var email: String? = null
    var formCode: String? = null
    var name: String? = null
    var phone: String? = null
    var text: String? = null
    var typeMessage: String? = null
}
