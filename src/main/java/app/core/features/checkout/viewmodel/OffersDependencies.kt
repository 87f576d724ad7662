package app.core.features.checkout.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.features.checkout.viewmodel.repository.OffersRepository
import app.core.features.shared.config.AppConfig
import app.core.features.storage.Preferences

/** What the offers screen's view model is built from; also its factory. */
class OffersDependencies(
    val repository: OffersRepository,
    val appConfig: AppConfig,
    val preferences: Preferences
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = OffersViewModel(repository) as T
}
