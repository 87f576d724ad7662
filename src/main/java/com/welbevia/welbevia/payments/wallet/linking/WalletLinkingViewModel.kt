/*
 * Keeps the wallet being linked and publishes two LiveData streams: loading, which is true while
 * an OTP check is in flight, and validation, which carries the outcome of each check. The first
 * model handed in starts an OTP send through the repository. The factory builds this view model
 * around a given repository.
 */
package com.welbevia.welbevia.payments.wallet.linking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welbevia.welbevia.payments.wallet.data.WalletRepository
import com.welbevia.welbevia.payments.wallet.data.WalletValidationResponse

/** The wallet being linked: its OTP is sent when the screen gets it, resent on request, and checked. */
class WalletLinkingViewModel(private val repository: WalletRepository) : ViewModel() {
    private var model: WalletLinkingModel? = null
    private val loading = MutableLiveData<Boolean>()
    private val validation = MutableLiveData<WalletValidationResponse?>()

    fun linkingModel(): WalletLinkingModel? = model

    fun loadingState(): LiveData<Boolean> = loading

    fun validationResponse(): LiveData<WalletValidationResponse?> = validation

    fun updateLinkingModel(model: WalletLinkingModel?) {
        // Only the first non-null model is kept; later calls neither replace it nor send another
        // OTP.
        if (model == null || this.model != null) return
        this.model = model
        resendOtp()
    }

    fun resendOtp() {
        repository.sendOtp(model?.wallet?.paymentMethod) { _, _ -> }
    }

    fun validateOtp(otp: String) {
        loading.value = true
        repository.verifyOtp(model?.wallet?.paymentMethod, otp) { response, error ->
            loading.value = false
            // Without a parsed response, observers still get a value: a not-linked response
            // carrying the error message.
            validation.value = response ?: WalletValidationResponse(false, null, null, error)
        }
    }
}

class WalletLinkingViewModelFactory(private val repository: WalletRepository) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked; create always returns a WalletLinkingViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = WalletLinkingViewModel(repository) as T
}
