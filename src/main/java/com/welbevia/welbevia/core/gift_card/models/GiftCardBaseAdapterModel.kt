/*
 * Row models for a gift card list. Every subclass returns the ordinal of its ItemType as its view
 * type, so an adapter can pick a layout for each row. Only GiftCardItem holds mutable state, its
 * selected flag, and the dividers are shared singletons.
 */
package com.welbevia.welbevia.core.gift_card.models

abstract class GiftCardBaseAdapterModel {
    /**
     * View types are ordinals, so changing the order of these entries changes every returned
     * value.
     */
    enum class ItemType {
        LightDivider,
        HeavyDivider,
        GiftCardItem,
        Header,
        BulletItem,
    }

    class GiftCardItem(
        val giftCardItem: GiftCardItemModel,

    ) : GiftCardBaseAdapterModel() {
        var selected: Boolean = false

        override fun viewType(): Int {
            return ItemType.GiftCardItem.ordinal
        }
    }

    class Header(val heading: String) : GiftCardBaseAdapterModel() {
        override fun viewType(): Int {
            return ItemType.Header.ordinal
        }
    }

    object HeavyDivider : GiftCardBaseAdapterModel() {
        override fun viewType(): Int {
            return ItemType.HeavyDivider.ordinal
        }
    }

    object LightDivider : GiftCardBaseAdapterModel() {
        override fun viewType(): Int {
            return ItemType.LightDivider.ordinal
        }
    }

    class BulletItem(
        val text: String,
        val subtitle: String?,
        val onClick: (() -> Unit)?
    ) : GiftCardBaseAdapterModel() {
        override fun viewType(): Int {
            return ItemType.BulletItem.ordinal
        }
    }


    abstract fun viewType(): Int
}
