package app.platform.modules.payments.events

/** Payment module events. */
interface EventListener
