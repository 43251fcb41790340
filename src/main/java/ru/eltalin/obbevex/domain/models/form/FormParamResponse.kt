/*
 * Holds a form response: Moshi builds it from JSON, and it is passed between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order, because a Parcel has no field names and is read back by position. The nullable
 * properties, responseCode and timeStamp fields are each preceded by an int flag: 0 means null,
 * and 1 means a value follows. The string fields are written directly. Each FormParam value in the
 * map is parcelled by FormParam's own Parcelable code.
 */
package ru.eltalin.obbevex.domain.models.form

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormParamResponse(
    @Json(name = "code")
    val code: String?,
    @Json(name = "error")
    var error: Boolean = false,
    @Json(name = "message")
    val message: String?,
    @Json(name = "properties")
    val properties: Map<String, FormParam>?,
    @Json(name = "responseCode")
    val responseCode: Long?,
    @Json(name = "send_button")
    val sendButton: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "TimeStamp")
    val timeStamp: Int?,
    @Json(name = "title")
    val title: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeInt(if (error) 1 else 0)
        out.writeString(message)
        // The map is written as flag, count and then key/value pairs in the map's iteration order.
        // For example, a two-entry map becomes 1, 2, key1, value1, key2, value2.
        if (properties == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(properties.size)
            for (entry in properties.entries) {
                out.writeString(entry.key)
                // This must mirror parcelableCreator<FormParam>().createFromParcel in CREATOR, or
                // every field read after the map is shifted.
                entry.value.writeToParcel(out, flags)
            }
        }
        // With the flag scheme, a null Long takes one int (0), and a present one takes an int (1)
        // plus a long.
        if (responseCode == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(responseCode)
        }
        out.writeString(sendButton)
        out.writeString(type)
        if (timeStamp == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(timeStamp)
        }
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormParamResponse> = object : Parcelable.Creator<FormParamResponse> {
            // Reads fields in exactly the order writeToParcel wrote them, so adding or reordering
            // a field means changing both methods together.
            override fun createFromParcel(parcel: Parcel): FormParamResponse = FormParamResponse(
                code = parcel.readString(),
                error = parcel.readInt() != 0,
                message = parcel.readString(),
                properties = if (parcel.readInt() == 0) null else {
                    // A LinkedHashMap sized to the stored count keeps entries in the order they
                    // were written.
                    val size = parcel.readInt()
                    // Keys are stored exactly as read from the parcel
                    LinkedHashMap<String?, FormParam>(size).also { map ->
                        repeat(size) { map.put(parcel.readString(), parcelableCreator<FormParam>().createFromParcel(parcel)) }
                    } as Map<String, FormParam>
                },
                responseCode = if (parcel.readInt() == 0) null else parcel.readLong(),
                sendButton = parcel.readString(),
                type = parcel.readString(),
                timeStamp = if (parcel.readInt() == 0) null else parcel.readInt(),
                title = parcel.readString()
            )

            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<FormParamResponse?> = arrayOfNulls(size)
        }
    }
}
