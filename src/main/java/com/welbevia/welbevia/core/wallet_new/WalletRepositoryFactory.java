/*
 * Supplies the wallet repository from WalletModule, fetching a fresh mapper from its provider on
 * each get() call and passing it to the static provideRepository, which the component calls
 * directly with its own mapper. A null result from the module throws NullPointerException.
 */
package com.welbevia.welbevia.core.wallet_new;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletRepositoryFactory implements Provider<UcWalletRepository> {
  private final WalletModule module;

  private final Provider<UcWalletMapper> ucWalletMapperProvider;

  public WalletRepositoryFactory(WalletModule module,
      Provider<UcWalletMapper> ucWalletMapperProvider) {
    this.module = module;
    this.ucWalletMapperProvider = ucWalletMapperProvider;
  }

  @Override
  public UcWalletRepository get() {
    return provideRepository(module, ucWalletMapperProvider.get());
  }

  public static UcWalletRepository provideRepository(WalletModule instance, UcWalletMapper ucWalletMapper) {
    return Preconditions.checkNotNull(instance.provideRepository(ucWalletMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
