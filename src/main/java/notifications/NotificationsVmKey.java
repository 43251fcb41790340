package notifications;

import ge.d_2;

public abstract class NotificationsVmKey implements re.a_2 {
    public static String viewModelKey() {
        // The key is derived from the class name string, so renaming that class changes the key.
        return (String) d_2.d(NotificationsVmName.viewModelClassName());
    }
}
