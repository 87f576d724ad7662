package models.upload

import com.google.gson.reflect.TypeToken

// Gson type token for deserializing a PhotoCdnModel
class PhotoCdnModelTypeToken : TypeToken<PhotoCdnModel>()
