package com.braderia.bottomnavigationbar.models

/**
 * Empty marker class.
 */
class ModelPlaceholder
