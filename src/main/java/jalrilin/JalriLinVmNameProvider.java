package jalrilin;

import re.a_2;

public abstract class JalriLinVmNameProvider implements a_2 {
    /**
     * Passes the name through ge.d_2.d and casts the result to String.
     */
    public static String resolveViewModelName() {
        return (String) ge.d_2.d(JalriLinVmName.getViewModelName());
    }
}
