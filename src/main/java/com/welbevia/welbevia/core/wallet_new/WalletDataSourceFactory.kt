/*
 * Builds a new WalletPageDataSource from the stored city key and mapper each time paging asks for
 * a data source.
 */
package com.welbevia.welbevia.core.wallet_new

import androidx.paging.DataSource

class WalletDataSourceFactory(private val cityKey: String,
                                       private val ucWalletMapper: UcWalletMapper
): DataSource.Factory<Int, Transaction>() {
    override fun create(): DataSource<Int, Transaction> {
        return WalletPageDataSource(cityKey, ucWalletMapper)
    }
}
