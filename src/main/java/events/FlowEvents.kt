package events

/** The three events that FlowEmitSwitch collects: the first updates its owner's state, the others reset it. */
class EventOne

class EventTwo

class EventThree
