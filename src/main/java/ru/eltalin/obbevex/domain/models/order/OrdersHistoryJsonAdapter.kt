package ru.eltalin.obbevex.domain.models.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import ru.eltalin.obbevex.domain.models.BaseResponseMessage

/**
 * [OrdersHistoryJsonAdapter] класс для адаптации [OrdersHistory] для JSON сериализации
 *
 * @constructor
 * Инициалищзация [OrdersHistoryJsonAdapter]
 */
class OrdersHistoryJsonAdapter(moshi: Moshi): JsonAdapter<OrdersHistory>() {

    /**
     * [options] опции [OrdersHistory]
     *
     */
    val options: JsonReader.Options

    /**
     * [ordersAdapter] адаптер списка статусов заказов для [OrdersHistory]
     *
     */
    val ordersAdapter: JsonAdapter<List<OrderStatus>?>

    /**
     * [timeStampAdapter] адаптер времени и кода для [OrdersHistory]
     *
     */
    val timeStampAdapter: JsonAdapter<Int?>

    /**
     * [errorAdapter] адаптер признака ошибки для [OrdersHistory]
     *
     */
    val errorAdapter: JsonAdapter<Boolean>

    /**
     * [stringAdapter] адаптер строковых типов для [OrdersHistory]
     *
     */
    val stringAdapter: JsonAdapter<String?>

    /**
     * [messagesAdapter] адаптер списка сообщений для [OrdersHistory]
     *
     */
    val messagesAdapter: JsonAdapter<List<BaseResponseMessage>?>

    /**
     * [responseCodeAdapter] адаптер кода ответа для [OrdersHistory]
     *
     */
    val responseCodeAdapter: JsonAdapter<Long?>


    /**
     * Инициалищзация [OrdersHistoryJsonAdapter]
     *
     * @param[moshi] для преобразования JSON
     */
    init {
        // Positions in this list are the branch numbers matched in fromJson, so order matters.
        this.options = JsonReader.Options.of("orders", "TimeStamp", "code",
            "error", "message", "messages", "responseCode")
        this.ordersAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
            OrderStatus::class.java), emptySet(), "orders")
        this.timeStampAdapter = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "TimeStamp")
        this.errorAdapter = moshi.adapter(Boolean::class.java,
            emptySet(), "error")
        // Named "message" only for error reporting; the adapter is the plain nullable String one.
        this.stringAdapter = moshi.adapter(String::class.java,
            emptySet(), "message")
        this.messagesAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
            BaseResponseMessage::class.java), emptySet(), "messages")
        this.responseCodeAdapter = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "responseCode")
    }

    /**
     * Запись истории заказов в [writer]
     *
     * @param[writer] контейнер записи JSON
     * @param[value_] история заказов
     */
    override fun toJson(writer: JsonWriter, value_: OrdersHistory?) {
        // Проверка истории заказов
        if (value_ == null) {
            // Top-level null is refused; wrap with nullSafe() to accept it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orders")
        // Запись списка статусов заказов в JSON
        this.ordersAdapter.toJson(writer, value_.orders)
        writer.name("TimeStamp")
        // Запись времени в JSON
        this.timeStampAdapter.toJson(writer, value_.timeStamp)
        writer.name("code")
        // Запись кода в JSON
        this.timeStampAdapter.toJson(writer, value_.code)
        writer.name("error")
        // Запись признака ошибки в JSON
        this.errorAdapter.toJson(writer, value_.error)
        writer.name("message")
        // Запись соответствующего сообщения в JSON
        this.stringAdapter.toJson(writer, value_.message)
        writer.name("messages")
        // Запись списка сообщений в JSON
        this.messagesAdapter.toJson(writer, value_.messages)
        writer.name("responseCode")
        // Запись кода ответа в JSON
        this.responseCodeAdapter.toJson(writer, value_.responseCode)
        writer.endObject()
    }

    /**
     * Чтение истории заказов из [reader]
     *
     * @param[reader] контейнер записи JSON
     * @return[OrdersHistory] история заказов из JSON
     */
    override fun fromJson(reader: JsonReader): OrdersHistory {
        reader.beginObject()
        var orders: List<OrderStatus>? = null
        var timeStamp: Int? = null
        var code: Int? = null
        var error: Boolean? = null
        var message: String? = null
        var messages: List<BaseResponseMessage>? = null
        var responseCode: Long? = null
        // Признаки того, что поле присутствовало в JSON
        var timeStampSet = 0
        var codeSet = 0
        var messageSet = 0
        var messagesSet = 0
        var responseCodeSet = 0
        while (reader.hasNext()) {
            // Branch numbers mirror the order of names in options.
            when (reader.selectName(this.options)) {
                0 -> {
                    // Парсинг списка статусов заказов
                    orders = this.ordersAdapter.fromJson(reader)
                }
                1 -> {
                    // Парсинг времени
                    timeStamp = this.timeStampAdapter.fromJson(reader)
                    timeStampSet = 1
                }
                2 -> {
                    // Парсинг кода ответа
                    code = timeStampAdapter.fromJson(reader)
                    codeSet = 1
                }
                3 -> {
                    // Парсинг признака ошибки, null недопустим
                    error = this.errorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("error", "error", reader)
                }
                4 -> {
                    // Парсинг соответствующего сообщения
                    message = this.stringAdapter.fromJson(reader)
                    messageSet = 1
                }
                5 -> {
                    // Парсинг списка сообщений
                    messages = this.messagesAdapter.fromJson(reader)
                    messagesSet = 1
                }
                6 -> {
                    // Парсинг кода ответа
                    responseCode = this.responseCodeAdapter.fromJson(reader)
                    responseCodeSet = 1
                }
                -1 -> {
                    // Пропуск неизвестного поля
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned for the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only orders goes through the constructor; base response fields are set below.
        val ordersHistory = OrdersHistory(orders)
        // Absent keys leave the base class defaults in place; an explicit JSON null still
        // overwrites because its flag is set.
        if (timeStampSet != 0) {
            ordersHistory.timeStamp = timeStamp
        }
        if (codeSet != 0) {
            ordersHistory.code = code
        }
        // A missing "error" key keeps the default, since a present one can never be null.
        ordersHistory.error = error ?: ordersHistory.error
        if (messageSet != 0) {
            ordersHistory.message = message
        }
        if (messagesSet != 0) {
            ordersHistory.messages = messages
        }
        if (responseCodeSet != 0) {
            ordersHistory.responseCode = responseCode
        }
        return ordersHistory
    }

    /**
     * Предоставление строкового представления истории заказов
     *
     * @return [String] строковое представление истории заказов
     */
    override fun toString(): String {
        // Capacity 35 fits "GeneratedJsonAdapter(OrdersHistory)" exactly.
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("OrdersHistory")
        sb.append(')')
        return sb.toString()
    }
}
