/*
 * Exposes wallet data from the repository to the UI as LiveData. loadWalletInfo asks the
 * repository to fetch data for a city. Each section property maps the repository's walletInfoModel
 * stream, so all of them update together when it emits.
 */
package com.welbevia.welbevia.core.wallet_new

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

class WalletViewModel(
        private val repository: UcWalletRepository,
        val ledgerDataSourceFactory: WalletDataSourceFactory,
        val ledgerConfig: PagedList.Config) : ViewModel() {
    fun loadWalletInfo(cityKey: String) { repository.fetchWalletInfo(cityKey) }
    val walletInfoWaiting = repository.isWaitingForWalletInfo.map { it }
    val walletInfoTotalAmount = repository.walletInfoModel.map { it.totalAmount }
    val ucCash: LiveData<UcCash?> = repository.walletInfoModel.map { it.ucCash }
    val ucRewards = repository.walletInfoModel.map { it.ucRewards }
    val faqs = repository.walletInfoModel.map { it.faqs }
    val ledger = repository.walletInfoModel.map { it.ledger }
    /**
     * Built once when the view model is created, from the injected factory and config, without
     * going through loadWalletInfo.
     */
    val ledgerPages: LiveData<PagedList<Transaction>> = LivePagedListBuilder(ledgerDataSourceFactory, ledgerConfig).build()
    val ucReferrals = repository.walletInfoModel.map { it.ucReferrals }
}
