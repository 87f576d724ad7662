package app.core.feature.payments.wallet

/** Wallet events. */
interface WalletListener
