package com.brivotra.invoicefinancing.ui.drawer

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.ui.dashboard.startMenu.OnStartMenuItemClickListener

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
class NavigationDrawerFragment : Fragment()
{
    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private var mListener: NavigationDrawerListener? = null
    private var onStartMenuItemClickListener: OnStartMenuItemClickListener? = null

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    private lateinit var mDrawerToggle: ActionBarDrawerToggle
    private var mDrawerLayout: DrawerLayout? = null
    private lateinit var mDrawerListView: ListView
    private var mFragmentContainerView: View? = null

    /**
     * The current selected item in navigation drawer.
     */
    var selectedPosition = 0
        private set
    private var mFromSavedInstanceState = false
    private var mUserLearnedDrawer = false
    private var actionBar: ActionBar? = null
    @Deprecated("Deprecated in Java")
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        val sp = PreferenceManager.getDefaultSharedPreferences(activity)
        mUserLearnedDrawer = sp.getBoolean(
                PREF_USER_LEARNED_DRAWER, false
                                          )
        if (savedInstanceState != null)
        {
            selectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION)
            mFromSavedInstanceState = true
        }
        selectItem(selectedPosition)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View
    {
        val view = inflater.inflate(
                R.layout.fragment_navigation_drawer, container, false
                                                                    )
        mDrawerListView = view.findViewById(R.id.list_view_drawer)
        mDrawerListView.setOnItemClickListener { _, _, position, _ ->
            val drawerTitle = (mDrawerListView.adapter as DrawerTitleAdapter).getItem(position)
            // Destructuring is by position: the third component is the header flag and the fourth
            // is the id passed to selectItem.
            val (_, _, isHeader, id) = drawerTitle
            if (!isHeader)
            {
                // selectItem looks the value up again with getItem, so item ids must equal their
                // list positions.
                selectItem(id)
            }
        }
        mDrawerListView.adapter = DrawerTitleAdapter(requireContext()).apply {
            selectedItem = selectedPosition
        }
        mDrawerListView.setItemChecked(
                selectedPosition, true
                                      )
        return view
    }

    /**
     * This is false until setUp has found both the fragment container and the drawer layout.
     */
    val isDrawerOpen: Boolean
        get() =
            mFragmentContainerView?.run {
                mDrawerLayout?.isDrawerOpen(this)
            } ?: false

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    fun setUp(fragmentId: Int, drawerLayout: DrawerLayout)
    {
        mFragmentContainerView = activity?.findViewById(fragmentId)
        mDrawerLayout = drawerLayout
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeButtonEnabled(true)
        // ActionBarDrawerToggle ties together the the proper interactions
        // between the navigation drawer and the action bar app icon.
        mDrawerLayout = activity?.findViewById(R.id.drawer_layout)
        // mDrawerToggle is lateinit, so onConfigurationChanged and onOptionsItemSelected throw if
        // setUp has not run first.
        mDrawerToggle = object : ActionBarDrawerToggle(
                activity,                    /* host Activity */
                mDrawerLayout ,                    /* DrawerLayout object */
                0,  /* "open drawer" description */
                0)  /* "close drawer" description */
        {
            override fun onDrawerOpened(drawerView: View)
            {
                super.onDrawerOpened(drawerView)
                if (!mUserLearnedDrawer)
                {
                    mUserLearnedDrawer = true
                    PreferenceManager.getDefaultSharedPreferences(activity)
                            .edit().putBoolean(PREF_USER_LEARNED_DRAWER, true).apply()
                }
            }
        }
        mDrawerToggle.isDrawerIndicatorEnabled = true
        mDrawerLayout?.setDrawerListener(mDrawerToggle)
        // If the user hasn't 'learned' about the drawer, open it to introduce them to the drawer.
        if (!mUserLearnedDrawer && !mFromSavedInstanceState)
        {
            mFragmentContainerView?.apply {
                mDrawerLayout?.openDrawer(this)
            }
        }
        // Defer code dependent on restoration of previous instance state.
        mDrawerLayout?.post { mDrawerToggle.syncState() }
    }

    @Deprecated("")
    override fun onAttach(activity: Activity)
    {
        super.onAttach(activity)
        try
        {
            // The activity must implement both interfaces. A failed cast to either one ends up as
            // the same rethrown exception.
            mListener = activity as NavigationDrawerListener?

            onStartMenuItemClickListener = activity as OnStartMenuItemClickListener;
        }
        catch (e: ClassCastException)
        {
            throw ClassCastException("Activity must implement NavigationDrawerCallbacks.")
        }
    }

    @Deprecated("")
    override fun onDetach()
    {
        super.onDetach()
        // The listeners are cleared so that selections made after detach do not reach a detached
        // activity.
        mListener = null
        onStartMenuItemClickListener = null;
    }

    @Deprecated("")
    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        // This is read back in onCreate and applied to the list in onCreateView.
        outState.putInt(STATE_SELECTED_POSITION, selectedPosition)
    }

    @Deprecated("")
    override fun onConfigurationChanged(newConfig: Configuration)
    {
        super.onConfigurationChanged(newConfig)
        // Forward the new configuration the drawer toggle component.
        mDrawerToggle.onConfigurationChanged(newConfig)
    }

    @Deprecated("")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        // If the drawer is open, show the global context in the action bar. See also
        // showGlobalContextActionBar, which controls the top-left area of the action bar.
        if (null != mDrawerLayout && isDrawerOpen)
        {
            inflater.inflate(R.menu.menu_empty, menu)
            showGlobalContextActionBar()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("")
    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // The drawer toggle handles the home button first, and other items fall through to the
        // default handling.
        return if (mDrawerToggle.onOptionsItemSelected(item))
        {
            true
        }
        else super.onOptionsItemSelected(item)

    }

    /**
     * mDrawerListView must already be initialized, so call this only after onCreateView.
     */
    fun notifyDataSetChange()
    {
        (mDrawerListView.adapter as DrawerTitleAdapter).notifyDataSetChanged()
    }

    /**
     * Selects an item in the navigation drawer
     */
    private fun selectItem(position: Int)
    {
      // onCreate calls this before onCreateView has built the list, so on that first call this
      // check fails and nothing is selected. The restored position is applied later, when
      // onCreateView checks it.
      if (::mDrawerListView.isInitialized)
      {
          val drawerItem  = (mDrawerListView.adapter as DrawerTitleAdapter).getItem(position);
          if(!drawerItem.isHeader)
          {
              // Position 1 opens the start menu instead of changing the selection.
              // selectedPosition and the checked row stay as they were.
              if (position == 1)
              {
                  onTouchStartMenu()
              }
              else
              {
                  if (selectedPosition != position)
                  {
                      // Position 0 opens the account screen over the shown page, so the selection
                      // stays on that page and its row stays checked.
                      if (position != 0)
                      {
                          selectedPosition = position
                          mDrawerListView.setItemChecked(position, true)
                      }
                      (mDrawerListView.adapter as DrawerTitleAdapter).apply {
                          selectedItem = selectedPosition
                          notifyDataSetChanged()
                      }
                      mFragmentContainerView?.apply {
                          mDrawerLayout?.closeDrawer(this)
                      }
                      mListener?.onNavigationDrawerItemSelected(position)
                  }
                  else
                  {
                      // Choosing the item that is already selected only closes the drawer. The
                      // listener is not called again.
                      mFragmentContainerView?.apply {
                          mDrawerLayout?.closeDrawer(this)
                      }
                  }
              }
          }


        }
    }

    private fun onTouchStartMenu()
    {
      onStartMenuItemClickListener?.onStartMenuItemClick(DocumentType.INVOICE);
    }

    /**
     * Updates the action bar to show the global app 'context', rather
     * than just what's in the current screen.
     */
    private fun showGlobalContextActionBar()
    {
        actionBar?.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD)
        actionBar?.setDisplayShowCustomEnabled(true)
        actionBar?.setDisplayShowTitleEnabled(false)
    }

    fun changeCurrentSelectedPosition(index: Int)
    {
        selectItem(index)
    }

    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    interface NavigationDrawerListener
    {
        /**
         * Called when an item in the navigation drawer is selected.
         */
        fun onNavigationDrawerItemSelected(position: Int)
    }

    companion object
    {
        /**
         * Remember the position of the selected item.
         */
        private const val STATE_SELECTED_POSITION = "selected_navigation_drawer_position"

        /**
         * Preference key telling whether the user is already aware of the drawer.
         */
        private const val PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned"
    }
}
