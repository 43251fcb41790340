/*
 * Supplies the fully qualified class name of the stories view model.
 */
package go;

public abstract class StoriesViewModelName {
    public static String getViewModelClassName() {
        return "ru.eltalin.obbevex.presentation.main.home.stories.StoriesVM";
    }
}
