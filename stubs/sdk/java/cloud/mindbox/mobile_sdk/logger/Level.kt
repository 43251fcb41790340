// Stand-in for cloud.mindbox.mobile_sdk.logger.Level (cloud.mindbox:mobile-sdk): no registry reachable
// from this build serves the Mindbox SDK. Only the level the app sets.
package cloud.mindbox.mobile_sdk.logger

enum class Level {
    VERBOSE,
}
