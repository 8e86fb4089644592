@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.bytes

import okio.Buffer
import okio.ByteString

val HEX_DIGITS = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6', '7',
    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
)

/**
 * Reads the ByteString's internal data array, which is reachable only through the file-level
 * suppression.
 */
internal inline fun ByteString.writeBytes(buffer: Buffer, offset: Int, byteCount: Int) {
    buffer.write(data, offset, byteCount)
}

/**
 * Upper and lower case are both accepted, so 'B' and 'b' give 11.
 */
internal fun decodeHexDigit(c: Char): Int {
    return when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}

/**
 * Returns the number of UTF-16 chars that come before the code point at [index] in the UTF-8
 * [data], or the total UTF-16 length if [index] is past the end. Returns -1 if a control char,
 * U+FFFD or malformed UTF-8 comes before that code point.
 */
internal fun findUtf8Offset(data: ByteArray, index: Int): Int {
    val end = data.size
    var pointIdx = 0
    var dataIdx = 0
    var charCount = 0
    while (dataIdx < end) {
        var byte = data[dataIdx].toInt()
        if (byte >= 0) {
            // this is an ASCII point
            if (pointIdx++ == index) return charCount
            if (byte != '\n'.code && byte != '\r'.code &&
                (byte in 0x0000..0x001F || byte in 0x007F..0x009F) ||
                byte == 0xFFFD
            ) return -1 // Reject control chars.
            charCount += if (byte < 0x10000) 1 else 2
            dataIdx++
            // consume the rest of the ASCII run
            while (dataIdx < end && data[dataIdx] >= 0) {
                byte = data[dataIdx].toInt()
                if (pointIdx++ == index) return charCount
                if (byte != '\n'.code && byte != '\r'.code &&
                    (byte in 0x0000..0x001F || byte in 0x007F..0x009F) ||
                    byte == 0xFFFD
                ) return -1 // Reject control chars.
                charCount += if (byte < 0x10000) 1 else 2
                dataIdx++
            }
            continue
        }

        // Bytes are sign-extended, so for 110xxxxx the shift yields -2, as with 0xC3 → -61 shr 5 =
        // -2.
        if (byte shr 5 == -2) {
            // UTF-8 2-byte encoded
            if (end <= dataIdx + 1) {
                // Malformed input that starts exactly at index still returns the offset. Only
                // malformed input before index gives -1.
                if (pointIdx == index) return charCount
                return -1 // missing following byte(s)
            }

            val byte2 = data[dataIdx + 1].toInt()
            if ((byte2 and 0xC0) != 0x80) {
                if (pointIdx == index) return charCount
                return -1 // Expected 10xxxxxx.
            }
            // The XOR constant cancels the sign-extension and prefix bits. C3 A9 gives 0xE9, which
            // counts as one UTF-16 char.
            val codePoint = byte2 xor 0xF80 xor (byte shl 6)
            // An overlong sequence such as C1 81 decodes below 0x80 and is rejected.
            if (codePoint < 0x80) {
                if (pointIdx == index) return charCount
                return -1 // invalid overlong encoding
            }
            if (pointIdx++ == index) return charCount
            if (codePoint != '\n'.code && codePoint != '\r'.code &&
                (codePoint in 0x0000..0x001F || codePoint in 0x007F..0x009F) ||
                codePoint == 0xFFFD
            ) return -1 // Reject control chars.
            charCount += if (codePoint < 0x10000) 1 else 2
            dataIdx += 2
            continue
        }

        if (byte shr 4 == -2) {
            // UTF-8 3-byte encoded
            if (end <= dataIdx + 2) {
                if (pointIdx == index) return charCount
                return -1 // missing following byte(s)
            }

            val byte2 = data[dataIdx + 1].toInt()
            if ((byte2 and 0xC0) != 0x80) {
                if (pointIdx == index) return charCount
                return -1 // Expected 10xxxxxx.
            }
            val byte3 = data[dataIdx + 2].toInt()
            if ((byte3 and 0xC0) != 0x80) {
                if (pointIdx == index) return charCount
                return -1 // Expected 10xxxxxx.
            }
            // This is the same technique for 1110xxxx: E2 82 AC gives 0x20AC.
            val codePoint = byte3 xor 0xFFFE1F80.toInt() xor (byte2 shl 6) xor (byte shl 12)
            if (codePoint < 0x800) {
                // UTF-8 3-byte representation of anything below 0x800 is an over-long encoding,
                // as in there's a shorter representation
                if (pointIdx == index) return charCount
                return -1
            }
            if (codePoint in 0xD800..0xDFFF) {
                // UTF-8 3-byte representation of any high or low surrogate is invalid
                if (pointIdx == index) return charCount
                return -1
            }
            if (pointIdx++ == index) return charCount
            if (codePoint != '\n'.code && codePoint != '\r'.code &&
                (codePoint in 0x0000..0x001F || codePoint in 0x007F..0x009F) ||
                codePoint == 0xFFFD
            ) return -1 // Reject control chars.
            charCount += if (codePoint < 0x10000) 1 else 2
            dataIdx += 3
            continue
        }

        // This check lets 11110xxx through. F5..F7 also pass and are caught by the range check
        // below.
        if (byte shr 3 != -2) {
            if (pointIdx == index) return charCount
            return -1 // invalid UTF-8 prefix byte
        }

        // UTF-8 4-byte encoded
        if (end <= dataIdx + 3) {
            if (pointIdx == index) return charCount
            return -1 // missing following byte(s)
        }

        val byte2 = data[dataIdx + 1].toInt()
        if ((byte2 and 0xC0) != 0x80) {
            if (pointIdx == index) return charCount
            return -1 // Expected 10xxxxxx.
        }
        val byte3 = data[dataIdx + 2].toInt()
        if ((byte3 and 0xC0) != 0x80) {
            if (pointIdx == index) return charCount
            return -1 // Expected 10xxxxxx.
        }
        val byte4 = data[dataIdx + 3].toInt()
        if ((byte4 and 0xC0) != 0x80) {
            if (pointIdx == index) return charCount
            return -1 // Expected 10xxxxxx.
        }

        val codePoint =
            byte4 xor 0x381F80 xor (byte3 shl 6) xor (byte2 shl 12) xor (byte shl 18)
        if (codePoint > 0x10FFFF) {
            // out of the Unicode range
            if (pointIdx == index) return charCount
            return -1
        }
        if (codePoint in 0xD800..0xDFFF) {
            // UTF-8 4-byte representation of any high or low surrogate is invalid
            if (pointIdx == index) return charCount
            return -1
        }
        if (codePoint < 0x10000) {
            // UTF-8 4-byte representation of anything below 0x10000 is an over-long encoding,
            // as in there's a shorter representation
            if (pointIdx == index) return charCount
            return -1
        }
        if (pointIdx++ == index) return charCount
        if (codePoint != '\n'.code && codePoint != '\r'.code &&
            (codePoint in 0x0000..0x001F || codePoint in 0x007F..0x009F) ||
            codePoint == 0xFFFD
        ) return -1 // Reject control chars.
        // Here codePoint is at least 0x10000, so 2 is added for the surrogate pair. U+1F600 counts
        // as 2.
        charCount += if (codePoint < 0x10000) 1 else 2
        dataIdx += 4
    }
    // An index past the last code point returns the total UTF-16 length.
    return charCount
}
