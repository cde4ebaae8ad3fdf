package com.quarazo.sbh.model;

/**
 * A release to download with DownloadManager: its description and download address.
 */
public class LastVerEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String description;
        private String downloadUrl;

        public String getDescription() {
            return description;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
