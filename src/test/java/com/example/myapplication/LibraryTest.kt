/*
 * Unit-tests the app's helper code without running its screens: error mapping in ExceptionHandle
 * and applyTransform, BaseInterceptor headers, cancelling jobs on lifecycle destroy, UTF-8 and
 * byte helpers, CryptInterceptor gzip, SizeResolver, Parameters, dialog callback lists and
 * RoundRelativeLayout drawing. The file-level suppression lets the tests reach members that Kotlin
 * visibility would otherwise hide. Each test builds its own inputs, such as fake responses, a
 * proxy interceptor chain, a lifecycle registry and a recording Canvas, and checks the results
 * directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.example.myapplication

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.net.ParseException
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.crypt.CryptInterceptor
import app.invoke.invokeAll
import app.lifecycle.bindRecycle
import app.size.SizeResolver
import app.util.bytes.decodeHexDigit
import app.util.bytes.findUtf8Offset
import app.util.bytes.segmentIndex
import coil.size.Size
import com.dailybooster.cleaner.R
import com.dravevel.mvvm.base.IBaseResponse
import com.dravevel.mvvm.network.ERROR
import com.dravevel.mvvm.network.ExceptionHandle
import com.dravevel.mvvm.network.ResponseThrowable
import com.dravevel.mvvm.network.interceptor.BaseInterceptor
import com.dravevel.mvvm.utils.applyTransform
import com.example.myapplication.view.RoundRelativeLayout
import com.garvevio.clean.utils.LifeRecycleBind2
import com.garvevio.clean.utils.LifeRecycleBind3
import com.garvevio.clean.utils.LifeRecycleControl
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import image.result.Parameters
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.SegmentedByteString
import org.json.JSONException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import text.isProbablyUtf8
import java.io.IOException
import java.lang.reflect.Proxy
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

class LibraryTest : AppTest() {
    /**
     * A fake server response: only code 200 counts as success, and the message is "msg" plus the
     * code, so tests can tell which response an error came from.
     */
    private fun response(code: Int, data: String?) = object : IBaseResponse<String?> {
        override fun code() = code
        override fun msg() = "msg$code"
        override fun data() = data
        override fun isSuccess() = code == 200
    }

    @Test
    fun failuresBecomeResponseThrowables() {
        // A 500 error with an empty body.
        val http = HttpException(retrofit2.Response.error<Any>(500, "".toResponseBody()))
        // Each exception type maps to one ERROR entry; UnknownHostException shares TIMEOUT_ERROR
        // with SocketTimeoutException, and an unlisted type falls to UNKNOWN.
        val cases = listOf(
            http to ERROR.HTTP_ERROR, JsonParseException("x") to ERROR.PARSE_ERROR,
            JSONException("x") to ERROR.PARSE_ERROR, ParseException("x") to ERROR.PARSE_ERROR,
            MalformedJsonException("x") to ERROR.PARSE_ERROR, ConnectException() to ERROR.NETWORD_ERROR,
            SSLException("x") to ERROR.SSL_ERROR, SocketTimeoutException() to ERROR.TIMEOUT_ERROR,
            UnknownHostException() to ERROR.TIMEOUT_ERROR, IllegalStateException() to ERROR.UNKNOWN
        )
        for ((e, error) in cases) {
            val t = ExceptionHandle.handleException(e)
            // The entry's key and value become code and errMsg; e.toString() is the failure
            // message, so a mismatch names its case.
            assertEquals(e.toString(), error.key to error.value, t.code to t.errMsg)
            // The original exception is kept as the cause.
            assertSame(e, t.cause)
        }
        val wrapped = ResponseThrowable(401, "denied")
        // An existing ResponseThrowable is returned as is, not wrapped again.
        assertSame(wrapped, ExceptionHandle.handleException(wrapped))
        val other = ExceptionHandle.handleException(IllegalStateException("boom"))
        // An unlisted exception that has a message keeps that message as errMsg, where the
        // message-less case above got UNKNOWN's value.
        assertEquals(1000 to "boom", other.code to other.errMsg)
        val server = ResponseThrowable(response(403, null))
        // When built from a response, the code and message come from that response.
        assertEquals(403 to "msg403", server.code to server.errMsg)
    }

    @Test
    fun applyTransformGivesDataOrTheServersError() {
        // On success, the flow gives the response's data.
        assertEquals("ok", runBlocking { flowOf(response(200, "ok")).applyTransform().single() })
        // A failed response throws a ResponseThrowable carrying the server's code and message.
        val e = assertThrows(ResponseThrowable::class.java) {
            runBlocking { flowOf(response(500, "x")).applyTransform().single() }
        }
        assertEquals(500 to "msg500", e.code to e.errMsg)
    }

    @Test
    fun baseInterceptorAddsItsHeaders() {
        val request = Request.Builder().url("http://127.0.0.1/").header("A", "0").build()
        var sent: Request? = null
        // A dynamic proxy stands in for the chain: request() returns the prepared request,
        // proceed() records the request it gets and answers 200, and any other call throws, so an
        // unexpected use fails the test.
        val chain = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Interceptor.Chain::class.java)) { _, m, args ->
            when (m.name) {
                "request" -> request
                "proceed" -> Response.Builder().request((args!![0] as Request).also { sent = it })
                    .protocol(Protocol.HTTP_1_1).code(200).message("OK").build()
                else -> throw UnsupportedOperationException(m.name)
            }
        } as Interceptor.Chain
        BaseInterceptor(mapOf("A" to "1", "B" to "2")).intercept(chain)
        // Headers are added, not replaced: A keeps 0 and gains 1.
        assertEquals(listOf("0", "1"), sent!!.headers("A"))
        assertEquals("2", sent!!.header("B"))
        // A null map sends the request's headers unchanged.
        BaseInterceptor(null).intercept(chain)
        assertEquals(request.headers, sent!!.headers)
    }

    @Test
    fun boundJobsAreCancelledOnDestroy() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        val lifecycle = owner.registry
        // Starting at RESUMED means the move to CREATED below passes through pause and stop.
        lifecycle.currentState = Lifecycle.State.RESUMED
        val control = Job().also { LifeRecycleControl(lifecycle).bind(it) }
        val bound = Job().also { it.bindRecycle(lifecycle) }
        val deferred = CompletableDeferred<Any>().also { d -> lifecycle.addObserver(LifeRecycleBind2().apply { job = d }) }
        val scope = CoroutineScope(Job()).also { s -> lifecycle.addObserver(LifeRecycleBind3().apply { this.scope = s }) }
        lifecycle.currentState = Lifecycle.State.CREATED
        // Pause and stop leave every job running.
        assertTrue(control.isActive && bound.isActive && deferred.isActive && scope.isActive)
        lifecycle.currentState = Lifecycle.State.DESTROYED
        // Destroy cancels all four; the scope is checked through isActive on its job.
        assertTrue(control.isCancelled && bound.isCancelled && deferred.isCancelled && !scope.isActive)
    }

    @Test
    fun utf8AndByteHelpers() {
        assertTrue(Buffer().writeUtf8("héllo\n\t€").isProbablyUtf8())
        assertFalse(Buffer().writeUtf8("a\u0001b").isProbablyUtf8())
        // A character cut short ends the read as not UTF-8; the buffer itself is not consumed.
        val cut = Buffer().write(byteArrayOf(0x61, 0xC3.toByte()))
        assertFalse(cut.isProbablyUtf8())
        assertEquals(2L, cut.size)

        // Hex digits ignore case: B and b both give 11.
        assertEquals(listOf(11, 11, 7), listOf('B', 'b', '7').map { decodeHexDigit(it) })
        assertThrows(IllegalArgumentException::class.java) { decodeHexDigit('g') }
        val text = "aé€😀b".toByteArray()
        // Turns a code point count into a UTF-16 index and stops at the end: 😀 is one code point
        // but two chars, so 4 code points reach index 5, and 6 is clamped to 6.
        assertEquals(listOf(0, 1, 2, 3, 5, 6, 6), (0..6).map { findUtf8Offset(text, it) })
        assertEquals(2, findUtf8Offset("a\nb".toByteArray(), 2))
        // A control character gives -1, while a newline is accepted.
        assertEquals(-1, findUtf8Offset("a\u0001b".toByteArray(), 2))
        val truncated = byteArrayOf(0x61, 0xC3.toByte())
        // The cut-off 0xC3 fails only when the count reaches it: 1 gives 1, 2 gives -1.
        assertEquals(1 to -1, findUtf8Offset(truncated, 1) to findUtf8Offset(truncated, 2))

        // 20000 bytes fill segments of 8192: 8191 is the last byte of segment 0, 8192 the first of
        // segment 1, and 19999 falls in segment 2.
        val segmented = Buffer().write(ByteArray(20000)).snapshot() as SegmentedByteString
        assertEquals(listOf(0, 0, 1, 1, 2), listOf(0, 8191, 8192, 16383, 19999).map { segmented.segmentIndex(it) })

        val crypt = CryptInterceptor()
        // 50000 bytes cycling 0 to 250.
        val data = ByteArray(50000) { (it % 251).toByte() }
        val zipped = crypt.gzip(data)
        // The output starts with the gzip magic bytes 0x1f 0x8b.
        assertEquals(0x1f8b, (zipped[0].toInt() and 0xff shl 8) or (zipped[1].toInt() and 0xff))
        assertArrayEquals(data, crypt.gunzip(zipped))
        // Input without a gzip header fails with IOException.
        assertThrows(IOException::class.java) { crypt.gunzip(data) }
    }

    @Test
    fun sizeParametersAndDialogActions() {
        // A resolver built from a fixed size returns that size.
        assertEquals(Size(10, 20), runBlocking { SizeResolver(Size(10, 20)).size() })
        val copy = Parameters.EMPTY.builder().build()
        // Rebuilding the empty Parameters gives an equal object with no entries.
        assertEquals(Parameters.EMPTY, copy)
        assertTrue(copy.toMap().isEmpty() && !copy.iterator().hasNext())

        val dialog = Dialog(RuntimeEnvironment.getApplication())
        val seen = mutableListOf<String>()
        val ok: (Dialog) -> Unit = { assertSame(dialog, it); seen.add("a") }
        // Callbacks run in list order, and each receives the dialog.
        listOf<(Dialog) -> Unit>(ok, { seen.add("b") }).invokeAll(dialog)
        assertEquals(listOf("a", "b"), seen)
        // An exception in the first callback propagates and stops the rest, so seen stays at 2.
        assertThrows(IllegalStateException::class.java) { listOf<(Dialog) -> Unit>({ error("x") }, ok).invokeAll(dialog) }
        assertEquals(2, seen.size)
    }

    @Test
    fun roundLayoutClipsToItsRadiiAndDrawsItsStroke() {
        val app = RuntimeEnvironment.getApplication()
        // Every corner gets a 30 px radius, bottom right is overridden to 0, and there is a red 4
        // px stroke.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.radius, "30px").addAttribute(R.attr.radiusBottomRight, "0px")
            .addAttribute(R.attr.strokeColor, "#FFFF0000").addAttribute(R.attr.strokeWidth, "4px").build()
        val layout = RoundRelativeLayout(app, attrs)
        layout.addView(View(app).apply { setBackgroundColor(Color.BLUE) }, RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        val exactly = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        layout.measure(exactly, exactly)
        layout.layout(0, 0, 100, 100)
        // Stores copies made at call time, so later changes to the view's Path or Paint do not
        // alter what was recorded.
        val calls = mutableListOf<Pair<Path, Paint?>>()
        layout.draw(object : Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            override fun clipPath(path: Path): Boolean = super.clipPath(path).also { calls += Path(path) to null }
            override fun drawPath(path: Path, paint: Paint) = super.drawPath(path, paint).also { calls += Path(path) to Paint(paint) }
        })
        // Only the first two calls are read: the clip, then the stroke.
        val (clip, stroke) = calls
        assertTrue(clip.second == null && stroke.second != null)
        // approximate gives (fraction, x, y) triples; items 1 and 2 of each triple are the point.
        val points = clip.first.approximate(0.5f).toList().chunked(3).map { it[1] to it[2] }
        // Three corners are cut by the 30 px radius (the nearest arc point is ~8.8 px in); the bottom right is square.
        assertTrue(points.none { (x, y) -> x + y < 17 || (100 - x) + y < 17 || x + (100 - y) < 17 })
        // The square bottom-right corner reaches (100, 100).
        assertTrue(points.any { (x, y) -> x > 99.5f && y > 99.5f })
        val paint = stroke.second!!
        assertEquals(listOf(Color.RED, 4f, Paint.Style.STROKE), listOf(paint.color, paint.strokeWidth, paint.style))
        val bounds = RectF().also { stroke.first.computeBounds(it, true) }
        // The stroke path is inset by half the 4 px width, so the line stays inside the 100 px
        // view: 2 to 98.
        assertEquals(RectF(2f, 2f, 98f, 98f), bounds)
    }
}
