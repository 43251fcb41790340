package order;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import options.CustomerOptions;
import options.DeliveryOptions;

/**
 * Base order parcel that adds customer options; the field must be set before validate, getCustomer
 * or writeToParcel.
 */
public abstract class AbstractCustomerParcel extends BaseOrderParcel {

    public CustomerOptions customer;

    public AbstractCustomerParcel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void validate() {
        super.validate();
        // Records the missing customer through require, then the null check below stops before
        // customer.validate is reached.
        require(customer != null, CustomerNotSetMessage.INSTANCE);

        CustomerOptions customer = this.customer;
        if (customer == null) Intrinsics.throwUninitializedPropertyAccessException("customer");

        customer.validate();
    }

    public final CustomerOptions getCustomer() {
        CustomerOptions customer = this.customer;
        if (customer == null) Intrinsics.throwUninitializedPropertyAccessException("customer");
        return customer;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        // Write order is first name, last name, customer, delivery options; the Parcel constructor
        // reads in the same order, so both must change together.
        parcel.writeString(getFirstName());
        parcel.writeString(getLastName());

        CustomerOptions customer = this.customer;
        if (customer == null) Intrinsics.throwUninitializedPropertyAccessException("customer");

        parcel.writeParcelable(customer, flags);
        parcel.writeParcelable(getDeliveryOptions(), flags);
    }

    public AbstractCustomerParcel(Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        String firstName = parcel.readString();
        // Missing names are read back as empty strings, not null.
        if (firstName == null) firstName = "";

        String lastName = parcel.readString();
        if (lastName == null) lastName = "";

        setNames(firstName, lastName);

        Parcelable customer = parcel.readParcelable(CustomerOptions.class.getClassLoader());
        // A missing customer or delivery parcelable aborts construction instead of leaving the
        // field null.
        if (customer == null) Intrinsics.throwNpe();

        this.customer = (CustomerOptions) customer;

        Parcelable deliveryOption = parcel.readParcelable(DeliveryOptions.class.getClassLoader());
        if (deliveryOption == null) Intrinsics.throwNpe();

        setDeliveryOptions((DeliveryOptions) deliveryOption);
    }
}
