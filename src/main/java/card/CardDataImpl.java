/*
 * Immutable CardData holding a card number, an expiry date and a cardholder name. The constructor
 * rejects null for each of the three values.
 */
package card;

import kotlin.jvm.internal.Intrinsics;

public final class CardDataImpl implements CardData {

    public final String cardNumber;
    public final String expireDate;
    /**
     * Exposed only as a public field, because the CardData interface has no getter for it.
     */
    public final String cardholderName;

    public CardDataImpl(String cardNumber, String expireDate, String cardholderName) {

        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(expireDate, "expireDate");
        Intrinsics.checkNotNullParameter(cardholderName, "cardholderName");
        this.cardNumber = cardNumber;
        this.expireDate = expireDate;
        this.cardholderName = cardholderName;
    }

    @Override
    public String getCardNumber() {
        return cardNumber;
    }

    @Override
    public String getExpireDate() {
        return expireDate;
    }
}
