package ru.eltalin.obbevex.domain.models.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import ru.eltalin.obbevex.domain.models.BaseResponseMessage

/**
 * [OrderStatusJsonAdapter] класс для адаптации [OrderStatus] для JSON сериализации
 *
 * @constructor
 * Инициалищзация [OrderStatusJsonAdapter]
 */
class OrderStatusJsonAdapter(moshi: Moshi): JsonAdapter<OrderStatus>() {

    /**
     * [options] опции [OrderStatus]
     *
     */
    val options: JsonReader.Options

    /**
     * [stringAdapter] адаптер строковых типов  [OrderStatus]
     *
     */
    val stringAdapter: JsonAdapter<String?>

    /**
     * [floatAdapter] адаптер дробных типов [OrderStatus]
     *
     */
    val floatAdapter: JsonAdapter<Float?>

    /**
     * [itemsAdapter] адаптер списка позиций заказа для [OrderStatus]
     *
     */
    val itemsAdapter: JsonAdapter<List<OrderStatusItem>?>

    /**
     * [finishedAdapter] адаптер признаков завершения и отмены для [OrderStatus]
     *
     */
    val finishedAdapter: JsonAdapter<Boolean?>

    /**
     * [timeStampAdapter] адаптер времени и кода для [OrderStatus]
     *
     */
    val timeStampAdapter: JsonAdapter<Int?>

    /**
     * [errorAdapter] адаптер признака ошибки для [OrderStatus]
     *
     */
    val errorAdapter: JsonAdapter<Boolean>

    /**
     * [messagesAdapter] адаптер списка сообщений для [OrderStatus]
     *
     */
    val messagesAdapter: JsonAdapter<List<BaseResponseMessage>?>

    /**
     * [responseCodeAdapter] адаптер кода ответа для [OrderStatus]
     *
     */
    val responseCodeAdapter: JsonAdapter<Long?>


    /**
     * Инициалищзация [OrderStatusJsonAdapter]
     *
     * @param[moshi] для преобразования JSON
     */
    init {
        // Инициалищзация опций для преобразования JSON
        this.options = JsonReader.Options.of("id", "date", "price", "itemsPrice",
            "servicePrice", "discountPrice", "delivery", "pickupPoint",
            "pickupDate", "service", "items", "weight", "volume", "status",
            "status_id", "paySystem", "color", "finished", "canCancel",
            "TimeStamp", "code", "error", "message", "messages",
            "responseCode")
        // One String adapter serves every text field; the "id" argument only names the property in
        // error messages.
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
        // Инициалищзация адаптера типов дробного типа
        this.floatAdapter = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "price")
        // Lists are resolved through a parameterized type so Moshi picks the registered element
        // adapters for OrderStatusItem.
        this.itemsAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
            OrderStatusItem::class.java), emptySet(), "items")
        this.finishedAdapter = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "finished")
        // The same Int adapter is reused for both "TimeStamp" and "code".
        this.timeStampAdapter = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "TimeStamp")
        // Primitive Boolean adapter: a JSON null for "error" is rejected in fromJson rather than
        // stored.
        this.errorAdapter = moshi.adapter(Boolean::class.java,
            emptySet(), "error")
        this.messagesAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
            BaseResponseMessage::class.java), emptySet(), "messages")
        this.responseCodeAdapter = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "responseCode")
    }

    /**
     * Запись статуса заказа в [writer]
     *
     * @param[writer] контейнер записи JSON
     * @param[value_] статус заказа
     */
    override fun toJson(writer: JsonWriter, value_: OrderStatus?) {
        // Проверка статуса заказа
        if (value_ == null) {
            // Top-level null is refused; callers wanting null support must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order and nulls are passed to each adapter, so written
        // output keeps every key even when its value is null.
        writer.beginObject()
        writer.name("id")
        // Запись идентификатора в JSON
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("date")
        // Запись даты статуса в JSON
        this.stringAdapter.toJson(writer, value_.date)
        writer.name("price")
        // Запись цены заказа в JSON
        this.floatAdapter.toJson(writer, value_.price)
        writer.name("itemsPrice")
        // Запись цены товаров в JSON
        this.floatAdapter.toJson(writer, value_.itemsPrice)
        writer.name("servicePrice")
        // Запись цены сервиса в JSON
        this.floatAdapter.toJson(writer, value_.servicePrice)
        writer.name("discountPrice")
        // Запись цены скидки в JSON
        this.floatAdapter.toJson(writer, value_.discountPrice)
        writer.name("delivery")
        // Запись доставки в JSON
        this.stringAdapter.toJson(writer, value_.delivery)
        writer.name("pickupPoint")
        // Запись пункта получения в JSON
        this.stringAdapter.toJson(writer, value_.pickupPoint)
        writer.name("pickupDate")
        // Запись даты получения в JSON
        this.stringAdapter.toJson(writer, value_.pickupDate)
        writer.name("service")
        // Запись сервиса в JSON
        this.stringAdapter.toJson(writer, value_.service)
        writer.name("items")
        // Запись элеметов заказа в JSON
        this.itemsAdapter.toJson(writer, value_.items)
        writer.name("weight")
        // Запись веса заказа в JSON
        this.floatAdapter.toJson(writer, value_.weight)
        writer.name("volume")
        // Запись объема заказа в JSON
        this.floatAdapter.toJson(writer, value_.volume)
        writer.name("status")
        // Запись статуса в JSON
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("status_id")
        // Запись идентификатора статуса в JSON
        this.stringAdapter.toJson(writer, value_.statusId)
        writer.name("paySystem")
        // Запись платежного сервиса в JSON
        this.stringAdapter.toJson(writer, value_.paySystem)
        writer.name("color")
        // Запись цвета в JSON
        this.stringAdapter.toJson(writer, value_.color)
        writer.name("finished")
        // Запись статуса завершения в JSON
        this.finishedAdapter.toJson(writer, value_.finished)
        writer.name("canCancel")
        // Запись признака возможности отмены в JSON
        this.finishedAdapter.toJson(writer, value_.canCancel)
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
        // Запись сответствующего сообщения в JSON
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
     * Чтение статуса заказа из [reader]
     *
     * @param[reader] контейнер записи JSON
     * @return[OrderStatus] состояние заказа из JSON
     */
    override fun fromJson(reader: JsonReader): OrderStatus {
        reader.beginObject()
        var id: String? = null
        var date: String? = null
        var price: Float? = null
        var itemsPrice: Float? = null
        var servicePrice: Float? = null
        var discountPrice: Float? = null
        var delivery: String? = null
        var pickupPoint: String? = null
        var pickupDate: String? = null
        var service: String? = null
        var items: List<OrderStatusItem>? = null
        var weight: Float? = null
        var volume: Float? = null
        var status: String? = null
        var statusId: String? = null
        var paySystem: String? = null
        var color: String? = null
        var finished: Boolean? = null
        var canCancel: Boolean? = null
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
            // Indexes returned by selectName follow the order of names in options; reordering that
            // list without renumbering these branches mixes up fields.
            when (reader.selectName(this.options)) {
                0 -> {
                    // Парсинг идентификатора статуса
                    id = this.stringAdapter.fromJson(reader)
                }
                1 -> {
                    // Парсинг даты статуса
                    date = this.stringAdapter.fromJson(reader)
                }
                2 -> {
                    // Парсинг цены заказа
                    price = this.floatAdapter.fromJson(reader)
                }
                3 -> {
                    // Парсинг цены товаров
                    itemsPrice = this.floatAdapter.fromJson(reader)
                }
                4 -> {
                    // Парсинг цены за сервис
                    servicePrice = this.floatAdapter.fromJson(reader)
                }
                5 -> {
                    // Парсинг скидки
                    discountPrice = this.floatAdapter.fromJson(reader)
                }
                6 -> {
                    // Парсинг доставки
                    delivery = this.stringAdapter.fromJson(reader)
                }
                7 -> {
                    // Парсинг пунда получения
                    pickupPoint = this.stringAdapter.fromJson(reader)
                }
                8 -> {
                    // Парсинг даты получения
                    pickupDate = this.stringAdapter.fromJson(reader)
                }
                9 -> {
                    // Парсинг сервиса заказа
                    service = this.stringAdapter.fromJson(reader)
                }
                10 -> {
                    // Парсинг списка заказанных товаров
                    items = this.itemsAdapter.fromJson(reader)
                }
                11 -> {
                    // Парсинг веса заказа
                    weight = this.floatAdapter.fromJson(reader)
                }
                12 -> {
                    // Парсинг объема заказа
                    volume = this.floatAdapter.fromJson(reader)
                }
                13 -> {
                    // Парсинг статуса заказа
                    status = this.stringAdapter.fromJson(reader)
                }
                14 -> {
                    // Парсинг идентификатора статуса
                    statusId = this.stringAdapter.fromJson(reader)
                }
                15 -> {
                    // Парсинг сервиса оплаты
                    paySystem = this.stringAdapter.fromJson(reader)
                }
                16 -> {
                    // Парсинг цвета статуса
                    color = this.stringAdapter.fromJson(reader)
                }
                17 -> {
                    // Парсинг признака завершения заказа
                    finished = this.finishedAdapter.fromJson(reader)
                }
                18 -> {
                    // Парсинг признака возможности отмены заказа
                    canCancel = this.finishedAdapter.fromJson(reader)
                }
                19 -> {
                    // Парсинг времени
                    timeStamp = this.timeStampAdapter.fromJson(reader)
                    timeStampSet = 1
                }
                20 -> {
                    // Парсинг кода
                    code = this.timeStampAdapter.fromJson(reader)
                    codeSet = 1
                }
                21 -> {
                    // Парсинг признака ошибки, null недопустим
                    error = this.errorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("error", "error", reader)
                }
                22 -> {
                    // Парсинг соответствующего сообщения
                    message = this.stringAdapter.fromJson(reader)
                    messageSet = 1
                }
                23 -> {
                    // Парсинг списка сообщений
                    messages = this.messagesAdapter.fromJson(reader)
                    messagesSet = 1
                }
                24 -> {
                    // Парсинг кода ответа
                    responseCode = this.responseCodeAdapter.fromJson(reader)
                    responseCodeSet = 1
                }
                -1 -> {
                    // Пропуск неизвестного поля
                    reader.skipName()
                    // Both the unknown name and its whole value, including nested objects, are
                    // consumed so the loop stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the constructor fields come from JSON directly; the base response fields are
        // assigned afterwards.
        val orderStatus = OrderStatus(
            id,
            date,
            price,
            itemsPrice,
            servicePrice,
            discountPrice,
            delivery,
            pickupPoint,
            pickupDate,
            service,
            items,
            weight,
            volume,
            status,
            statusId,
            paySystem,
            color,
            finished,
            canCancel
        )
        // Fields absent from the JSON keep the defaults set by the base class instead of being
        // overwritten with null; the Set flags tell absent apart from an explicit null.
        if (timeStampSet != 0) {
            orderStatus.timeStamp = timeStamp
        }
        if (codeSet != 0) {
            orderStatus.code = code
        }
        // Error is never null here once read, so a missing "error" key keeps the base class
        // default.
        orderStatus.error = error ?: orderStatus.error
        if (messageSet != 0) {
            orderStatus.message = message
        }
        if (messagesSet != 0) {
            orderStatus.messages = messages
        }
        if (responseCodeSet != 0) {
            orderStatus.responseCode = responseCode
        }
        return orderStatus
    }

    /**
     * Предоставление строкового представления статуса заказа
     *
     * @return [String] строковое представление статуса заказа
     */
    override fun toString(): String {
        // Capacity 33 fits "GeneratedJsonAdapter(OrderStatus)" exactly, so the builder never
        // grows.
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("OrderStatus")
        sb.append(')')
        return sb.toString()
    }

}
