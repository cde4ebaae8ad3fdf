/*
 * Serializable response model for the bookkeeping statistics, with income and expenditure totals
 * nested in a DataBean under data.
 */
package com.quarazo.sbh.model.home;

import android.text.TextUtils;

import com.quarazo.sbh.model.BaseEntity;

import java.io.Serializable;

public class StatisticsBean extends BaseEntity implements Serializable {
    /**
     * Null until set; getData gives no default, so callers must check it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String expenditureTotal;
        private String incomeTotal;

        public String getExpenditureTotal() {
            // A null or empty total reads as "0.00", so callers can display it without a check; a
            // stored value comes back unchanged.
            return TextUtils.isEmpty(expenditureTotal) ? "0.00" : expenditureTotal;
        }

        public void setExpenditureTotal(String expenditureTotal) {
            this.expenditureTotal = expenditureTotal;
        }

        public String getIncomeTotal() {
            return TextUtils.isEmpty(incomeTotal)  ? "0.00" : incomeTotal;
        }

        public void setIncomeTotal(String incomeTotal) {
            this.incomeTotal = incomeTotal;
        }
    }
}
