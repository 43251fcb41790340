/*
 * Exposes a Navigator through one getter to callers that hold this interface.
 */
package app.navigation;

import app.navigator.Navigator;

public interface NavigatorHolder {
    Navigator getNavigator();
}
