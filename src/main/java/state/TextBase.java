package state;

import ru.tinkoff.acquiring.sdk.models.Screen;

/**
 * Screen that exposes a text string.
 */
public abstract class TextBase extends Screen {

    public abstract String getText();
}
