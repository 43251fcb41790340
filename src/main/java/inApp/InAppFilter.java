/*
 * Predicate over a whole list of items, returning whether the list passes.
 */
package inApp;

import java.util.List;

public interface InAppFilter {
	boolean test(List items);
}
