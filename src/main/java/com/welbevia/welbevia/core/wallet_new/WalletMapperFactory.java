/*
 * Supplies a mapper from WalletModule through get() or the static provideMapper; the module
 * creates a new mapper per call, so each call yields a distinct instance, and a null result
 * throws.
 */
package com.welbevia.welbevia.core.wallet_new;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletMapperFactory implements Provider<UcWalletMapper> {
  private final WalletModule module;

  public WalletMapperFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public UcWalletMapper get() {
    return provideMapper(module);
  }

  public static UcWalletMapper provideMapper(WalletModule instance) {
    return Preconditions.checkNotNull(instance.provideMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
