/*
 * Runs HTTP and HTTPS calls through HttpURLConnection for subclasses that supply the default
 * headers and the status check through ConnexionRequestSettingable. sendRequest opens a connection
 * with 30-second timeouts, sets the verb, headers and any body, reads the success or error stream
 * into text, flags whether that text is JSON, and hands a ConnexionRequest and ConnexionResponse
 * to checkHTTPStatus before cancel closes everything. The connection, its stream and the header
 * list are fields, so one instance handles one request at a time. sendGetDataRequest instead
 * leaves the stream open inside the response for downloads.
 */
package com.brivotra.invoicefinancing.api.common.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brivotra.invoicefinancing.api.common.connection.listener.ConnexionRequestSettingable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public abstract class InternetConnexionRequest implements ConnexionRequestSettingable {


    /** Constants **/
    private static final int JSON_FORMAT = 0;
    private static final int IMG_FORMAT = 1;
    /** METHODS */
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;
    public static final int METHOD_PUT = 2;
    public static final int METHOD_DELETE = 3;

    /** STATUS */
    public static final int STATUS_NO_CONNEXION = 0;
    /**
     * From 200 up these are HTTP statuses compared with getResponseCode; the 0 above stands for no
     * answer and is the ConnexionResponse default.
     */
    public static final int STATUS_OK = 200;
    public static final int STATUS_CREATED = 201;
    public static final int STATUS_ACCEPTED= 202;
    public static final int STATUS_BAD_REQUEST = 400;
    public static final int STATUS_NO_FOUND = 404;
    public static final int STATUS_CONFLICT= 409;
    public static final int STATUS_UNPROCESSABLE_ENTITY= 422;
    public static final int STATUS_FORDBIDDEN = 403;
    public static final int STATUS_TOKEN_INVALID = 498;
    public static final int STATUS_UNEXPECTED= 500;
    /** Attributes **/
    private HttpsURLConnection httpsConnection = null;
    /**
     * Set while a request runs and reset to null by cancel; the URL scheme decides which of the
     * two is used.
     */
    private HttpURLConnection httpConnection = null;
    private InputStream inputStream = null;

    /**
     * Replaced in addRequestProperty by the list that addDefaultHeaders returns and then appended
     * to; with SimpleInternetConnexionRequest that is the caller's own list, so a list passed
     * twice gains another Origin entry on each call.
     */
    private List<HeaderRequest> headers;

    /** Méthodes **/
    public InternetConnexionRequest() {
    }

    /**
     * Test if the application is connect to internet
     *
     * @return true if connected to Internet
     */
    public static boolean isConnected(Context context) {
        boolean result = true;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // Test en fonction du réseau actif
            result = networkInfo != null && networkInfo.isConnected();

        } catch (Exception e) {
            // Any failure, such as a null context or a missing connectivity service, is reported
            // as not connected.
            result = false;
        }

        return result;
    }

    /**
     * Methode qui permet de convertir un flux d'entree InputStream en String
     *
     * @param inputStream flux en entre
     * @return String converti
     * @throws IOException
     */
    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
        String line = "";
        StringBuilder result = new StringBuilder();
        // readLine drops line breaks, so "a\nb" comes back as "ab"; bytes are decoded with the
        // platform default charset.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        while ((line = bufferedReader.readLine()) != null)
            result.append(line);
        inputStream.close();
        return result.toString();
    }

    public void cancel() {

        // Each step catches its own failure, so a stream that fails to close still lets the
        // connection be disconnected.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        try {

            if (httpsConnection != null) {
                httpsConnection.disconnect();
                httpsConnection = null;
            } else if (httpConnection != null) {
                httpConnection.disconnect();
                httpConnection = null;
            }

        } catch (Exception ex) { /* Fail gently */ }
    }

    /**
     * Returns null when the URL is malformed, the connection throws, or there is no readable
     * stream and checkHTTPStatus leaves that null in place. Otherwise the response carries the
     * decoded body, and checkHTTPStatus gets the last word and may replace it.
     */
    protected ConnexionResponse sendRequest(final int method, String url, List<HeaderRequest> headers, String content) {
        this.headers = headers;
        ConnexionResponse response = null;
        int responseCode;
        boolean isResponseJSON;

        URL httpsUrl;
        try {
            httpsUrl = new URL(url);
            //Les représentations HTTPS et HTTP du protocole ne peuvent être traités de la même manière.

            if ("https".equalsIgnoreCase(httpsUrl.getProtocol())) {
                // When a body was sent, getOutputStream has already opened the connection, so
                // connect() adds nothing; without a body the connection opens here.
                httpsConnection = getHttpsURLConnection(httpsUrl, content, method, InternetConnexionRequest.JSON_FORMAT);
                try {
                    httpsConnection.connect();
                    responseCode = httpsConnection.getResponseCode();
                    Timber.d(httpsConnection.getRequestMethod());
                    // Codes below 400 are read from the normal stream; from 400 up getInputStream
                    // throws, so the error stream is read instead, and it may be null when the
                    // server sent no body.
                    if (responseCode < 400 ) {
                        this.inputStream = httpsConnection.getInputStream();
                    } else {
                        this.inputStream = httpsConnection.getErrorStream();
                    }
                    Timber.d(httpsConnection.getRequestMethod());

                    // Récupération des données à partir du rapport du serveur
                    if (inputStream != null) {
                        String stringResponse = convertInputStreamToString(inputStream);
                        isResponseJSON = isJsonValid(stringResponse);
                        response = new ConnexionResponse(stringResponse, responseCode, isResponseJSON);
                    }

                    // The request is built after addRequestProperty extended the headers, so its
                    // log also shows Origin and Content-Type; with no readable stream the response
                    // passed on is still null.
                    ConnexionRequest request = new ConnexionRequest(method, url, this.headers, content);
                    response = checkHTTPStatus(request, response);
                } finally {
                    // Runs on success and on exceptions alike; the body string was fully read
                    // before, so closing here loses nothing.
                    cancel();
                }
            } else {
                // Same flow as the HTTPS branch minus the method debug logs; any scheme other than
                // https ends up here.
                httpConnection = getHttpURLConnection(httpsUrl, content, method, InternetConnexionRequest.JSON_FORMAT);
                try {
                    httpConnection.connect();

                    responseCode = httpConnection.getResponseCode();

                    if (responseCode < 400 ) {
                        this.inputStream = httpConnection.getInputStream();
                    } else {
                        this.inputStream = httpConnection.getErrorStream();
                    }

                    // Récupération des données à partir du rapport du serveur
                    if (inputStream != null) {
                        String stringResponse = convertInputStreamToString(inputStream);
                        isResponseJSON = isJsonValid(stringResponse);
                        response = new ConnexionResponse(stringResponse, responseCode, isResponseJSON);
                    }

                    ConnexionRequest request = new ConnexionRequest(method, url, this.headers, content);
                    response = checkHTTPStatus(request, response);
                } finally {
                    cancel();
                }
            }

        } catch (IOException e) {
            // A bad URL throws MalformedURLException, which is an IOException, so it also ends
            // here with a null result.
            e.printStackTrace();
        }

        return response;
    }

    private HttpsURLConnection getHttpsURLConnection(URL httpsUrl, String content, int method, int formatType) throws IOException {
        HttpsURLConnection httpsConnection;
        OutputStream os;
        BufferedWriter writer;


        httpsConnection = (HttpsURLConnection) httpsUrl.openConnection();
        // 30000 ms, that is 30 seconds, both for connecting and for each wait on incoming data.
        httpsConnection.setReadTimeout(30000);/*millisecondes*/
        httpsConnection.setConnectTimeout(30000);/*millisecondes*/
        httpsConnection.setDoInput(true);

        // An unknown method code leaves the connection's default verb, GET.
        switch (method) {

            case InternetConnexionRequest.METHOD_POST:
                httpsConnection.setRequestMethod("POST");
                break;

            case InternetConnexionRequest.METHOD_PUT:
                httpsConnection.setRequestMethod("PUT");
                break;

            case InternetConnexionRequest.METHOD_GET:
                httpsConnection.setRequestMethod("GET");
                break;

            case InternetConnexionRequest.METHOD_DELETE:
                httpsConnection.setRequestMethod("DELETE");
                break;

            default:
                break;
        }

        // Headers have to be set before the body is written, because getOutputStream opens the
        // connection and request properties can no longer change after that.
        addRequestProperty(httpsConnection, formatType);

        // A null body sends nothing and leaves doOutput off, while an empty string still opens the
        // output stream. Closing the writer also closes os, so the later os.close() has no further
        // effect.
        if (content != null) {
            // Envoie de  données au serveur
            httpsConnection.setDoOutput(true);
            os = httpsConnection.getOutputStream();
            // Ecriture des données
            writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
            writer.write(content);
            writer.flush();
            writer.close();
            os.close();
        }

        return httpsConnection;
    }

    private HttpURLConnection getHttpURLConnection(URL httpUrl, String content, int method, int formatType) throws IOException {
        HttpURLConnection httpURLConnection;
        OutputStream os;
        BufferedWriter writer;

        httpURLConnection = (HttpURLConnection) httpUrl.openConnection();
        httpURLConnection.setReadTimeout(30000);/*millisecondes*/
        httpURLConnection.setConnectTimeout(30000);/*millisecondes*/
        httpURLConnection.setDoInput(true);

        switch (method) {

            case InternetConnexionRequest.METHOD_POST:
                httpURLConnection.setRequestMethod("POST");
                break;

            case InternetConnexionRequest.METHOD_PUT:
                httpURLConnection.setRequestMethod("PUT");
                break;

            case InternetConnexionRequest.METHOD_GET:
                httpURLConnection.setRequestMethod("GET");
                break;

            case InternetConnexionRequest.METHOD_DELETE:
                httpURLConnection.setRequestMethod("DELETE");
                break;

            default:
                break;
        }

        // Set before addRequestProperty, so for JSON_FORMAT the JSON Content-Type from the header
        // list is applied after it; for IMG_FORMAT this form type stays.
        httpURLConnection.setRequestProperty("Content-type", "application/x-www-form-urlencoded");

        addRequestProperty(httpURLConnection, formatType);

        if (content != null) {
            // Envoie de  données au serveur
            httpURLConnection.setDoOutput(true);
            os = httpURLConnection.getOutputStream();
            // Ecriture des données
            writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
            writer.write(content);
            writer.flush();
            writer.close();
            os.close();
        }

        return httpURLConnection;
    }

    /**
     * Methode pour le téléchargement de données essentiellement des images
     **/
    public ConnexionResponse sendGetDataRequest(final String url) {
        // This local stream shadows the field, so cancel() never closes it; the connection is not
        // disconnected either, and the stream travels in the response for the caller to read and
        // close.
        ConnexionResponse connexionResponse = null;

        URL dataUrl;
        InputStream inputStream = null;
        try {
            dataUrl = new URL(url);

            //Si la connexion concerne l'https
            if ("https".equalsIgnoreCase(dataUrl.getProtocol())) {
                HttpsURLConnection httpsConnection = getHttpsURLConnection(dataUrl, null, InternetConnexionRequest.METHOD_GET, InternetConnexionRequest.IMG_FORMAT);
                httpsConnection.connect();

                // Only the HTTPS branch checks for 404, returning a response with code 404 and no
                // stream. On the plain branch getInputStream throws for codes from 400 up, and the
                // catch returns null.
                if (httpsConnection.getResponseCode() == InternetConnexionRequest.STATUS_NO_FOUND) {
                    connexionResponse = new ConnexionResponse(null, InternetConnexionRequest.STATUS_NO_FOUND, true);
                } else {
                    //Récupération du report
                    inputStream = httpsConnection.getInputStream();
                }

            } else {
                HttpURLConnection httpURLConnection = getHttpURLConnection(dataUrl, null, InternetConnexionRequest.METHOD_GET, InternetConnexionRequest.IMG_FORMAT);
                httpURLConnection.connect();
                //Récupération du report
                inputStream = httpURLConnection.getInputStream();
            }

            if (inputStream != null) {
                // Any code other than 404 that yields a stream is recorded as 200, so a 201 from
                // the server becomes STATUS_OK here.
                connexionResponse = new ConnexionResponse(null, InternetConnexionRequest.STATUS_OK, true);
            }

            ConnexionRequest request = new ConnexionRequest(InternetConnexionRequest.METHOD_GET, url, null, "Image Request");

            if (connexionResponse != null) {
                connexionResponse.setInputStream(inputStream);
            }

            connexionResponse = checkHTTPStatus(request, connexionResponse);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return connexionResponse;
    }

    /** Méthode qui ajoute des entêtes à une requêtes*/
    private void addRequestProperty(HttpsURLConnection conn, int formatType) {

        // addDefaultHeaders may create or extend the list; a null list must come back as a real
        // list, or the add below throws.
        headers = addDefaultHeaders(headers);
        headers.add(HeaderRequest.generateOriginHeader());

        if (formatType == InternetConnexionRequest.JSON_FORMAT) {
            headers.add(new HeaderRequest("Content-Type", "application/json"));
        }
        // setRequestProperty replaces an earlier value under the same key, so later entries win:
        // the appended Content-Type overrides one the caller passed under that exact name.
        int headersLength = headers.size();

        for (int i = 0; i < headersLength; i++) {
            HeaderRequest request = headers.get(i);
            conn.setRequestProperty(request.getKey(), request.getValue());
        }
    }

    /** Méthode qui ajoute des entêtes à une requêtes http*/
    private void addRequestProperty(HttpURLConnection conn, int formatType) {

        headers = addDefaultHeaders(headers);
        headers.add(HeaderRequest.generateOriginHeader());

        if (formatType == InternetConnexionRequest.JSON_FORMAT) {
            headers.add(new HeaderRequest("Content-Type", "application/json"));
        }

        int headersLength = headers.size();

        for (int i = 0; i < headersLength; i++) {
            HeaderRequest request = headers.get(i);
            conn.setRequestProperty(request.getKey(), request.getValue());
        }
    }

    private boolean isJsonValid(final String json) {

        // Empty text is not JSON. Otherwise the text counts as valid if it parses as an object or,
        // failing that, as an array, so "[1,2]" passes and "ok" fails.
        if (json == null | json.equalsIgnoreCase("")) {
            return false;
        } else {
            try {
                new JSONObject(json);
            } catch (JSONException ex) {
                try {
                    new JSONArray(json);
                } catch (JSONException ex1) {
                    ex1.printStackTrace();
                    return false;
                }
            }
            return true;
        }
    }



}
