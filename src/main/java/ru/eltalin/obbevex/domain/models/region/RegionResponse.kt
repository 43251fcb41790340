/*
 * Holds an optional list of regions on top of the inherited response fields, filled from JSON by a
 * generated adapter and passed between Android components as a Parcelable.
 */
package ru.eltalin.obbevex.domain.models.region

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.eltalin.obbevex.domain.models.BaseResponse

@JsonClass(generateAdapter = true)
data class RegionResponse(
	val regions : List<Region>?
) : BaseResponse() {
	companion object CREATOR : Parcelable.Creator<RegionResponse> {
		override fun createFromParcel(parcel: Parcel): RegionResponse {
			// Reads the parcel in the same order writeToParcel writes it: a presence flag, then,
			// only if the flag is nonzero, a count and that many regions.
			return RegionResponse(
				if (parcel.readInt() == 0) null else List(parcel.readInt()) { Region.CREATOR.createFromParcel(parcel) }
			)
		}

		override fun newArray(size: Int) = arrayOfNulls<RegionResponse>(size)
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// An empty list writes 1 and then 0, so it comes back as an empty list, not null.
		regions.let { dest ->
			if (dest == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				dest.size.let { it1 ->
					parcel.writeInt(it1)
					dest.forEach {
						it.writeToParcel(parcel, flags)
					}
				}
			}
		}
	}
}
