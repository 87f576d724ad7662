package com.braderia.kryonet.postoffice.client

/** The upload progress listener under the name that callers holding their own UploadProgressListener give it. */
typealias UploadProgressListenerInternal = UploadProgressListener
