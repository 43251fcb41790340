/*
 * Injection interface that BaseMainActivity casts its generated component to.
 */
package app.main;

import org.jetbrains.annotations.NotNull;

import ru.eltalin.obbevex.presentation.main.MainActivity;

public interface MainActivityComponent {
    void inject(@NotNull MainActivity activity);
}
