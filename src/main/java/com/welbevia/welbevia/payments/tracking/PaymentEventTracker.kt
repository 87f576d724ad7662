package com.welbevia.welbevia.payments.tracking

/** Payment tracking events. */
interface PaymentEventTracker
