package com.braderia.navigator

/**
 * Fills a screen's fields from its intent: bind(target) builds the screen's companion
 * "<TargetClass>Binder" (for example UcWalletActivityBinder), whose constructor does the work.
 * A screen without a binder is left as it is.
 */
object Navigator {

    @JvmStatic
    fun bind(target: Any) {
        val binder = try {
            Class.forName(target.javaClass.name + "Binder")
        } catch (e: ClassNotFoundException) {
            return
        }
        binder.constructors.first { it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(target) }
            .newInstance(target)
    }
}
