package splash;

import casting.Casts;
import viewmodelkey.ViewModelKeyHolder;

public abstract class SplashViewModelKey implements ViewModelKeyHolder {
    /**
     * The class name serves as the view model key.
     */
    public static String getKey() {
        return (String) Casts.cast(SplashViewModelName.getClassName());
    }
}
