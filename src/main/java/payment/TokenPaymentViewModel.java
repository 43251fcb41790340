/*
 * ViewModel that pays with a Google Pay token through the acquiring SDK's payment process and
 * reports the outcome on three LiveData channels. payWithToken posts Rejected, builds and starts
 * the process, and keeps it in paymentFlow so onCleared can stop it. Each listener callback first
 * posts Accepted and then sets exactly one channel: successData, stateData or errorData.
 */
package payment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions;

import ru.tinkoff.acquiring.sdk.payment.PaymentListener;
import ru.tinkoff.acquiring.sdk.payment.PaymentProcess;

import ru.tinkoff.acquiring.sdk.models.result.PaymentResult;

import kotlin.jvm.internal.Intrinsics;

import ru.tinkoff.acquiring.sdk.AcquiringSdk;

import ru.tinkoff.acquiring.sdk.models.paysources.GooglePay;

import state.Accepted;
import state.OneShotValue;
import ru.tinkoff.acquiring.sdk.payment.PaymentState;
import state.Rejected;

public final class TokenPaymentViewModel extends PaymentViewModelBase {


    /**
     * Null until the first payWithToken call. After that it holds only the process from the latest
     * call.
     */
    public PaymentProcess paymentFlow;
    public final MutableLiveData successData = new MutableLiveData();
    public final LiveData success = this.successData;
    public final MutableLiveData errorData = new MutableLiveData();
    public final LiveData error = this.errorData;
    public final MutableLiveData stateData = new MutableLiveData();
    public final LiveData state = this.stateData;

    public TokenPaymentViewModel(boolean mapApiErrors, AcquiringSdk sdk) {
        super(mapApiErrors,sdk);
        Intrinsics.checkParameterIsNotNull(sdk, "sdk");
    }

        @Override
    public void onCleared() {
        super.onCleared();
        // Stops the process still held when the ViewModel is cleared. Nothing happens if no
        // payment was started.
        PaymentProcess paymentFlow = this.paymentFlow;
        if (paymentFlow != null) {
            paymentFlow.stop();
        }
    }

    public final LiveData getError() {
        return this.error;
    }

    public final LiveData getSuccess() {
        return this.success;
    }

    public final LiveData getState() {
        return this.state;
    }

    public final void payWithToken(String token, PaymentOptions paymentOptions) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        Intrinsics.checkParameterIsNotNull(paymentOptions, "paymentOptions");

        postScreenState(Rejected.INSTANCE);

        // subscribe registers the listener and start launches the process. The object returned by
        // start is what paymentFlow keeps.
        paymentFlow = new PaymentProcess(getSdk()).createPaymentProcess(new GooglePay(token), paymentOptions, null)
                .subscribe(new PaymentListener() {
                    @Override
                    public void onSuccess(
                            long orderId,
                            String confirmation37DS,
                            String confirmation3DS2
                    ) {
                        postScreenState(Accepted.INSTANCE);
                        // orderId is boxed to Long for PaymentResult and both confirmation strings
                        // pass through unchanged. For example, orderId 42 gives PaymentResult(42L,
                        // confirmation37DS, confirmation3DS2).
                        access$getSuccessData$p(TokenPaymentViewModel.this).setValue(new PaymentResult(Long.valueOf(orderId), confirmation37DS, confirmation3DS2));
                    }

                    @Override
                    public void onStatusChanged(PaymentState state) {
                        Intrinsics.checkParameterIsNotNull(state, "state");
                        postScreenState(Accepted.INSTANCE);
                        // The status is wrapped in OneShotValue, while success and error values
                        // are set directly.
                        access$getStateData$p(TokenPaymentViewModel.this).setValue(new OneShotValue(state));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                        postScreenState(Accepted.INSTANCE);
                        // The throwable goes to errorData as is, not through the base class's
                        // handleError.
                        access$getErrorData$p(TokenPaymentViewModel.this).setValue(throwable);
                    }
                })
                .start();
    }

    /**
     * Static accessors that let the anonymous PaymentListener reach this instance's
     * MutableLiveData fields.
     */
    public static final MutableLiveData access$getErrorData$p(TokenPaymentViewModel $this) {
        return $this.errorData;
    }

    public static final MutableLiveData access$getSuccessData$p(TokenPaymentViewModel $this) {
        return $this.successData;
    }

    public static final MutableLiveData access$getStateData$p(TokenPaymentViewModel $this) {
        return $this.stateData;
    }
}
