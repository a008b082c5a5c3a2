/*
 * Two callbacks: one for when all async tasks are unregistered, and one that receives an AsyncTask
 * still working in the background.
 */
package com.brivotra.invoicefinancing.api.common.manager

import android.os.AsyncTask

interface AsyncTaskManagerListener {
    fun onAsyncTasksAllUnregister()
    fun onAsyncTasksDoingBackground(lastAsyncTask: AsyncTask<*, *, *>)
}
