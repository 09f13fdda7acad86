package com.elritra.pollide.util

import android.util.Log

class Util {
    companion object {
        /**
         * Set from Dart through the "ad_setting" method; ads are requested only while it is true.
         */
        var useAd = false

        fun log(tag: String, msg: String) {
            Log.d(tag, msg)
        }
    }
}
