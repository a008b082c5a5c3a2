/*
 * Supplies the simplest hooks for InternetConnexionRequest: a null header list becomes an empty
 * one, and each response is passed back unchanged.
 */
package com.brivotra.invoicefinancing.api.common.connection;

import java.util.ArrayList;
import java.util.List;

/**
 * Cette class sert à faire des requêtes de base
 */

public class SimpleInternetConnexionRequest extends InternetConnexionRequest {

    @Override
    public List<HeaderRequest> addDefaultHeaders(List<HeaderRequest> headers) {
        return headers == null ? new ArrayList<>() : headers;
    }

    @Override
    public ConnexionResponse checkHTTPStatus(ConnexionRequest request, ConnexionResponse connexionResponse) {
        // A null response therefore reaches the caller as null.
        return connexionResponse;
    }
}
