/*
 * Wraps private SharedPreferences files in typed get and set helpers. Each call opens the named
 * file, defaulting to sharedPref. Setters write with apply(), so readers see the change at once
 * while the disk write happens later.
 */
package com.elritra.pollide.preferences

import android.content.Context

class SharedPrefUtil {
  companion object {
    private val prefName = "sharedPref"

    fun setString(context: Context, name: String = prefName, key: String, value: String?) {
      with(context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()) {
        putString(key, value)
        apply()
      }
    }

    fun getString(context: Context, name: String = prefName, key: String, defaultValue: String? = null): String? =
        context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, defaultValue)

    /**
     * A null value throws from the !! rather than removing the key; setInt and setLong behave the
     * same.
     */
    fun setBoolean(context: Context, name: String = prefName, key: String, value: Boolean?) {
      with(context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()) {
        putBoolean(key, value!!)
        apply()
      }
    }

    /**
     * A missing key reads as false here. getInt and getLong return -1, so a stored -1 cannot be
     * told apart from an absent value.
     */
    fun getBoolean(context: Context, name: String = prefName, key: String): Boolean =
        context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, false)

    fun setInt(context: Context, name: String = prefName, key: String, value: Int?) {
      with(context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()) {
        putInt(key, value!!)
        apply()
      }
    }

    fun getInt(context: Context, name: String = prefName, key: String): Int =
        context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, -1)

    fun setLong(context: Context, name: String = prefName, key: String, value: Long?) {
      with(context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()) {
        putLong(key, value!!)
        apply()
      }
    }

    fun getLong(context: Context, name: String = prefName, key: String): Long =
        context.getSharedPreferences(name, Context.MODE_PRIVATE).getLong(key, -1)

    /**
     * Empties the whole named file, not a single key.
     */
    fun deleteAllData(context: Context, name: String = prefName) {
      context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply()
    }
  }
}
