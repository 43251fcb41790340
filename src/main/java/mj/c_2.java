package mj;

public abstract class c_2 {
    public static final org.koin.core.module.Module a(boolean isMultiple, kotlin.jvm.functions.Function1 moduleDeclaration) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moduleDeclaration, "moduleDeclaration");
        org.koin.core.module.Module module = new org.koin.core.module.Module(isMultiple);
        moduleDeclaration.invoke(module);
        return module;
    }

    /**
     * Same as {@link #a}, with the flag defaulting to false when bit 0 of the mask is set.
     */
    public static org.koin.core.module.Module b(boolean isMultiple, kotlin.jvm.functions.Function1 moduleDeclaration, int mask, Object marker) {
        // Default-argument bridge: with mask 1 the flag is false whatever is passed, e.g. b(true,
        // d, 1, null) acts like a(false, d).
        return a((mask & 1) != 0 ? false : isMultiple, moduleDeclaration);
    }
}
