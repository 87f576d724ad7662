package okio

import java.io.Closeable
import java.io.IOException

 /**
  * Being Closeable, a source can sit in use {}, which closes it even when read throws.
  */
 interface Source : Closeable {
  /**
   * Removes at least 1, and up to `byteCount` bytes from this source and appends them to
   * `sink`. Returns the number of bytes read, or -1 if this source is exhausted.
   */
  @Throws(IOException::class)
  fun read(sink: Buffer, byteCount: Long): Long

  /** Returns the timeout for this source.  */
  fun timeout(): Timeout

  /**
   * Closes this source and releases the resources held by this source. It is an error to read a
   * closed source. It is safe to close a source more than once.
   */
  @Throws(IOException::class)
  override fun close()
}
