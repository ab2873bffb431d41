package agegate

/** The age gate's repository, under the name the conversation component uses. */
typealias AgeGatingRepository = app.agegating.AgeGatingRepository
