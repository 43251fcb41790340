package inApp;

/**
 * Two-valued response, positive or negative; no other state exists.
 */
public enum InAppResponse {
	POSITIVE,
	NEGATIVE
}
