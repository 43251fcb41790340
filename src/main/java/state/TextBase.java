package state;

/**
 * Command that exposes a text string.
 */
public abstract class TextBase extends Command {

    public abstract String getText();
}
