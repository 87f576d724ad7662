/*
 * Response type that adds no members of its own to ResponseBaseModel.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.projects.models

import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

class ProjectsResponseModel : ResponseBaseModel()
