/*
 * Converts RegionResponse to and from JSON with Moshi, matching seven key names by position in an
 * options table and handing each value to a per-type adapter. fromJson passes only regions to the
 * constructor. The inherited fields are assigned afterward, and only when their key appeared, so
 * absent keys keep whatever the base class sets. toJson writes every key in a fixed order.
 */
package ru.eltalin.obbevex.domain.models.region

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.eltalin.obbevex.domain.models.BaseResponseMessage

class RegionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegionResponse>() {
	/**
	 * selectName returns indexes into this list, so reordering it means renumbering the when
	 * branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("regions", "TimeStamp",
			"code", "error", "message", "messages", "responseCode")

	private val regionsAdapter: JsonAdapter<List<Region>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, Region::class.java),
			emptySet(), "regions")

	/**
	 * The TimeStamp and code keys share this adapter, and both are read and written as a nullable
	 * boxed Int.
	 */
	private val timeStampAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
			emptySet(), "TimeStamp")

	private val errorAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
			emptySet(), "error")

	private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "message")

	private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, BaseResponseMessage::class.java),
			emptySet(), "messages")

	private val responseCodeAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
			emptySet(), "responseCode")

	override fun fromJson(reader: JsonReader): RegionResponse {
		var regions: List<Region>? = null
		var timeStamp: Int? = null
		var code: Int? = null
		var error: Boolean? = null
		var message: String? = null
		var messages: List<BaseResponseMessage>? = null
		var responseCode: Long? = null
		// These flags tell a key sent as null apart from a missing key: {"code": null} sets code
		// to null, while leaving code out keeps the object's existing value.
		var timeStampSet = false
		var codeSet = false
		var messageSet = false
		var messagesSet = false
		var responseCodeSet = false
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> regions = regionsAdapter.fromJson(reader)
				1 -> {
					timeStamp = timeStampAdapter.fromJson(reader)
					timeStampSet = true
				}
				2 -> {
					code = timeStampAdapter.fromJson(reader)
					codeSet = true
				}
				// A null error value fails the parse with a JsonDataException naming the field. A
				// missing error key is allowed.
				3 -> error = errorAdapter.fromJson(reader)
				                ?: throw Util.unexpectedNull("error", "error", reader)
				4 -> {
					message = messageAdapter.fromJson(reader)
					messageSet = true
				}
				5 -> {
					messages = messagesAdapter.fromJson(reader)
					messagesSet = true
				}
				6 -> {
					responseCode = responseCodeAdapter.fromJson(reader)
					responseCodeSet = true
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		val result = RegionResponse(
		regions
		)
		if (timeStampSet) {
			result.timeStamp = timeStamp
		}
		if (codeSet) {
			result.code = code
		}
		// error needs no set flag because null is rejected above, so null here can only mean the
		// key was absent, and the existing value stays.
		result.error = error ?: result.error
		if (messageSet) {
			result.message = message
		}
		if (messagesSet) {
			result.messages = messages
		}
		if (responseCodeSet) {
			result.responseCode = responseCode
		}
		return result
	}

	override fun toJson(writer: JsonWriter, value_: RegionResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("regions")
		regionsAdapter.toJson(writer, value_.regions)
		writer.name("TimeStamp")
		timeStampAdapter.toJson(writer, value_.timeStamp)
		writer.name("code")
		timeStampAdapter.toJson(writer, value_.code)
		writer.name("error")
		errorAdapter.toJson(writer, value_.error)
		writer.name("message")
		messageAdapter.toJson(writer, value_.message)
		writer.name("messages")
		messagesAdapter.toJson(writer, value_.messages)
		writer.name("responseCode")
		responseCodeAdapter.toJson(writer, value_.responseCode)
		writer.endObject()
	}

	override fun toString(): String = buildString(36) {
		append("GeneratedJsonAdapter(").append("RegionResponse").append(')')
	}
}
