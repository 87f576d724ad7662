/*
 * Defines the Room row for the AppConfig table, keyed by id. It holds the config response, the
 * location info, an optional resource list and an optional update-and-info dialog model. Equality
 * and hashing cover every column, so two rows are equal only when all five match.
 */
package com.welbevia.welbevia.ucshared.models.persistance.app_config

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.welbevia.welbevia.ucshared.extras.LocationInfo
import com.welbevia.welbevia.ucshared.extras.UpdateAndInfoDialogModel
import com.welbevia.welbevia.ucshared.models.appconfig.AppConfigResponses
import com.welbevia.welbevia.ucshared.models.appconfig.ResourceModelList

@Entity(tableName = "AppConfig")
class AppConfigEntity(
  @PrimaryKey val id: Long,
  val appConfig: AppConfigResponses,
  val resourceList : ResourceModelList?,
  val localtionInfo: LocationInfo,
  val updateAndInfoDialogModel : UpdateAndInfoDialogModel?
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AppConfigEntity) return false

    if (id != other.id) return false
    if (appConfig != other.appConfig) return false
    if (resourceList != other.resourceList) return false
    if (localtionInfo != other.localtionInfo) return false
    if (updateAndInfoDialogModel != other.updateAndInfoDialogModel) return false

    return true
  }

  /**
   * The non-null columns are hashed directly, while the two optional ones count as 0 when null, in
   * the same field order equals uses.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + appConfig.hashCode()
    result = 31 * result + (resourceList?.hashCode() ?: 0)
    result = 31 * result + localtionInfo.hashCode()
    result = 31 * result + (updateAndInfoDialogModel?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "AppConfigEntity(id=$id, appConfig=$appConfig, resourceList=$resourceList, localtionInfo=$localtionInfo, updateAndInfoDialogModel=$updateAndInfoDialogModel)"
  }
}
