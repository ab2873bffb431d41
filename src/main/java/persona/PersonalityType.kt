package persona

/** The voice personalities the picker knows, by their ids; the picker keys its icons and names by this order. */
enum class PersonalityType(private val id: String) {
    ASSISTANT("assistant"),
    SEXY("sexy"),
    THERAPIST("therapist"),
    ARGUMENTATIVE("argumentative"),
    ROMANTIC("romantic"),
    DOCTOR("doctor"),
    UNHINGED("unhinged"),
    TRANSLATOR("translator"),
    ;

    fun value2(): String = id

    companion object {
        /** The type with [id]; null for a personality the app doesn't know. */
        fun fromId(id: String): PersonalityType? = entries.firstOrNull { it.id == id }
    }
}
