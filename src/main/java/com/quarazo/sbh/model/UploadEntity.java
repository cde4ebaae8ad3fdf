/*
 * Response model for file uploads, carrying the server's response_data string beside the base
 * entity fields.
 */
package com.quarazo.sbh.model;

public class UploadEntity extends BaseEntity {
    private String response_data;

    public String getResponse_data() {
        return response_data;
    }

    public void setResponse_data(String response_data) {
        this.response_data = response_data;
    }
}
