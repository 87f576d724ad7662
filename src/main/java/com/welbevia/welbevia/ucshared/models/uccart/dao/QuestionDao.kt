/*
 * Gives QuestionEntity rows a Room DAO that adds nothing beyond what BaseDao provides.
 */
package com.welbevia.welbevia.ucshared.models.uccart.dao

import androidx.room.Dao
import com.welbevia.welbevia.ucshared.models.uccart.BaseDao
import com.welbevia.welbevia.ucshared.models.uccart.entity.QuestionEntity

@Dao
abstract class QuestionDao : BaseDao<QuestionEntity>()
