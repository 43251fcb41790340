/*
 * Passes an order-loading request and its coroutine continuation straight to the order repository
 * and returns the result unchanged, adding no checks.
 */
package app.orders;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import app.repositories.OrderRepository;

public final class LoadOrdersUseCase {
    public final OrderRepository orderRepository;

    public LoadOrdersUseCase(OrderRepository orderRepository) {
        Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
        this.orderRepository = orderRepository;
    }

    public final Object loadOrders(Continuation continuation) {
        return this.orderRepository.loadOrders(continuation);
    }
}
