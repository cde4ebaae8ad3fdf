/*
 * The reply has three nested levels. DataBean holds the two lists, each ListData is one day with
 * its date, total and entries, and each ItemData is one entry with its type, location and amount.
 * Totals and amounts are held as strings, so any arithmetic on them needs parsing first.
 */
package com.quarazo.sbh.model.home;

import com.quarazo.sbh.model.BaseEntity;

import java.util.List;

/**
 * The user's spendings and incomes, each grouped by day with the day's total.
 */
public class AccountingBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListData> expenditureData;
        private List<ListData> incomeData;

        public List<ListData> getExpenditureData() {
            return expenditureData;
        }

        public List<ListData> getIncomeData() {
            return incomeData;
        }
    }

    public static class ListData {
        private String date;
        private String total;
        /**
         * The day's entries. The total is a separate field, and nothing in this class sums these
         * amounts.
         */
        private List<ItemData> data;

        public String getDate() {
            return date;
        }

        public String getTotal() {
            return total;
        }

        public List<ItemData> getData() {
            return data;
        }
    }

    public static class ItemData {
        private String type;
        private String location;
        private String amount;

        public String getType() {
            return type;
        }

        public String getLocation() {
            return location;
        }

        public String getAmount() {
            return amount;
        }
    }
}
