/*
 * Computes a lowercase hex digest of a byte array with a named MessageDigest algorithm and
 * compares it with an expected string. Failures are logged through the application logger and
 * return null instead of throwing.
 */
package com.welbevia.reactnative.utils

import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class ChecksumValidator {

  /**
   * Read from the application instance on every access.
   */
  val loggerPlugin: LoggerPlugin
    get() = UcReactApplication.getInstance().loggerPlugin

  fun calculateChecksum(
    file: ByteArray,
    algorithm: String
  ): String? {
    val checksum: String
    val digest: MessageDigest = try {
      MessageDigest.getInstance(algorithm)
    } catch (ex: NoSuchAlgorithmException) {
      loggerPlugin.logException(Exception("Exception while getting digest", ex))
      // An unknown algorithm name ends here with null.
      return null
    }
    checksum = try {
      val dataBytes: ByteArray = digest.digest(file)
      var result: String = ""
      for (i in dataBytes.indices) {
        // Two lowercase hex digits per byte, zero-padded: 10 gives "0a" and -1 gives "ff".
        result += java.lang.String.format("%02x", dataBytes[i])
      }
      result
    } catch (e: Exception) {
      loggerPlugin.logException(Exception("Unable to process checksum for $algorithm", e))
      return null
    }
    return checksum
  }

  /**
   * Case-sensitive, so an uppercase remote value never matches.
   */
  fun validateChecksum(remoteChecksum: String, calculatedChecksum: String): Boolean =
    calculatedChecksum.equals(remoteChecksum)
}
