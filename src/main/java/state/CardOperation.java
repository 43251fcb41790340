package state;

import ru.tinkoff.acquiring.sdk.models.AsdkState;

/**
 * AsdkState naming a card, with a timestamp kept as given; neither value is checked.
 */
public final class CardOperation extends AsdkState {
    public final String cardId;
    public final long timestamp;

    public CardOperation(String cardId, long timestamp) {
        super();
        this.cardId = cardId;
        this.timestamp = timestamp;
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
