/*
 * Holds preference key strings. Each value is identical to its constant's name, which keeps the
 * keys distinct.
 */
package com.elritra.pollide.preferences

object SharedPrefKeys {
  val PREF_KEY_NOTIFICATION = "PREF_KEY_NOTIFICATION"
  val PREF_KEY_NEW_ALARM = "PREF_KEY_NEW_ALARM"
  val PREF_KEY_NEW_ALARM_TYPE = "PREF_KEY_NEW_ALARM_TYPE"
  val PREF_KEY_LOCK_SCREEN = "PREF_KEY_LOCK_SCREEN"
  val PREF_KEY_NEW_ALARM_POLL_ID = "PREF_KEY_NEW_ALARM_POLL_ID"
  val PREF_TEST_SERVER_TYPE = "PREF_TEST_SERVER_TYPE"
}
