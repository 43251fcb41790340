/*
 * Carries a push message's link target, section, model list and order id, with Moshi generating
 * its JSON adapter. Parcelable is written by hand, so writeToParcel and PushModelCreator must
 * handle the same fields in the same order. linkType is sent as a presence flag followed by the
 * enum constant's name.
 */
package ru.eltalin.obbevex.domain.models.push

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import links.PushLinkType

@JsonClass(generateAdapter = true)
data class PushModel(
    val url: String?,
    val linkType: PushLinkType?,
    val linkId: String?,
    val sectionName: String?,
    val models: List<String>?,
    val order_id: String?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeString(url)
        // A 0/1 flag comes before linkType so the reader knows whether a name follows. For
        // example, a null linkType writes only 0.
        parcel.writeInt(if (linkType == null) 0 else 1)
        linkType?.let {
            parcel.writeString(it.name)
        }
        parcel.writeString(linkId)
        parcel.writeString(sectionName)
        parcel.writeStringList(models)
        parcel.writeString(order_id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushModel> = PushModelCreator()
    }

    class PushModelCreator: Parcelable.Creator<PushModel> {
        override fun createFromParcel(parcel: Parcel) = with (parcel) {
            PushModel(
                url = parcel.readString(),
                linkType = if (parcel.readInt() == 0) {
                    null
                } else PushLinkType.valueOf(parcel.readString()!!),
                linkId = parcel.readString(),
                sectionName = parcel.readString(),
                models = parcel.createStringArrayList(),
                order_id = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PushModel?> = arrayOfNulls(size)
    }
}
