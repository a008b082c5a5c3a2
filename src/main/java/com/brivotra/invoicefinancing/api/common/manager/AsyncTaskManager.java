/*
 * Keeps one process-wide static registry of background tasks and tells a single listener when work
 * starts and when none is left. Each register reports its task as busy; an unregister that leaves
 * the registry empty reports that all are done. Setting a listener replays the current state at
 * once.
 */
package com.brivotra.invoicefinancing.api.common.manager;

import android.os.AsyncTask;

import androidx.collection.ArrayMap;

import timber.log.Timber;

public class AsyncTaskManager {

	private static final String TAG = "AsyncTaskManager";

	public static void register(AsyncTask asyncTask) {
		Timber.d("Register AsyncTask");
		AsyncTaskReceiver.register(asyncTask);
	}

	public static void unregister(AsyncTask asyncTask) {
		Timber.d("Unregister AsyncTask");
		AsyncTaskReceiver.unregister(asyncTask);
	}

	public static void registerMainReceiver(AsyncTaskManagerListener listener) {
		Timber.d("Register Listener");
		AsyncTaskReceiver.setListener(listener);
	}

	public static void stopTasks() {
		AsyncTaskReceiver.stopTasks();
	}

	private static class AsyncTaskReceiver {

		private static AsyncTaskManagerListener listener;
		private static ArrayMap<AsyncTask, AsyncTaskReceiver> registrations = new ArrayMap<>();

		private AsyncTaskReceiver(AsyncTask asyncTask) {
		}

		static void register(AsyncTask asyncTask) {
			if (listener != null) {
				listener.onAsyncTasksDoingBackground(asyncTask);
			}
			AsyncTaskReceiver asyncTaskReceiver = new AsyncTaskReceiver(asyncTask);
			registrations.put(asyncTask, asyncTaskReceiver);
		}

		static void unregister(AsyncTask asyncTask) {
			AsyncTaskReceiver asyncTaskReceiver = registrations.get(asyncTask);
			if (asyncTaskReceiver != null) {
				registrations.remove(asyncTask);
			}
			// Runs whenever the registry is empty afterwards, so even unregistering an unknown
			// task then reports again.
			if (registrations.size() == 0 && listener != null) {
				listener.onAsyncTasksAllUnregister();
			}
		}

		public static void stopTasks() {
			// Forgets all registrations without cancelling the tasks or telling the listener.
			registrations = new ArrayMap<AsyncTask, AsyncTaskReceiver>();
		}

		public static void setListener(AsyncTaskManagerListener listener) {
			AsyncTaskReceiver.listener = listener;
			if (listener != null) {
				if (registrations.size() > 0) {
					// ArrayMap keeps keys in hash order, so this last entry need not be the latest
					// registered task.
					listener.onAsyncTasksDoingBackground(registrations.keyAt(registrations.size() - 1));
				} else {
					listener.onAsyncTasksAllUnregister();
				}
			}
		}
	 }
}
