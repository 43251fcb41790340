package app.hilt.deliveryaddress;

import ge.d_2;

import re.a_2;

public abstract class DeliveryAddressMapVmKey implements a_2 {

    public static String className() {
        // Passes the view model class name through d_2.d before returning it as the key.
        return (String) d_2.d(DeliveryAddressMapVmNames.className());
    }

}
