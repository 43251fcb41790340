package order;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import ru.tinkoff.acquiring.sdk.models.options.CustomerOptions;
import ru.tinkoff.acquiring.sdk.models.options.FeaturesOptions;
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions;

/**
 * Base order parcel that adds customer options; the field must be set before
 * validateRequiredFields, getCustomer or writeToParcel.
 */
public abstract class AbstractCustomerParcel extends BaseAcquiringOptions {

    public CustomerOptions customer;

    public AbstractCustomerParcel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void validateRequiredFields() {
        super.validateRequiredFields();
        // Records the missing customer through check, then the null check below stops before
        // customer.validateRequiredFields is reached.
        check(customer != null, CustomerNotSetMessage.INSTANCE);

        CustomerOptions customer = this.customer;
        if (customer == null) Intrinsics.throwUninitializedPropertyAccessException("customer");

        customer.validateRequiredFields();
    }

    public final CustomerOptions getCustomer() {
        CustomerOptions customer = this.customer;
        if (customer == null) Intrinsics.throwUninitializedPropertyAccessException("customer");
        return customer;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        // Write order is terminal key, public key, customer, features; the Parcel constructor
        // reads in the same order, so both must change together.
        parcel.writeString(getTerminalKey());
        parcel.writeString(getPublicKey());

        CustomerOptions customer = this.customer;
        if (customer == null) Intrinsics.throwUninitializedPropertyAccessException("customer");

        parcel.writeParcelable(customer, flags);
        parcel.writeParcelable(getFeatures(), flags);
    }

    public AbstractCustomerParcel(Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        String firstName = parcel.readString();
        // A missing terminal key or public key is read back as an empty string, not null.
        if (firstName == null) firstName = "";

        String lastName = parcel.readString();
        if (lastName == null) lastName = "";

        setTerminalParams(firstName, lastName);

        Parcelable customer = parcel.readParcelable(CustomerOptions.class.getClassLoader());
        // A missing customer or features parcelable aborts construction instead of leaving the
        // field null.
        if (customer == null) Intrinsics.throwNpe();

        this.customer = (CustomerOptions) customer;

        Parcelable deliveryOption = parcel.readParcelable(FeaturesOptions.class.getClassLoader());
        if (deliveryOption == null) Intrinsics.throwNpe();

        setFeatures((FeaturesOptions) deliveryOption);
    }
}
