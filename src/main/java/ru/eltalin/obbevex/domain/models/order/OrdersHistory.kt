package ru.eltalin.obbevex.domain.models.order

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import ru.eltalin.obbevex.domain.models.BaseResponse

/**
 * [OrdersHistory] исторя заказов
 *
 * @property[orders] список статусов заказов
 * @constructor
 * Инициалищзация [OrdersHistory]
 */
@JsonClass(generateAdapter = true)
data class OrdersHistory(
    val orders: List<OrderStatus>?
): BaseResponse() {

    /**
     * Запись объекта в [dest] исходящий параметр
     *
     * @param[dest] исходящий параметр
     * @param[flags] флаги записи
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val orders = this.orders
        // Признак наличия списка, затем размер и элементы
        if (orders == null) {
            // Flag 0 marks a null list; createFromParcel must read the same flag, then the size,
            // then the elements, in this order.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orders.size)
            for (status in orders) {
                // Each element writes itself inline, so the reading side must consume elements
                // with OrderStatus.CREATOR in the same order.
                status.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Класс для создания [OrdersHistory] из [Parcel]
     *
     */
    class OrdersHistoryCreator: Parcelable.Creator<OrdersHistory> {

        /**
         * Создание истории заказов из [parcel] входящего параметра
         *
         * @param[parcel] входящий параметр
         * @return [OrdersHistory] история заказов
         */
        override fun createFromParcel(parcel: Parcel): OrdersHistory {
            val list: ArrayList<OrderStatus>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // Capacity comes from the parcel; a size of 0 yields an empty list, distinct from
                // the null written as flag 0.
                list = ArrayList(size)
                for (index in 0 until size) {
                    list.add(OrderStatus.CREATOR.createFromParcel(parcel))
                }
            }
            return OrdersHistory(list)
        }

        /**
         * Предоставление нового масиива [OrdersHistory]
         *
         * @param[size] размер массива
         * @return [arrayOfNulls] новый масиив
         */
        override fun newArray(size: Int): Array<OrdersHistory?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Компаньон, содержащий [CREATOR]
     *
     */
    companion object {

        /**
         * [CREATOR] объект класса
         *
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrdersHistory> = OrdersHistoryCreator()
    }
}
