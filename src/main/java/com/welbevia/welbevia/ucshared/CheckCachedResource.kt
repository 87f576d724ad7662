package com.welbevia.welbevia.ucshared

import com.welbevia.welbevia.ucshared.models.persistance.web_resources.WebResourceRepository
import com.welbevia.welbevia.ucshared.utils.fileExists

// Calls onChanged when the stored resource is stale or its file is missing
suspend fun checkCachedResource(hashKey: String?, onChanged: (key: String) -> Unit) {
    // A null key has nothing to check, so onChanged is never called.
    if (hashKey == null) {
        return
    }
    val resourceName = WebResourceRepository.getInstance().findHash(hashKey)
    // The stored name must equal the key's hashCode as a string, and the file must also exist, or
    // the resource counts as changed.
    if (resourceName != hashKey.hashCode().toString()
        || !UcSharedApplication.context.fileExists(resourceName)
    ) {
        onChanged(hashKey)
    }
}
