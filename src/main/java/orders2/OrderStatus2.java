/*
 * Maps each order state constant to a display label and a hex color string. The constructor takes
 * the label first and the color second. Several states share a color, so color alone cannot
 * identify a state.
 */
package orders2;

public enum OrderStatus2 {
    A("Одобрен", "#438CCB"),
    B("Подтверждён", "#438CCB"),
    C("Отменён", "#FF0000"),
    D("Черновик", "#626262"),
    E("На исполнении", "#438CCB"),
    F("Доставлен", "#37B44A"),
    G("Передано в доставку", "#438CCB"),
    L("Выполнен", "#37B44A"),
    M("Отменён менеджером", "#FF0000"),
    N("В обработке", "#438CCB"),
    O("Новый", "#438CCB"),
    P("В работе", "#438CCB"),
    R("Готов к одобрению", "#438CCB"),
    S("Отгружен", "#438CCB"),
    U("Не подтверждён", "#438CCB"),
    V("Возврат", "#FF0000"),
    W("Ожидается оплата", "#438CCB"),
    Y("Оплачен", "#438CCB"),
    Z("Принят", "#438CCB");

    private final String color;
    private final String status;

    /**
     * The first argument becomes status and the second becomes color.
     */
    OrderStatus2(String str, String str2) {
        this.status = str;
        this.color = str2;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getStatus() {
        return this.status;
    }
}
