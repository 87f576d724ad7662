/*
 * Creates a WalletViewModel from the repository, the ledger data source factory and the paging
 * config it is given.
 */
package com.welbevia.welbevia.core.wallet_new

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList

class WalletViewModelFactory2(
        val repository: UcWalletRepository,
        val ledgerDataSourceFactory: WalletDataSourceFactory,
        val ledgerConfig: PagedList.Config
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked; an unchecked cast to T returns a WalletViewModel for every
        // request.
        return WalletViewModel(repository, ledgerDataSourceFactory, ledgerConfig) as T
    }
}
