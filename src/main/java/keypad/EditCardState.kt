/*
 * Saves the card editor's fields across view state saving by writing them to a Parcel after the
 * superclass state. Nullable ints and enum values are written as ints with -1 standing for null,
 * and the two strings come last. The private parcel constructor must read them back in exactly the
 * order writeToParcel writes them: cardType, month, year, cvc, paymentSystem, maxLength,
 * cardNumber, cardHolder. CREATOR is what Android calls to rebuild an instance from a parcel.
 */
package keypad

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import ru.tinkoff.acquiring.sdk.ui.customview.editcard.EditCard.EditCardField
import ru.tinkoff.acquiring.sdk.ui.customview.editcard.EditCard.EditCardMode

class EditCardState : View.BaseSavedState {

    private constructor(parcel: Parcel) : super(parcel) {
        // cardType and paymentSystem skip toNullableInt, so a stored -1 is passed to EditCardField.fromInt
        // and EditCardMode.fromInt as is.
        cardType = EditCardField.fromInt(parcel.run {
            readInt()
        })
        month = toNullableInt(parcel.run {
            readInt()
        })
        year = toNullableInt(parcel.run {
            readInt()
        })
        cvc = toNullableInt(parcel.run {
            readInt()
        })
        paymentSystem = EditCardMode.fromInt(parcel.run {
            readInt()
        })
        maxLength = toNullableInt(parcel.run {
            readInt()
        })
        cardNumber = parcel.readString()
        cardHolder = parcel.readString()
    }

    /**
     * Wraps the superclass state. All card fields start null until the caller sets them.
     */
    constructor(parcelable: Parcelable): super(parcelable)

    private val emptyValue = -1

    /**
     * For example, a stored -1 reads back as null and 7 reads back as 7, so a real value of -1
     * cannot round-trip.
     */
    private fun toNullableInt(value: Int): Int? = if (value == emptyValue) null else value

    /**
     * These initializers run before the parcel constructor's body, so the values that body reads
     * are not reset to null afterwards.
     */
    var cardType: EditCardField? = null
    var month: Int? = null
    var year: Int? = null
    var cvc: Int? = null
    var paymentSystem: EditCardMode? = null
    var maxLength: Int? = null
    var cardNumber: String? = null
    var cardHolder: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Enums are stored by their value field, and a null enum is stored as -1.
        parcel.writeInt(cardType?.value ?: emptyValue)
        parcel.writeInt(month ?: emptyValue)
        parcel.writeInt(year ?: emptyValue)
        parcel.writeInt(cvc ?: emptyValue)
        parcel.writeInt(paymentSystem?.value ?: emptyValue)
        parcel.writeInt(maxLength ?: emptyValue)
        // writeString accepts null and readString returns it as null, so the strings need no
        // sentinel.
        parcel.writeString(cardNumber)
        parcel.writeString(cardHolder)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EditCardState> = object : Parcelable.Creator<EditCardState> {
            override fun createFromParcel(parcel: Parcel): EditCardState {
                return EditCardState(parcel)
            }

            override fun newArray(size: Int): Array<EditCardState?> {
                return arrayOfNulls(size)
            }
        }
    }



}
