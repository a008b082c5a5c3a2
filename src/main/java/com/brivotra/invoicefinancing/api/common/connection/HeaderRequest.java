package com.brivotra.invoicefinancing.api.common.connection;

import com.brivotra.invoicefinancing.ProjectConfig;

/**
 * One request header, as a key and a value.
 */
public class HeaderRequest {

    private final String key;
    private String value;

    public HeaderRequest(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The Origin header naming the backend (the backend_url setting without its trailing slash).
     */
    public static HeaderRequest generateOriginHeader() {
        String baseUrl = ProjectConfig.INSTANCE.getBaseUrl();
        return new HeaderRequest("Origin", baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return key + ": " + value;
    }
}
