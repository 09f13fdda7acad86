/*
 * Keeps one app-wide API token in memory, replaced only through setToken, which can also persist
 * the new value via TokenPreference when a Context is given.
 */
package com.elritra.pollide.manager

import android.content.Context
import com.elritra.pollide.model.APIToken
import com.elritra.pollide.preferences.TokenPreference

object APITokenManager {

    var token: APIToken = APIToken()
        private set // the setter is private

    /**
     * A null apiToken resets the token to an empty APIToken instead of keeping the old one, and
     * the save writes whichever token results.
     */
    fun setToken(context: Context? = null, apiToken: APIToken? = null) {
        apiToken?.let {
            token = it
        } ?: run {
            token = APIToken()
        }

        context?.let {
            TokenPreference.saveToken(it, token)
        }
    }
}
