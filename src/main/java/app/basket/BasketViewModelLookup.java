package app.basket;

public abstract class BasketViewModelLookup implements re.a_2 {

    public static String getViewModelKey() {
        return (String) ge.d_2.d(BasketViewModelName.getViewModelName());
    }
}
