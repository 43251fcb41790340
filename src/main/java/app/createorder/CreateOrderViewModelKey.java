/*
 * Supplies the CreateOrderVM view model key by returning its class name, failing if that is null.
 */
package app.createorder;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CreateOrderViewModelKey implements Factory {

    public static String getViewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(CreateOrderViewModelName.getClassName());
    }

}
