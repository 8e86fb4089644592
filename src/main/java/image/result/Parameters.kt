package image.result

/**
 * An immutable set of named [Entry] values.
 */
class Parameters private constructor(private val map: Map<String, Entry>) : Iterable<Pair<String, Parameters.Entry>> {

    constructor() : this(emptyMap())

    /**
     * Returns the cache key of every entry that has one.
     */
    fun toMap(): Map<String, String> {
        // Returns the shared empty map rather than allocating when there are no entries.
        if (isEmpty()) return emptyMap()
        return mutableMapOf<String, String>().apply {
            for ((key, entry) in map) {
                val cacheKey = entry.cacheKey
                // Entries whose cacheKey is null are left out of the result.
                if (cacheKey != null) put(key, cacheKey)
            }
        }
    }

    /**
     * Create a new [Builder] with this set of parameters.
     */
    fun builder() = Builder(this)

    data class Entry(

        val value: Any?,

        val cacheKey: String?
    )

    /**
     * A builder for [Parameters];
     */
    class Builder(parameters: Parameters) {

        // Copies the source map, so builder changes never alter the Parameters it came from.
        private val map = parameters.map.toMutableMap()

        /**
         * Create a new [Parameters] with the same properties as this builder.
         */
        fun build(): Parameters {
            // Copies again, so later builder changes never reach an instance already built.
            return Parameters(map.toMap())
        }
    }

    companion object {
        @JvmField
        val EMPTY = Parameters()
    }

    /**
     * Two instances are equal when their entry maps are equal.
     */
    override fun equals(other: Any?) = this === other || other is Parameters && map == other.map

    override fun hashCode() = map.hashCode()

    override fun toString() = "Parameters(map=$map)"

    override fun iterator() = map.map { it.key to it.value }.iterator()

    fun isEmpty(): Boolean {
        return map.isEmpty()
    }
}
