/*
 * Empty class with no members, state or behaviour.
 */
package com.welbevia.welbevia.ucshared.base.databinding

class DataBindingBaseModel
