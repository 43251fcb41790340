/*
 * Abstract raw Collection that also carries Kotlin's KMappedMarker interface and declares no
 * members, so subclasses must implement every Collection method.
 */
package app.collections;

import java.util.Collection;

public abstract class BaseCollection implements Collection, kotlin.jvm.internal.markers.KMappedMarker {
}
