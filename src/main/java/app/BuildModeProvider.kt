package app

/** Whether SDKs run in debug mode: this build is a release build. */
object BuildModeProvider {
    fun fetchBuildMode(): Boolean = false
}
