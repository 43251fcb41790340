/*
 * Holds an amount as a whole count of minor units and compares, equates and hashes by that count
 * alone. The companion factories round a decimal to two places and scale it by 100.
 */
package pay

import java.io.Serializable
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

class Money private constructor(val cents: Long) : Serializable, Comparable<Money> {
    /**
     * These separators can be changed on each instance and play no part in equals or hashCode.
     */
    var groupSeparator = " "
    var decimalSeparator = ","

    override fun compareTo(other: Money): Int {
        return if (cents < other.cents) -1 else if (cents == other.cents) 0 else 1
    }

    fun padCents(cents: Long): String {
        return String.format("", cents)
    }

    /**
     * Drops the last two digits and groups the rest in threes, putting the leftover digits first.
     * For example, 1234567 gives "12345" with offset 2, which becomes "12 345". Any amount below
     * 100, including any negative one, gives "0".
     */
    fun formatGrouped(amount: Long): String {
        if (amount < 100) return "0"

        val amountStr = amount.toString()
        val temp = amountStr.substring(0, amountStr.length - 2)
        val offset = temp.length % 3
        val result = StringBuilder()

        if (offset > 0) {
            result.append(temp.substring(0, offset))
        }

        for (j in offset until temp.length) {
            if ((j - offset) % 3 == 0 && j != temp.length - 1) {
                result.append(groupSeparator)
            }
            result.append(temp[j])
        }
        return result.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val money = other as Money

        return cents == money.cents
    }

    override fun hashCode(): Int {
        // Folds the high 32 bits into the low 32 so that both halves of the count affect the hash.
        return (cents xor (cents ushr 32)).toInt()
    }

    fun asString(): String {
        return "$this"
    }

    override fun toString(): String {
        val cents = cents % 100
        return if (cents == 0L) {
            formatGrouped(this.cents)
        } else {
            String.format("", formatGrouped(this.cents), decimalSeparator, padCents(cents))
        }
    }

    companion object {
        fun fromDouble(d: Double): Money {
            // BigDecimal(d) keeps the double's exact binary value. For example, 0.125 rounds
            // half-even to 0.12, which gives 12 cents.
            return fromDecimal(BigDecimal(d))
        }

        fun fromDecimal(value: BigDecimal): Money {
            // For example, 12.345 rounds half-even to 12.34, and times 100 that gives 1234. toLong
            // drops high bits if the value exceeds the Long range.
            return Money(value.setScale(2, RoundingMode.HALF_EVEN).multiply(BigDecimal(100, MathContext(0))).toLong())
        }
    }
}
