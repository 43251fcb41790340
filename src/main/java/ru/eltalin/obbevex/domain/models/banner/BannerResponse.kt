/*
 * Holds the banner list of an API response and makes it Parcelable by hand. writeToParcel writes a
 * presence flag, then the count, then each Banner, and ParcelCreator reads them back in that same
 * order. Equality, hash code and string form look only at banners, not at the fields inherited
 * from BaseResponse.
 */
package ru.eltalin.obbevex.domain.models.banner

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.eltalin.obbevex.domain.models.BaseResponse

/**
 * Ответ API со списком баннеров.
 */
@JsonClass(generateAdapter = true)
class BannerResponse(
    val banners: List<Banner>?
) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerResponse) return false
        return banners == other.banners
    }

    override fun hashCode(): Int = banners?.hashCode() ?: 0

    override fun toString(): String = "BannerResponse(banners=$banners)"

    /**
     * The 0/1 flag lets the reader tell a null list from an empty one. Fields inherited from
     * BaseResponse are not written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (banners == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(banners.size)
            banners.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object {
        class ParcelCreator : Parcelable.Creator<BannerResponse> {
            override fun createFromParcel(parcel: Parcel): BannerResponse {
                val list = if (parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()
                    ArrayList<Banner>(size).apply {
                        // Each Banner is read with its own creator, so this depends on Banner's
                        // parcel reader consuming exactly what Banner.writeToParcel wrote, or
                        // later items are misread.
                        repeat(size) { add(parcelableCreator<Banner>().createFromParcel(parcel)) }
                    }
                }
                return BannerResponse(list)
            }

            override fun newArray(size: Int): Array<BannerResponse?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BannerResponse> = ParcelCreator()
    }
}
