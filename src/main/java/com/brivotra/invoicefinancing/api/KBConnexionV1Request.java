package com.brivotra.invoicefinancing.api;

import com.brivotra.invoicefinancing.api.common.connection.ConnexionRequest;
import com.brivotra.invoicefinancing.api.common.connection.ConnexionResponse;
import com.brivotra.invoicefinancing.api.common.connection.HeaderRequest;
import com.brivotra.invoicefinancing.api.common.connection.InternetConnexionRequest;
import com.brivotra.invoicefinancing.preferences.LoginData;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests to the v1 API outside Retrofit (file downloads), authorised by the company token.
 */
public class KBConnexionV1Request extends InternetConnexionRequest {

    /**
     * Returns a new mutable list, since the caller appends to it.
     */
    @Override
    public List<HeaderRequest> addDefaultHeaders(List<HeaderRequest> headerRequests) {
        List<HeaderRequest> headers = headerRequests == null ? new ArrayList<>() : new ArrayList<>(headerRequests);
        String token = LoginData.getToken();
        if (token != null) {
            headers.add(new HeaderRequest("Authorization", "Bearer " + token));
        }
        return headers;
    }

    @Override
    public ConnexionResponse checkHTTPStatus(ConnexionRequest connexionRequest, ConnexionResponse connexionResponse) {
        return connexionResponse;
    }
}
