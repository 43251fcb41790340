package homeupdate;

import ge.d_2;

public abstract class HomeUpdateVmKey implements re.a_2 {
    public static String viewModelKey() {
        // The key is derived from the class name string, so renaming that class changes the key.
        return (String) d_2.d(HomeUpdateVmName.viewModelClassName());
    }
}
