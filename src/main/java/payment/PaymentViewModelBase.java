/*
 * Base ViewModel for acquiring-SDK screens. It owns the SDK, a CoroutineManager that runs
 * requests, and three LiveData channels for screen states. postScreenState sorts each state into
 * one channel by its type. handleError, which the manager calls for failures, first posts Accepted
 * to mainState and then posts either an ErrorResult or a message result. Clearing the ViewModel
 * cancels the work held by the manager.
 */
package payment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import api.config.ApiMethodConfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ru.tinkoff.acquiring.sdk.AcquiringSdk;

import ru.tinkoff.acquiring.sdk.exceptions.AcquiringApiException;
import ru.tinkoff.acquiring.sdk.exceptions.NetworkException;

import ru.tinkoff.acquiring.sdk.localization.AsdkLocalization;

import ru.tinkoff.acquiring.sdk.utils.CoroutineManager;

import ru.tinkoff.acquiring.sdk.responses.AcquiringResponse;

import kotlin.Unit;

import state.Accepted;
import state.ErrorResult;
import ru.tinkoff.acquiring.sdk.models.LoadState;
import state.MessageResult;
import state.OneShotValue;
import ru.tinkoff.acquiring.sdk.models.ScreenEvent;
import ru.tinkoff.acquiring.sdk.models.ScreenState;
import ru.tinkoff.acquiring.sdk.models.Screen;

public class PaymentViewModelBase extends ViewModel {

    public final boolean mapApiErrors;
    public final AcquiringSdk sdk;
    /**
     * Every throwable the manager reports is passed to handleError, so all requests share one
     * error path.
     */
    public final CoroutineManager disposables = new CoroutineManager(new Function1() {
        @Override
        public Object invoke(Object obj) {
            onError((Throwable) obj);
            return Unit.INSTANCE;
        }

        public final void onError(Throwable it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            handleError(it);
        }
    });
    public final MutableLiveData mainState = new MutableLiveData();
    public final MutableLiveData secondaryState = new MutableLiveData();
    public final MutableLiveData wrappedState = new MutableLiveData();
    /**
     * Each public LiveData is the same object as its MutableLiveData, exposed without setters.
     */
    public final LiveData wrappedLive = this.wrappedState;
    public final LiveData secondaryLive = this.secondaryState;
    public final LiveData mainLive = this.mainState;



    public PaymentViewModelBase(boolean mapApiErrors, AcquiringSdk sdk) {
        Intrinsics.checkParameterIsNotNull(sdk, "sdk");
        this.mapApiErrors = mapApiErrors;
        this.sdk = sdk;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels everything started through disposables once the ViewModel is cleared.
        this.disposables.cancelAll();
    }

    public final void postScreenState(ScreenState newScreenState) {
        Intrinsics.checkParameterIsNotNull(newScreenState, "newScreenState");
        // Screen is tested first, so a state that is both a Screen and a LoadState goes to
        // wrappedState, inside a OneShotValue. A LoadState goes to mainState and anything else
        // goes to secondaryState. setValue must run on the main thread.
        if (newScreenState instanceof Screen) {
            this.wrappedState.setValue(new OneShotValue(newScreenState));
        } else {
            ((newScreenState instanceof LoadState) ? this.mainState : this.secondaryState).setValue(newScreenState);
        }
    }

    public final void postEvent(ScreenEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Events take the same type-based routing as states.
        postScreenState(event);
    }

    public final CoroutineManager getDisposables() {
        return this.disposables;
    }

    public final LiveData getMainLive() {
        return this.mainLive;
    }

    public final LiveData getWrappedLive() {
        return this.wrappedLive;
    }

    public final LiveData getSecondaryLive() {
        return this.secondaryLive;
    }

    public final AcquiringSdk getSdk() {
        return this.sdk;
    }

    public final void handleError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        ErrorResult errorResult;
        // mainState becomes Accepted before any branch runs, so it is updated even when the error
        // ends as a message.
        this.mainState.setValue(Accepted.INSTANCE);
        if (throwable instanceof NetworkException) {

            AsdkLocalization.Companion.getResources();
            throw null;
        }
        if (throwable instanceof AcquiringApiException) {
            String resolveMessage = null;

            // With mapApiErrors off, every API exception becomes an ErrorResult whatever its code.
            if (this.mapApiErrors) {
                AcquiringApiException apiException = (AcquiringApiException) throwable;

                AcquiringResponse errorResponse = apiException.getResponse();
                if (errorResponse != null) {
                    resolveMessage = errorResponse.getErrorCode();
                }

                if (resolveMessage != null) {
                    ApiMethodConfig config = ApiMethodConfig.instance;
                    // Only a code found in either list of ApiMethodConfig.instance takes the
                    // message path and returns early. A null response, a null code or an unlisted
                    // code falls through to ErrorResult.
                    if (config.getSecondaryErrorCodes().contains(resolveMessage) || config.getErrorCodes().contains(resolveMessage)) {
                        postScreenState(new MessageResult(resolveMessage(apiException)));
                        return;
                    }
                }
                errorResult = new ErrorResult(throwable);
            } else {
                errorResult = new ErrorResult(throwable);
            }
        } else {
            errorResult = new ErrorResult(throwable);
        }
        // Any throwable that is neither a NetworkException nor a listed API error ends here as an
        // ErrorResult.
        postScreenState(errorResult);
    }

    public final String resolveMessage(AcquiringApiException exception) {
        AsdkLocalization.Companion.getResources();
        throw null;
    }
}
