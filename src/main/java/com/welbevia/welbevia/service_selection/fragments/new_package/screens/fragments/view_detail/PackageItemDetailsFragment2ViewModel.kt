package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail

import androidx.lifecycle.ViewModel

/**
 * Empty ViewModel that holds no state and adds no methods.
 */
class PackageItemDetailsFragment2ViewModel : ViewModel()
