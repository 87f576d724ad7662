package com.welbevia.welbevia.payments.paymentsnew.models

/** The "add a UPI id" row: the customer types a UPI id (VPA) to collect from (the list's UPI id row). */
typealias AddUpi = app.core.feature.payments.options.items.UpiOption
