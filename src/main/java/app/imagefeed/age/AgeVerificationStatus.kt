package app.imagefeed.age

import kotlinx.serialization.Serializable

/** Where the user stands with the age check that some image requests need. */
@Serializable
sealed interface AgeVerificationStatus {
    @Serializable
    data object UNVERIFIED : AgeVerificationStatus

    @Serializable
    data object VERIFIED : AgeVerificationStatus

    @Serializable
    data object UNDER_AGE : AgeVerificationStatus
}

/** A request waits for the user's birth year. */
@Serializable
data class AgeVerificationPending(val request: app.imagegen.GenerationRequest) : AgeVerificationStatus

/** The user skipped the check; requests that need it are not made. */
@Serializable
data object AgeVerificationSkipped : AgeVerificationStatus
