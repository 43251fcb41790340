/*
 * Holds the arguments for the order-success dialog and turns the response's order ids into display
 * text. newInstance packs an Args into the fragment's arguments under the "args" key, and the view
 * model reads it back from its SavedStateHandle under that same key. Args is Parcelable by hand,
 * so its fields are written and read in one fixed order.
 */
package ru.eltalin.obbevex.presentation.main.create_order.create_order_success

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import ru.eltalin.obbevex.domain.models.order.OrderResponse
import su.ias.obbevex.R
import java.io.Serializable

class CreateOrderSuccessVM(
    handle: SavedStateHandle,
    private val application: Application
) : ViewModel() {

    val args: Args = handle.getOrThrow("args")

    val orderNumbersText: String
        get() {
            val builder = SpannableStringBuilder()
            for (orderId in args.orderResponse?.orderIds.orEmpty()) {
                builder.append(String.format(
                    application.getString(R.string.dialog_create_order_success_order_number),
                    orderId
                ))
            }
            return SpannedString(builder).toString()
        }

    class Args(
        val orderNumber: String?,
        val orderResponse: OrderResponse?,
        val negativeButtonText: String?,
        val positiveButtonText: String?,
        val onNegativeClickListener: () -> Unit,
        val onPositiveClickListener: () -> Unit,
    ) : Parcelable {

        // The click listeners travel through the parcel as serializable lambdas
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The write order must match the constructor argument order read in createFromParcel;
            // swapping two writes would mix up the values read back.
            out.writeString(orderNumber)
            out.writeParcelable(orderResponse, flags)
            out.writeString(negativeButtonText)
            out.writeString(positiveButtonText)
            out.writeSerializable(onNegativeClickListener as Serializable)
            out.writeSerializable(onPositiveClickListener as Serializable)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Args> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Args {
                return Args(
                    parcel.readString(),
                    parcel.readParcelable(Args::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as () -> Unit,
                    parcel.readSerializable() as () -> Unit
                )
            }

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {

        fun newInstance(args: Args): CreateOrderSuccessDialog {
            val fragment = CreateOrderSuccessDialog()
            fragment.arguments = bundleOf("args" to args)
            return fragment
        }
    }
}
