/*
 * Singleton marker object whose toString returns a fixed qualified name.
 */
package image.result

object NullRequestData {

    override fun toString() = "coil.request.NullRequestData"
}
