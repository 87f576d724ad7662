package app.platform.modules.payments.ui.banner

/** Banner events. */
interface BannerListener
