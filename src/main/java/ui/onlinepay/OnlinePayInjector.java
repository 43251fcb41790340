/*
 * The fragment component must implement this; the Hilt base class casts to it and calls
 * injectFragment.
 */
package ui.onlinepay;

import ru.eltalin.obbevex.presentation.main.create_order.online_pay.OnlinePayFragment;

public interface OnlinePayInjector {
    void injectFragment(OnlinePayFragment onlinePayFragment);
}
