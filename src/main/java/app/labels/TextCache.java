package app.labels;

import jvm.Intrinsics;

import java.util.Map;

import platform.PlatformTools;
import reflect.ClassRef;

public abstract class TextCache {
    public static final Map cache = PlatformTools.INSTANCE.newMap();

    /**
     * A cached label is returned as is; on a miss loadLabel computes it and stores it for later
     * calls.
     */
    public static final String getLabel(ClassRef classRef) {
        Intrinsics.checkNotNullParameter(classRef, "<this>");
        String str = (String) cache.get(classRef);
        return str == null ? loadLabel(classRef) : str;
    }

    /**
     * Always recomputes and overwrites the cached entry for this class.
     */
    public static final String loadLabel(ClassRef classRef) {
        Intrinsics.checkNotNullParameter(classRef, "<this>");
        String label = PlatformTools.INSTANCE.nameOf(classRef);
        cache.put(classRef, label);
        return label;
    }
}
