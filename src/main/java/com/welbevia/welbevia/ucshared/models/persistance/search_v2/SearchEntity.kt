package com.welbevia.welbevia.ucshared.models.persistance.search_v2

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.extras.Analytics
import com.welbevia.welbevia.ucshared.extras.TapAction

/**
 * Pass _id 0 so Room assigns a rising id. Object-typed fields need Room type converters.
 */
@Entity(tableName = "SearchTable")
data class SearchEntity(

  @PrimaryKey(autoGenerate = true)
  val _id: Long,

  val cityKey: String,

  val image: PictureObject?,

  val imageShape: String?,

  val title: String,

  val subtitles: List<String>?,

  val tapAction: TapAction,

  val analytics: Analytics?
)
