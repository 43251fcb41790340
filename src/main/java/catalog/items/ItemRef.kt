/*
 * A catalog item reference whose id, name and code are all optional and mutable.
 */
package catalog.items

class ItemRef(
    var id: Long? = null,
    var name: String? = null,
    var code: String? = null,
) : CatalogItem
