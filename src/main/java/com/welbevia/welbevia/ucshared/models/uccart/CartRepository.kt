package com.welbevia.welbevia.ucshared.models.uccart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welbevia.welbevia.ucshared.models.ModifiedPackageItemFields
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.uccart.entity.PackageItemEntity
import java.util.concurrent.Executors

/**
 * The cart of the service selection screens: one entry per item key and bundle id, holding the
 * package row and its quantity (the item's selectedQuantity). Every change is written to the
 * packageItems table on one background thread, in the order the changes were made, and posted on
 * cartItemLiveData.
 */
class CartRepository private constructor() : PackageCartDao {

    /**
     * Told whether the change was made and the entry's quantity afterwards.
     */
    interface CartUpdateCallback {
        fun onCartUpdated(isSuccess: Boolean, quantity: Int)
    }

    /** Entries by getItemKey(itemKey, bundleId), in the order they were first added. */
    val itemMap = LinkedHashMap<String, PackageCartItem>()

    /** Posted with each entry that changes. */
    val cartItemLiveData = MutableLiveData<PackageCartItem>()

    /** When set, the package question skips its minimum amount check. */
    var isMinAmountCheckDisabled = false

    /** The category and city the stored rows belong to. */
    var categoryKey = ""
    var cityKey = ""

    fun getCartItemUpdates() = cartItemLiveData

    fun getCartLiveData() = cartItemLiveData

    /** The details sheet posts an entry it changed in place here (the same stream as cartItemLiveData). */
    val updatedItemLiveData get() = cartItemLiveData

    /** Prices and variant quantities of items changed elsewhere, applied by the package list's items. */
    private val modifiedFieldsLiveData = MutableLiveData<List<ModifiedPackageItemFields>>()

    fun getModifiedFieldsLiveData(): LiveData<List<ModifiedPackageItemFields>> = modifiedFieldsLiveData

    fun setModifiedFields(fields: List<ModifiedPackageItemFields>) = modifiedFieldsLiveData.postValue(fields)

    override fun getItemKey(uuid: String, bundleId: String?): String =
        if (bundleId.isNullOrEmpty()) uuid else "$uuid|$bundleId"

    override fun getItemCount(uuid: String, bundleId: String?): Int =
        itemMap[getItemKey(uuid, bundleId)]?.getmItem()?.itemConfiguration?.selectedQuantity ?: 0

    fun getItemQuantity(itemKey: String, bundleId: String?) = getItemCount(itemKey, bundleId)

    fun findCartItem(itemKey: String, bundleId: String?): PackageCartItem? = itemMap[getItemKey(itemKey, bundleId)]

    fun hasCartItems() = itemMap.isNotEmpty()

    override fun getItems(): List<PackageCartItem> = ArrayList(itemMap.values)

    fun getCartItems() = getItems()

    /**
     * Adds one of the item. Refused when the item has a max quantity (above 0) that one more would
     * pass; the cart is then left as it was.
     */
    fun incrementItem(itemKey: String, item: PackageCartItem, callback: CartUpdateCallback?) {
        val bundleId = item.getmItem().bundleId
        val key = getItemKey(itemKey, bundleId)
        val quantity = getItemCount(itemKey, bundleId)
        val maxQuantity = item.getmItem().itemConfiguration.maxQuantity
        if (maxQuantity > 0 && quantity + 1 > maxQuantity) {
            callback?.onCartUpdated(false, quantity)
            return
        }
        item.getmItem().itemConfiguration.selectedQuantity = quantity + 1
        itemMap[key] = item
        val entity = toEntity(key, item)
        write { packageItemDao().insertOrIncrement(entity) }
        cartItemLiveData.postValue(item)
        callback?.onCartUpdated(true, quantity + 1)
    }

    /**
     * Takes one of the item away; the entry leaves the cart when none is left. Refused when the
     * item is not in the cart.
     */
    fun decrementItem(itemKey: String, item: PackageCartItem, callback: CartUpdateCallback?) {
        val key = getItemKey(itemKey, item.getmItem().bundleId)
        val stored = itemMap[key]
        if (stored == null) {
            callback?.onCartUpdated(false, 0)
            return
        }
        val quantity = stored.getmItem().itemConfiguration.selectedQuantity - 1
        stored.getmItem().itemConfiguration.selectedQuantity = quantity
        item.getmItem().itemConfiguration.selectedQuantity = quantity
        if (quantity <= 0) {
            itemMap.remove(key)
            write { packageItemDao().deleteByItemId(key) }
        } else {
            write { packageItemDao().decrementQuantity(key) }
        }
        cartItemLiveData.postValue(item)
        callback?.onCartUpdated(true, quantity)
    }

    fun tryIncrement(itemKey: String, packageCartItem: PackageCartItem, onResult: (Boolean, Int) -> Unit) =
        incrementItem(itemKey, packageCartItem, object : CartUpdateCallback {
            override fun onCartUpdated(isSuccess: Boolean, quantity: Int) = onResult(isSuccess, quantity)
        })

    fun tryDecrement(itemKey: String, packageCartItem: PackageCartItem, onResult: (Boolean, Int) -> Unit) =
        decrementItem(itemKey, packageCartItem, object : CartUpdateCallback {
            override fun onCartUpdated(isSuccess: Boolean, quantity: Int) = onResult(isSuccess, quantity)
        })

    /** Drops the entry whose variants were all deselected. */
    fun updateItemQuantity(itemKey: String, bundleId: String?) = removeItem(itemKey, bundleId ?: "")

    /**
     * Writes the entry's current state (quantity and selection) to its stored row again.
     */
    override fun updateItem(categoryId: String, packageId: String?) {
        val key = getItemKey(categoryId, packageId)
        val item = itemMap[key] ?: return
        val entity = toEntity(key, item)
        write { packageItemDao().upsert(entity) }
    }

    /**
     * Drops the entry whatever its quantity.
     */
    override fun removeItem(categoryId: String, packageId: String?) {
        val key = getItemKey(categoryId, packageId)
        if (itemMap.remove(key) != null) {
            write { packageItemDao().deleteByItemId(key) }
        }
    }

    override fun clear() {
        itemMap.clear()
        val category = categoryKey
        val city = cityKey
        write { packageItemDao().deleteByCategoryAndCity(category, city) }
    }

    /**
     * Empties the cart and puts back the items with a quantity above 0 that the predicate (given
     * the item and its key) accepts; without a predicate all of them.
     */
    override fun replaceItems(items: ArrayList<PackageCartItem>, predicate: ((PackageCartItem, String) -> Boolean)?) {
        clear()
        val entities = ArrayList<PackageItemEntity>()
        for (item in items) {
            val key = getItemKey(item.getmItem().itemKey, item.getmItem().bundleId)
            if (item.getmItem().itemConfiguration.selectedQuantity > 0 && (predicate == null || predicate(item, key))) {
                itemMap[key] = item
                entities.add(toEntity(key, item))
            }
        }
        write { entities.forEach { packageItemDao().upsert(it) } }
    }

    fun setPackageItems(items: ArrayList<PackageCartItem>, predicate: ((PackageCartItem, String) -> Boolean)?) =
        replaceItems(items, predicate)

    private fun toEntity(key: String, item: PackageCartItem) = PackageItemEntity(
        key,
        item.getmItem().itemConfiguration.selectedQuantity,
        item.sectionKey ?: "",
        categoryKey,
        cityKey,
        item.getmItem().serializeSelection()
    )

    private val writer = Executors.newSingleThreadExecutor()

    private fun write(block: () -> Unit) = writer.execute(block)

    private fun packageItemDao() = UCDatabase.getInstance().packageItemDao()

    companion object {
        @JvmField
        val holder: Lazy<CartRepository> = lazy { CartRepository() }

        @JvmStatic
        fun getInstance(): CartRepository = holder.value

        @JvmStatic
        fun getValue(): CartRepository = holder.value

        val instance: CartRepository
            @JvmName("instance") get() = holder.value
    }
}
