package com.elritra.pollide

import io.flutter.plugin.common.BinaryMessenger
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as Android does, under Robolectric: the manifest's Application, then the launcher
 * MainActivity created and resumed. main() (README: the start command) then plays the Dart side
 * once: it asks the android_util channel for the device info and prints the answer.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        fun messenger(activity: MainActivity): BinaryMessenger =
            activity.flutterEngine!!.dartExecutor.binaryMessenger

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }

    @Test
    fun run() {
        val activity = start()
        println("started: ${activity.application.javaClass.name}, ${activity.javaClass.name}")
        val reply = messenger(activity).invoke("com.elritra.pollide/android_util", "device_info", null)
        println("Dart asked android_util for device_info: ${reply?.value}")
    }
}
