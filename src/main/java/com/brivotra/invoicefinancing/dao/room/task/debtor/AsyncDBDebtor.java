/*
 * Runs one debtor database operation off the main thread and reports the result to a listener.
 * Each constructor stores its inputs plus exactly one listener, and which listener is set selects
 * the operation. doInBackground does the work and keeps results in fields, then onPostExecute,
 * which AsyncTask runs on the main thread afterwards, reads those fields and calls the matching
 * callback. Both methods test the listeners in the same order, so the work and the callback stay
 * paired. An AsyncTask runs only once, so each operation needs a new instance.
 */
package com.brivotra.invoicefinancing.dao.room.task.debtor;

import android.os.AsyncTask;

import com.brivotra.invoicefinancing.dao.room.AppDatabase;
import com.brivotra.invoicefinancing.dao.room.task.debtor.listener.AsyncDBDebtorCanListener;
import com.brivotra.invoicefinancing.dao.room.task.debtor.listener.AsyncDBDebtorReferenceExistListener;
import com.brivotra.invoicefinancing.dao.room.task.debtor.listener.AsyncDBDeleteDebtorListener;
import com.brivotra.invoicefinancing.dao.room.task.debtor.listener.AsyncDBGetDebtorListListener;
import com.brivotra.invoicefinancing.dao.room.task.debtor.listener.AsyncDBGetDebtorListener;
import com.brivotra.invoicefinancing.dao.room.task.debtor.listener.AsyncDBGetDebtorsToPostListener;
import com.brivotra.invoicefinancing.dao.room.task.debtor.listener.AsyncDBGetDebtorsToPutListener;
import com.brivotra.invoicefinancing.dao.room.task.debtor.listener.AsyncDBUpdateDebtorListener;
import com.brivotra.invoicefinancing.model.business.Debtor;
import com.brivotra.invoicefinancing.preferences.UserData;

import java.util.List;

public class AsyncDBDebtor extends AsyncTask<Void, Integer, Void> {

    /**
     * Result of the limit check; stays false unless the limit branch runs.
     */
    private boolean canCreateNewDebtor = false;
    /**
     * Result of the reference check, passed unchanged to the reference listener.
     */
    private boolean isDebtorReferenceExistForAnOtherDebtor;
    /**
     * When true, delete removes the row even if the debtor has a debtor id, instead of flagging it
     * as deleted.
     */
    private boolean isForceDelete = false;
    private String reference;
    /**
     * Optional filter for the list query; null loads every debtor.
     */
    private String searchString;
    /**
     * Shared result slot for the list and to-post queries, and for the to-put branch.
     */
    private List<Debtor> debtors;
    /**
     * Input for update, reference check and delete, and output of the single lookup; the delete
     * branch can set it to null.
     */
    private Debtor debtor;
    private long debtorId;
    /**
     * Taken when the task is constructed, so AppDatabase.getInstance must already work at that
     * point.
     */
    private final AppDatabase appDatabase = AppDatabase.getInstance();

    private AsyncDBGetDebtorsToPutListener asyncDBGetDebtorsToPutListener;
    private AsyncDBGetDebtorsToPostListener asyncDBGetDebtorsToPostListener;
    private AsyncDBGetDebtorListener asyncDBGetDebtorListener;
    private AsyncDBGetDebtorListListener asyncDBGetDebtorListListener;
    private AsyncDBDebtorCanListener asyncDBDebtorCanListener;
    private AsyncDBUpdateDebtorListener asyncDBUpdateDebtorListener;
    private AsyncDBDebtorReferenceExistListener asyncDBDebtorReferenceExistListener;
    private AsyncDBDeleteDebtorListener asyncDBDeleteDebtorListener;

    /**
     * Looks up one debtor by row id; the result arrives through debtorLoaded.
     */
    public AsyncDBDebtor(long debtorId, AsyncDBGetDebtorListener asyncDBGetDebtorListener) {
        this.debtorId = debtorId;
        this.asyncDBGetDebtorListener = asyncDBGetDebtorListener;
    }

    /**
     * Checks the user's debtor limit; the answer arrives through one of the two listener
     * callbacks.
     */
    public AsyncDBDebtor(AsyncDBDebtorCanListener asyncDBDebtorCanListener) {
        this.asyncDBDebtorCanListener = asyncDBDebtorCanListener;
    }

    /**
     * Loads the debtors returned by getAllDebtorsToPost.
     */
    public AsyncDBDebtor(AsyncDBGetDebtorsToPostListener asyncDBGetDebtorsToPostListener) {
        this.asyncDBGetDebtorsToPostListener = asyncDBGetDebtorsToPostListener;
    }

    /**
     * Inserts or updates the given debtor, which must not be null because doInBackground reads its
     * id.
     */
    public AsyncDBDebtor(Debtor debtor, AsyncDBUpdateDebtorListener asyncDBUpdateDebtorListener) {
        this.debtor = debtor;
        this.asyncDBUpdateDebtorListener = asyncDBUpdateDebtorListener;
    }

    /**
     * Passes the debtor and reference to AppDatabase.isDebtorReferenceExistForAnOtherDebtor and
     * reports the boolean it returns.
     */
    public AsyncDBDebtor(Debtor debtor, String reference, AsyncDBDebtorReferenceExistListener asyncDBDebtorReferenceExistListener) {
        this.debtor = debtor;
        this.reference = reference;
        this.asyncDBDebtorReferenceExistListener = asyncDBDebtorReferenceExistListener;
    }

    public AsyncDBDebtor(Debtor debtor, boolean isForceDelete, AsyncDBDeleteDebtorListener asyncDBDeleteDebtorListener) {
        this.debtor = debtor;
        this.isForceDelete = isForceDelete;
        this.asyncDBDeleteDebtorListener = asyncDBDeleteDebtorListener;
    }

    /**
     * A null searchString loads all debtors instead of filtering.
     */
    public AsyncDBDebtor(String searchString, AsyncDBGetDebtorListListener asyncDBGetDebtorListListener) {
        this.searchString = searchString;
        this.asyncDBGetDebtorListListener = asyncDBGetDebtorListListener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The first non-null listener picks the work; this order must match the one in
        // onPostExecute.
        if (asyncDBGetDebtorListener != null) {
            debtor = appDatabase.getDebtor(debtorId);
        } else if (asyncDBGetDebtorListListener != null) {
            if (searchString == null) {
                debtors = appDatabase.debtorDao().getAllDebtors();
            } else {
                // Wraps the term in % wildcards, so a search for acme is passed to the DAO as
                // %acme%.
                debtors = appDatabase.debtorDao().getAllDebtors("%" + searchString + "%");
            }
        } else if (asyncDBDebtorReferenceExistListener != null) {
            isDebtorReferenceExistForAnOtherDebtor = appDatabase.isDebtorReferenceExistForAnOtherDebtor(debtor, reference);
        } else if (asyncDBGetDebtorsToPostListener != null) {
            debtors = appDatabase.debtorDao().getAllDebtorsToPost();
        } else if (asyncDBGetDebtorsToPutListener != null) {
            debtors = appDatabase.debtorDao().getAllDebtorsToPut();
        } else if (asyncDBUpdateDebtorListener != null) {
            // An id of 0 marks a debtor not yet stored: it is inserted and the returned row id is
            // copied back, so the listener sees the saved id. Any other id updates the existing
            // row.
            if (debtor.getId() == 0) {
                debtor.setId(appDatabase.debtorDao().insert(debtor));
            } else {
                appDatabase.debtorDao().update(debtor);
            }
            // Error records attached to the debtor are deleted once the debtor itself has been
            // saved.
            if (debtor.getErrors() != null) {
                appDatabase.errorDao().delete(debtor.getErrors());
            }
        } else if (asyncDBDebtorCanListener != null) {
            // A limit of 0 means no limit. With a limit of 5, five stored debtors block creation
            // and four allow it. If counting throws, the count stays 0, so creation is allowed
            // whenever the limit is positive.
            int maxDebtors = UserData.getMaxDebtors();
            int debtorCount = 0;
            try {
                debtorCount = appDatabase.debtorDao().getAllDebtors().size();
            } catch (Exception e) {
            }
            // No limit
            if (maxDebtors == 0) {
                canCreateNewDebtor = true;
            } else if (debtorCount >= maxDebtors) {
                canCreateNewDebtor = false;
            } else {
                canCreateNewDebtor = true;
            }

        } else if (asyncDBDeleteDebtorListener != null) {
            // With no debtor id the row is removed and the listener receives null. With force
            // delete the row is removed and the debtor is still reported. Otherwise the debtor is
            // flagged as deleted and kept through an update.
            if (debtor.getDebtorId() == null) {
                AppDatabase.getInstance().delete(debtor);
                debtor = null;
            } else if (isForceDelete) {
                AppDatabase.getInstance().delete(debtor);
            } else {
                debtor.flagAsDeleted(true);
                AppDatabase.getInstance().debtorDao().update(debtor);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the main thread after doInBackground returns, so the listeners are called there
        // and can read the fields doInBackground filled.
        super.onPostExecute(aVoid);

        if (asyncDBGetDebtorListener != null) {
            asyncDBGetDebtorListener.debtorLoaded(debtor);
        } else if (asyncDBGetDebtorListListener != null) {
            asyncDBGetDebtorListListener.debtorListLoaded(debtors);
        } else if (asyncDBDebtorReferenceExistListener != null) {
            asyncDBDebtorReferenceExistListener.debtorLoaded(isDebtorReferenceExistForAnOtherDebtor);
        } else if (asyncDBGetDebtorsToPostListener != null) {
            asyncDBGetDebtorsToPostListener.debtorsToPost(debtors);
        } else if (asyncDBGetDebtorsToPutListener != null) {
            asyncDBGetDebtorsToPutListener.debtorsToPut(debtors);
        } else if (asyncDBUpdateDebtorListener != null) {
            asyncDBUpdateDebtorListener.onDebtorUpdated(debtor);
        } else if (asyncDBDebtorCanListener != null) {
            // Exactly one of the two callbacks fires, chosen by the flag set in doInBackground.
            if (canCreateNewDebtor) {
                asyncDBDebtorCanListener.canCreateNewDebtor();
            } else {
                asyncDBDebtorCanListener.cannotCreateNewDebtor();
            }
        } else if (asyncDBDeleteDebtorListener != null) {
            asyncDBDeleteDebtorListener.onDebtorDeleted(debtor);
        }
    }
}
