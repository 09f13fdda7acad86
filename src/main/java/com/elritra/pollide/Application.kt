/*
 * Registers a high-importance notification channel when the process starts. The channel plays a
 * bundled alarm sound with alarm-usage audio attributes, and has lights and vibration turned on.
 * Below API 26 nothing is registered, because notification channels do not exist there.
 */
package com.elritra.pollide

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import io.flutter.app.FlutterApplication

class Application : FlutterApplication() {

    override fun onCreate() {
        super.onCreate()
        initNotification()
    }

    private fun initNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The android.resource URI names the raw resource by its integer id under this
            // package.
            val notificationSoundUri =
                Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.pollide_alarm)

            val notificationAudioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build()

            // Notifications must be posted with this channel id to get this sound and importance.
            val channel = NotificationChannel(
                "noti_push_app_1",
                "noti_push_app",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.setSound(notificationSoundUri, notificationAudioAttributes)
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(0)

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Creating the channel again with an existing id does not change its sound or
            // importance.
            notificationManager.createNotificationChannel(channel)
        }
    }
}
