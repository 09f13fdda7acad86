/*
 * Runs as a started foreground service that keeps a receiver for screen-on and screen-off
 * broadcasts registered while it lives. On first start, onStartCommand calls registerReceiver.
 * That method posts an ongoing notification that opens MainActivity, promotes the service to
 * foreground, and then registers ScreenReceiver at run time. onDestroy unregisters the receiver
 * and clears the field, so a later instance can register again.
 */
package com.elritra.pollide

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.elritra.pollide.util.Util

class ScreenService : Service() {

    val TAG = javaClass.name
    /**
     * Non-null only while a ScreenReceiver is registered: registerReceiver sets it, onDestroy
     * clears it, and onStartCommand reads it to skip a second registration.
     */
    private var receiver: ScreenReceiver? = null

    override fun onBind(intent: Intent?): IBinder? {
        Util.log(TAG, "onBind")
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Util.log(TAG, "onCreate")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Util.log(TAG, "onStartCommand")
        // Registers at most once: an existing receiver blocks a second registration. A null intent
        // (a sticky restart) registers too, and any non-null action skips it.
        if (receiver == null && intent?.action == null) {
            registerReceiver() // 리시버 등록
        }

        return START_STICKY
    }

    override fun onDestroy() {
        Util.log(TAG, "onDestroy")
        super.onDestroy()
        // Unregistering the same receiver twice throws IllegalArgumentException, so the field is
        // set to null right after the one call.
        receiver?.let {
            // 리시버 해제
            unregisterReceiver(it)
            receiver = null
        }
    }

    private fun registerReceiver() {
        Util.log(TAG, "registerReceiver")
        // 백그라운드 실행중 표시 생성
        val intent = Intent(applicationContext, MainActivity::class.java)
        // Main action plus launcher category matches a launcher start, and NEW_TASK is required
        // because the activity is started from outside an activity context.
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // NotificationBuilder 생성
        val builder = NotificationCompat.Builder(baseContext, "main notification channel").apply {
            setContentTitle(getString(R.string.app_name))
            setSmallIcon(R.mipmap.ic_launcher)
            setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_large))
            setWhen(System.currentTimeMillis())
            setContentIntent(pendingIntent)
            setAutoCancel(false) // 노티 터치로 지울수 없게 한다.
            setContent(RemoteViews(packageName, R.layout.notification_main))
        }

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Android 8.0 대응
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this again with an existing id does not add a second channel, so repeated
            // registrations can repeat it.
            notificationManager.createNotificationChannel(NotificationChannel("main notification channel", "pollide main channel", NotificationManager.IMPORTANCE_HIGH))
            notificationManager.getNotificationChannel("main notification channel").canBypassDnd()
        }

        // 백그라운드 실행을 시작한다.
        startForeground(1, builder.build())
        // Run-time에 Broadcast를 등록한다 (Manifest에서 등록할 수 없음).
        receiver = ScreenReceiver()
        val intentFilter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        // This two-argument call is Context.registerReceiver, not the private no-argument method
        // of the same name.
        registerReceiver(receiver, intentFilter)
    }
}
