/*
 * Room entity for one failed request: an auto-numbered row holding a tag, the app version, the
 * response code and the request and response text. The fields are filled through the constructor
 * or setters, and toString turns a row into one semicolon-separated line that matches the header
 * from getColumns.
 */
package com.brivotra.invoicefinancing.util.logs.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.brivotra.invoicefinancing.BaseApp;

@Entity(tableName = "request_log_error")
public class RequestLogErrorEntity {

    /**
     * Left at 0 until Room assigns the generated key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String tag;
    private String appVersion;
    private int responseCode;
    private String connexionRequest;
    private String connexionResponse;

    public RequestLogErrorEntity(){}

    public RequestLogErrorEntity(String tag,
                                 int responseCode,
                                 String connexionRequest,
                                 String connexionResponse) {
        this.tag = tag;
        // The version is taken from BaseApp when the object is built, not passed in by the caller.
        this.appVersion = BaseApp.getAppVersion();
        this.responseCode = responseCode;
        this.connexionRequest = connexionRequest;
        this.connexionResponse = connexionResponse;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getConnexionRequest() {
        return connexionRequest;
    }

    public void setConnexionRequest(String connexionRequest) {
        this.connexionRequest = connexionRequest;
    }

    public String getConnexionResponse() {
        return connexionResponse;
    }

    public void setConnexionResponse(String connexionResponse) {
        this.connexionResponse = connexionResponse;
    }

    @Override
    public String toString() {
        // Fields are printed in the getColumns order (appVersion before tag), and null fields
        // appear as the text null.
        return id
                + ";" + appVersion
                + ";" + tag
                + ";" + responseCode
                + ";" + connexionRequest
                + ";" + connexionResponse + "\n";
    }

    /**
     * The header line for the rows built by toString, with the same six columns in the same order.
     */
    public static String getColumns()
    {
        return "id;appVersion;tag;responseCode;Request;Response\n";
    }
}
