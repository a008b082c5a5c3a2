/*
 * Outcomes of the PDF download task: failure, success with the document's id, file name and type,
 * or not found.
 */
package com.brivotra.invoicefinancing.api.download.listener;

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener;

public interface AsyncDownloadPDFFileListener extends NoInternetConnectionListener {

	void onDownloadFilePDFFail();

	void onDownloadPDFFileSuccess(long documentId, String mFileName, int mFileType);

	void onDocumentNotFoundError(long documentId);

}
