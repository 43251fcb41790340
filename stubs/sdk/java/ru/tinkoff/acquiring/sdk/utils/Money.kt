// Stand-in for ru.tinkoff.acquiring.sdk.utils.Money (ru.tinkoff.acquiring:core, Tinkoff Acquiring
// SDK 2.x): no registry reachable from this build serves the SDK. An amount kept in kopecks.
package ru.tinkoff.acquiring.sdk.utils

import java.math.BigDecimal
import java.math.RoundingMode

class Money private constructor(val coins: Long) {

    companion object {
        fun ofRubles(rubles: Double): Money =
            Money(BigDecimal.valueOf(rubles).setScale(2, RoundingMode.HALF_EVEN).movePointRight(2).toLong())
    }
}
