/*
 * Holds the result of placing an order, read from JSON by OrderResponseJsonAdapter and passable
 * through an Android Parcel. A Parcel carries no field names, so writeToParcel and
 * ParcelCreator.createFromParcel must handle the same values in the same order. Adding a property
 * means changing both in step.
 */
package ru.eltalin.obbevex.domain.models.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.eltalin.obbevex.domain.models.BaseResponse

@JsonClass(generateAdapter = true)
data class OrderResponse(
    @Json(name = "merchant_id")
    val merchantId: String?,
    @Json(name = "orderIds")
    val orderIds: List<String>?,
    @Json(name = "payment")
    val payment: String?,
    @Json(name = "paymentLink")
    val paymentLink: String?,
    @Json(name = "sessionID")
    val sessionId: String?,
    @Json(name = "terminal_key")
    val terminalKey: String?,
    @Json(name = "terminal_name")
    val terminalName: String?,
    @Json(name = "terminal_pass")
    val terminalPass: String?,
    @Json(name = "terminal_taxation")
    val terminalTaxation: String?,
    @Json(name = "terminal_taxtype")
    val terminalTaxtype: String?,
    @Json(name = "totalPrice")
    val totalPrice: Float?,
    @Json(name = "userID")
    val userId: String?
): BaseResponse() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(merchantId)
        out.writeStringList(orderIds)
        out.writeString(payment)
        out.writeString(paymentLink)
        out.writeString(sessionId)
        out.writeString(terminalKey)
        out.writeString(terminalName)
        out.writeString(terminalPass)
        out.writeString(terminalTaxation)
        out.writeString(terminalTaxtype)
        // A Float? cannot be written directly, so a 0 or 1 marker comes first. A totalPrice of
        // 12.5 writes 1 and then 12.5, while null writes only 0.
        if(totalPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(totalPrice)
        }
        out.writeString(userId)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderResponse> = ParcelCreator()
    }
    class ParcelCreator : Parcelable.Creator<OrderResponse> {
        override fun createFromParcel(parcel: Parcel) : OrderResponse {
            // Reads the values back in writeToParcel's order. The marker int decides whether a
            // float follows, mirroring the null handling there.
            return OrderResponse(
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readString()
            )
        }
        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) : Array<OrderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
