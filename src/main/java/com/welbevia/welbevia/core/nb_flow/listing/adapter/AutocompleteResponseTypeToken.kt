/*
 * Gson type token for reading a list of autocomplete prediction responses.
 */
package com.welbevia.welbevia.core.nb_flow.listing.adapter

import com.google.gson.reflect.TypeToken

class AutocompleteResponseTypeToken :
    TypeToken<ArrayList<AutocompletePredictionResponse>>()
