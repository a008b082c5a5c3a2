/*
 * Turns a tap anywhere on the row's view into a call to onTouchStartMenu on the given listener.
 * The holder binds no data; it only wires this click.
 */
package com.brivotra.invoicefinancing.ui.dashboard.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class StartViewHolder(view: View,
                      private val onStartMenuListener: OnStartMenuClickListener
) : RecyclerView.ViewHolder(view), View.OnClickListener{

    init {
        view.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        onStartMenuListener.onTouchStartMenu()
    }

}
