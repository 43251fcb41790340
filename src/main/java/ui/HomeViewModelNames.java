/*
 * Supplies the view model class name that HomeViewModelResolver returns as a key.
 */
package ui;

public abstract class HomeViewModelNames {
    public static String getViewModelClassName() {
        return "ru.eltalin.obbevex.presentation.main.home.HomeVM";
    }
}
