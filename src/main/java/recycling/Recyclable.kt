package recycling

/** The coroutine job that [app.lifecycle.bindRecycle] ties to a lifecycle. */
typealias Recyclable = kotlinx.coroutines.Job
