/*
 * Five placements; value is the string sent in the request, e.g. SECTION_ROOT sends section_root.
 */
package types

/** Banner placements: the type and banner_for values of the banners request. */
enum class SectionType(val value: String) {
    HOMEPAGE_LIST("homepage_list"),
    HOMEPAGE_PROMO("homepage_promo"),
    SECTION_LIST("section_list"),
    SECTION_ID("section_id"),
    SECTION_ROOT("section_root")
}
