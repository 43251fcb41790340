/*
 * Moshi adapter for BaseDataWrapper<T>, built with the single concrete type argument for T.
 * Reading walks the object's keys and sends status, data and errors to their own delegate
 * adapters. It skips unknown keys and builds the wrapper only after the closing brace, and data
 * must be present and non-null. Writing goes through writeWrapper, which names status, data and
 * errors in that fixed order.
 */
package ru.eltalin.obbevex.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import result.Outcome
import java.lang.reflect.Type

class BaseDataWrapperJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<BaseDataWrapper<T>?>() {
  init {
    // Exactly one type is needed because data_Adapter is resolved from types[0]; any other count
    // fails when the adapter is constructed.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("status", "data", "errors")

  private val statusAdapter: JsonAdapter<Outcome?> = moshi.adapter<Outcome?>(Outcome::class.java,
      emptySet(), "status")

  private val data_Adapter: JsonAdapter<T?> = moshi.adapter<T?>(types[0], emptySet(), "data")

  private val errorsAdapter: JsonAdapter<List<BaseResponseError>?> =
      moshi.adapter<List<BaseResponseError>?>(Types.newParameterizedType(List::class.java,
      BaseResponseError::class.java), emptySet(), "errors")

  /**
   * Capacity 37 is the exact length of the result: 21 for the prefix, 15 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BaseDataWrapper").append(')')
  }

  override fun toJson(writer: JsonWriter, value_: BaseDataWrapper<T>?) {
    writeWrapper(writer, value_)
  }

  override fun fromJson(reader: JsonReader): BaseDataWrapper<T> {
    reader.beginObject()
    var status: Outcome? = null
    var data_: T? = null
    var errors: List<BaseResponseError>? = null
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unknown key; a repeated key
      // overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader)
        1 -> {
          data_ = data_Adapter.fromJson(reader)
          // A JSON null for data fails here even when T itself is a nullable type.
          if (data_ == null) {
            throw Util.unexpectedNull("data_", "data", reader)
          }
        }
        2 -> errors = errorsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseDataWrapper(
        status = status,
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        errors = errors
    )
  }


  fun writeWrapper(writer: JsonWriter, wrapper: BaseDataWrapper<T>?) {
    if (wrapper == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, wrapper.status)
    writer.name("data")
    data_Adapter.toJson(writer, wrapper.data)
    writer.name("errors")
    errorsAdapter.toJson(writer, wrapper.errors)
    writer.endObject()
  }
}
