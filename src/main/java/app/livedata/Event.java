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

    public final boolean isHandled() {
        return handled;
    }

    // Hands the content to block (marking the event handled) unless it was handled already
    public final void handleIfNot(kotlin.jvm.functions.Function1<? super T, kotlin.Unit> block) {
        if (!handled) {
            block.invoke(getContent());
        }
    }
}
