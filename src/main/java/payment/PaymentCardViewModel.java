package payment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import functions.OnItemClickListener;

import runtime.LambdaBase;
import runtime.NullChecks;

import sdk.PaymentSdk;

import java.util.Map;

import pay.RxScope;

import requests.LinkCardRequest;
import requests.RemoveCardRequest;

import responses.LinkCardResponse;
import responses.RemoveCardResponse;

import sources.CardSource;

import core.UnitValue;

import state.Cancelled;
import state.Rejected;

/**
 * Links and removes cards through the SDK, with errors delivered by the base error routing.
 */
public final class PaymentCardViewModel extends PaymentViewModelBase {


    /**
     * Keeps its own copy of the flag next to the base field; both hold the constructor value.
     */
    public final boolean mapApiErrors;
    public final MutableLiveData mutableResult = new MutableLiveData();
    public final LiveData result = this.mutableResult;
    public CardSource cardData;

    public PaymentCardViewModel(boolean mapApiErrors, PaymentSdk sdk) {
        super(mapApiErrors, sdk);
        NullChecks.requireParameter(sdk, "sdk");
        this.mapApiErrors = mapApiErrors;
    }

    public final LiveData getResult() {
        return this.result;
    }

    /**
     * Shows loading by posting Cancelled as the screen state.
     */
    public final void showLoading() {
        postScreenState(Cancelled.INSTANCE);
    }

    public final void linkCard(
            CardSource cardData,
            String customerKey,
            String checkType,
            Map values
    ) {
        NullChecks.requireParameter(cardData, "cardData");
        NullChecks.requireParameter(customerKey, "customerKey");
        NullChecks.requireParameter(checkType, "checkType");
        // The source is stored before the request, so it stays available after linkCard returns.
        this.cardData = cardData;
        // Posts Rejected before the request starts.
        postScreenState(Rejected.INSTANCE);
        // The lambda fills customerKey and checkType on the request; the values map is not used.
        LinkCardRequest request = getSdk().linkCard(new LinkCardLambda(customerKey, checkType));

        // Subscribed inside the shared scope, so clearing the view model cancels it and errors
        // reach handleError.
        RxScope.subscribe$default(getDisposables(), request, new LinkCardErrorCallback(), null, 4, null);

    }

    public final void removeCard(String requestKey, long cardId) {
        NullChecks.requireParameter(requestKey, "requestKey");
        // The lambda sets requestKey and cardId on the request before it is subscribed.
        RemoveCardRequest request = getSdk().removeCard(new RemoveCardLambda(requestKey, cardId));
        RxScope.subscribe$default(getDisposables(), request, new RemoveCardErrorCallback(), null, 4, null);
    }

    /**
     * Captures the link arguments and applies them to the LinkCardRequest the SDK passes in.
     */
    private static final class LinkCardLambda extends LambdaBase implements OnItemClickListener {
        private final String customerKey;
        private final String checkType;

        public LinkCardLambda(String customerKey, String checkType) {
            super(1);
            this.customerKey = customerKey;
            this.checkType = checkType;
        }

        public final void configure(LinkCardRequest receiver) {
            NullChecks.requireParameter(receiver, "$receiver");
            receiver.setCustomerKey(this.customerKey);
            receiver.setCheckType(checkType);
        }

        @Override
        public Object invoke(Object obj) {
            configure((LinkCardRequest) obj);
            return UnitValue.INSTANCE;
        }
    }


    /**
     * Captures the removal key and card id and applies them to the RemoveCardRequest.
     */
    private static final class RemoveCardLambda extends LambdaBase implements OnItemClickListener {
        private final String requestKey;
        private final long cardId;

        public RemoveCardLambda(String requestKey, long cardId) {
            super(1);
            this.requestKey = requestKey;
            this.cardId = cardId;
        }

        public final void configure(RemoveCardRequest receiver) {
            NullChecks.requireParameter(receiver, "$receiver");
            receiver.setRequestKey(this.requestKey);
            receiver.setCardId(this.cardId);
        }

        @Override
        public Object invoke(Object obj) {
            configure((RemoveCardRequest) obj);
            return UnitValue.INSTANCE;
        }
    }

    private final class LinkCardErrorCallback extends LambdaBase implements OnItemClickListener {

        @Override
        public Object invoke(Object obj) {
            android.support.v4.media.session.b_2.a(obj);
            onResult(null);
            return UnitValue.INSTANCE;
        }

        public final void onResult(LinkCardResponse it) {
            NullChecks.requireParameter(it, "it");
            throw null;
        }

        LinkCardErrorCallback() {
            super(1);
        }
    }

    public static final MutableLiveData access$getMutableResult$p(PaymentCardViewModel $this) {
        return $this.mutableResult;
    }


    private final class RemoveCardErrorCallback extends LambdaBase implements OnItemClickListener {

        @Override
        public Object invoke(Object obj) {
            android.support.v4.media.session.b_2.a(obj);
            onResult(null);
            return UnitValue.INSTANCE;
        }

        public final void onResult(RemoveCardResponse it) {
            NullChecks.requireParameter(it, "it");
            access$getMutableResult$p(PaymentCardViewModel.this);
            throw null;
        }

        RemoveCardErrorCallback() {
            super(1);
        }
    }
}
