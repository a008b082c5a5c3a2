package com.brivotra.invoicefinancing.util.logs

import com.brivotra.invoicefinancing.util.logs.room.entity.LogErrorEntity
import com.brivotra.invoicefinancing.util.logs.room.task.logError.AsyncDBLogError
import timber.log.Timber

/**
 * The app's log: messages go to Timber, and errors are also kept in the LogError table of the
 * logs database.
 */
object Logger {

    /**
     * Stores one error row off the main thread. AsyncDBLogError writes only when it has a
     * listener, so an empty one is passed.
     */
    @JvmStatic
    fun save(tag: String?, methodName: String?, message: String?) {
        AsyncDBLogError(LogErrorEntity(tag, methodName, message)) {}.execute()
    }

    /**
     * Logs and stores an error; the tag is often the URL of the failed request.
     */
    @JvmStatic
    fun e(tag: String?, message: String?) {
        Timber.tag(tag ?: TAG).e(message)
        save(tag, "e", message)
    }

    @JvmStatic
    fun e(throwable: Throwable?) {
        Timber.e(throwable)
        save(throwable?.javaClass?.name, "e", throwable?.message)
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }

    private const val TAG = "Logger"
}
