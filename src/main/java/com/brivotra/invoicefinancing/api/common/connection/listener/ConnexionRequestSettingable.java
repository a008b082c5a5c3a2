/*
 * Declares two connection hooks: one returns a header list with default headers added, the other
 * checks the HTTP status of a request's response and returns the response to use.
 */
package com.brivotra.invoicefinancing.api.common.connection.listener;

import com.brivotra.invoicefinancing.api.common.connection.ConnexionRequest;
import com.brivotra.invoicefinancing.api.common.connection.ConnexionResponse;
import com.brivotra.invoicefinancing.api.common.connection.HeaderRequest;

import java.util.List;

public interface ConnexionRequestSettingable {

	List<HeaderRequest> addDefaultHeaders(List<HeaderRequest> headerRequests);

	ConnexionResponse checkHTTPStatus(ConnexionRequest connexionRequest, ConnexionResponse connexionResponse);

}
