/*
 * Registers itself with the owner's lifecycle when constructed. After observeModifiedFields() is
 * called, it subscribes to the cart repository's modified-fields LiveData without lifecycle
 * binding. Each emission edits the items in the shared map, matched by uuid. On the owner's
 * destroy event it unsubscribes and resets the stored fields to an empty list.
 */
package com.welbevia.welbevia.service_selection.helpers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.welbevia.welbevia.ucshared.models.ModifiedPackageItemFields
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository

// Observes the modified package item fields of the cart and applies them to the given items;
// observing starts with observeModifiedFields()
class PackageItemUpdateHandler(private val lifecycleOwner: LifecycleOwner, private val items: HashMap<String, NewPackageItemModel>): LifecycleObserver {
    init {
        // Registering in init means onDestroy() runs without the caller wiring it up.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * One stored instance, so the same reference can be removed in onDestroy().
     */
    private val modifiedFieldsObserver: Observer<List<ModifiedPackageItemFields>> = Observer(::onModifiedFieldsChanged)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        CartRepository.holder.value.getModifiedFieldsLiveData().removeObserver(modifiedFieldsObserver)
        // LiveData hands its latest value to new observers, so resetting it keeps a later observer
        // from receiving these stale fields.
        CartRepository.holder.value.setModifiedFields(ArrayList())
    }


    fun observeModifiedFields(){
        // observeForever ignores lifecycle state; only onDestroy() ends this subscription.
        CartRepository.holder.value.getModifiedFieldsLiveData().observeForever(modifiedFieldsObserver)
    }

    private fun onModifiedFieldsChanged(modifiedPackageItemFields: List<ModifiedPackageItemFields>){
        applyModifiedFields(modifiedPackageItemFields)
    }

    private fun applyModifiedFields(list : List<ModifiedPackageItemFields>){
        list.forEach { modifiedFields ->
            val item = items[modifiedFields.uuid]
            // A null price leaves the item's price unchanged.
            modifiedFields.price?.run {
                item?.price = this
            }
            modifiedFields.variantsQuantityMap?.run {
                item?.tapAction?.data?.bottomSheetInfo?.data?.variantUiInfos?.forEach { variant ->
                    val newQty = this[variant.id]
                    // Variants missing from the map drop to 0: a map {a:2} over variants a and b
                    // sets a to 2 and b to 0.
                    variant.quantity = newQty?.toInt() ?: 0
                }
            }
        }
    }
}
