/*
 * Wraps the list of News returned by a request on top of BaseResponse, and parcels that list with
 * a presence flag and a count.
 */
package ru.eltalin.obbevex.domain.models.news

import android.os.Parcel
import android.os.Parcelable
import ru.eltalin.obbevex.domain.models.BaseResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsResponse (val items: List<News>?): BaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is a presence flag, then the count, then each News in list order; a null list
        // writes only 0.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.count())
            items.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsResponse> = object : Parcelable.Creator<NewsResponse> {
            override fun createFromParcel(parcel: Parcel) = NewsResponse(
                    if (parcel.readInt() == 0) null else arrayListOf<News>().apply {
                        // The range is built once, so the count is read once before the loop; for
                        // example, a count of 3 reads three News.
                        for (i in 0 until parcel.readInt())
                            add(News.CREATOR.createFromParcel(parcel))
                    }
            )
            override fun newArray(size: Int) = arrayOfNulls<NewsResponse?>(size)
        }
    }
}
