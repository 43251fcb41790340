package app.createorder;

import ge.d_2;

import re.a_2;

public abstract class CreateOrderViewModelKey implements a_2 {

    /**
     * Key under which the CreateOrderVM factory is registered.
     */
    public static String getViewModelKey() {
        return (String) d_2.d(CreateOrderViewModelName.getClassName());
    }

}
