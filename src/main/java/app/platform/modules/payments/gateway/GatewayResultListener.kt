package app.platform.modules.payments.gateway

/** Gateway results. */
interface GatewayResultListener
