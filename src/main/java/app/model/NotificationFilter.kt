/*
 * Each constant carries its wire value; the value for UNREAD is "new", not its name.
 */
package app.model

/**
 * Which messages a request covers: value is the messageStatus a load sends; updateMessageStatus
 * sends the lowercase name as the new status.
 */
enum class NotificationFilter(val value: String) {
    ALL("all"),
    UNREAD("new"),
    READ("read")
}
