/*
 * Empty type that item layouts receive as their baseItemClickHandler variable.
 */
package com.welbevia.welbevia.ucshared.base.databinding

interface BaseItemClickHandler
