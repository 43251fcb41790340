package mj;

public abstract class b_2 {
    public static final org.koin.core.KoinApplication a(kotlin.jvm.functions.Function1 declaration) {
        org.koin.core.KoinApplication declarationBuilder = org.koin.core.KoinApplication.Companion.init();
        // A null declaration leaves the builder with its defaults, still finished by createEagerInstances().
        if (declaration != null) {
            declaration.invoke(declarationBuilder);
        }
        declarationBuilder.createEagerInstances();
        return declarationBuilder;
    }
}
