/*
 * Carries a review's attributes, mapping snake_case JSON keys through @Json names and moving
 * between components as a Parcelable. The parcel holds no field names, so writeToParcel and
 * createFromParcel must walk the fields in the same order with the same encodings. Nullable
 * numbers and booleans get a presence int before the value. Lists get a presence int and a count.
 * Dates go through LocalDateParceler. The likes, dislikes, rating and userLikeStatus properties
 * are var, so they can change after construction.
 */
package ru.eltalin.obbevex.domain.models.review

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import app.parcel.LocalDateParceler

@JsonClass(generateAdapter = true)
data class ReviewAttributes(
	@Json(name = "author_details") val authorDetails : List<ReviewAuthorDetail>?,
	@Json(name = "author_name") val authorName : String?,
	val body : String?,
	val cons : String?,
	val contextType : String?,
	@Json(name = "created_at") val createdAt : LocalDate?,
	@Json(name = "dislikes") var dislikes : Long?,
	val helpfulness : Long?,
	@Json(name = "likes") var likes : Long?,
	@Json(name = "location_name") val locationName : String?,
	val photos : List<String>?,
	val pros : String?,
	var rating : Long?,
	@Json(name = "rating_details") val ratingDetails : List<ReviewRatingDetail>?,
	val recommended : Boolean?,
	@Json(name = "updated_at") val updatedAt : LocalDate?,
	@Json(name = "user_like_status") var userLikeStatus : Boolean?
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<ReviewAttributes> {
		override fun createFromParcel(parcel: Parcel): ReviewAttributes {
			// Arguments are evaluated left to right, so each read here consumes exactly what the
			// matching write step produced. A new field must go in at the same position in both
			// methods.
			return ReviewAttributes(
				if (parcel.readInt() == 0) null else List(parcel.readInt()) { ReviewAuthorDetail.CREATOR.createFromParcel(parcel)},
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				LocalDateParceler.instance.create(parcel),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				parcel.createStringArrayList(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() == 0) null else List(parcel.readInt()) { ReviewRatingDetail.CREATOR.createFromParcel(parcel)},
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				LocalDateParceler.instance.create(parcel),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int) = arrayOfNulls<ReviewAttributes>(size)
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		authorDetails.let { dest ->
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
		parcel.writeString(authorName)
		parcel.writeString(body)
		parcel.writeString(cons)
		parcel.writeString(contextType)
		// Null handling for the dates is left to LocalDateParceler, whose create must read back
		// the same shape its write produces.
		LocalDateParceler.instance.write(createdAt, parcel, flags)
		dislikes.let { dest ->
			if (dest == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeLong(dest)
			}
		}
		helpfulness.let { dest ->
			if (dest == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeLong(dest)
			}
		}
		// For example, likes = 5 writes 1 and then 5L, while likes = null writes only 0, and on
		// that 0 the reader skips readLong.
		likes.let { dest ->
			if (dest == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeLong(dest)
			}
		}
		parcel.writeString(locationName)
		// writeStringList records a null list itself and createStringArrayList reads it back, so
		// photos needs no separate presence flag.
		parcel.writeStringList(photos)
		parcel.writeString(pros)
		rating.let { dest ->
			if (dest == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeLong(dest)
			}
		}
		ratingDetails.let { dest ->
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
		// A Boolean takes two ints: true becomes 1,1, false becomes 1,0 and null a single 0. The
		// reader turns the second int back into a Boolean with != 0.
		recommended.let { dest ->
			if (dest == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(if (dest) 1 else 0)
			}
		}
		LocalDateParceler.instance.write(updatedAt, parcel, flags)
		userLikeStatus.let { dest ->
			if (dest == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(if (dest) 1 else 0)
			}
		}
	}
}
