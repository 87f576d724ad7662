/*
 * Hosts a process call started by processPayloadNative. It registers itself with UcDortarixManager
 * so the process_result handler can finish it, then hands the extra-payload JSON to HyperServices.
 * If no instance exists, it closes at once.
 */
package com.braderia.ucpaymentmodule

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject

internal class TransactionActivityDortarix : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction)
        UcDortarixManager.transactionActivity = this
        val data = intent.getStringExtra("extra-payload")
        if (UcDortarixManager.hyperServices != null) {
            UcDortarixManager.hyperServices?.process(this, JSONObject(data))
        } else {
            finish()
        }
    }
}
