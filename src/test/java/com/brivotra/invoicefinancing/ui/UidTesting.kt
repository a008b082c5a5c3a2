package com.brivotra.invoicefinancing.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.model.locale.LocaleObject
import com.brivotra.invoicefinancing.ui.locale.LocaleListActivity
import com.brivotra.invoicefinancing.ui.promoting.PromotingAction
import com.brivotra.invoicefinancing.ui.promoting.PromotingViewsData
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/*
 * Test side of the debtor, product, purchase, receipt and bank screens.
 */

/** A new database file whose default filters are seeded (the lists read them first). */
fun freshDatabase() {
    AppDatabase.getInstance().close()
    AppDatabase.deleteDatabase()
    db { database -> repeat(500) { if (database.filterDao().allFilters.size < 5) Thread.sleep(10) } }
}

/** Runs [block] on a thread of its own, as Room refuses the main thread. */
fun <T> db(block: (AppDatabase) -> T): T =
    Executors.newSingleThreadExecutor().submit(Callable { block(AppDatabase.getInstance()) }).get()

/** The main window (its promotion already seen) with the drawer row at [position] tapped. */
fun openMainPage(position: Int): MainActivity {
    PromotingViewsData.flagPromotingAsViewed(PromotingAction.CreateAnInvoice.name)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<ListView>(R.id.list_view_drawer).performItemClick(null, position, position.toLong())
    return main
}

/** The texts of the view [id] in each row the list's adapter draws. */
fun ListView.texts(id: Int): List<String> = (0 until adapter.count).mapNotNull {
    adapter.getView(it, null, this).findViewById<TextView>(id)?.text?.toString()
}

/** The intent or state as another activity or process receives it on a device: written to a parcel and read back. */
fun <T : Parcelable> T.parceled(): T = Parcel.obtain().run {
    writeParcelable(this@parceled, 0)
    setDataPosition(0)
    readParcelable<T>(this@parceled.javaClass.classLoader)!!.also { recycle() }
}

/** The activity as the system brings it back after ending its process: its saved state, written to a
 * parcel and read back, handed to a new one. */
fun <T : Activity> ActivityController<T>.restored(): T {
    val state = Bundle().also { saveInstanceState(it) }.parceled()
    return Robolectric.buildActivity(get().javaClass, get().intent).setup(state).get()
}

/** Taps the row at [position] as the list would. */
fun ListView.tap(position: Int) {
    performItemClick(adapter.getView(position, null, this), position, adapter.getItemId(position))
}

/** A pull on the list, as the finger's swipe would end: the layout's refresh listener runs. */
fun Activity.pullToRefresh() {
    val layout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    layout.isRefreshing = true
    (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** The dialog of the shown dialog fragment of type [T]. */
inline fun <reified T : DialogFragment> FragmentActivity.dialogOf(): Dialog {
    await { supportFragmentManager.fragments.any { it is T } }
    return (supportFragmentManager.fragments.first { it is T } as T).requireDialog()
}

fun Dialog.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun Dialog.click(id: Int) {
    findViewById<View>(id).performClick()
}

/**
 * Runs the locale picker that [from] has just started, taps its first row matching [choice], and hands the
 * picker's result back to [from].
 */
fun pickLocale(from: Activity, choice: (LocaleObject) -> Boolean) {
    val started = shadowOf(from).nextStartedActivityForResult
    val picker = Robolectric.buildActivity(LocaleListActivity::class.java, started.intent).setup().get()
    val list = picker.findViewById<ListView>(R.id.listview)
    await { list.adapter.count > 0 }
    list.tap((0 until list.adapter.count).first { choice(list.adapter.getItem(it) as LocaleObject) })
    shadowOf(from).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
}

