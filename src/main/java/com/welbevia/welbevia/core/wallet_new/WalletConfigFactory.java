/*
 * Supplies the module's paging config through get() or the static provideConfig; both go through
 * the null check, which throws NullPointerException with the given message if the module returns
 * null.
 */
package com.welbevia.welbevia.core.wallet_new;

import androidx.paging.PagedList;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletConfigFactory implements Provider<PagedList.Config> {
  private final WalletModule module;

  public WalletConfigFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public PagedList.Config get() {
    return provideConfig(module);
  }

  public static PagedList.Config provideConfig(WalletModule instance) {
    return Preconditions.checkNotNull(instance.providePagingConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
