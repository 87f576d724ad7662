package t1.n.k.j.f0

import t1.n.k.j.f0.i.PaymentModel

/** A payment model (cash, wallet, card, net banking, UPI, app pay) was chosen. */
interface PaymentOptionsListener {
    fun onOptionSelected(data: PaymentModel)
}
