/*
 * Reads and writes Telnevel as a JSON object with the key "sum". Because sum has a default,
 * fromJson records in a bit mask whether the key appeared. It then uses either the plain
 * constructor or a cached reflective one that applies the default.
 */
package ru.eltalin.obbevex.domain.models.telnevel

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TelnevelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Telnevel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sum")

  private val sumAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
      emptySet(), "sum")

  /**
   * Looked up once, the first time it is needed. It is volatile so that a value stored by one
   * thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<Telnevel>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Telnevel").append(')') }

  override fun fromJson(reader: JsonReader): Telnevel {
    // -1 has all bits set. Reading "sum" clears bit 0, giving -1 and 0xFFFFFFFE = -2, which the
    // check below tests.
    var mask0 = -1
    var sum: Float? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sum = sumAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters
      Telnevel(
        sum = sum
      )
    } else {
      // Reflection.
      val localConstructor: Constructor<Telnevel> = this.constructorRef
          ?: Telnevel::class.java.getDeclaredConstructor(Float::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // When bit 0 is still set in mask0, sum takes its declared default. The trailing null fills
      // the marker parameter.
      localConstructor.newInstance(
        sum,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Telnevel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sum")
    sumAdapter.toJson(writer, value.sum)
    writer.endObject()
  }
}
