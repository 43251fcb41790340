/*
 * Derives a local file name from a url.
 */
package util

object FileNames {
    /**
     * The local name of a downloaded file: the last path segment of the url without its query and
     * extension, or null when the url has no usable name.
     */
    @JvmStatic
    fun fromUrl(url: String?): String? {
        // Example: a/docs/report.v2.pdf?x=1 loses its query, keeps report.v2.pdf, then drops only
        // the last extension, giving report.v2.
        val name = url?.substringBefore('?')?.substringBefore('#')?.trimEnd('/')?.substringAfterLast('/')
            ?.substringBeforeLast('.')
        return if (name.isNullOrBlank()) null else name
    }
}
