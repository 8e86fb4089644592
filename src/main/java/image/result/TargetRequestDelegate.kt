package image.result

import image.target.Target
import java.util.UUID

/**
 * A [RequestDelegate] that holds the [Target] of a request.
 */
internal class TargetRequestDelegate(
    requestId: UUID,
    private val target: Target<*>,
) : RequestDelegate {
}
