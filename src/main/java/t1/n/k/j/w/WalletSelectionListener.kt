package t1.n.k.j.w

/** Wallet selection events. */
interface WalletSelectionListener
