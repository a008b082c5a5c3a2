/*
 * Background task that saves one RequestLogErrorEntity through the shared LogsDatabase's
 * requestLogErrorDao and then tells a listener. It follows the same steps as the general error-log
 * task: the insert runs in doInBackground, then onPostExecute calls back.
 */
package com.brivotra.invoicefinancing.util.logs.room.task.requestLogError;

import android.os.AsyncTask;

import com.brivotra.invoicefinancing.util.logs.room.LogsDatabase;
import com.brivotra.invoicefinancing.util.logs.room.entity.RequestLogErrorEntity;
import com.brivotra.invoicefinancing.util.logs.room.task.requestLogError.listener.AsyncDBInsertRequestLogErrorListener;

public class AsyncDBRequestLogError extends AsyncTask<Void, Integer, Void> {

    private final RequestLogErrorEntity mLogErrorEntity;
    private final AsyncDBInsertRequestLogErrorListener mAsyncDBInsertRequestLogErrorListener;
    /**
     * The database is fetched once, when the task object is created.
     */
    private final LogsDatabase logsDatabase = LogsDatabase.getInstance();


    public AsyncDBRequestLogError(RequestLogErrorEntity logErrorEntity,
                                  AsyncDBInsertRequestLogErrorListener asyncDBInsertRequestLogErrorListener) {
        mLogErrorEntity = logErrorEntity;
        mAsyncDBInsertRequestLogErrorListener = asyncDBInsertRequestLogErrorListener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Nothing is written unless both the listener and the entity are set, so passing a null
        // listener also drops the row.
        if (mAsyncDBInsertRequestLogErrorListener != null && mLogErrorEntity != null) {
            this.logsDatabase.requestLogErrorDao().insert(mLogErrorEntity);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // The callback is skipped only when the listener is null. It does not show whether the
        // insert actually ran.
        if (mAsyncDBInsertRequestLogErrorListener != null) {
            mAsyncDBInsertRequestLogErrorListener.onRequestLogErrorInserted();
        }
    }

}
