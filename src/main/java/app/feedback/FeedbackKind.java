/*
 * Enum with a single constant that marks an item as feedback.
 */
package app.feedback;

public enum FeedbackKind {
    FEEDBACK
}
