/*
 * Injector that InjectingFragment casts its component to for injecting StoriesFragment.
 */
package go;

import ru.eltalin.obbevex.presentation.main.home.stories.StoriesFragment;

public interface StoriesInjector {
    void inject(StoriesFragment fragment);
}
