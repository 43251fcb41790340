/*
 * Holds one payment transaction request that Moshi reads and writes as JSON and that Android
 * passes between components as a Parcelable. Parcel writes and reads must keep the same field
 * order: order id, transaction id, gateway type by enum name, a presence flag with the optional
 * amount, operation, then reference.
 */
package ru.eltalin.obbevex.domain.models.transaction

import android.os.Parcel
import android.os.Parcelable

import app.enums.PaymentGatewayType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionRequest(
    @Json(name = "orderId")
    val orderId: String,
    @Json(name = "transactionId")
    val transactionId: String,
    @Json(name = "pgType")
    val pgType: PaymentGatewayType,
    @Json(name = "amount")
    val amount: Float?,
    @Json(name = "pgOperation")
    val pgOperation: String,
    @Json(name = "pgReference")
    val pgReference: String
): Parcelable {

    /**
     * Fields are written in exactly the order createFromParcel reads them, so changing one side
     * without the other shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeString(transactionId)
        // The enum is written by name, and valueOf on the reading side throws
        // IllegalArgumentException for a name it does not know.
        dest.writeString(pgType.name)
        // A leading flag marks whether the amount is present
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(amount)
        }
        dest.writeString(pgOperation)
        dest.writeString(pgReference)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionRequest> = TransactionRequestCreator()
    }

    class TransactionRequestCreator : Parcelable.Creator<TransactionRequest> {
        /**
         * A null string fails its !! with a NullPointerException. An amount flag of 0 gives null,
         * and any other flag value reads the float.
         */
        override fun createFromParcel(dest: Parcel) = TransactionRequest(
            dest.readString()!!,
            dest.readString()!!,
            PaymentGatewayType.valueOf(dest.readString()!!),
            if (dest.readInt() == 0) null else dest.readFloat(),
            dest.readString()!!,
            dest.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<TransactionRequest?>(size)
    }
}
