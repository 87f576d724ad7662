/*
 * Turns the repository's redeem callback into a LiveData result for the dialog. It posts Success,
 * or Error with the server's message.
 */
package app.modules.consumer.core.rewards.scratchcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.modules.consumer.core.data.repository.ScratchCardRepository
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

/** Redeems a scratched card and tells how it went. Written from CrossSellingScratchCardDialog (nobody held it). */
class ScratchCardViewModel(private val repository: ScratchCardRepository) : ViewModel() {

    sealed class RedeemResult {
        object Success : RedeemResult()
        class Error(val message: String?) : RedeemResult()
    }

    /**
     * Exposed only as read-only LiveData through redeemResult().
     */
    private val redeemResult = MutableLiveData<RedeemResult>()

    fun redeemResult(): LiveData<RedeemResult> = redeemResult

    fun redeem(cardId: String, type: String) {
        repository.redeem(cardId, type, object : ResponseCallback<ResponseBaseModel> {
            // postValue lets the callback run on any thread. Per LiveData's rules, values posted
            // in quick succession can reach observers as only the last one.
            override fun onSuccess(responseModel: ResponseBaseModel) = redeemResult.postValue(RedeemResult.Success)

            // The message can be null; the observer decides what to show then.
            override fun onError(errorModel: ResponseErrorModel) = redeemResult.postValue(RedeemResult.Error(errorModel.message))
        })
    }
}
