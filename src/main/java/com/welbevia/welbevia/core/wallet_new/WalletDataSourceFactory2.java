/*
 * Supplies the wallet data-source factory from a WalletModule and a mapper provider. get() asks
 * the mapper provider for a mapper on every call and passes it to the static provideDataSource,
 * which the component also calls directly with its own mapper; a null result from the module
 * throws NullPointerException.
 */
package com.welbevia.welbevia.core.wallet_new;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletDataSourceFactory2 implements Provider<WalletDataSourceFactory> {
  private final WalletModule module;

  private final Provider<UcWalletMapper> ucWalletMapperProvider;

  public WalletDataSourceFactory2(WalletModule module,
      Provider<UcWalletMapper> ucWalletMapperProvider) {
    this.module = module;
    this.ucWalletMapperProvider = ucWalletMapperProvider;
  }

  @Override
  public WalletDataSourceFactory get() {
    return provideDataSource(module, ucWalletMapperProvider.get());
  }

  public static WalletDataSourceFactory provideDataSource(WalletModule instance, UcWalletMapper ucWalletMapper) {
    return Preconditions.checkNotNull(instance.provideDataSource(ucWalletMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
