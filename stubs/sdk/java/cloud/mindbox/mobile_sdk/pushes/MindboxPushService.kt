// Stand-in for cloud.mindbox.mobile_sdk.pushes.MindboxPushService (cloud.mindbox:mobile-sdk): no registry
// reachable from this build serves the Mindbox SDK. The type of the push providers given to Mindbox.init.
package cloud.mindbox.mobile_sdk.pushes

interface MindboxPushService
