/*
 * Wraps the outcome of one HTTP call: the body read as text, the status code, whether that body
 * parsed as JSON, and, for raw downloads, an open input stream. The no-argument constructor starts
 * at STATUS_NO_CONNEXION, and the predicates compare the code with the status constants of
 * InternetConnexionRequest so callers can branch without comparing numbers.
 */
package com.brivotra.invoicefinancing.api.common.connection;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnexionResponse {

    private InputStream inputStream;
    private String response;
    private int responseCode;

    private boolean isResponseJSON;

    public ConnexionResponse(String response, int responseCode, boolean isResponseJSON) {

        this.response = response;
        this.responseCode = responseCode;
        this.isResponseJSON = isResponseJSON;
    }

    /**
     * Code 0 means no server answer at all, so isNotConnected stays true until setResponseCode
     * changes it.
     */
    public ConnexionResponse() {
        responseCode = InternetConnexionRequest.STATUS_NO_CONNEXION;
    }


    @Override
    public String toString() {

        String responseToDisplay = response;

        // An object is tried first, then an array, each printed with a one-space indent; text that
        // parses as neither, or a flag left false, shows the raw body.
        if (responseToDisplay != null && isResponseJSON) {
            try {
                JSONObject json = new JSONObject(response);
                responseToDisplay = json.toString(1);
            } catch (JSONException e) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    responseToDisplay = jsonArray.toString(1);
                } catch (JSONException ex) {
                    // Not formattable: the raw response is displayed
                }

            }
        }

        return "ConnexionResponse{" +
                "\nresponse='" + responseToDisplay + "'" +
                "\nresponseCode=" + responseCode +
                "\nisResponseJSON=" + isResponseJSON +
                '}';
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public boolean isResponseJSON() {
        return isResponseJSON;
    }

    public void setIsResponseJSON(boolean responseJSON) {
        this.isResponseJSON = responseJSON;
    }

    public boolean isNotConnected() {
        return responseCode == InternetConnexionRequest.STATUS_NO_CONNEXION;
    }

    public boolean isResponseOk() {

        // Only 200 and 201 count as success; 202 from STATUS_ACCEPTED does not.
        return responseCode == InternetConnexionRequest.STATUS_OK || responseCode == InternetConnexionRequest.STATUS_CREATED;
    }

    public boolean isResponseError() {

        // 404 is kept apart in isNotFoundError, and codes such as 498 or 500 make none of these
        // predicates true.
        return responseCode == InternetConnexionRequest.STATUS_BAD_REQUEST
                || responseCode == InternetConnexionRequest.STATUS_CONFLICT
                || responseCode == InternetConnexionRequest.STATUS_UNPROCESSABLE_ENTITY
                || responseCode == InternetConnexionRequest.STATUS_FORDBIDDEN;
    }

    public boolean isNotFoundError() {

        return responseCode == InternetConnexionRequest.STATUS_NO_FOUND;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    /**
     * sendGetDataRequest stores a stream here that is still open, so whoever reads it must also
     * close it.
     */
    public void setInputStream(InputStream value) {
        inputStream = value;
    }
}
