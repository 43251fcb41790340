/*
 * Guards order creation: it checks that the user is authorized and that the given string has
 * content, then hands the string and the coroutine continuation to the order repository.
 */
package app.orders;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import app.repositories.OrderRepository;
import repository.UserDataRepository;

public final class CreateOrderUseCase {
    public final OrderRepository orderRepository;
    public final UserDataRepository userDataRepository;

    public CreateOrderUseCase(OrderRepository orderRepository, UserDataRepository userDataRepository) {
        Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        this.orderRepository = orderRepository;
        this.userDataRepository = userDataRepository;
    }

    /**
     * Throws a bare Exception when the user is not authorized or the string is null, empty or only
     * whitespace, so the repository never receives a blank value; otherwise returns the
     * repository's result unchanged.
     */
    public final Object createOrder(String str, Continuation continuation) throws Exception {
        if (!this.userDataRepository.isAuthorized() || str == null || StringsKt.isBlank(str)) {
            throw new Exception();
        }
        return this.orderRepository.createOrder(str, continuation);
    }
}
