package mj;

public abstract class c_2 {
    public static final gj.a_2 a(boolean isMultiple, ff.l_2 moduleDeclaration) {
        gf.j_2.f(moduleDeclaration, "moduleDeclaration");
        gj.a_2 module = new gj.a_2(isMultiple);
        moduleDeclaration.invoke(module);
        return module;
    }

    /**
     * Same as {@link #a}, with the flag defaulting to false when bit 0 of the mask is set.
     */
    public static gj.a_2 b(boolean isMultiple, ff.l_2 moduleDeclaration, int mask, Object marker) {
        // Default-argument bridge: with mask 1 the flag is false whatever is passed, e.g. b(true,
        // d, 1, null) acts like a(false, d).
        return a((mask & 1) != 0 ? false : isMultiple, moduleDeclaration);
    }
}
