package homeupdate;

import ru.eltalin.obbevex.presentation.main.home.update_dialog.HomeUpdateDialog;

/**
 * Implemented by the generated component that HomeUpdateBaseFragment casts to, injecting
 * HomeUpdateDialog.
 */
public interface HomeUpdateInjector {

    void injectViewModel(HomeUpdateDialog fragment);
}
