/*
 * Converts between JSON objects and ReviewAttributes using Moshi. The constructor asks Moshi for
 * one delegate adapter per distinct field type, and fields that share a type reuse the same
 * delegate; for example, every string field goes through authorNameAdapter. fromJson matches each
 * key against the options table by index and stores the value in a nullable local. It skips
 * unknown keys and then builds the object from the locals by position. toJson writes all seventeen
 * keys in the table's order, so a key missing from the input simply leaves its field null.
 */
package ru.eltalin.obbevex.domain.models.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDate

/**
 * [ReviewAttributes] اسٹرنگ کو [ReviewAttributes] آبجیکٹ میں بدلنے والا Adapter.
 */
@Suppress("unused")
class ReviewAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewAttributes>() {
    /**
     * The position of each name here is the branch number in fromJson's when, so inserting or
     * reordering a name shifts every later case; for example, "rating" is index 12. Keys must
     * match exactly, including the camelCase "contextType" among the snake_case names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "author_details", "author_name", "body", "cons", "contextType",
        "created_at", "dislikes", "helpfulness", "likes", "location_name",
        "photos", "pros", "rating", "rating_details", "recommended",
        "updated_at", "user_like_status"
    )
    /**
     * Parses a JSON array of ReviewAuthorDetail objects, and Moshi picks the element adapter for
     * it.
     */
    private val authorDetailsAdapter: JsonAdapter<List<ReviewAuthorDetail>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReviewAuthorDetail::class.java),
            emptySet(),
            "authorDetails"
        )
    /**
     * The single String delegate, reused for body, cons, contextType, location_name and pros as
     * well as author_name.
     */
    private val authorNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "authorName")
    private val createdAtAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "createdAt")
    /**
     * The single Long delegate, reused for helpfulness, likes and rating as well as dislikes.
     */
    private val dislikesAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "dislikes")
    private val photosAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "photos"
        )
    private val ratingDetailsAdapter: JsonAdapter<List<ReviewRatingDetail>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReviewRatingDetail::class.java),
            emptySet(),
            "ratingDetails"
        )
    /**
     * Shared by recommended and user_like_status, which are both boxed Boolean values.
     */
    private val recommendedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "recommended")

    /**
     * Every local starts as null and is only overwritten when its key is read. A key that appears
     * twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ReviewAttributes {
        reader.beginObject()

        var authorDetails: List<ReviewAuthorDetail>? = null
        var authorName: String? = null
        var body: String? = null
        var cons: String? = null
        var contextType: String? = null
        var createdAt: LocalDate? = null
        var dislikes: Long? = null
        var helpfulness: Long? = null
        var likes: Long? = null
        var locationName: String? = null
        var photos: List<String>? = null
        var pros: String? = null
        var rating: Long? = null
        var ratingDetails: List<ReviewRatingDetail>? = null
        var recommended: Boolean? = null
        var updatedAt: LocalDate? = null
        var userLikeStatus: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> authorDetails = authorDetailsAdapter.fromJson(reader)
                1 -> authorName = authorNameAdapter.fromJson(reader)
                2 -> body = authorNameAdapter.fromJson(reader)
                3 -> cons = authorNameAdapter.fromJson(reader)
                4 -> contextType = authorNameAdapter.fromJson(reader)
                5 -> createdAt = createdAtAdapter.fromJson(reader)
                6 -> dislikes = dislikesAdapter.fromJson(reader)
                7 -> helpfulness = dislikesAdapter.fromJson(reader)
                8 -> likes = dislikesAdapter.fromJson(reader)
                9 -> locationName = authorNameAdapter.fromJson(reader)
                10 -> photos = photosAdapter.fromJson(reader)
                11 -> pros = authorNameAdapter.fromJson(reader)
                12 -> rating = dislikesAdapter.fromJson(reader)
                13 -> ratingDetails = ratingDetailsAdapter.fromJson(reader)
                14 -> recommended = recommendedAdapter.fromJson(reader)
                15 -> updatedAt = createdAtAdapter.fromJson(reader)
                16 -> userLikeStatus = recommendedAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are passed by position, so this order must follow ReviewAttributes'
        // constructor parameters, not the options table. Here the two orders happen to be the
        // same.
        return ReviewAttributes(
            authorDetails,
            authorName,
            body,
            cons,
            contextType,
            createdAt,
            dislikes,
            helpfulness,
            likes,
            locationName,
            photos,
            pros,
            rating,
            ratingDetails,
            recommended,
            updatedAt,
            userLikeStatus
        )
    }

    /**
     * Rejects a null root object; null fields inside it are passed on to their delegate adapters
     * instead.
     */
    override fun toJson(writer: JsonWriter, attributes: ReviewAttributes?) {
        if (attributes == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written on each call, including those whose field is null. Whether such a
        // key appears in the output depends on the delegate and the writer's null settings.
        writer.beginObject()
        writer.name("author_details")
        authorDetailsAdapter.toJson(writer, attributes.authorDetails)
        writer.name("author_name")
        authorNameAdapter.toJson(writer, attributes.authorName)
        writer.name("body")
        authorNameAdapter.toJson(writer, attributes.body)
        writer.name("cons")
        authorNameAdapter.toJson(writer, attributes.cons)
        writer.name("contextType")
        authorNameAdapter.toJson(writer, attributes.contextType)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, attributes.createdAt)
        writer.name("dislikes")
        dislikesAdapter.toJson(writer, attributes.dislikes)
        writer.name("helpfulness")
        dislikesAdapter.toJson(writer, attributes.helpfulness)
        writer.name("likes")
        dislikesAdapter.toJson(writer, attributes.likes)
        writer.name("location_name")
        authorNameAdapter.toJson(writer, attributes.locationName)
        writer.name("photos")
        photosAdapter.toJson(writer, attributes.photos)
        writer.name("pros")
        authorNameAdapter.toJson(writer, attributes.pros)
        writer.name("rating")
        dislikesAdapter.toJson(writer, attributes.rating)
        writer.name("rating_details")
        ratingDetailsAdapter.toJson(writer, attributes.ratingDetails)
        writer.name("recommended")
        recommendedAdapter.toJson(writer, attributes.recommended)
        writer.name("updated_at")
        createdAtAdapter.toJson(writer, attributes.updatedAt)
        writer.name("user_like_status")
        recommendedAdapter.toJson(writer, attributes.userLikeStatus)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReviewAttributes)"
    }
}
