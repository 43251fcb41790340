package mj;

import java.util.Collection;

public abstract class a_2 {
    public static final se.m_2 a(se.m_2 module, nf.b_2[] classes) {
        gf.j_2.f(module, "<this>");
        gf.j_2.f(classes, "classes");
        cj.a_2 registry = ((ej.c_2) module.d()).c();
        // Adds the classes to the registry's existing collection before names are derived, so
        // lookups below see them.
        registry.f(te.w_2.v0((Collection) registry.e(), classes));
        for (nf.b_2 cls : classes) {
            // The name depends on the registry state updated just above.
            String canonicalName = cj.b_2.a(cls, ((ej.c_2) module.d()).c().c(), ((ej.c_2) module.d()).c().d());
            ((gj.a_2) module.c()).h(canonicalName, (ej.c_2) module.d(), true);
        }
        return module;
    }
}
