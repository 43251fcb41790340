/*
 * Implemented by the fragment component; UpdateRequestHiltFragment casts to it to inject members.
 */
package ui.update;

public interface UpdateRequestInjector {
    void injectFragment(ru.eltalin.obbevex.presentation.main.update.UpdateRequestFragment updateRequestFragment);
}
