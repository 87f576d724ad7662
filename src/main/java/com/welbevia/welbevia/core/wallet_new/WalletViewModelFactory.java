/*
 * Supplies WalletViewModelFactory2 by combining a repository, a data-source factory and a paging
 * config through WalletModule.provideViewModel. Each get() pulls one fresh value from each of the
 * three providers, left to right in argument order, so a failing provider stops the build before
 * the module is called.
 */
package com.welbevia.welbevia.core.wallet_new;

import androidx.paging.PagedList;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletViewModelFactory implements Provider<WalletViewModelFactory2> {
  private final WalletModule module;

  private final Provider<UcWalletRepository> walletRepositoryProvider;

  private final Provider<WalletDataSourceFactory> walletDataSourceFactoryProvider;

  private final Provider<PagedList.Config> configProvider;

  public WalletViewModelFactory(WalletModule module,
      Provider<UcWalletRepository> walletRepositoryProvider,
      Provider<WalletDataSourceFactory> walletDataSourceFactoryProvider,
      Provider<PagedList.Config> configProvider) {
    this.module = module;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.walletDataSourceFactoryProvider = walletDataSourceFactoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WalletViewModelFactory2 get() {
    return provideViewModel(module, walletRepositoryProvider.get(), walletDataSourceFactoryProvider.get(), configProvider.get());
  }

  public static WalletViewModelFactory2 provideViewModel(WalletModule instance,
      UcWalletRepository walletRepository, WalletDataSourceFactory walletDataSourceFactory,
      PagedList.Config config) {
    // Throws NullPointerException with this message if the module returns null, since the provide
    // method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideViewModel(walletRepository, walletDataSourceFactory, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
