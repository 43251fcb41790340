// Stand-in for cloud.mindbox.mobile_sdk.MindboxConfiguration (cloud.mindbox:mobile-sdk): no registry
// reachable from this build serves the Mindbox SDK. It only holds the settings given to its builder.
package cloud.mindbox.mobile_sdk

import android.content.Context

class MindboxConfiguration private constructor(builder: Builder) {
    val domain: String = builder.domain
    val endpointId: String = builder.endpointId
    val subscribeCustomerIfCreated: Boolean = builder.subscribeCustomerIfCreated
    val shouldCreateCustomer: Boolean = builder.shouldCreateCustomer

    class Builder(context: Context, internal val domain: String, internal val endpointId: String) {
        internal var subscribeCustomerIfCreated = false
        internal var shouldCreateCustomer = true

        fun subscribeCustomerIfCreated(subscribe: Boolean): Builder = apply { subscribeCustomerIfCreated = subscribe }

        fun shouldCreateCustomer(shouldCreate: Boolean): Builder = apply { shouldCreateCustomer = shouldCreate }

        fun build(): MindboxConfiguration = MindboxConfiguration(this)
    }
}
