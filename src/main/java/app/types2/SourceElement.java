package app.types2;

/**
 * Contract for something that can report its containing source file, plus a shared NO_SOURCE
 * instance for elements without one.
 */
public interface SourceElement {

    /**
     * Shared instance for elements without a source; its containing file is always SourceFile.NO_SOURCE_FILE.
     */
    SourceElement NO_SOURCE = new SourceElement() {

        @Override
        public kotlin.reflect.jvm.internal.impl.descriptors.SourceFile getContainingFile() {
            kotlin.reflect.jvm.internal.impl.descriptors.SourceFile sourceFile = kotlin.reflect.jvm.internal.impl.descriptors.SourceFile.NO_SOURCE_FILE;
            // If that constant were null, reportNullReturn would throw instead of returning null.
            if (sourceFile == null) {
                reportNullReturn(0);
            }
            return sourceFile;
        }

        @Override
        public String toString() {
            // Gives the fixed name NO_SOURCE for logs and debugging.
            return "NO_SOURCE";
        }

        // Never returns; it always throws an IllegalStateException whose message names
        // getContainingFile.
        public static void reportNullReturn(int i) {
            String format = String.format("@NotNull method %s.%s must not return null", "kotlin/reflect/jvm/internal/impl/descriptors/SourceElement$1", "getContainingFile");
            IllegalStateException illegalStateException = new IllegalStateException(format);
            throw illegalStateException;
        }
    };

    kotlin.reflect.jvm.internal.impl.descriptors.SourceFile getContainingFile();
}
