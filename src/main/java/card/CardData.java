/*
 * Serializable read-only view of a card's number and expiry date.
 */
package card;

import java.io.Serializable;

public interface CardData extends Serializable{

    public String getCardNumber();

    public String getExpireDate();

}
