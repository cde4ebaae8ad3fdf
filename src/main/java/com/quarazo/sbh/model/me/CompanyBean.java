package com.quarazo.sbh.model.me;

import com.quarazo.sbh.model.BaseEntity;

/**
 * The company behind the app and its record number, shown on the about screen.
 */
public class CompanyBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String company;
        private String record;

        public String getCompany() {
            return company;
        }

        public String getRecord() {
            return record;
        }
    }
}
