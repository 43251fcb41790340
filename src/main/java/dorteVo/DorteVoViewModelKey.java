package dorteVo;

import casting.Casts;
import viewmodelkey.ViewModelKeyHolder;

public abstract class DorteVoViewModelKey implements ViewModelKeyHolder {
    /**
     * This name doubles as the key for the view model factory.
     */
    public static String getKey() {
        return (String) Casts.cast(DorteVoViewModelName.getClassName());
    }
}
