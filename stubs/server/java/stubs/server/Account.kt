// Stand-in for the app's server (which can't be had here): sign-in by phone code, e-mail (Basic
// auth) and external account, registration, profile, addresses, bonuses, promotion codes,
// region, logout and account deletion. Written from the app's API (ObbevexApi) and its
// profile models.
package stubs.server

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import ru.eltalin.obbevex.domain.models.BaseResponse
import ru.eltalin.obbevex.domain.models.BaseResponseMessage
import ru.eltalin.obbevex.domain.models.mb_status.MbStatus
import ru.eltalin.obbevex.domain.models.profile.AddressResponse
import ru.eltalin.obbevex.domain.models.profile.AppIdAndroid
import ru.eltalin.obbevex.domain.models.profile.Bonus
import ru.eltalin.obbevex.domain.models.profile.UserAddress
import ru.eltalin.obbevex.domain.models.profile.UserInfo
import ru.eltalin.obbevex.domain.models.region.RegionResponse
import stubs.server.Shop.Companion.EMAIL
import stubs.server.StubStore.Companion.phoneKey
import stubs.server.StubStore.User

class Account(private val s: StubStore) {

    // ---- sign-in and registration ----

    /**
     * region/authorization/. With external_id (a phone): no confirmation_code issues a code and keeps
     * it; the right code signs in (a new phone gets an account); a wrong one is an error. Without
     * form fields (authorizeByToken): the Basic Authorization header carries the e-mail and password.
     */
    fun authorize(c: Call): UserInfo.Set2 {
        val externalId = c.field("external_id")
        if (externalId == null) {
            c.request.getHeader("Authorization") ?: throw Fail("Enter your e-mail and password", 401)
            return session(c.user ?: throw Fail("Wrong e-mail or password"))
        }
        val phone = phoneKey(externalId)
        if (phone.length !in 10..15) throw Fail("Enter a valid phone number")
        val code = c.field("confirmation_code").orEmpty().trim()
        if (code.isEmpty()) {
            s.phoneCodes[phone] = s.issueCode()
            return UserInfo.Set2(null, null, null, null, null, null, null).apply { message = "A confirmation code is sent to +$phone" }
        }
        val expected = s.phoneCodes[phone] ?: throw Fail("Request a confirmation code first")
        if (code != expected) throw Fail("Wrong confirmation code")
        s.phoneCodes.remove(phone)
        val user = s.userByPhone(phone) ?: newUser(login = "+$phone", password = s.issueCode() + s.issueCode(), email = null, phone = "+$phone", regionId = c.regionId!!)
        return session(user)
    }

    /** region/register/: name, password (6+), e-mail and/or phone, both unique. */
    fun register(c: Call): UserInfo.Set2 {
        val name = c.field("name").orEmpty().trim()
        val password = c.field("password").orEmpty()
        val email = c.field("email").orEmpty().trim()
        val phone = c.field("phone").orEmpty().trim()
        val problems = ArrayList<BaseResponseMessage>()
        fun problem(target: String, label: String) { problems += BaseResponseMessage("invalid_$target", label, target) }
        if (name.isEmpty()) problem("name", "Enter your name")
        if (password.length < 6) problem("password", "The password must have at least 6 characters")
        if (email.isEmpty() && phone.isEmpty()) problem("email", "Enter an e-mail or a phone")
        if (email.isNotEmpty() && !EMAIL.matches(email)) problem("email", "Enter a valid e-mail")
        else if (s.userByEmail(email) != null) problem("email", "A user with this e-mail already exists")
        if (phone.isNotEmpty() && phoneKey(phone).length !in 10..15) problem("phone", "Enter a valid phone number")
        else if (phone.isNotEmpty() && s.userByPhone(phone) != null) problem("phone", "A user with this phone already exists")
        if (problems.isNotEmpty()) throw Fail(problems.joinToString(". ") { it.label!! }, 400, problems)
        val user = newUser(email.ifEmpty { phone }, password, email.ifEmpty { null }, phone.ifEmpty { null }, c.regionId!!).apply {
            firstName = name
            isAcceptLp = c.field("isAcceptLp") == "true"
            subscribeEmail = c.field("retrievesSalesInfo") == "true"
            c.field("appInstallationId")?.takeIf { it.isNotBlank() }?.let { appIds += AppIdAndroid(it, "installation_id") }
        }
        return session(user).apply { message = "Welcome, $name" }
    }

    /** region/registerWithOK/: the account linked to externalUserId, else the one with the e-mail (now linked), else a new one. */
    fun registerSocial(c: Call): UserInfo.Set2 {
        val externalId = c.field("externalUserId")?.takeIf { it.isNotBlank() } ?: throw Fail("externalUserId is required")
        val email = c.field("email").orEmpty().trim()
        val user = s.users.firstOrNull { it.okId == externalId }
            ?: s.userByEmail(email.ifEmpty { null })
            ?: newUser(email.ifEmpty { "ok:$externalId" }, s.issueCode() + s.issueCode(), email.ifEmpty { null }, null, c.regionId!!)
        user.okId = externalId
        if (user.firstName.isNullOrBlank()) user.firstName = c.field("firstName")
        if (user.lastName.isNullOrBlank()) user.lastName = c.field("lastName")
        if (user.patronymic.isNullOrBlank()) user.patronymic = c.field("patronymic")?.takeIf { it.isNotBlank() }
        if (user.birthday.isNullOrBlank()) user.birthday = c.field("birthday")?.takeIf { it.isNotBlank() }
        return session(user)
    }

    private fun newUser(login: String, password: String, email: String?, phone: String?, regionId: Long): User {
        val id = ((s.users.mapNotNull { it.id.toLongOrNull() }.maxOrNull() ?: 1000) + 1).toString()
        return User(id = id, login = login, password = password, email = email, phone = phone, regionId = regionId).also { s.users += it }
    }

    /** A new session: its token is the Set2's sessionID and password, which later requests send as Basic credentials with the login. */
    private fun session(user: User): UserInfo.Set2 {
        val token = s.newSession(user)
        return UserInfo.Set2(user.appIds.toList(), user.firstName, token, user.id, user.email, user.login, token)
    }

    fun restorePassword(c: Call): BaseResponse {
        val email = c.field("email").orEmpty().trim()
        if (!EMAIL.matches(email)) throw Fail("Enter a valid e-mail")
        s.userByEmail(email) ?: throw Fail("There is no user with the e-mail $email", 404)
        s.passwordRestoreRequests += email
        return BaseResponse(message = "Password recovery instructions are sent to $email")
    }

    fun logout(c: Call): BaseResponse {
        s.sessionToken(c.request.getHeader("Authorization"))?.let { s.sessions.remove(it) }
        return BaseResponse(message = "You are signed out")
    }

    /** region/deleteUser/: no code issues one; the right code deletes the account and everything it owns. */
    fun deleteUser(c: Call): BaseResponse {
        val user = c.requireUser()
        val code = c.field("confirmation_code").orEmpty().trim()
        if (code.isEmpty()) {
            s.deleteCodes[user.id] = s.issueCode()
            return BaseResponse(message = "A confirmation code is sent to ${user.phone ?: user.email}")
        }
        if (code != s.deleteCodes[user.id]) throw Fail("Wrong confirmation code")
        s.deleteCodes.remove(user.id)
        s.users.remove(user)
        s.sessions.values.removeAll { it == user.id }
        s.baskets.remove("user:${user.id}")
        s.favorites.remove("user:${user.id}")
        return BaseResponse(message = "The account is deleted")
    }

    // ---- profile ----

    fun userInfo(c: Call): UserInfo.Set1 = profile(c.requireUser(), c)

    private fun profile(u: User, c: Call): UserInfo.Set1 {
        val token = s.sessionToken(c.request.getHeader("Authorization"))
        return UserInfo.Set1(
            addresses = u.addresses.toList(), appIdAndroids = u.appIds.toList(), avatar = u.avatar, birthday = u.birthday,
            bonuses = listOf(Bonus(u.bonuses)), email = u.email, facebookId = u.facebookId, firstName = u.firstName,
            isAcceptLp = u.isAcceptLp, lastName = u.lastName, okId = u.okId, patronymic = u.patronymic, phone = u.phone,
            regionId = u.regionId.toString(), sessionId = token, isSubscribeEmail = u.subscribeEmail, isSubscribePhone = u.subscribePhone,
            userId = u.id, login = u.login, password = token, vkId = u.vkId,
        )
    }

    /** setUserInfo/: every field is sent; an empty one clears it, except e-mail and phone, which stay. */
    fun setUserInfo(c: Call): UserInfo.Set1 {
        val u = c.requireUser()
        fun value(name: String) = c.field(name)?.trim()
        val problems = ArrayList<BaseResponseMessage>()
        fun problem(target: String, label: String) { problems += BaseResponseMessage("invalid_$target", label, target) }
        val email = value("email").orEmpty()
        val phone = value("phone").orEmpty()
        val birthday = value("birthday").orEmpty()
        if (email.isNotEmpty() && !EMAIL.matches(email)) problem("email", "Enter a valid e-mail")
        else if (email.isNotEmpty() && s.userByEmail(email)?.let { it != u } == true) problem("email", "A user with this e-mail already exists")
        if (phone.isNotEmpty() && phoneKey(phone).length !in 10..15) problem("phone", "Enter a valid phone number")
        else if (phone.isNotEmpty() && s.userByPhone(phone)?.let { it != u } == true) problem("phone", "A user with this phone already exists")
        if (birthday.isNotEmpty() && DATES.none { f -> runCatching { LocalDate.parse(birthday, f) }.isSuccess }) problem("birthday", "Enter the date as dd.mm.yyyy")
        for ((field, get) in listOf<Pair<String, (User) -> String?>>("facebookID" to { it.facebookId }, "vkID" to { it.vkId }, "okID" to { it.okId })) {
            val id = value(field).orEmpty()
            if (id.isNotEmpty() && s.users.any { it != u && get(it) == id }) problem(field, "This account is linked to another user")
        }
        if (problems.isNotEmpty()) throw Fail(problems.joinToString(". ") { it.label!! }, 400, problems)
        if (email.isNotEmpty()) u.email = email
        if (phone.isNotEmpty()) u.phone = phone
        c.field("avatar")?.let { u.avatar = it.ifBlank { null } }
        c.field("firstName")?.let { u.firstName = it.trim().ifEmpty { null } }
        c.field("lastName")?.let { u.lastName = it.trim().ifEmpty { null } }
        c.field("patronymic")?.let { u.patronymic = it.trim().ifEmpty { null } }
        c.field("birthday")?.let { u.birthday = birthday.ifEmpty { null } }
        c.field("isAcceptLp")?.let { u.isAcceptLp = it == "true" }
        c.field("facebookID")?.let { u.facebookId = it.ifBlank { null } }
        c.field("vkID")?.let { u.vkId = it.ifBlank { null } }
        c.field("okID")?.let { u.okId = it.ifBlank { null } }
        return profile(u, c).apply { message = "The profile is saved" }
    }

    fun subscribe(c: Call, email: Boolean, on: Boolean): BaseResponse {
        val u = c.requireUser()
        if (on && email && u.email.isNullOrBlank()) throw Fail("Add an e-mail to the profile first")
        if (on && !email && u.phone.isNullOrBlank()) throw Fail("Add a phone to the profile first")
        if (email) u.subscribeEmail = on else u.subscribePhone = on
        return BaseResponse(message = (if (on) "Subscribed to " else "Unsubscribed from ") + if (email) "e-mails" else "SMS")
    }

    /** setAppId/: the app id of a type (app_type_id) replaces the user's previous one of that type. */
    fun setAppId(c: Call): BaseResponse {
        val appId = c.field("app_id")?.takeIf { it.isNotBlank() } ?: throw Fail("app_id is required")
        val entry = AppIdAndroid(appId, c.field("app_type_id") ?: "mindbox_device_uuid")
        val list = c.user?.appIds ?: s.deviceAppIds
        list.removeAll { it.appTypeId == entry.appTypeId && (c.user != null || it.appId == appId) }
        list += entry
        return BaseResponse(message = "Saved")
    }

    fun integrationStatus(c: Call) =
        MbStatus(global = s.mindboxGlobal, user = c.user?.appIds?.any { it.appTypeId?.contains("mindbox") == true } ?: false)

    // ---- addresses ----

    /** addAddress / editAddress (by id); "default" true makes it the only default, and a first address is the default. */
    fun saveAddress(c: Call, edit: Boolean): AddressResponse {
        val u = c.requireUser()
        val old = if (edit) u.addresses.firstOrNull { it.id == c.field("id") } ?: throw Fail("Address ${c.field("id")} not found", 404) else null
        fun f(name: String) = c.field(name)?.trim().orEmpty()
        val problems = listOf("city" to "Enter the city", "street" to "Enter the street", "building" to "Enter the building")
            .filter { f(it.first).isEmpty() }.map { BaseResponseMessage("invalid_${it.first}", it.second, it.first) }
        if (problems.isNotEmpty()) throw Fail(problems.joinToString(". ") { it.label!! }, 400, problems)
        val isDefault = c.field("default") == "true" || u.addresses.isEmpty() || (old?._default == true && c.field("default") == null)
        val text = listOf(f("city"), f("street"), f("building"), f("korpus").takeIf { it.isNotEmpty() }?.let { "korpus $it" },
            f("flat").takeIf { it.isNotEmpty() }?.let { "apt. $it" }).filterNotNull().joinToString(", ")
        val address = UserAddress(
            id = old?.id ?: s.newId("a"), strAddress = text, city = f("city"), street = f("street"), building = f("building"),
            korpus = f("korpus"), flat = f("flat"), porch = f("porch"), intercom = f("intercom"), floor = f("floor"),
            kmMkad = old?.kmMkad, _default = isDefault, regionId = c.regionId.toString(),
        )
        if (isDefault) u.addresses.replaceAll { it.copy(_default = false) }
        if (old != null) u.addresses[u.addresses.indexOfFirst { it.id == old.id }] = address else u.addresses += address
        return AddressResponse(u.addresses.toList()).apply { message = if (edit) "The address is saved" else "The address is added" }
    }

    fun deleteAddress(c: Call): AddressResponse {
        val u = c.requireUser()
        val id = c.field("id").orEmpty()
        val removed = u.addresses.firstOrNull { it.id == id } ?: throw Fail("Address $id not found", 404)
        u.addresses.remove(removed)
        if (removed._default == true && u.addresses.isNotEmpty()) u.addresses[0] = u.addresses[0].copy(_default = true)
        return AddressResponse(u.addresses.toList()).apply { message = "The address is deleted" }
    }

    // ---- bonuses, invitations, promotion codes ----

    fun invite(c: Call): BaseResponse {
        val u = c.requireUser()
        val email = c.field("email").orEmpty().trim().lowercase()
        if (!EMAIL.matches(email)) throw Fail("Enter a valid e-mail")
        if (s.userByEmail(email) != null) throw Fail("$email already has an account")
        if ((u.id to email) in s.invitations) throw Fail("You have already invited $email")
        s.invitations += u.id to email
        return BaseResponse(message = "The invitation is sent to $email")
    }

    /** sendBonuses/: gives some of the user's bonuses to the user with the e-mail. */
    fun sendBonuses(c: Call): BaseResponse {
        val u = c.requireUser()
        val email = c.field("email").orEmpty().trim()
        val sum = c.field("sum")?.toLongOrNull() ?: throw Fail("Enter the number of bonuses")
        if (sum <= 0) throw Fail("Enter the number of bonuses")
        val to = s.userByEmail(email) ?: throw Fail("There is no user with the e-mail $email", 404)
        if (to == u) throw Fail("You can't send bonuses to yourself")
        if (sum > u.bonuses) throw Fail("Not enough bonuses: you have ${u.bonuses}")
        u.bonuses -= sum
        to.bonuses += sum
        s.addMessage("user:${to.id}", "Bonuses received", "${u.firstName ?: u.login} has sent you $sum bonuses.", "bonus", "obbevex://profile")
        return BaseResponse(message = "$sum bonuses are sent to $email")
    }

    /** region/activatePromotion/: a bonus code credits its bonuses, once per user. */
    fun activatePromotion(c: Call): BaseResponse {
        val u = c.requireUser()
        val code = c.field("code").orEmpty().trim().ifEmpty { throw Fail("Enter the code") }
        val promo = s.promoCodes.firstOrNull { it.code.equals(code, ignoreCase = true) } ?: throw Fail("The code $code is not found", 404)
        if (promo.kind != "bonus") throw Fail("${promo.code} is a coupon: enter it when you place an order")
        if (!u.usedPromoCodes.add(promo.code)) throw Fail("You have already activated ${promo.code}")
        u.bonuses += promo.bonuses
        return BaseResponse(message = "${promo.bonuses} bonuses are credited")
    }

    // ---- regions ----

    fun regions() = RegionResponse(s.regions)

    /** region/setUserGeo/: the region chosen on the device (deviceUuid), and the user's region. */
    fun setRegion(c: Call): BaseResponse {
        val region = s.regions.first { it.id == c.regionId }
        val area = c.field("mindboxArea").orEmpty()
        if (area.isNotEmpty() && area != region.mindboxArea) throw Fail("The area $area is not in the region ${region.name}")
        c.field("deviceUuid")?.takeIf { it.isNotBlank() }?.let { s.deviceRegions[it] = region.id!! }
        c.user?.regionId = region.id!!
        return BaseResponse(message = "The region is ${region.name}")
    }

    private companion object {
        val DATES = listOf(DateTimeFormatter.ISO_LOCAL_DATE, DateTimeFormatter.ofPattern("dd.MM.yyyy"))
    }
}
