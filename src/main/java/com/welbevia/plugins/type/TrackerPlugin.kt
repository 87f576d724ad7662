/*
 * Empty abstract base for tracker plugins; subclasses such as ImageTrackerPlugin declare the
 * tracking operations.
 */
package com.welbevia.plugins.type

import com.welbevia.plugins.BasePlugin

abstract class TrackerPlugin : BasePlugin()
