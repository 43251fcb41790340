/*
 * Implemented by the generated component that NotificationsBaseFragment casts to, injecting
 * NotificationsFragment.
 */
package notifications;

import ru.eltalin.obbevex.presentation.main.profile.notifications.NotificationsFragment;

public interface NotificationsInjector {

    void injectFragment(NotificationsFragment fragment);
}
