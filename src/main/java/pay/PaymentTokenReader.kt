/*
 * Takes the token string out of a payment data result intent and returns it Base64-encoded, with
 * whitespace trimmed from both ends. Returns null when the intent holds no payment data. A missing
 * JSON key throws JSONException.
 */
package pay

import android.content.Intent
import android.util.Base64
import com.google.android.gms.wallet.PaymentData
import org.json.JSONObject

abstract class PaymentTokenReader {
    companion object {
        fun extractToken(data: Intent): String? {
            val paymentData = PaymentData.fromIntent(data)
            val json = paymentData?.toJson() ?: return null
            val accountData = JSONObject(json)
                .getJSONObject("paymentMethodData").getJSONObject("tokenizationData")
                .getString("token")
            val tokenBytes = accountData.toByteArray()
            // DEFAULT inserts line breaks inside long output, and trim removes only those at the
            // ends.
            return Base64.encodeToString(tokenBytes, Base64.DEFAULT).trim { it <= ' ' }
        }
    }
}
