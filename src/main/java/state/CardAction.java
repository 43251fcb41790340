package state;

import ru.tinkoff.acquiring.sdk.models.Screen;

/**
 * Screen naming a card, with a timestamp kept as given; neither value is checked.
 */
public final class CardAction extends Screen {
    public final String cardId;
    public final long timestamp;

    public CardAction(String cardId, long timestamp) {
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
