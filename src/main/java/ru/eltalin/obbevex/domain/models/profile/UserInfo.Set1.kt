package ru.eltalin.obbevex.domain.models.profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.eltalin.obbevex.domain.models.BaseResponse

@JsonClass(generateAdapter = true)
class Set1(
    var address: List<UserAddress>?,
    var appIdAndroid: List<AppIdAndroid>?,
    var avatar: String?,
    var birthday: String?,
    var bonuses: List<Bonus>?,
    var email: String?,
    var facebookID: String?,
    var firstName: String?,
    var isAcceptLp: Boolean = false,
    var lastName: String?,
    var okID: String?,
    var patronymic: String?,
    var phone: String?,
    var regionId: String?,
    var sessionID: String?,
    var subscribeEmail: Boolean = false,
    var subscribePhone: Boolean = false,
    var userID: String?,
    val login: String?,
    val password: String?,
    var vkID: String?

):BaseResponse() {
    /**
     * Sums the available amount of every bonus; a null list or a null amount adds 0, so amounts
     * 120 and null with 30 give 150.
     */
    val bonusTotal: Long get() {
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
        return tempList.joinToString(" ")
    }

    /**
     * Compares every constructor field, login and password included; the derived bonusTotal and
     * fullName are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Set1) return false

        if (address != other.address) return false
        if (appIdAndroid != other.appIdAndroid) return false
        if (avatar != other.avatar) return false
        if (birthday != other.birthday) return false
        if (bonuses != other.bonuses) return false
        if (email != other.email) return false
        if (facebookID != other.facebookID) return false
        if (firstName != other.firstName) return false
        if (isAcceptLp != other.isAcceptLp) return false
        if (lastName != other.lastName) return false
        if (okID != other.okID) return false
        if (patronymic != other.patronymic) return false
        if (phone != other.phone) return false
        if (regionId != other.regionId) return false
        if (sessionID != other.sessionID) return false
        if (subscribeEmail != other.subscribeEmail) return false
        if (subscribePhone != other.subscribePhone) return false
        if (userID != other.userID) return false
        if (login != other.login) return false
        if (password != other.password) return false
        if (vkID != other.vkID) return false

        return true
    }

    /**
     * Uses the same fields as equals, so two equal objects always hash alike; a null field or a
     * false flag adds 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = address?.hashCode() ?: 0
        result = 31 * result + (appIdAndroid?.hashCode() ?:0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (bonuses?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (facebookID?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (if (isAcceptLp) 1 else 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (okID?.hashCode() ?: 0)
        result = 31 * result + (patronymic?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (regionId?.hashCode() ?: 0)
        result = 31 * result + (sessionID?.hashCode() ?: 0)
        result = 31 * result + (if (subscribeEmail) 1 else 0)
        result = 31 * result + (if (subscribePhone) 1 else 0)
        result = 31 * result + (userID?.hashCode() ?: 0)
        result = 31 * result + (login?.hashCode() ?: 0)
        result = 31 * result + (password?.hashCode() ?: 0)
        result = 31 * result + (vkID?.hashCode() ?: 0)
        return result
    }

    /**
     * The string includes password and sessionID as they are.
     */
    override fun toString(): String {
        return "Set1(address=$address, appIdAndroid=$appIdAndroid, avatar=$avatar, birthday=$birthday, bonuses=$bonuses, email=$email, facebookID=$facebookID, firstName=$firstName, isAcceptLp=$isAcceptLp, lastName=$lastName, okID=$okID, patronymic=$patronymic, phone=$phone, regionId=$regionId, sessionID=$sessionID, subscribeEmail=$subscribeEmail, subscribePhone=$subscribePhone, userID=$userID, login=$login, password=$password, vkID=$vkID)"
    }

    /**
     * Only the Parcel is filled here; the field order must stay in step with createFromParcel
     * below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as a presence flag, then its size and items
        val address = this.address
        // A 0 flag means a null list; 1 is followed by the size, so an empty list still reads back
        // as empty, not null.
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(address.size)
            address.forEach { it.writeToParcel(parcel, flags) }
        }
        val appIdAndroid = this.appIdAndroid
        if (appIdAndroid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appIdAndroid.size)
            appIdAndroid.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(avatar)
        parcel.writeString(birthday)
        val bonuses = this.bonuses
        if (bonuses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bonuses.size)
            bonuses.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(email)
        parcel.writeString(facebookID)
        parcel.writeString(firstName)
        // The Boolean goes in as an Int because it is read back as readInt() != 0.
        parcel.writeInt(if (isAcceptLp) 1 else 0)
        parcel.writeString(lastName)
        parcel.writeString(okID)
        parcel.writeString(patronymic)
        parcel.writeString(phone)
        parcel.writeString(regionId)
        parcel.writeString(sessionID)
        parcel.writeInt(if (subscribeEmail) 1 else 0)
        parcel.writeInt(if (subscribePhone) 1 else 0)
        parcel.writeString(userID)
        parcel.writeString(login)
        parcel.writeString(password)
        parcel.writeString(vkID)
    }

    companion object CREATOR : Parcelable.Creator<Set1> {
        override fun createFromParcel(parcel: Parcel): Set1 {
            // Arguments are read in the exact order writeToParcel wrote them, and Kotlin evaluates
            // them left to right, so moving a field in either method shifts every later read.
            return Set1(
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { UserAddress.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { AppIdAndroid.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { Bonus.CREATOR.createFromParcel(parcel) },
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
