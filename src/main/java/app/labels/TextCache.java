/*
 * Caches the class name Koin reports for each KClass in one shared map, so each name is computed
 * once and later calls read it from the map.
 */
package app.labels;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.koin.mp.KoinPlatformTools;
import kotlin.reflect.KClass;

public abstract class TextCache {
    public static final Map cache = KoinPlatformTools.INSTANCE.safeHashMap();

    public static final String getLabel(KClass classRef) {
        Intrinsics.checkNotNullParameter(classRef, "<this>");
        String str = (String) cache.get(classRef);
        // On a miss, loadLabel computes and stores the name. Two threads that miss together may
        // both compute it and write the same value.
        return str == null ? loadLabel(classRef) : str;
    }

    public static final String loadLabel(KClass classRef) {
        Intrinsics.checkNotNullParameter(classRef, "<this>");
        String label = KoinPlatformTools.INSTANCE.getClassName(classRef);
        cache.put(classRef, label);
        return label;
    }
}
