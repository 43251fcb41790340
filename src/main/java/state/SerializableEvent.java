/*
 * Empty abstract base that only makes subclasses Serializable, adding no state.
 */
package state;

import java.io.Serializable;

public abstract class SerializableEvent implements Serializable { }
