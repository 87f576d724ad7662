package com.welbevia.welbevia.ucshared.models.uccart

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DatabaseUtil {

    companion object {
        // Runs the given block on the IO dispatcher in the global scope.
        fun execute(foo: suspend () -> Unit) {
            // GlobalScope ties the job to no lifecycle, so it outlives the caller and its failures
            // never reach it.
            GlobalScope.launch(Dispatchers.IO) { foo() }
        }
    }
}
