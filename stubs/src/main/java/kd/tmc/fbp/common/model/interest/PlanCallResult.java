// Replacement for the treasury base library: a plan date with its principal.
package kd.tmc.fbp.common.model.interest;

import java.math.BigDecimal;
import java.util.Date;

public class PlanCallResult {
    private Date bizDate;
    private BigDecimal principle;
    private Boolean payInt;

    public Date getBizDate() {
        return bizDate;
    }

    public void setBizDate(Date bizDate) {
        this.bizDate = bizDate;
    }

    public BigDecimal getPrinciple() {
        return principle;
    }

    public void setPrinciple(BigDecimal principle) {
        this.principle = principle;
    }

    public Boolean getPayInt() {
        return payInt;
    }

    public void setPayInt(Boolean payInt) {
        this.payInt = payInt;
    }
}
