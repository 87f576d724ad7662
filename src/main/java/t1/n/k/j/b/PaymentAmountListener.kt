package t1.n.k.j.b

/** Payment amount events. */
interface PaymentAmountListener
