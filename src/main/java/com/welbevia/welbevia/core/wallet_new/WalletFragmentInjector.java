/*
 * Hands a built view-model factory to the fragment through the fragment's own injectViewModel
 * method.
 */
package com.welbevia.welbevia.core.wallet_new;

public final class WalletFragmentInjector {
  public static void injectViewModel(BottomNavigationWalletFragment fragment,
      WalletViewModelFactory2 viewModel) {
    fragment.injectViewModel(viewModel);
  }
}
