package app.messaging.data

/** A store of whether the one-time payload has been consumed (ConsumptionRepository). */
interface ConsumptionStore
