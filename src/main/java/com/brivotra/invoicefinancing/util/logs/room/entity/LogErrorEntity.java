/*
 * Plain holder for one LogError row, with a private field, getter and setter for each column of
 * that table as LogsDatabase_Impl creates it. The no-argument constructor leaves everything empty
 * for setters to fill. The three-argument one, used by Logger, stamps the running app version from
 * BaseApp and leaves id at 0.
 */
package com.brivotra.invoicefinancing.util.logs.room.entity;

import com.brivotra.invoicefinancing.BaseApp;

/**
 * One logged error: where it happened (tag, methodName), its message and the app version that logged it.
 */
public class LogErrorEntity {
    private long id;
    private String appVersion;
    private String tag;
    private String methodName;
    private String message;

    public LogErrorEntity() {
    }

    public LogErrorEntity(String tag, String methodName, String message) {
        // Read when the entity is built, not when the row is written.
        this.appVersion = BaseApp.getAppVersion();
        this.tag = tag;
        this.methodName = methodName;
        this.message = message;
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

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
