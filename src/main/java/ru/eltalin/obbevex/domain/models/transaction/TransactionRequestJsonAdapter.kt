/*
 * Converts TransactionRequest to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed options table and stores the value in a local. It builds the model only after
 * the object ends, so the key order in the input does not matter. Every field except amount must
 * be present and non-null. toJson writes the six names in declaration order.
 */
package ru.eltalin.obbevex.domain.models.transaction

import app.enums.PaymentGatewayType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class TransactionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionRequest>() {
  /**
   * Each name's index in this list is its case number in fromJson's when, so reordering the list
   * without the cases would swap fields.
   */
  private val options: Options = Options.of("orderId", "transactionId", "pgType", "amount",
      "pgOperation", "pgReference")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  private val paymentGatewayTypeAdapter: JsonAdapter<PaymentGatewayType> =
      moshi.adapter(PaymentGatewayType::class.java, emptySet(), "pgType")

  /**
   * The boxed Float type lets a JSON null come back as null instead of failing, which is why
   * amount alone has no null check below.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "amount")

  override fun fromJson(reader: JsonReader): TransactionRequest {
    var orderId: String? = null
    var transactionId: String? = null
    var pgType: PaymentGatewayType? = null
    var amount: Float? = null
    var pgOperation: String? = null
    var pgReference: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        0 -> orderId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("orderId", "orderId", reader)
        1 -> transactionId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("transactionId", "transactionId", reader)
        2 -> pgType = paymentGatewayTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pgType", "pgType", reader)
        // A null amount and a missing amount both leave amount null.
        3 -> amount = floatAdapter.fromJson(reader)
        4 -> pgOperation = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pgOperation", "pgOperation", reader)
        5 -> pgReference = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pgReference", "pgReference", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field still unset throws missingProperty, checked in argument order. For
    // example, {"orderId":"A"} fails on transactionId first.
    return TransactionRequest(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        transactionId = transactionId ?: throw Util.missingProperty("transactionId", "transactionId",
            reader),
        pgType = pgType ?: throw Util.missingProperty("pgType", "pgType", reader),
        amount = amount,
        pgOperation = pgOperation ?: throw Util.missingProperty("pgOperation", "pgOperation",
            reader),
        pgReference = pgReference ?: throw Util.missingProperty("pgReference", "pgReference", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TransactionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names come out in this fixed order whatever order the input had.
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("transactionId")
    stringAdapter.toJson(writer, value.transactionId)
    writer.name("pgType")
    paymentGatewayTypeAdapter.toJson(writer, value.pgType)
    writer.name("amount")
    floatAdapter.toJson(writer, value.amount)
    writer.name("pgOperation")
    stringAdapter.toJson(writer, value.pgOperation)
    writer.name("pgReference")
    stringAdapter.toJson(writer, value.pgReference)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("TransactionRequest").append(')')
  }
}
