package mj;

public abstract class b_2 {
    public static final aj.b_2 a(ff.l_2 declaration) {
        aj.b_2 declarationBuilder = aj.b_2.c.a();
        // A null declaration leaves the builder with its defaults, still finished by b().
        if (declaration != null) {
            declaration.invoke(declarationBuilder);
        }
        declarationBuilder.b();
        return declarationBuilder;
    }
}
