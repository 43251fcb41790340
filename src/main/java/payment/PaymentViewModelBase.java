package payment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import api.config.ApiMethodConfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import sdk.PaymentSdk;

import errors.ApiException;
import errors.SdkException;

import environment.SdkEnvironment;

import pay.RxScope;

import responses.ErrorResponse;

import kotlin.Unit;

import state.Accepted;
import state.ErrorResult;
import state.MainState;
import state.MessageResult;
import state.OneShotValue;
import state.ScreenEvent;
import state.ScreenState;
import state.WrappedState;

/**
 * Routes screen states to three LiveData streams by type and turns failures from the subscriptions
 * in disposables into states.
 */
public class PaymentViewModelBase extends ViewModel {

    public final boolean mapApiErrors;
    public final PaymentSdk sdk;
    /**
     * Every error raised in this scope goes through handleError, so subscribers need no separate
     * error callback.
     */
    public final RxScope disposables = new RxScope(new Function1() {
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
    public final LiveData wrappedLive = this.wrappedState;
    public final LiveData secondaryLive = this.secondaryState;
    public final LiveData mainLive = this.mainState;



    public PaymentViewModelBase(boolean mapApiErrors, PaymentSdk sdk) {
        Intrinsics.checkParameterIsNotNull(sdk, "sdk");
        this.mapApiErrors = mapApiErrors;
        this.sdk = sdk;
    }

    /**
     * Disposing here stops pending requests from posting to a cleared view model.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.dispose();
    }

    public final void postScreenState(ScreenState newScreenState) {
        Intrinsics.checkParameterIsNotNull(newScreenState, "newScreenState");
        // Wrapped states are delivered once through OneShotValue. Main states go to mainState, and
        // everything else to secondaryState.
        if (newScreenState instanceof WrappedState) {
            this.wrappedState.setValue(new OneShotValue(newScreenState));
        } else {
            ((newScreenState instanceof MainState) ? this.mainState : this.secondaryState).setValue(newScreenState);
        }
    }

    public final void postEvent(ScreenEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        postScreenState(event);
    }

    public final RxScope getDisposables() {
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

    public final PaymentSdk getSdk() {
        return this.sdk;
    }

    public final void handleError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        ErrorResult errorResult;
        // Posting Accepted first clears loading before any error result is shown.
        this.mainState.setValue(Accepted.INSTANCE);
        if (throwable instanceof SdkException) {

            SdkEnvironment.Companion.get();
            throw null;
        }
        if (throwable instanceof ApiException) {
            String resolveMessage = null;

            // An API error code becomes a message only when mapping is on and the code appears in
            // either configured list. A missing response or code, or an unlisted code, falls
            // through to a plain ErrorResult.
            if (this.mapApiErrors) {
                ApiException apiException = (ApiException) throwable;

                ErrorResponse errorResponse = apiException.getErrorResponse();
                if (errorResponse != null) {
                    resolveMessage = errorResponse.getErrorCode();
                }

                if (resolveMessage != null) {
                    ApiMethodConfig config = ApiMethodConfig.instance;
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
        postScreenState(errorResult);
    }

    public final String resolveMessage(ApiException exception) {
        SdkEnvironment.Companion.get();
        throw null;
    }
}
