package profiles

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Who the user is to the assistant; the theme's value factory builds its serializer (index 14). */
sealed interface UserProfileData

data object AnonUserProfile : UserProfileData

@Serializable
@SerialName("ai.x.subsystem.grok.userprofile.UserProfileData.CustomUserProfile")
data class CustomUserProfile(val name: String) : UserProfileData

val CustomUserProfileSerializer: KSerializer<CustomUserProfile> = CustomUserProfile.serializer()
