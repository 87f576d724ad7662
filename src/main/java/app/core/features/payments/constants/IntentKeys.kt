package app.core.features.payments.constants

/** Extras the add-card screen is started with. */
object IntentKeys {
    val modelKey = "add_new_card_model"
    val fixedCardKey = "is_card_fixed"
}
