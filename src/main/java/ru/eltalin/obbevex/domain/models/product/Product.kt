/*
 * Models a catalogue product that a Moshi-generated adapter parses from JSON and that is passed
 * between Android components as a Parcel. writeToParcel and ProductCreator.createFromParcel share
 * one fixed field order, so both must change together. Every nullable number, map and list, and
 * the Telnevel value, is preceded by an int flag: 0 for null, 1 for present. Strings go through
 * writeString alone. Maps and lists add an element count after the flag, and the related products
 * in sametime and similiar are nested Products written and read recursively through the same pair
 * of methods.
 */
package ru.eltalin.obbevex.domain.models.product

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.eltalin.obbevex.domain.models.BaseResponse
import ru.eltalin.obbevex.domain.models.telnevel.Telnevel

@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "article")
    val article: String? = null,
    @Json(name = "bars")
    val bars: Map<String, String>? = null,
    @Json(name = "basicUnit")
    val basicUnit: String? = null,
    @Json(name = "telnevel")
    val telnevel: Telnevel? = null,
    @Json(name = "default_id")
    var defaultId: String? = null,
    @Json(name = "delivery")
    val delivery: ProductDelivery? = null,
    @Json(name = "depth")
    val depth: Float? = null,
    @Json(name = "description_full")
    val descriptionFull: String? = null,
    @Json(name = "discount_varue")
    val discountVarue: Float? = null,
    @Json(name = "height")
    val height: Float? = null,
    @Json(name = "height_above_floor")
    val heightAboveFloor: Float? = null,
    @Json(name = "items")
    var items: Map<String, ProductItem>? = null,
    @Json(name = "length")
    val length: Float? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "preview_image")
    val previewImage: String? = null,
    @Json(name = "props")
    val props: Map<String, Map<String, String>>? = null,
    @Json(name = "rating")
    val rating: Long? = null,
    @Json(name = "rating_details")
    val ratingDetails: ProductRatingDetail? = null,
    @Json(name = "rating_shoppilot")
    val ratingShoppilot: Float? = null,
    @Json(name = "sametime")
    val sametime: List<Product>? = null,
    @Json(name = "section_name")
    val sectionName: String? = null,
    @Json(name = "similiar")
    val similiar: List<Product>? = null,
    @Json(name = "supplier")
    val supplier: Long? = null,
    @Json(name = "supplier_title")
    val supplierTitle: String? = null,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "weight")
    val weight: Float? = null
): BaseResponse() {
    // Writes the fields in constructor order, and createFromParcel reads them back in this exact
    // sequence. Inserting, removing or reordering a write without the matching read shifts every
    // later value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(article)
        // Map layout is the flag, the entry count, then a key and a value per entry; for example,
        // a map of "a" to "1" writes 1, 1, "a", "1".
        if(bars==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bars.size)
            bars.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        dest.writeString(basicUnit)
        // Telnevel is written inline rather than through writeParcelable, so no class name goes
        // ahead of it and the reader must call Telnevel.CREATOR directly after this flag.
        if(telnevel==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            telnevel.writeToParcel(dest,flags)
        }
        dest.writeString(defaultId)
        // writeParcelable records the class name before the content and handles null itself, so no
        // flag is written here. The reader uses readParcelable for this field.
        dest.writeParcelable(delivery,flags)
        // A null boxed Float cannot be passed to writeFloat, so the flag decides whether a float
        // follows. Depth 2.5 writes 1 then 2.5, and null writes only 0.
        if(depth==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(depth)
        }
        dest.writeString(descriptionFull)
        if(discountVarue==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(discountVarue)
        }
        if(height==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(height)
        }
        if(heightAboveFloor==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(heightAboveFloor)
        }
        // items is a var, so Kotlin cannot smart-cast it after the null check, and orEmpty gives a
        // non-null map to take the size and entries from. Each value is written with its class
        // name through writeParcelable.
        if(items==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.orEmpty().size)
            items.orEmpty().forEach {
                dest.writeString(it.key)
                dest.writeParcelable(it.value,flags)
            }
        }
        if(length==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(length)
        }
        dest.writeString(name)
        dest.writeString(previewImage)
        // Nested map layout is the outer count, then per entry the key, the inner count and the
        // inner pairs; "color" mapped to {"r" to "red"} writes 1, 1, "color", 1, "r", "red".
        if(props==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(props.size)
            props.forEach {
                dest.writeString(it.key)
                dest.writeInt(it.value.size)
                it.value.forEach {item->
                    dest.writeString(item.key)
                    dest.writeString(item.value)
                }
            }
        }
        if(rating==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(rating)
        }
        dest.writeParcelable(ratingDetails,flags)
        if(ratingShoppilot==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(ratingShoppilot)
        }
        // Each related Product is written inline by its own writeToParcel with no class name,
        // matching the CREATOR call on the read side. The nesting goes as deep as the data does.
        if(sametime==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sametime.size)
            sametime.forEach {item->
                item.writeToParcel(dest,flags)
            }

        }
        dest.writeString(sectionName)
        if(similiar==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(similiar.size)
            similiar.forEach {item->
                item.writeToParcel(dest,flags)
            }

        }
        if(supplier==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(supplier)
        }
        dest.writeString(supplierTitle)
        dest.writeString(url)
        if(weight==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(weight)
        }
    }

    // Rebuilds a Product from a Parcel produced by writeToParcel, reading each field in the same
    // order and branching on the same 0/1 flags.
    class ProductCreator : Parcelable.Creator<Product> {
        // Keys and values are kept as read, nulls included
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): Product {
            val id = source.readString()
            val article = source.readString()
            val bars = if(source.readInt()==0) {
                null
            } else {
                val size = source.readInt()
                val map = mutableMapOf<String?,String?>()
                (0 until size).forEach {
                    val key = source.readString()
                    val value = source.readString()
                    map.put(key,value)
                }
                // The cast is unchecked because generic types are erased at run time, so it only
                // relabels the map, and any nulls read from the parcel stay in it.
                map as Map<String,String>?
            }
            val basicUnit = source.readString()
            val telnevel = if(source.readInt()==0) {
                null
            } else {
                // parcelableCreator looks up the CREATOR of Telnevel, which reads the fields that
                // Telnevel.writeToParcel wrote inline.
                parcelableCreator<Telnevel>().createFromParcel(source)
            }
            val defaultId = source.readString()
            // readParcelable reads the class name written by writeParcelable and loads that class
            // with the class loader of Product. A null written there comes back as null.
            val delivery = source.readParcelable(Product::class.java.classLoader) as ProductDelivery?
            val depth = if(source.readInt()==0) {
                null
            } else {
                source.readFloat()
            }
            val descriptionFull = source.readString()
            val discountVarue = if(source.readInt()==0) {
                null
            } else {
                source.readFloat()
            }
            val height = if(source.readInt()==0) {
                null
            } else {
                source.readFloat()
            }
            val heightAboveFloor = if(source.readInt()==0) {
                null
            } else {
                source.readFloat()
            }
            val items = if(source.readInt()==0) {
                null
            } else {
                val size = source.readInt()
                val map = mutableMapOf<String?,ProductItem?>()
                (0 until size).forEach {
                    val key = source.readString()
                    val value = source.readParcelable(Product::class.java.classLoader) as ProductItem?
                    map.put(key,value)
                }
                map as Map<String,ProductItem>
            }
            val length = if(source.readInt()==0) {
                null
            } else {
                source.readFloat()
            }
            val name = source.readString()
            val previewImage = source.readString()
            val props = if(source.readInt()==0) {
                null
            } else {
                val size = source.readInt()
                val map = mutableMapOf<String?,Map<String?,String?>>()
                (0 until size).forEach {
                    val key = source.readString()
                    val subSize = source.readInt()
                    val subMap = mutableMapOf<String?,String?>()
                    (0 until subSize).forEach {
                        val subKey = source.readString()
                        val subValue = source.readString()
                        subMap.put(subKey,subValue)
                    }
                    map.put(key,subMap)
                }
                map as Map<String,Map<String,String>>
            }
            val rating = if(source.readInt()==0) {
                null
            } else {
                source.readLong()
            }
            val ratingDetails = source.readParcelable(Product::class.java.classLoader) as ProductRatingDetail?
            val ratingShoppilot = if(source.readInt()==0) {
                null
            } else {
                source.readFloat()
            }
            val sametime = if(source.readInt()==0) {
                null
            } else {
                val size = source.readInt()
                val list = mutableListOf<Product>()
                (0 until size).forEach {
                    // Each call through CREATOR consumes exactly the bytes that one nested
                    // writeToParcel produced, which leaves the parcel positioned at the next
                    // element.
                    list.add(CREATOR.createFromParcel(source))
                }
                list as List<Product>?
            }
            val sectionName = source.readString()
            val similiar = if(source.readInt()==0) {
                null
            } else {
                val size = source.readInt()
                val list = mutableListOf<Product>()
                (0 until size).forEach {
                    list.add(CREATOR.createFromParcel(source))
                }
                list as List<Product>?
            }
            val supplier = if(source.readInt()==0) {
                null
            } else {
                source.readLong()
            }
            val supplierTitle = source.readString()
            val url = source.readString()
            val weight = if(source.readInt()==0) {
                null
            } else {
                source.readFloat()
            }
            // The arguments are positional, so their order must follow the constructor parameters.
            // Swapping two of the same type, such as height and length, would compile and silently
            // mix the values.
            return Product(id,article,bars,basicUnit,telnevel,defaultId,delivery,depth,descriptionFull,discountVarue,height,heightAboveFloor,items,length,name,previewImage,props,rating,ratingDetails,ratingShoppilot,sametime,sectionName,similiar,supplier,supplierTitle,url,weight)
        }

        /**
         * Builds typed arrays of Products for the framework; every slot starts as null.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls<Product>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = ProductCreator()
    }
}
