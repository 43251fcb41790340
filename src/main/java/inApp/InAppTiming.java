package inApp;

/**
 * Two timing states, immediate or pending; no other value exists.
 */
public enum InAppTiming {
	IMMEDIATE,
	PENDING
}
