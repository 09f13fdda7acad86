package com.elritra.pollide

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startsApplicationAndMainActivity() {
        val activity = StartApp.start()
        assertEquals(Application::class.java, activity.application.javaClass)
        val reply = StartApp.messenger(activity).invoke("com.elritra.pollide/android_util", "device_info", null)!!
        assertEquals(true, reply.answered)
    }
}
