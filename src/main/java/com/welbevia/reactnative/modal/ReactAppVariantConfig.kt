/*
 * Mutable holder for an app name and an environment, both starting empty; JSHelper reads them as
 * its bundle name and bundle path.
 */
package com.welbevia.reactnative.modal

class ReactAppVariantConfig {
    private var appName: String = ""
    private var environment: String = ""

    fun getAppName() = appName
    fun getEnvironment() = environment

    fun setAppName(appName: String) {
        this.appName = appName
    }

    fun setEnvironment(environment: String) {
        this.environment = environment
    }
}
