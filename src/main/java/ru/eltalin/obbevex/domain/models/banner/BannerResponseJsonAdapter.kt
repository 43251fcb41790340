/*
 * Reads and writes BannerResponse JSON, covering the banners list and the inherited BaseResponse
 * fields TimeStamp, code, error, message, messages and responseCode. fromJson collects values into
 * locals, with a flag for each optional field. It builds the object from banners alone and then
 * assigns only the inherited fields whose keys appeared, so absent keys keep whatever BaseResponse
 * sets. toJson writes all seven keys in a fixed order.
 */
package ru.eltalin.obbevex.domain.models.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.eltalin.obbevex.domain.models.BaseResponseMessage

class BannerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BannerResponse>() {
    /**
     * The position of each name in this list is the index that the when branches in fromJson match
     * on.
     */
    private val options = JsonReader.Options.of("banners", "TimeStamp", "code", "error", "message", "messages", "responseCode")
    private val bannersAdapter = moshi.adapter<List<Banner>?>(Types.newParameterizedType(List::class.java, Banner::class.java), emptySet(), "banners")
    /**
     * This adapter also reads and writes code, since both values are nullable Ints.
     */
    private val timeStampAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "TimeStamp")
    private val errorAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "error")
    private val messageAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "message")
    private val messagesAdapter = moshi.adapter<List<BaseResponseMessage>?>(Types.newParameterizedType(List::class.java, BaseResponseMessage::class.java), emptySet(), "messages")
    private val responseCodeAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "responseCode")

    override fun fromJson(reader: JsonReader): BannerResponse {
        var banners: List<Banner>? = null
        var timeStamp: Int? = null; var timeStampSet = false
        var code: Int? = null; var codeSet = false
        var error: Boolean? = null
        var message: String? = null; var messageSet = false
        var messages: List<BaseResponseMessage>? = null; var messagesSet = false
        // The Set flags tell a key given as null apart from a missing key. An explicit null
        // overwrites the inherited value, while a missing key leaves it unchanged.
        var responseCode: Long? = null; var responseCodeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> banners = bannersAdapter.fromJson(reader)
                1 -> { timeStamp = timeStampAdapter.fromJson(reader); timeStampSet = true }
                2 -> { code = timeStampAdapter.fromJson(reader); codeSet = true }
                // The error field is a non-null Boolean, so an explicit JSON null here fails
                // parsing with a data exception instead of being stored.
                3 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                4 -> { message = messageAdapter.fromJson(reader); messageSet = true }
                5 -> { messages = messagesAdapter.fromJson(reader); messagesSet = true }
                6 -> { responseCode = responseCodeAdapter.fromJson(reader); responseCodeSet = true }
            }
        }
        reader.endObject()
        val obj = BannerResponse(banners)
        if (timeStampSet) obj.timeStamp = timeStamp
        if (codeSet) obj.code = code
        // The error field needs no flag because it can only be null when the key was absent, and
        // in that case the current value is kept.
        obj.error = error ?: obj.error
        if (messageSet) obj.message = message
        if (messagesSet) obj.messages = messages
        if (responseCodeSet) obj.responseCode = responseCode
        return obj
    }

    override fun toJson(writer: JsonWriter, value: BannerResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("banners"); bannersAdapter.toJson(writer, value.banners)
        // The code field is written with the same Int adapter as TimeStamp, mirroring how fromJson
        // reads it.
        writer.name("TimeStamp"); timeStampAdapter.toJson(writer, value.timeStamp)
        writer.name("code"); timeStampAdapter.toJson(writer, value.code)
        writer.name("error"); errorAdapter.toJson(writer, value.error)
        writer.name("message"); messageAdapter.toJson(writer, value.message)
        writer.name("messages"); messagesAdapter.toJson(writer, value.messages)
        writer.name("responseCode"); responseCodeAdapter.toJson(writer, value.responseCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BannerResponse)"
}
