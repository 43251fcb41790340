package state;

/**
 * Status naming a card, with a timestamp kept as given; neither value is checked.
 */
public final class CardOperation extends Status {
    public final String cardId;
    public final long timestamp;

    public CardOperation(String cardId, long timestamp) {
        super(null);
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
