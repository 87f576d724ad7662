/*
 * Uploads one file to S3 using temporary session credentials and reports the result through an
 * UploadCallback as JSON payloads. The constructor reads the config, then builds the S3 client and
 * then the TransferUtility that uses it, so that order matters. uploadToS3 starts the transfer and
 * converts TransferListener events into callback calls. Setup failures are passed to onError
 * instead of being thrown. When uploadRequestData is null, nothing is built and uploadToS3 does
 * nothing.
 */
package com.braderia.awsuploadmodule

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build

import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtilityOptions
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.welbevia.plugins.UploadCallback
import com.braderia.awsuploadmodule.models.AwsUploadRequestModel

import java.io.File

import org.json.JSONObject

class AwsUploadManager(
    private val uploadRequestData: AwsUploadRequestModel?,
    private val context: Context?,
    private val uploadCallBackListener: UploadCallback,
    private val file: File,
    private val awsUploadConfig: JSONObject
) {
    private var s3Client: AmazonS3Client? = null
    private var transferUtility: TransferUtility? = null
    /**
     * Read from the config before initS3Client runs, because the client reads it during
     * construction.
     */
    private var transferAccelerationEnabled = false
    /**
     * Passed to ClientConfiguration as the maximum number of error retries; the config key
     * overrides the default of 3.
     */
    private var maxUploadRetryCount = 3

    init {
        // Fall back to default
        maxUploadRetryCount = 3
        awsUploadConfig.let {
            transferAccelerationEnabled = it.optBoolean("enableTransferAcceleration", false)
            maxUploadRetryCount = it.optInt("maxUploadRetryCount", 3)
        }
        // The client must exist before initTransferUtility, which receives s3Client; if client
        // creation failed, a null client is passed on.
        uploadRequestData?.let {
            initS3Client(
                it.credentials.accessKeyId,
                it.credentials.secretAccessKey,
                it.credentials.sessionToken,
                it.region
            )
            initTransferUtility(s3Client, it.bucket)
        }
    }

    /**
     * Registers the network loss handler for connectivity broadcasts, then builds the
     * TransferUtility with this file's bucket as the default. If context is null, the safe calls
     * skip registration.
     */
    private fun initTransferUtility(client: AmazonS3Client?, bucket: String) {
        try {
            val networkLossHandler = TransferNetworkLossHandler.getInstance(context)
            // From API 33 the receiver is registered as RECEIVER_NOT_EXPORTED, so only the system
            // and this app can deliver broadcasts to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context?.registerReceiver(
                    networkLossHandler,
                    IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else
                context?.registerReceiver(
                    networkLossHandler,
                    IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                )
            val transferUtilityOptions =
                TransferUtilityOptions()
            // Allows at most three transfer threads, which matches the three connections set on
            // the S3 client.
            transferUtilityOptions.setTransferThreadPoolSize(3)
            transferUtility =
                TransferUtility.builder()
                    .context(context)
                    .s3Client(client)
                    .defaultBucket(bucket)
                    .transferUtilityOptions(transferUtilityOptions)
                    .build()
        } catch (e: Error) {
            // Only Error subclasses are caught here; the payload carries the file key so the
            // caller can tell which upload failed.
            val errorData = JSONObject()
            errorData.put(
                "key",
                uploadRequestData?.key
            )
            errorData.put(
                "error",
                "Transfer utility initialization failed"
            )
            this.uploadCallBackListener.onError(errorData)
        }
        return
    }

    private fun initS3Client(
        certKey: String,
        secret: String,
        token: String,
        region: String
    ) {
        // The session token is required because the access key and secret are temporary
        // credentials.
        val cred =
            BasicSessionCredentials(certKey, secret, token)
        // Connection and socket timeouts are 60000 ms, or 60 seconds each.
        val clientConfiguration =
            ClientConfiguration()
                .withConnectionTimeout(60000)
                .withSocketTimeout(60000)
                .withMaxConnections(3)
                .withMaxErrorRetry(maxUploadRetryCount)
        try {
            s3Client = AmazonS3Client(
                cred,
                Region.getRegion(region),
                clientConfiguration
            )
            // Accelerate mode is only switched on when the config asks for it; otherwise the
            // client keeps its default S3 endpoint.
            if (transferAccelerationEnabled) {
                s3Client?.setS3ClientOptions(
                    S3ClientOptions.builder()
                        .setAccelerateModeEnabled(true)
                        .build()
                )
            }
            s3Client?.setNotificationThreshold(128)
        } catch (e: Error) {
            val errorData = JSONObject()
            errorData.put(
                "key",
                uploadRequestData?.key
            )
            errorData.put(
                "error",
                "S3 connection failed"
            )
            this.uploadCallBackListener.onError(errorData)
        }
        return
    }

    /**
     * Uploads the file under the request key with a public-read ACL and attaches the listener
     * before reporting onStarted with the transfer id.
     */
    fun uploadToS3() {
        uploadRequestData?.let {
            val observer: TransferObserver? = transferUtility?.upload(
                it.key,
                file,
                CannedAccessControlList.PublicRead
            )
            val fileKey = it.key
            val uploadStatus = observer?.run {
                setTransferListener(object : TransferListener {
                    override fun onStateChanged(id: Int, state: TransferState?) {
                        // The id check limits callbacks to this observer's transfer; states other
                        // than COMPLETED and CANCELED trigger nothing here.
                        if (state === TransferState.COMPLETED && observer.id == id) {
                            val successData = JSONObject()
                            successData.put(
                                "key",
                                fileKey
                            )
                            uploadCallBackListener.onCompletion(successData)
                        }
                        if (state === TransferState.CANCELED && observer.id == id) {
                            uploadCallBackListener.onCancelled()
                        }
                    }

                    override fun onProgressChanged(
                        id: Int,
                        bytesCurrent: Long,
                        bytesTotal: Long
                    ) {
                        // Percent of bytes sent; for example, 512 of 2048 bytes gives 25.0.
                        val progress: Float = (bytesCurrent * 100f / bytesTotal)
                        uploadCallBackListener.onProgressChanged(progress)
                    }

                    override fun onError(id: Int, ex: Exception?) {
                        val errorData = JSONObject()
                        errorData.put(
                            "key",
                            fileKey
                        )
                        // When ex is null the fixed message is stored; otherwise the put inside
                        // the condition stores ex.message.
                        if (ex == null || errorData.put("error", ex.message) == null) {
                            errorData.put(
                                "error",
                                "AWS upload failed"
                            )
                        }
                        uploadCallBackListener.onError(errorData)
                    }
                })

                // As the last expression in run, its value becomes uploadStatus.
                uploadCallBackListener.onStarted(id)
            }

            // uploadStatus is null when observer is null, for example when transferUtility was
            // never built; the error payload then has no key.
            if (uploadStatus == null) {
                val errorData = JSONObject()
                errorData.put("error", "AWS S3 transfer request is null")
                uploadCallBackListener.onError(
                    errorData
                )
            }
        }
    }

}
