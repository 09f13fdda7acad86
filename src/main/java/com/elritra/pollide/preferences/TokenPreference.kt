/*
 * Persists an APIToken's three strings in the tokePref preferences file and rebuilds a token from
 * them. A token missing any of its three parts wipes the file instead of being partly stored.
 */
package com.elritra.pollide.preferences

import android.content.Context
import android.text.TextUtils
import com.elritra.pollide.model.APIToken

class TokenPreference {
  companion object {
    private val prefName = "tokePref"
    fun saveToken(context: Context, token: APIToken) {
      if (!TextUtils.isEmpty(token.accessToken) && !TextUtils.isEmpty(token.refreshToken) && !TextUtils.isEmpty(token.tokenType)) {
        SharedPrefUtil.setString(context, prefName, "access_token", token.accessToken!!)
        SharedPrefUtil.setString(context, prefName, "refresh_token", token.refreshToken!!)
        SharedPrefUtil.setString(context, prefName, "token_type", token.tokenType!!)
      } else {
        SharedPrefUtil.deleteAllData(context, prefName)
      }
    }

    /**
     * Absent keys come back as null, so after a wipe or before any save, all three fields are
     * null.
     */
    fun retrieveToken(context: Context): APIToken {
      val accessToken = SharedPrefUtil.getString(context, prefName, "access_token")
      val refreshToken = SharedPrefUtil.getString(context, prefName, "refresh_token")
      val tokenType = SharedPrefUtil.getString(context, prefName, "token_type")
      return APIToken(accessToken, refreshToken, tokenType)
    }

  }
}
