/*
 * Guesses whether a buffer starts with text by reading a copy of its first 64 bytes, at most 16
 * code points. The caller's buffer is not consumed. Empty input returns true.
 */
package text

import java.io.EOFException
import okio.Buffer

// 判断缓冲区开头的内容是否像是 UTF-8 文本
fun Buffer.isProbablyUtf8(): Boolean {
    // For example, a copy cut inside a multi-byte character can end with an incomplete code point.
    try {
        // 创建一个缓冲区实例，用于临时存储数据
        val buffer = Buffer()

        // 从源中复制最多64字节的数据到缓冲区中
        this.copyTo(buffer, 0, this.size.coerceAtMost(64L))

        // 遍历缓冲区中的数据，检查是否含有非空白的ISO控制字符
        for (i in 0 until 16) {
            // 如果缓冲区是空的，则提前结束遍历
            if (buffer.exhausted()) break

            // 从缓冲区中读取一个UTF-8码点
            val codePoint = buffer.readUtf8CodePoint()

            // 如果读取到的码点是ISO控制字符且不是空白字符，则返回false
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }

        // 如果没有发现非空白的控制字符，则返回true
        return true
    } catch (_: EOFException) {
        // 如果在读取过程中数据意外结束，则返回false
        return false
    }
}
