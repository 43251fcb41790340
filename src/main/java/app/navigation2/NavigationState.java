/*
 * Lists the five navigation states, each built with an isLoad flag that is true for all of them;
 * allStates returns a new array in declaration order.
 */
package app.navigation2;

public enum NavigationState {
    STATE_MAIN(true),
    STATE_BASKET(true),
    STATE_FAVORITES(true),
    STATE_CATALOG(true),
    STATE_PROFILE(true),
    ;

    private boolean isLoad;

    NavigationState(boolean isLoad) {
        this.isLoad = isLoad;
    }

    public static final NavigationState[] allStates() {
        return new NavigationState[] {
                STATE_MAIN,
                STATE_BASKET,
                STATE_FAVORITES,
                STATE_CATALOG,
                STATE_PROFILE
        };
    }
}
