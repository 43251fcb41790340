package ui.onlinepay;

import ge.d_2;

import re.a_2;

public abstract class OnlinePayViewModelKey implements a_2 {
    public static String getViewModelKey() {
        // The key is the view model name passed through d_2.d.
        return (String) d_2.d(OnlinePayViewModelName.getViewModelName());
    }
}
