package app.product3;

/**
 * Maps an int value to display strings for subtitle, title and hint.
 */
public interface ResourceStrings {

    String getSubtitle(int value);

    String getTitle(int value);

    String getHint(int value);
}
