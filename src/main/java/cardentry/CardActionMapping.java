/*
 * Fills two identical tables at class load. Each table is indexed by a CardItem.Type ordinal and
 * gives a case number: ENTER_CARD maps to 1 and CARD_ITEM maps to 2.
 */
package cardentry;

// Ordinal lookup tables for switching over CardItem.Type.
public abstract class CardActionMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[CardItem.Type.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        CardItem.Type enterCard = CardItem.Type.ENTER_CARD;
        $EnumSwitchMapping$0[enterCard.ordinal()] = 1;
        CardItem.Type cardItem = CardItem.Type.CARD_ITEM;
        $EnumSwitchMapping$0[cardItem.ordinal()] = 2;
        // Sized from values().length so every ordinal indexes in bounds; any constant not assigned
        // here keeps the int default of 0.
        $EnumSwitchMapping$1 = new int[CardItem.Type.values().length];
        $EnumSwitchMapping$1[enterCard.ordinal()] = 1;
        $EnumSwitchMapping$1[cardItem.ordinal()] = 2;
    }
}
