/*
 * ViewModel that links a card to a customer, or removes a linked card, through the acquiring SDK.
 * It shares screen-state routing and error handling with PaymentViewModelBase. Each operation
 * builds its request by giving the SDK a Function1 that sets the request fields, then runs it with
 * getDisposables().call together with a response callback. Failures reported by that manager reach
 * the base class's handleError. linkCard also stores the card source in cardData and posts
 * Rejected first, while removeCard posts no state before its request.
 */
package payment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import ru.tinkoff.acquiring.sdk.AcquiringSdk;

import java.util.Map;

import ru.tinkoff.acquiring.sdk.utils.CoroutineManager;

import ru.tinkoff.acquiring.sdk.requests.AddCardRequest;
import ru.tinkoff.acquiring.sdk.requests.RemoveCardRequest;

import ru.tinkoff.acquiring.sdk.responses.AddCardResponse;
import ru.tinkoff.acquiring.sdk.responses.RemoveCardResponse;

import ru.tinkoff.acquiring.sdk.models.paysources.CardSource;

import kotlin.Unit;

import state.Cancelled;
import state.Rejected;

public final class PaymentCardViewModel extends PaymentViewModelBase {


    public final boolean mapApiErrors;
    public final MutableLiveData mutableResult = new MutableLiveData();
    /**
     * Same object as mutableResult, typed as LiveData so observers get no setter.
     */
    public final LiveData result = this.mutableResult;
    public CardSource cardData;

    public PaymentCardViewModel(boolean mapApiErrors, AcquiringSdk sdk) {
        super(mapApiErrors, sdk);
        Intrinsics.checkParameterIsNotNull(sdk, "sdk");
        this.mapApiErrors = mapApiErrors;
    }

    public final LiveData getResult() {
        return this.result;
    }

    public final void showLoading() {
        // The Cancelled state goes through postScreenState, which picks the channel from the
        // state's type.
        postScreenState(Cancelled.INSTANCE);
    }

    /**
     * cardData, customerKey and checkType must be non-null. The card source passed in replaces any
     * source kept by an earlier call.
     */
    public final void linkCard(
            CardSource cardData,
            String customerKey,
            String checkType,
            Map values
    ) {
        Intrinsics.checkParameterIsNotNull(cardData, "cardData");
        Intrinsics.checkParameterIsNotNull(customerKey, "customerKey");
        Intrinsics.checkParameterIsNotNull(checkType, "checkType");
        this.cardData = cardData;
        postScreenState(Rejected.INSTANCE);
        // The SDK applies LinkCardLambda to the new AddCardRequest, which copies customerKey and
        // checkType into it before the request is run.
        AddCardRequest request = getSdk().addCard(new LinkCardLambda(customerKey, checkType));

        getDisposables().call(request, new LinkCardErrorCallback(), null);

    }

    public final void removeCard(String requestKey, long cardId) {
        Intrinsics.checkParameterIsNotNull(requestKey, "requestKey");
        // RemoveCardLambda fills in the request. For example, removeCard("k", 42L) builds a
        // request with requestKey "k" and cardId 42.
        RemoveCardRequest request = getSdk().removeCard(new RemoveCardLambda(requestKey, cardId));
        getDisposables().call(request, new RemoveCardErrorCallback(), null);
    }

    /**
     * Captures the link arguments and applies them to the AddCardRequest the SDK passes in.
     */
    private static final class LinkCardLambda extends Lambda implements Function1 {
        private final String customerKey;
        private final String checkType;

        public LinkCardLambda(String customerKey, String checkType) {
            super(1);
            this.customerKey = customerKey;
            this.checkType = checkType;
        }

        /**
         * Runs with the SDK-created request as receiver. The values captured at construction are
         * written into it.
         */
        public final void configure(AddCardRequest receiver) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            receiver.setCustomerKey(this.customerKey);
            receiver.setCheckType(checkType);
        }

        @Override
        public Object invoke(Object obj) {
            configure((AddCardRequest) obj);
            return Unit.INSTANCE;
        }
    }


    private static final class RemoveCardLambda extends Lambda implements Function1 {
        private final String requestKey;
        private final long cardId;

        /**
         * Captures both values at call time, so a later removeCard call builds its own lambda and
         * does not change this request.
         */
        public RemoveCardLambda(String requestKey, long cardId) {
            super(1);
            this.requestKey = requestKey;
            this.cardId = cardId;
        }

        public final void configure(RemoveCardRequest receiver) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            receiver.setRequestKey(this.requestKey);
            receiver.setCardId(this.cardId);
        }

        @Override
        public Object invoke(Object obj) {
            configure((RemoveCardRequest) obj);
            return Unit.INSTANCE;
        }
    }

    private final class LinkCardErrorCallback extends Lambda implements Function1 {

        @Override
        public Object invoke(Object obj) {
            onResult((AddCardResponse) obj);
            return Unit.INSTANCE;
        }

        public final void onResult(AddCardResponse it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            throw null;
        }

        LinkCardErrorCallback() {
            super(1);
        }
    }

    /**
     * Static accessor that lets the inner callback classes reach mutableResult on the outer
     * instance.
     */
    public static final MutableLiveData access$getMutableResult$p(PaymentCardViewModel $this) {
        return $this.mutableResult;
    }


    private final class RemoveCardErrorCallback extends Lambda implements Function1 {

        @Override
        public Object invoke(Object obj) {
            onResult((RemoveCardResponse) obj);
            return Unit.INSTANCE;
        }

        public final void onResult(RemoveCardResponse it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            access$getMutableResult$p(PaymentCardViewModel.this);
            throw null;
        }

        RemoveCardErrorCallback() {
            super(1);
        }
    }
}
