/*
 * Defines the row models for a list of gift cards that can be applied. Each subclass returns the
 * ordinal of its own ItemType entry as its view type, which lets an adapter choose a row layout.
 * Received cards carry a redeem item and a mutable selection flag. Sent cards carry a full gift
 * card item. Dividers and the register call-to-action are singletons with no data.
 */
package com.welbevia.welbevia.core.gift_card.models

import com.welbevia.welbevia.checkout.offers.models.GiftCardRedeemItemModel

abstract class ApplicableGiftCardBaseAdapterModel {
    /**
     * View types are these ordinals, so reordering or inserting entries changes the value every
     * row returns.
     */
    enum class ItemType {
        LightDivider,
        HeavyDivider,
        SentGiftCardItem,
        ReceivedGiftCardItem,
        Header,
        BulletItem,
        RegisterCta
    }

    class ReceivedGiftCardItem(
        val giftCardItem: GiftCardRedeemItemModel,

        ) : ApplicableGiftCardBaseAdapterModel() {
        /**
         * Starts unselected and is changed in place. This is a plain class, so the flag plays no
         * part in equality.
         */
        var selected: Boolean = false

        override fun viewType(): Int {
            return ItemType.ReceivedGiftCardItem.ordinal
        }
    }

    class SentGiftCardItem(
        val giftCardItem: GiftCardItemModel,

        ) : ApplicableGiftCardBaseAdapterModel() {
        fun setSelected(selected: Boolean) {
            // No-op: selection is not stored for sent cards.
        }

        override fun viewType(): Int {
            return ItemType.SentGiftCardItem.ordinal
        }
    }

    class Header(val heading: String) : ApplicableGiftCardBaseAdapterModel() {
        override fun viewType(): Int {
            return ItemType.Header.ordinal
        }
    }

    object HeavyDivider : ApplicableGiftCardBaseAdapterModel() {
        override fun viewType(): Int {
            return ItemType.HeavyDivider.ordinal
        }
    }

    object LightDivider : ApplicableGiftCardBaseAdapterModel() {
        override fun viewType(): Int {
            return ItemType.LightDivider.ordinal
        }
    }

    class BulletItem(
        val text: String,
        val subtitle: String?,
        val onClick: (() -> Unit)?
    ) : ApplicableGiftCardBaseAdapterModel() {
        override fun viewType(): Int {
            return ItemType.BulletItem.ordinal
        }
    }

    object RegisterCta : ApplicableGiftCardBaseAdapterModel() {
        override fun viewType(): Int {
            return ItemType.RegisterCta.ordinal
        }
    }

    abstract fun viewType(): Int
}
