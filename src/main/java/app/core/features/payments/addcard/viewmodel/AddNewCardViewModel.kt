/*
 * fetchOffers posts a loader message, sends the search through the repository with the screen
 * model's amount, and in the callback hides the loader and spreads the answer over separate
 * LiveData streams, which the screen observes through the getters. couponRemoved is set at
 * construction and by setCouponRemoved, and it decides whether the session token is sent.
 * clearOffers resets the offer streams between searches. Every value is posted with setValue, so
 * fetchOffers and its callback must run on the main thread.
 */
package app.core.features.payments.addcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welbevia.welbevia.payments.models.AddNewCardActivityModel
import com.welbevia.welbevia.payments.models.BankOfferSuccess
import com.welbevia.welbevia.payments.models.Mismatch
import com.welbevia.welbevia.payments.models.SearchOfferSummary
import com.welbevia.welbevia.ucshared.models.PaymentSummary

/**
 * The add-card screen's offers: each search (a card's BIN, an offer code, the coupon session)
 * answers the payment summary, the offer found for the BIN, the bank offer's success or a mismatch
 * with the applied offer, or a message.
 */
class AddNewCardViewModel(
    private val model: AddNewCardActivityModel,
    private val repository: AddNewCardRepository,
    private val dataSource: AddNewCardDataSource,
    private var couponRemoved: Boolean
) : ViewModel() {
    /**
     * This is set to LOADER_MESSAGE when each search starts; hideLoader turns true once that
     * search's answer arrives, whether it succeeded or failed.
     */
    private val loaderMessage = MutableLiveData<String>()
    private val hideLoader = MutableLiveData<Boolean>()
    private val paymentSummaries = MutableLiveData<List<PaymentSummary>>()
    private val searchOfferSummary = MutableLiveData<SearchOfferSummary?>()
    private val bankOfferSuccess = MutableLiveData<Pair<String, BankOfferSuccess>?>()
    private val mismatch = MutableLiveData<Pair<String, Mismatch>?>()
    private val offerMessage = MutableLiveData<String?>()

    fun getLoaderMessage(): LiveData<String> = loaderMessage
    fun getHideLoader(): LiveData<Boolean> = hideLoader
    fun getPaymentSummaries(): LiveData<List<PaymentSummary>> = paymentSummaries
    fun getSearchOfferSummary(): LiveData<SearchOfferSummary?> = searchOfferSummary
    fun getBankOfferSuccess(): LiveData<Pair<String, BankOfferSuccess>?> = bankOfferSuccess
    fun getMismatch(): LiveData<Pair<String, Mismatch>?> = mismatch
    fun getOfferMessage(): LiveData<String?> = offerMessage

    fun setCouponRemoved(removed: Boolean) {
        couponRemoved = removed
    }

    fun fetchOffers(bin: String?, offerCode: String?, sessionToken: String?) {
        loaderMessage.value = LOADER_MESSAGE
        // While couponRemoved is true, the session token is sent as null. For example, after
        // setCouponRemoved(true), fetchOffers(bin, code, "tok") sends session_token null.
        repository.fetchOffers(dataSource, model.amount, bin, offerCode, if (couponRemoved) null else sessionToken) { response, error ->
            hideLoader.value = true
            // A null response means the call failed or its body parsed to null. Only offerMessage
            // gets the error; the other streams keep their values.
            if (response == null) {
                offerMessage.value = error
                return@fetchOffers
            }
            // A missing summary leaves the last list that was posted in place.
            response.paymentSummary?.let { paymentSummaries.value = it }
            // This is posted even when null, which clears an earlier search's offer.
            searchOfferSummary.value = response.searchOfferSummary
            val communication = response.paymentCommunication
            val success = communication?.bankOffer?.success
            // Exactly one of these three branches fires for each answer. A mismatch wins over a
            // bank offer success. The mismatch is paired with the BIN that was searched ("" when
            // it is null), and the success is paired with its title text.
            when {
                communication?.mismatch != null -> mismatch.value = Pair(bin ?: "", communication.mismatch)
                success != null -> bankOfferSuccess.value = Pair(success.title?.text ?: "", success)
                else -> offerMessage.value = response.errorMessage
            }
        }
    }

    /**
     * Clears only the found offer and the bank offer success; the mismatch, the summaries and the
     * message keep their last values.
     */
    fun clearOffers() {
        bankOfferSuccess.value = null
        searchOfferSummary.value = null
    }

    companion object {
        const val LOADER_MESSAGE = "Checking offers for your card"
    }
}

class AddNewCardViewModelFactory(
    private val model: AddNewCardActivityModel,
    private val repository: AddNewCardRepository,
    private val dataSource: AddNewCardDataSource,
    private val couponRemoved: Boolean
) : ViewModelProvider.Factory {
    /**
     * The unchecked cast returns an AddNewCardViewModel whatever class is asked for, so this
     * factory fits only that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AddNewCardViewModel(model, repository, dataSource, couponRemoved) as T
}
