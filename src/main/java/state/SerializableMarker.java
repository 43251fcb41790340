/*
 * Marker interface: implementing it makes a type Serializable and requires no methods.
 */
package state;

import java.io.Serializable;

public interface SerializableMarker extends Serializable { }
