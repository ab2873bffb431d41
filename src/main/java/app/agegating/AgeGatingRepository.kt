package app.agegating

/** Whether the user's age has been checked; mature voice content is behind it. */
class AgeGatingRepository
