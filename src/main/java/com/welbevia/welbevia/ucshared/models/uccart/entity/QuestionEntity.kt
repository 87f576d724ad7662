/*
 * Marks an empty class as the Room entity for the questions table.
 */
package com.welbevia.welbevia.ucshared.models.uccart.entity

import androidx.room.Entity

@Entity(tableName = "questions")
class QuestionEntity
