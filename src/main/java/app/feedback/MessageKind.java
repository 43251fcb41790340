/*
 * Enum with a single constant that marks an item as a message.
 */
package app.feedback;

public enum MessageKind {
    TYPE_MESSAGE
}
