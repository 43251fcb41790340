package app.livedata;

/**
 * Wraps one value so a UI observer can tell whether it has already consumed it.
 */
public final class Event<T> {
    public final T content;
    public boolean handled;

    public Event(T content) {
        this.content = content;
    }

    // Помечает событие как обработанное и возвращает значение
    public final T getContent() {
        handled = true;
        return content;
    }

    // Проверяет, было ли событие уже обработано
    public final boolean hasBeenHandled() {
        return handled;
    }
}
