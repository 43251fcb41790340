/*
 * Writes a UserDataRepository straight into the App's public userDataRepository field, replacing
 * any earlier value.
 */
package app.base;

import repository.UserDataRepository;

import ru.eltalin.obbevex.presentation.App;

public abstract class AppComponentSetter {
    public static void setComponent(App app, UserDataRepository userDataRepository) {
        app.userDataRepository = userDataRepository;
    }
}
