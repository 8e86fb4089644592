package event

/** Posted on the EventBus; carries no data. */
class MessageEvent
