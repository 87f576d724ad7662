/*
 * Dagger singleton component built from WalletModule that injects the dependencies of
 * BottomNavigationWalletFragment.
 */
package com.welbevia.welbevia.core.wallet_new

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [WalletModule::class])
interface WalletComponent {

    fun inject(bottomNavigationWalletFragment: BottomNavigationWalletFragment)
}
