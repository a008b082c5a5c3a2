/*
 * Downloads a document's PDF in the background behind a progress dialog and saves it in the PDF
 * directory under the given file name. doInBackground fetches the data and copies any body stream
 * to the file, clearing the stream once copied. onPostExecute dismisses the dialog and maps the
 * response to one listener callback. Cancelling the dialog cancels the task, so onCancelled runs
 * instead and no callback fires.
 */
package com.brivotra.invoicefinancing.api.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.brivotra.invoicefinancing.BaseApp;
import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.api.KBConnexionV1Request;
import com.brivotra.invoicefinancing.api.KBConnexionV3Request;
import com.brivotra.invoicefinancing.api.common.connection.ConnexionResponse;
import com.brivotra.invoicefinancing.api.download.listener.AsyncDownloadPDFFileListener;
import com.brivotra.invoicefinancing.util.PdfFileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AsyncDownloadPDFFile extends AsyncTask<String, Integer, ConnexionResponse>
	implements DialogInterface.OnCancelListener {

	private final ProgressDialog mDialog;
	private final String mFileName;
	private final long mDocumentId;
	private final int mFileType;
	private AsyncDownloadPDFFileListener listener;

	public AsyncDownloadPDFFile(Context context, long documentId, String fileName, int fileType) {
		this.mFileName = fileName;
		this.mDocumentId = documentId;
		this.mFileType = fileType;
		mDialog = new ProgressDialog(context);
		// Cancelling the dialog reaches onCancel below, which cancels the task.
		mDialog.setOnCancelListener(this);
	}

	@Override
	protected void onPreExecute() {
		mDialog.setMessage(BaseApp.getContext().getString(R.string.message_pdf_downloading));
		mDialog.show();
	}

	@Override
	protected void onPostExecute(ConnexionResponse connexionResponse) {
		if (mDialog.isShowing()) {
			mDialog.dismiss();
		}
		if (listener != null) {
			if (connexionResponse != null) {
				// writeFile clears the stream only after a full copy, so an OK response with a
				// null stream means the file was saved.
				if (connexionResponse.isResponseOk() && connexionResponse.getInputStream() == null) {
					listener.onDownloadPDFFileSuccess(mDocumentId, mFileName, mFileType);
				} else if (connexionResponse.isNotFoundError()) {
					listener.onDocumentNotFoundError(mDocumentId);
				} else {
					listener.onDownloadFilePDFFail();
				}
			} else {
				listener.onDownloadFilePDFFail();
			}
		}
	}

	@Override
	protected ConnexionResponse doInBackground(String... params) {
		ConnexionResponse connexionResponse = null;
		try {
			// Calling with no parameter throws here, and the catch turns that into a null result,
			// which is reported as a failure.
			String urlAction = params[0];
			if (urlAction != null) {
				// Any URL with v1 anywhere in it, such as .../v1/documents/5, uses the V1 request,
				// and all others use V3.
				if (urlAction.contains("v1")) {
					connexionResponse = new KBConnexionV1Request().sendGetDataRequest(urlAction);
				} else {
					connexionResponse = new KBConnexionV3Request().sendGetDataRequest(urlAction);
				}
			}
			if (connexionResponse != null && connexionResponse.getInputStream() != null) {
				writeFile(connexionResponse, PdfFileHelper.getPdfDirFile());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return connexionResponse;
	}

	private void writeFile(ConnexionResponse connexionResponse, File directory) throws IOException {
		// FileOutputStream truncates an existing file of the same name, so a repeat download
		// overwrites it.
		File targetFile = new File(directory, mFileName);
		boolean written = false;
		try {
			FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
			try {
				final int BUFFER_SIZE = 1024;
				byte[] buffer = new byte[BUFFER_SIZE];
				int len;
				while ((len = connexionResponse.getInputStream().read(buffer)) != -1) {
					fileOutputStream.write(buffer, 0, len);
				}
			} finally {
				fileOutputStream.close();
			}
			written = true;
		} finally {
			// The response stream is closed whether or not the copy succeeded, and the target file
			// is deleted if any step before this threw.
			connexionResponse.getInputStream().close();
			if (!written) {
				targetFile.delete();
			}
		}
		connexionResponse.setInputStream(null);
	}

	@Override
	protected void onCancelled() {
		if (mDialog.isShowing()) {
			mDialog.dismiss();
		}
		super.onCancelled();
	}

	public void setListener(AsyncDownloadPDFFileListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		cancel(true);
	}
}
