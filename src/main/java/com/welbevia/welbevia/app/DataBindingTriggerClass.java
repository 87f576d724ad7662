/*
 * Empty class whose only content is the BindingBuildInfo annotation.
 */
package com.welbevia.welbevia.app;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {

}
