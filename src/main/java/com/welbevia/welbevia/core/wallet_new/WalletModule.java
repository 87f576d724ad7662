/*
 * Declares how the wallet screen's objects are built: a mapper feeds both the repository and the
 * data-source factory, and those two plus a paging config make the view-model factory. The
 * sourceId given at construction is passed to each data-source factory.
 */
package com.welbevia.welbevia.core.wallet_new;

import androidx.paging.PagedList;

import dagger.Module;
import dagger.Provides;

@Module
public class WalletModule {

    public String sourceId;

    public WalletModule(String sourceId) {
        this.sourceId = sourceId;
    }

    @Provides
    public WalletViewModelFactory2 provideViewModel(
        UcWalletRepository walletRepository,
        WalletDataSourceFactory walletDataSourceFactory,
        PagedList.Config config
    ) {
        return new WalletViewModelFactory2(walletRepository, walletDataSourceFactory, config);
    }

    @Provides
    public PagedList.Config providePagingConfig() {
        // Pages of 20 items with placeholders turned off.
        return new PagedList.Config.Builder()
            .setPageSize(20)
            .setEnablePlaceholders(false)
            .build();
    }

    @Provides
    public WalletDataSourceFactory provideDataSource(UcWalletMapper ucWalletMapper) {
        return new WalletDataSourceFactory(sourceId, ucWalletMapper);
    }

    @Provides
    public UcWalletRepository provideRepository(UcWalletMapper ucWalletMapper) {
        return new UcWalletRepository(ucWalletMapper);
    }

    @Provides
    public UcWalletMapper provideMapper() {
        return new UcWalletMapper();
    }
}
