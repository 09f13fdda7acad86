/*
 * Mutable app-build and device details; strings without defaults must be supplied, while token and
 * push flag may stay null.
 */
package com.elritra.pollide.model

data class UserDevice(
    var appVersion: String,
    var deviceId: String,
    var deviceToken: String?,
    var deviceName: String,
    var deviceModel: String,
    var deviceVersion: String,
    var deviceAPILevel: Int = 0,
    var deviceCodeName: String,
    var pushEnabled: Boolean? = null,
    var versionCode: Int = 0
)
