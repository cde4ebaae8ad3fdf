package com.quarazo.sbh.model;

/**
 * The newest release the server offers, in result; none when the server has no release.
 */
public class VersionUpdateEntity extends BaseEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int edition_code;
        private String edition;
        private String content;
        private String url;

        public int getEdition_code() {
            return edition_code;
        }

        public String getEdition() {
            return edition;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
