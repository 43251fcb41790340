/*
 * Models one review as an id, a type and optional attributes. It is parceled in the order id,
 * attributes presence flag with the attributes, then type, and createFromParcel must read in
 * exactly that order.
 */
package ru.eltalin.obbevex.domain.models.review

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Review(
	val id : String?,
	val attributes : ReviewAttributes?,
	val type : String?
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<Review> {
		override fun createFromParcel(parcel: Parcel): Review {
			return Review(
				parcel.readString(),
				if (parcel.readInt() == 0) null else ReviewAttributes.CREATOR.createFromParcel(parcel),
				parcel.readString()
			)
		}

		override fun newArray(size: Int) = arrayOfNulls<Review>(size)
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		// Null attributes write only the 0 flag. Otherwise the method writes 1 followed by the
		// attributes' own fields.
		attributes.let { dest ->
			if (dest == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				dest.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(type)
	}
}
