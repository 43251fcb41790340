/*
 * Declares an empty abstract class with no members or supertypes.
 */
package app.base;

public abstract class ViewWithFragmentHolder {
}
