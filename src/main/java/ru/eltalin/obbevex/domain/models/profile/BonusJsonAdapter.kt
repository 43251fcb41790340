/*
 * Reads and writes Bonus as a JSON object with a single available key. fromJson skips every other
 * key and needs no key at all, and toJson hands off to writeBonus, which always writes that one
 * key.
 */
package ru.eltalin.obbevex.domain.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BonusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Bonus>() {
    val options: JsonReader.Options = JsonReader.Options.of("available")

    /**
     * Asking for the boxed Long type gives a null-tolerant adapter, so a JSON null reads back as
     * null.
     */
    val availableAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "available")

    override fun toJson(writer: JsonWriter, value: Bonus?) {
        writeBonus(writer, value)
    }

    override fun fromJson(reader: JsonReader): Bonus {
        reader.beginObject()
        var available: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> available = availableAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An empty object or a null available both yield Bonus(null), since no field is required.
        return Bonus(
                
                    available = available
        )
    }

    fun writeBonus(writer: JsonWriter, bonus: Bonus?) {
        if (bonus == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available")
        availableAdapter.toJson(writer, bonus.available)
        writer.endObject()
    }

    override fun toString(): String {
        // 27 is 21 for the prefix plus 5 for the class name plus 1 for the parenthesis.
        val sb =  StringBuilder(27)
        sb.append("GeneratedJsonAdapter(").append("Bonus").append(')')
        return sb.toString()
    }
}
