package com.brivotra.invoicefinancing.ui.filter

import android.app.DatePickerDialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.Filter
import com.brivotra.invoicefinancing.model.business.Status
import com.brivotra.invoicefinancing.util.StringUtils
import com.google.android.material.button.MaterialButton
import java.util.Calendar

/**
 * Edits the Filter it receives in place. The host activity reads `filter` back to save state and
 * to build its result.
 */
class FilterFragment : Fragment(), View.OnClickListener, DatePickerDialog.OnDateSetListener{

    //region VARIABLE
    /**
     * Start date. Click to show dialog.
     */
    private lateinit var startDateButton: MaterialButton

    /**
     * Delete start date button.
     */
    private lateinit var startDateDelete: MaterialButton

    /**
     * End date. Click to show dialog.
     */
    private lateinit var endDateButton: MaterialButton

    /**
     * Delete end date button
     */
    private lateinit var endDateDelete: MaterialButton

    /**
     * List of all checked status.
     */
    private var checkedList: ArrayList<CheckedTextView>? = null

    /**
     * Container that receives one generated row per status entry.
     */
    private var statusList: LinearLayout? = null

    /**
     * Filter.
     */
    var filter: Filter? = null

    /**
     * Date selected.
     */
    private var dateType = START_DATE

    //endregion

    //region COMPANION

    companion object {
        /**
         * A null filter is stored as is; the fragment then leaves the date buttons at their layout
         * defaults and builds no status rows.
         */
        fun newInstance(filter: Filter?): FilterFragment {
            val fragment = FilterFragment()

            val args = Bundle()
            args.putParcelable(ARG_FILTER, filter)
            fragment.arguments = args

            return fragment
        }
    }

    //endregion

    //region LIFE_CYCLE
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_filter, container, false)

        // Start date
        startDateButton = view.findViewById(R.id.startDateButton)
        startDateButton.setOnClickListener(this)
        startDateDelete = view.findViewById(R.id.startDateDelete)
        startDateDelete.setOnClickListener(this)

        // End date
        endDateButton = view.findViewById(R.id.endDateButton)
        endDateButton.setOnClickListener(this)
        endDateDelete = view.findViewById(R.id.endDateDelete)
        endDateDelete.setOnClickListener(this)

        // Status
        statusList = view.findViewById(R.id.statusList)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments win whenever present, and newInstance always sets them, so the saved-state
        // branch runs only for a fragment built without newInstance.
        if (arguments != null) {
            // Get filter from arguments
            filter = requireArguments().getParcelable(ARG_FILTER)
        } else if (savedInstanceState != null){
            // Get filter from state if available 
            filter = savedInstanceState.getParcelable(ARG_FILTER)
        }

        // Generate dynamic list
        if (filter != null) {
            updateStartDate()
            updateEndDate()
            // Started empty before generation so that each list position equals the status index
            // used as the view id.
            checkedList = arrayListOf()
            generateStatusCheckedList()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(ARG_FILTER, filter)
        super.onSaveInstanceState(outState)
    }
    //endregion

    //region ON_CLICK
    override fun onClick(v: View) {
        when (v.id) {
            R.id.startDateButton -> {
                dateType = START_DATE
                showDatePickerDialog(filter?.startDate)
            }
            R.id.startDateDelete -> {
                filter?.startDate = null
                updateStartDate()
            }
            R.id.endDateButton -> {
                dateType = END_DATE
                showDatePickerDialog(filter?.endDate)
            }
            R.id.endDateDelete -> {
                filter?.endDate = null
                updateEndDate()
            }
            else -> {
                // Any other click comes from a generated checkbox whose view id encodes its index.
                var filterIndex = v.id
                val checked : Boolean
                // FundingStatus
                if (v.id >= FUNDING_ID_OFFSET) {
                    filterIndex = v.id - FUNDING_ID_OFFSET
                    // Toggles the stored state; a missing entry counts as unchecked, so the click
                    // makes it checked.
                    checked = !(filter?.fundingStatusList?.get(filterIndex)?.isChecked ?: false)
                    filter?.setFundingStatusChecked(filterIndex, checked)
                    // checkedList holds status rows first, so funding rows sit after them. For
                    // example, funding index 2 with 5 statuses maps to position 7.
                    filterIndex += filter?.statusList?.size ?: 0
                }
                // Status
                else {
                    checked = !(filter?.statusList?.get(filterIndex)?.isChecked ?: false)
                    filter?.setStatusChecked(filterIndex, checked)
                }
                checkedList?.get(filterIndex)?.isChecked = checked
            }
        }
    }
    //endregion

    //region DATE
    /**
     * Display or hide date info and change text color accordingly.
     */
    private fun updateStartDate() {
        if (filter?.startDate == null ){
            startDateDelete.visibility = View.GONE
            startDateButton.text = resources.getString(R.string.pick_a_date)
            startDateButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_gray))
        } else {
            startDateDelete.visibility = View.VISIBLE
            startDateButton.text = StringUtils.formatDateToDayMonthFullYear(filter?.startDate)
            startDateButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        }
    }

    /**
     * Display or hide date info and change text color accordingly.
     */
    private fun updateEndDate() {
        if (filter?.endDate == null ){
            endDateDelete.visibility = View.GONE
            endDateButton.text = resources.getString(R.string.pick_a_date)
            endDateButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_gray))
        } else {
            endDateDelete.visibility = View.VISIBLE
            endDateButton.text = StringUtils.formatDateToDayMonthFullYear(filter?.endDate)
            endDateButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        }
    }

    /**
     * Display date picker dialog to allow user to choose a date.
     */
    private fun showDatePickerDialog(date: Calendar?) {
        // With no date set, the picker opens on today.
        val cal = date ?: Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        // Calendar months are zero-based, as DatePickerDialog expects, so no adjustment is needed
        // either way.
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog(requireContext(), this, year, month, day)
        dialog.show()
    }

    /**
     * Get calendar date if the user change the date.
     */
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val newDate = Calendar.getInstance()
        // Only year, month and day are replaced; the time of day stays the moment of selection.
        newDate[year, monthOfYear] = dayOfMonth

        // dateType was set by the button that opened this dialog and decides which date receives
        // the result.
        when (dateType) {
            START_DATE -> {
                filter?.startDate = newDate
                updateStartDate()
            }
            END_DATE -> {
                filter?.endDate = newDate
                updateEndDate()
            }
        }

    }

    //endregion

    //region STATUS-UI

    /**
     * Generate checkedList for group.
     *
     * @param title the title to be displayed next to thumbnail
     * @param thumbnail the thumbnail to be displayed next to title
     * @param checked true if checkedTextView is checked
     * @param index the index of status.
     *
     * @return the row view to be displayed in the status list.
     */
    private fun generateCheckedList(title: String, thumbnail: Drawable, checked: Boolean, index:Int): View {

        // Create row and add content
        val row = LayoutInflater.from(activity).inflate(R.layout.row_filter_status, null)

        // Set row height (use 48dp for every row)
        val params : LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // The row is inflated without a parent, so its XML layout params are dropped; they are
        // rebuilt here with a fixed 48dp height.
        params.height = resources.getDimensionPixelSize(R.dimen.size_48_dp)
        row.layoutParams = params

        // Title
        row.findViewById<TextView>(R.id.status_title).text = title

        // Thumbnail
        val statusThumnail = row.findViewById<View>(R.id.status_thumbnail)
        statusThumnail.background = thumbnail


        // CheckedTextView
        val statusChecked = row.findViewById<CheckedTextView>(R.id.status_checked)
        statusChecked.isChecked = checked
        // The status index becomes the view id that onClick decodes, so indices must stay below
        // FUNDING_ID_OFFSET.
        statusChecked.id = index
        statusChecked.setOnClickListener(this)
        // Rows are appended in generation order, keeping list position equal to the index.
        checkedList?.add(statusChecked)

        return row
    }

    /**
     * Generate the status checked list from the filter.
     */
    private fun generateStatusCheckedList() {

        // A null filter or status list gives zero rows.
        val statusSize : Int = filter?.statusList?.size?:0

        for (i in 0 until statusSize) {
            val status = Status(filter?.statusList?.get(i), resources)

            statusList?.addView(generateCheckedList(status.statusNameFirstUpperCase, status.drawableThumbnail,
                status.isChecked, i))

        }
    }
    //endregion
}
