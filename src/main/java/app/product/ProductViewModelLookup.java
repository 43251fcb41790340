package app.product;

public abstract class ProductViewModelLookup implements re.a_2 {

    public static String getViewModelKey() {
        return (String) ge.d_2.d(ProductViewModelName.getViewModelName());
    }
}
