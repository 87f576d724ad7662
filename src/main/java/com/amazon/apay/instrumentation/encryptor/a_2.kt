/*
 * Hybrid-encrypts a string for one client. a generates a fresh 256-bit AES key, encrypts the UTF-8
 * text with AES/GCM, then encrypts that key with RSA-OAEP using the public key stored for clientId
 * in the constants map. b packs the ciphertext, IV and encrypted key as URL-safe unpadded Base64
 * together with clientId. Each call makes a new key and IV, so the same input yields different
 * output every time.
 */
package com.amazon.apay.instrumentation.encryptor

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * This helper is responsible for encrypting the payload.
 */
class a_2(
    val clientId: String,
) {

    /**
     * Encrypts the data and builds the payload from it.
     */
    @Throws(Exception::class)
    fun a(dataToBeEncrypted: String): Map<String, String> {
        try {
            // generating AES key
            val aesKeyGenerator: KeyGenerator = KeyGenerator.getInstance("AES")
            // 256 bits makes the session key encrypted later 32 bytes long.
            aesKeyGenerator.init(256)
            val aesKey = aesKeyGenerator.generateKey()

            // initializing cipher for AES encryption and setting IV
            val aesCipher = Cipher.getInstance("AES/GCM/NoPadding")
            val secretKeySpec = SecretKeySpec(aesKey.encoded, "AES")
            // AES reports a 16-byte block size, so the IV is 16 random bytes.
            val AESInitializationVector = ByteArray(aesCipher.blockSize)
            SecureRandom().nextBytes(AESInitializationVector)
            aesCipher.init(
                Cipher.ENCRYPT_MODE,
                secretKeySpec,
                IvParameterSpec(AESInitializationVector),
            )

            // generating cipherText out of plainText data using AES key
            val plainTextData: ByteArray = dataToBeEncrypted.toByteArray(StandardCharsets.UTF_8)
            // The GCM authentication tag is appended to the bytes doFinal returns.
            val cipherText = aesCipher.doFinal(plainTextData)

            // extracting session key(symmetric key) which would be further encrypted using public key
            val sessionKey = aesKey.getEncoded()

            // generating public key from base encoded public key string
            val publicKeyString = com.amazon.apay.instrumentation.constants.a_2.b[clientId]!!
            // The stored key is ASCII Base64; decoding it yields the DER bytes X509EncodedKeySpec
            // needs.
            val publicKeyBytes = publicKeyString.toByteArray(StandardCharsets.UTF_8)
            val decodedPublicKey = Base64.decode(publicKeyBytes, Base64.NO_WRAP)
            val publicKeySpec = X509EncodedKeySpec(decodedPublicKey)
            val keyFactory = KeyFactory.getInstance("RSA")
            val publicKey = keyFactory.generatePublic(publicKeySpec)

            // encrypting session key(symmetric key) with the public key using RSA encryption algorithm
            val encryptedSessionKey: ByteArray =
                try {
                    // The receiver must unwrap with the same OAEP SHA-1/MGF1 padding.
                    val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
                    cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                    cipher.doFinal(sessionKey)
                } catch (exception: Exception) {
                    // The outer catch wraps this again, so callers see the AES message with this
                    // one as cause.
                    throw Exception(
                        "Exception occured while encrypting session key using " +
                            "RSA encryption algorithm.",
                        exception,
                    )
                }
            return this.b(encryptedSessionKey, cipherText, AESInitializationVector)
        } catch (exception: Exception) {
            // Every failure, including a clientId missing from the map, surfaces here with the
            // original as cause.
            throw Exception(
                "Exception occured while encrypting data using AES encryption algorithm.",
                exception,
            )
        }
    }

    /**
     * This function builds Payload.
     */
    fun b(
        encryptedSessionKey: ByteArray,
        cipherText: ByteArray,
        initializationVector: ByteArray,
    ): Map<String, String> {
        // URL-safe, unpadded, single-line Base64 leaves no '+', '/', '=' or newlines; a 16-byte IV
        // becomes 22 characters.
        return mapOf(
            "encryptedData" to Base64.encode(cipherText, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
                .toString(Charsets.UTF_8),
            "iv" to Base64.encode(
                initializationVector,
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
            ).toString(
                Charsets.UTF_8,
            ),
            "encryptedSessionKey" to Base64.encode(
                encryptedSessionKey,
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
            ).toString(
                Charsets.UTF_8,
            ),
            "clientId" to this.clientId,
        )
    }
}
