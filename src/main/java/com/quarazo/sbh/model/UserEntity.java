package com.quarazo.sbh.model;

/**
 * The logged-in user as the login call returns it and SpStorage keeps it.
 */
public class UserEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;
        private String mobile;
        private String home_page_link;

        public String getToken() {
            return token;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHome_page_link() {
            return home_page_link;
        }
    }
}
