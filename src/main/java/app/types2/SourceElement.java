package app.types2;

public interface SourceElement {

    /**
     * Shared instance for elements without a source; its containing file is always wf.a1_2.a.
     */
    SourceElement NO_SOURCE = new SourceElement() {

        @Override
        public wf.a1_2 getContainingFile() {
            wf.a1_2 sourceFile = wf.a1_2.a;
            // reportNullReturn always throws, so this method never returns null.
            if (sourceFile == null) {
                reportNullReturn(0);
            }
            return sourceFile;
        }

        @Override
        public String toString() {
            return "NO_SOURCE";
        }

        public static void reportNullReturn(int i) {
            String format = String.format("@NotNull method %s.%s must not return null", "kotlin/reflect/jvm/internal/impl/descriptors/SourceElement$1", "getContainingFile");
            IllegalStateException illegalStateException = new IllegalStateException(format);
            throw illegalStateException;
        }
    };

    wf.a1_2 getContainingFile();
}
