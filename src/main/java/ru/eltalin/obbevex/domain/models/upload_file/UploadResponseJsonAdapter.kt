/*
 * Converts UploadResponse to and from a JSON object that carries the file and image lists plus the
 * BaseResponse fields TimeStamp, code, error, message, messages and responseCode. fromJson looks
 * up keys through options, so each when branch number matches the position of its string there.
 * The two lists go to the constructor. The other fields are assigned afterwards on the new object,
 * and only when their key appeared, so keys that are absent leave the values the object was built
 * with. toJson names all eight keys in the order of options.
 */
package ru.eltalin.obbevex.domain.models.upload_file

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.eltalin.obbevex.domain.models.BaseResponseMessage

class UploadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(

                "file", "image", "TimeStamp", "code", "error", "message", "messages", "responseCode")

    /**
     * Used for both file and image, since both are lists of UploadFile.
     */
    private val filesAdapter: JsonAdapter<List<UploadFile>?> = moshi.adapter<List<UploadFile>?>(
            Types.newParameterizedType(kotlin.collections.List::class.java, UploadFile::class.java),
            emptySet(), "file")

    /**
     * Also reused for code, so both TimeStamp and code are read and written as nullable Int.
     */
    private val timeStampAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "TimeStamp")

    /**
     * Typed as non-null Boolean; a null result in fromJson raises an unexpectedNull error instead
     * of being stored.
     */
    private val errorAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
            emptySet(), "error")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "message")

    private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>?> =
            moshi.adapter<List<BaseResponseMessage>?>(Types.newParameterizedType(kotlin.collections.List::class.java,
            BaseResponseMessage::class.java), emptySet(), "messages")

    private val responseCodeAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "responseCode")

    override fun fromJson(reader: JsonReader): UploadResponse = reader.run {
        var files: List<UploadFile>? = null
        var images: List<UploadFile>? = null
        var timeStamp: Int? = null
        // Each Set flag records that its key was present, so a key given an explicit JSON null
        // still overwrites the property with null, while a missing key leaves the property
        // untouched.
        var timeStampSet: Boolean = false
        var code: Int? = null
        var codeSet: Boolean = false
        // error has no flag: here null can only mean the key was not seen, because a present error
        // key either yields a value or throws.
        var error: Boolean? = null
        var message: String? = null
        var messageSet: Boolean = false
        var messages: List<BaseResponseMessage>? = null
        var messagesSet: Boolean = false
        var responseCode: Long? = null
        var responseCodeSet: Boolean = false
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {

                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }

                0 -> files = filesAdapter.fromJson(this)

                1 -> images = filesAdapter.fromJson(this)

                2 -> {
                    timeStamp = timeStampAdapter.fromJson(this)
                    timeStampSet = true
                }

                3 -> {
                    code = timeStampAdapter.fromJson(this)
                    codeSet = true
                }

                // A null result throws, naming the field and giving the reader path.
                4 -> error = errorAdapter.fromJson(this) ?: throw
                        Util.unexpectedNull("error", "error", this)

                5 -> {
                    message = messageAdapter.fromJson(this)
                    messageSet = true
                }

                6 -> {
                    messages = messagesAdapter.fromJson(this)
                    messagesSet = true
                }

                7 -> {
                    responseCode = responseCodeAdapter.fromJson(this)
                    responseCodeSet = true
                }
            }
        }
        endObject()
        UploadResponse(
                file = files,
                image = images
        ).apply {
            // Example: {"file":[],"code":null} sets file to an empty list, image to null and code
            // to null via codeSet, and leaves timeStamp, message, messages, responseCode and error
            // as the new object held them.
            if (timeStampSet) {
                this.timeStamp = timeStamp
            }
            if (codeSet) {
                this.code = code
            }
            if (error != null) {
                this.error = error
            }
            if (messageSet) {
                this.message = message
            }
            if (messagesSet) {
                this.messages = messages
            }
            if (responseCodeSet) {
                this.responseCode = responseCode
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: UploadResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("file")
            filesAdapter.toJson(this, value_.file)
            name("image")
            filesAdapter.toJson(this, value_.image)
            name("TimeStamp")
            timeStampAdapter.toJson(this, value_.timeStamp)
            name("code")
            timeStampAdapter.toJson(this, value_.code)
            name("error")
            errorAdapter.toJson(this, value_.error)
            name("message")
            messageAdapter.toJson(this, value_.message)
            name("messages")
            messagesAdapter.toJson(this, value_.messages)
            name("responseCode")
            responseCodeAdapter.toJson(this, value_.responseCode)
            endObject()
        }
    }

    /**
     * Gives the adapter a readable name in logs and error messages.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("UploadResponse").append(')') }
}
