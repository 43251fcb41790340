// Stand-in for cloud.mindbox.mindbox_firebase.MindboxFirebase (cloud.mindbox:mindbox-firebase): no
// registry reachable from this build serves the Mindbox SDK. The FCM push provider given to Mindbox.init.
package cloud.mindbox.mindbox_firebase

import cloud.mindbox.mobile_sdk.pushes.MindboxPushService

object MindboxFirebase : MindboxPushService
