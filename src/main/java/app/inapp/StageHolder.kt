/*
 * Lazily resolves the SDK environment whose value matches "prod", falling back to PROD when no
 * entry matches.
 */
package app.inapp

object StageHolder {
    @JvmField
    val currentStage = lazy {
        val stage = SdkEnvironment.entries.firstOrNull { it.value.equals("prod", ignoreCase = true) }

        if (stage == null) {
            logError("Stage.from: Unknown value 'prod', falling back to PROD")
            SdkEnvironment.PROD
        } else {
            stage
        }
    }
}
