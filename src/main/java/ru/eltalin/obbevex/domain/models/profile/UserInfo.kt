/*
 * Holds the two profile models that Moshi builds from server JSON and that are written to and read
 * from Android Parcels by hand. Set1 is a plain class with its own equals, hashCode, toString and
 * parcelling, plus bonusTotal and fullName, which are worked out again on every read. Set2 is a
 * data class, so only its parcelling is hand-written. In each class, writeToParcel and
 * CREATOR.createFromParcel must list the fields in one order with one encoding, because a Parcel
 * holds values by position with no field names.
 */
package ru.eltalin.obbevex.domain.models.profile

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.eltalin.obbevex.domain.models.BaseResponse

/** The user's profile as the server sends it: Set1 in full, Set2 after sign-in and sign-up. */
object UserInfo {
    /**
     * Most fields are var, so a profile can be changed in place, while login and password are val
     * and fixed at construction. Because equals and hashCode read the var fields, changing a Set1
     * held in a HashSet or as a HashMap key leaves it under its old hash. The three Boolean flags
     * default to false, so Moshi's generated adapter gives false when the JSON lacks them.
     */
    @JsonClass(generateAdapter = true)
    class Set1(
        var addresses: List<UserAddress>?,
        var appIdAndroids: List<AppIdAndroid>?,
        var avatar: String?,
        var birthday: String?,
        var bonuses: List<Bonus>?,
        var email: String?,
        var facebookId: String?,
        var firstName: String?,
        var isAcceptLp: Boolean = false,
        var lastName: String?,
        var okId: String?,
        var patronymic: String?,
        var phone: String?,
        var regionId: String?,
        var sessionId: String?,
        var isSubscribeEmail: Boolean = false,
        var isSubscribePhone: Boolean = false,
        var userId: String?,
        val login: String?,
        val password: String?,
        var vkId: String?

    ):BaseResponse() {
        /**
         * Sums the available amount of every bonus; a null list or a null amount adds 0, so amounts
         * 120 and null with 30 give 150.
         */
        val bonusTotal: Long get() {
            // The total is a Long, and an empty bonus list, like a null one, leaves it at 0.
            var total = 0L
            bonuses?.forEach {
                total += it.available?.toLong() ?: 0
            }
            return total
        }

        /**
         * Joins last, first and patronymic names with single spaces, skipping null or blank parts;
         * with only a first and last name it gives "Ivanov Ivan", and with none it gives an empty
         * string.
         */
        val fullName: String get() {
            // Parts are checked with isBlank but added untrimmed, so a first name of " Ann " keeps
            // its outer spaces in the result, while a name of only spaces is dropped.
            val tempList = mutableListOf<String>()
            lastName?.let {
                if (!it.isBlank()) tempList.add(it)
            }
            firstName?.let {
                if (!it.isBlank()) tempList.add(it)
            }
            patronymic?.let {
                if (!it.isBlank()) tempList.add(it)
            }
            // joinToString puts the separator only between parts, so a single part comes back as
            // it is.
            return tempList.joinToString(" ")
        }

        /**
         * Compares every constructor field, login and password included; the derived bonusTotal and
         * fullName are not compared.
         */
        override fun equals(other: Any?): Boolean {
            // The identity check returns early and skips the twenty-one field comparisons when
            // both references are the same object.
            if (this === other) return true
            // The !is test also covers null, so equals(null) returns false without a separate
            // check.
            if (other !is Set1) return false

            // Lists compare by their own equals, item by item in order, so the same addresses in a
            // different order make two profiles unequal.
            if (addresses != other.addresses) return false
            if (appIdAndroids != other.appIdAndroids) return false
            if (avatar != other.avatar) return false
            if (birthday != other.birthday) return false
            if (bonuses != other.bonuses) return false
            if (email != other.email) return false
            if (facebookId != other.facebookId) return false
            if (firstName != other.firstName) return false
            if (isAcceptLp != other.isAcceptLp) return false
            if (lastName != other.lastName) return false
            if (okId != other.okId) return false
            if (patronymic != other.patronymic) return false
            if (phone != other.phone) return false
            if (regionId != other.regionId) return false
            if (sessionId != other.sessionId) return false
            if (isSubscribeEmail != other.isSubscribeEmail) return false
            if (isSubscribePhone != other.isSubscribePhone) return false
            if (userId != other.userId) return false
            // login and password take part too, so two profiles that differ only in password are
            // not equal.
            if (login != other.login) return false
            if (password != other.password) return false
            if (vkId != other.vkId) return false

            return true
        }

        /**
         * Uses the same fields as equals, so two equal objects always hash alike; a null field or a
         * false flag adds 0 before the next multiply by 31.
         */
        override fun hashCode(): Int {
            // Each step folds in one more field as 31 times the running value plus that field's
            // hash, and Int overflow wraps silently; for example, a profile with every field null
            // and every flag false hashes to 0.
            var result = addresses?.hashCode() ?: 0
            result = 31 * result + (appIdAndroids?.hashCode() ?:0)
            result = 31 * result + (avatar?.hashCode() ?: 0)
            result = 31 * result + (birthday?.hashCode() ?: 0)
            result = 31 * result + (bonuses?.hashCode() ?: 0)
            result = 31 * result + (email?.hashCode() ?: 0)
            result = 31 * result + (facebookId?.hashCode() ?: 0)
            result = 31 * result + (firstName?.hashCode() ?: 0)
            // A flag adds 1 or 0 here rather than Boolean.hashCode's value; all that matters is
            // that equals compares the same flags.
            result = 31 * result + (if (isAcceptLp) 1 else 0)
            result = 31 * result + (lastName?.hashCode() ?: 0)
            result = 31 * result + (okId?.hashCode() ?: 0)
            result = 31 * result + (patronymic?.hashCode() ?: 0)
            result = 31 * result + (phone?.hashCode() ?: 0)
            result = 31 * result + (regionId?.hashCode() ?: 0)
            result = 31 * result + (sessionId?.hashCode() ?: 0)
            result = 31 * result + (if (isSubscribeEmail) 1 else 0)
            result = 31 * result + (if (isSubscribePhone) 1 else 0)
            result = 31 * result + (userId?.hashCode() ?: 0)
            result = 31 * result + (login?.hashCode() ?: 0)
            result = 31 * result + (password?.hashCode() ?: 0)
            result = 31 * result + (vkId?.hashCode() ?: 0)
            return result
        }

        /**
         * The string includes password and sessionId as they are.
         */
        override fun toString(): String {
            return "Set1(addresses=$addresses, appIdAndroids=$appIdAndroids, avatar=$avatar, birthday=$birthday, bonuses=$bonuses, email=$email, facebookId=$facebookId, firstName=$firstName, isAcceptLp=$isAcceptLp, lastName=$lastName, okId=$okId, patronymic=$patronymic, phone=$phone, regionId=$regionId, sessionId=$sessionId, isSubscribeEmail=$isSubscribeEmail, isSubscribePhone=$isSubscribePhone, userId=$userId, login=$login, password=$password, vkId=$vkId)"
        }

        /**
         * Only the Parcel is filled here; the field order must stay in step with createFromParcel
         * below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Each list is written as a presence flag, then its size and items
            val addresses = this.addresses
            // A 0 flag means a null list; 1 is followed by the size, so an empty list still reads back
            // as empty, not null.
            if (addresses == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size goes in before the items, so createFromParcel can build a List of
                // exactly that length and read that many entries.
                parcel.writeInt(addresses.size)
                // Each address writes itself, so its own writeToParcel and UserAddress.CREATOR
                // must agree on its layout just as this class does.
                addresses.forEach { it.writeToParcel(parcel, flags) }
            }
            // Copied to a local val because a var property could change between the null check and
            // its use, so Kotlin smart-casts only the local copy.
            val appIdAndroids = this.appIdAndroids
            if (appIdAndroids == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(appIdAndroids.size)
                appIdAndroids.forEach { it.writeToParcel(parcel, flags) }
            }
            // writeString takes null and readString gives it back as null, so the nullable strings
            // need no presence flag of their own.
            parcel.writeString(avatar)
            parcel.writeString(birthday)
            val bonuses = this.bonuses
            if (bonuses == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(bonuses.size)
                // Bonus items are read back through parcelableCreator<Bonus>() from
                // kotlinx.parcelize, which returns Bonus's CREATOR, while addresses and app ids
                // name their CREATOR directly.
                bonuses.forEach { it.writeToParcel(parcel, flags) }
            }
            parcel.writeString(email)
            parcel.writeString(facebookId)
            parcel.writeString(firstName)
            // The Boolean goes in as an Int because it is read back as readInt() != 0.
            parcel.writeInt(if (isAcceptLp) 1 else 0)
            parcel.writeString(lastName)
            parcel.writeString(okId)
            parcel.writeString(patronymic)
            parcel.writeString(phone)
            parcel.writeString(regionId)
            parcel.writeString(sessionId)
            parcel.writeInt(if (isSubscribeEmail) 1 else 0)
            parcel.writeInt(if (isSubscribePhone) 1 else 0)
            parcel.writeString(userId)
            parcel.writeString(login)
            parcel.writeString(password)
            // vkId is the last value on both sides, so a field added to Set1 must be written and
            // read at the same place in both methods.
            parcel.writeString(vkId)
        }

        /**
         * A companion object named CREATOR compiles to a static CREATOR field, which is where
         * Android looks for the creator when it unparcels a Set1.
         */
        companion object CREATOR : Parcelable.Creator<Set1> {
            /**
             * Each List(n) call runs its lambda n times in index order, so items are read one
             * after another from the Parcel's current position.
             */
            override fun createFromParcel(parcel: Parcel): Set1 {
                // Arguments are read in the exact order writeToParcel wrote them, and Kotlin evaluates
                // them left to right, so moving a field in either method shifts every later read.
                return Set1(
                    if (parcel.readInt() == 0) null else List(parcel.readInt()) { UserAddress.CREATOR.createFromParcel(parcel) },
                    if (parcel.readInt() == 0) null else List(parcel.readInt()) { AppIdAndroid.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<Bonus>().createFromParcel(parcel) },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * Creator for typed arrays of the given size, every slot starting null.
             */
            override fun newArray(size: Int): Array<Set1?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * As a data class, Set2 gets equals, hashCode, toString and copy from its seven constructor
     * fields, while writeToParcel and CREATOR are written out as in Set1. email is its only var,
     * so it alone can change after construction, and because hashCode reads it, changing it
     * changes the hash.
     */
    @JsonClass(generateAdapter = true)
    data class Set2(
        val appIdAndroids: List<AppIdAndroid>?,
        val firstName: String?,
        val sessionId: String?,
        val userId: String?,
        var email: String? = null,
        val login: String?,
        val password: String?

    ):BaseResponse() {

        /**
         * Field order here must match the argument order in createFromParcel, which reads each value
         * positionally.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The list is written as a presence flag, then its size and items
            if (appIdAndroids == null) {
                parcel.writeInt(0)
            } else {
                // appIdAndroids is a val with no custom getter, so Kotlin smart-casts it after the
                // null check and no local copy is needed, unlike Set1's var lists.
                parcel.writeInt(1)
                parcel.writeInt(appIdAndroids.size)
                // Items go in with the same flags and in list order, and List(size) in
                // createFromParcel reads them back in that order.
                appIdAndroids.forEach { it.writeToParcel(parcel, flags) }
            }
            parcel.writeString(firstName)
            parcel.writeString(sessionId)
            parcel.writeString(userId)
            parcel.writeString(email)
            parcel.writeString(login)
            parcel.writeString(password)
        }

        companion object CREATOR : Parcelable.Creator<Set2> {
            override fun createFromParcel(parcel: Parcel): Set2 {
                // The email argument is read here like any other field, so a parcelled email survives
                // even though the constructor defaults it to null.
                return Set2(
                    if (parcel.readInt() == 0) null else List(parcel.readInt()) { AppIdAndroid.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Set2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
