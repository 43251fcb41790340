/*
 * Singleton factory that returns a new ModelPlacer bound to the given fragment on each call and
 * rejects a null fragment.
 */
package zaldevex;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentBinderFactory {

    public static final FragmentBinderFactory instance = new FragmentBinderFactory();

    public final ModelPlacer create(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        return new ModelPlacer(fragment);
    }
}
