/*
 * Five banner targets, each matched to the server's link_type string by value.
 */
package types

/** What a banner opens; value is the banner's link_type as the server sends it. */
enum class BannerType(val value: String) {
    DETAIL("detail"),
    MODELS("models"),
    PRESS("press"),
    SECTION("section"),
    URL("url")
}
