package com.elritra.pollide.development

object Debug {

    /**
     * Server selection codes. apiServer is a var, so the choice can change at runtime.
     */
    val PRODUCTION = 0
    val STAGING = 1
    val DEVELOPMENT = 2

    var apiServer = DEVELOPMENT
}
