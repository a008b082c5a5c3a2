/*
 * Background task that writes one LogErrorEntity through the shared LogsDatabase and then notifies
 * a listener. doInBackground does the insert off the main thread, and onPostExecute reports back
 * afterwards.
 */
package com.brivotra.invoicefinancing.util.logs.room.task.logError;

import android.os.AsyncTask;

import com.brivotra.invoicefinancing.util.logs.room.LogsDatabase;
import com.brivotra.invoicefinancing.util.logs.room.entity.LogErrorEntity;
import com.brivotra.invoicefinancing.util.logs.room.task.logError.listener.AsyncDBInsertLogErrorListener;

public class AsyncDBLogError extends AsyncTask<Void, Integer, Void> {

    private final LogErrorEntity mLogErrorEntity;
    private final AsyncDBInsertLogErrorListener mAsyncDBInsertLogErrorListener;
    private final LogsDatabase logsDatabase = LogsDatabase.getInstance();

    public AsyncDBLogError(LogErrorEntity logErrorEntity,
                           AsyncDBInsertLogErrorListener asyncDBInsertLogErrorListener) {
        mLogErrorEntity = logErrorEntity;
        mAsyncDBInsertLogErrorListener = asyncDBInsertLogErrorListener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The insert runs only when both the listener and the entity are non-null, so a task built
        // with a null listener writes nothing.
        if (mAsyncDBInsertLogErrorListener != null && mLogErrorEntity != null) {
            this.logsDatabase.logErrorDao().insert(mLogErrorEntity);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // This is called after doInBackground has finished, whether or not a row was written.
        if (mAsyncDBInsertLogErrorListener != null) {
            mAsyncDBInsertLogErrorListener.onLogErrorInserted();
        }
    }
}
