package com.brivotra.invoicefinancing.ui.locale

import android.app.Activity
import android.os.Looper
import android.widget.ListView
import org.robolectric.RuntimeEnvironment
import com.brivotra.invoicefinancing.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocaleListActivityTest {

    @Test
    fun localityPickerReturnsPostCodeAndCity() {
        val intent = LocaleListActivity.createLocalityIntent(RuntimeEnvironment.getApplication(), "BE")
        val controller = Robolectric.buildActivity(LocaleListActivity::class.java, intent).setup()
        val activity = controller.get()
        val list = activity.findViewById<ListView>(R.id.listview)
        var n = 0
        while (list.adapter.count == 0 && n++ < 200) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(10, list.adapter.count)
        list.performItemClick(list.getChildAt(0), 0, 0)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("1000", result.resultIntent.getStringExtra("code"))
        assertEquals("Bruxelles", result.resultIntent.getStringExtra("displayName"))
    }
}
