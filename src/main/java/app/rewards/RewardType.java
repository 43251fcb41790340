/*
 * Kinds of reward: coupon or bonus, listed in declaration order.
 */
package app.rewards;

public enum RewardType {
    coupon,
    bonus;

    /**
     * Builds a new array on every call, so callers may modify it.
     */
    public static final RewardType[] allTypes() {
        return new RewardType[]{coupon, bonus};
    }
}
