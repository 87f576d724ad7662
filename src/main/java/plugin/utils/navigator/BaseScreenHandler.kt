/*
 * Gives app screen handlers one shared abstract base over BaseSailorScreenHandler.
 */
package plugin.utils.navigator

import com.welbevia.sailor.handler.BaseSailorScreenHandler

abstract class BaseScreenHandler : BaseSailorScreenHandler(){
}
