/*
 * Ties an AsyncTimeout to one socket: when the deadline passes the socket is closed, and timeouts
 * surface as a SocketTimeoutException that carries any original cause.
 */
package okio

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketAsyncTimeout(private val socket: Socket) : AsyncTimeout() {

  override fun newTimeoutException(cause: IOException?): IOException {
    val ioe = SocketTimeoutException("timeout")
    cause?.let { ioe.initCause(it) }
    return ioe
  }

  /**
   * Close failures are logged, not rethrown; an AssertionError is logged only when h_2.e returns
   * true for it, and is otherwise rethrown.
   */
  override fun timedOut() {
    try {
      socket.close()
    } catch (e: Exception) {
      i_2.a().log(Level.WARNING, "Failed to close timed out socket $socket", e)
    } catch (e: AssertionError) {
      if (h_2.e(e)) {
        i_2.a().log(Level.WARNING, "Failed to close timed out socket $socket", e)
      }else{
        throw e
      }
    }

  }
}
