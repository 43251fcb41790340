/*
 * Supplies the view model key: the class name from DorteVoViewModelName, rejected with an error if
 * null.
 */
package dorteVo;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class DorteVoViewModelKey implements Factory {
    public static String getKey() {
        return (String) Preconditions.checkNotNullFromProvides(DorteVoViewModelName.getClassName());
    }
}
