/*
 * Holds the method code, URL, headers and body of one outgoing HTTP request so they can be logged.
 * toString turns the method code into its verb through the constants of InternetConnexionRequest
 * and masks password values in the body before printing, while headers are printed in their list
 * form.
 */
package com.brivotra.invoicefinancing.api.common.connection;

import java.util.Arrays;
import java.util.List;

public class ConnexionRequest {

    private final int method;
    private final String url;
    private final String body;
    private final List<HeaderRequest> headerRequests;

    /**
     * The header list is kept by reference, so changes made to it later show up in toString.
     */
    public ConnexionRequest(int method, String url, List<HeaderRequest> headerRequests, String body) {
        this.method = method;
        this.url = url;
        this.headerRequests = headerRequests;
        this.body = body;
    }

    @Override
    public String toString() {
        return "Connexion Request\n" +
                "Url : " + methodToString() + " - " + url + "\n" +
                "Headers : " + headerRequests + "\n" +
                "Body='" + hideSensitiveData(body);
    }

    /**
     * Null comes back unchanged. For each marker found, the text is kept up to and including the
     * marker's first occurrence and everything after it becomes [SENSITIVE_DATA], so
     * "user=a&password=x&lang=fr" turns into "user=a&password=[SENSITIVE_DATA]"; the next marker
     * is then searched only in that shortened text.
     */
    private String hideSensitiveData(String sentence) {
        if (sentence == null)
            return sentence;

        List<String> sensitiveData = Arrays.asList(
                "&password=",
                "\"password\":");

        for (int i = 0; i < sensitiveData.size(); i++) {
            String toHide = sensitiveData.get(i);
            if (sentence.contains(toHide)) {
                int textIndex = sentence.indexOf(toHide);
                if (textIndex != -1) {
                    sentence = sentence.substring(0, textIndex) + toHide + "[SENSITIVE_DATA]";
                }
            }
        }
        return sentence;
    }

    private List<HeaderRequest> hideSensitiveData(List<HeaderRequest> headers) {

        List<String> sensitiveData = Arrays.asList(
                "password"
        );

        if (headers != null) {
            for (int i = 0; i < headers.size(); i++) {
                HeaderRequest headerToHide = headers.get(i);
                if (sensitiveData.contains(headerToHide.getKey())) {
                    headerToHide.setValue("[SENSITIVE_DATA]");
                }
            }
        }

        return headers;
    }

    /**
     * Codes outside the four method constants print as "No Method" instead of failing.
     */
    private String methodToString() {

        switch (method) {

            case InternetConnexionRequest.METHOD_GET:
                return "GET";

            case InternetConnexionRequest.METHOD_POST:
                return "POST";

            case InternetConnexionRequest.METHOD_PUT:
                return "PUT";

            case InternetConnexionRequest.METHOD_DELETE:
                return "DELETE";

            default:
                return "No Method";

        }
    }

    public String getUrl() {
        return url;
    }
}
