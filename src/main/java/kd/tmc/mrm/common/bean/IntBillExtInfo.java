/*
 * Wraps an interest bill and its detail lines with floating-rate data. clone builds the wrapper
 * from a plain bill: it copies the header values, shares the bill's detail list, and turns each
 * detail into an IntBillDetailExtInfo held in a parallel extDetails list. Each extended detail
 * adds a floating rate, floating interest, a pair of rate adjustment dates and an observation
 * offset. From these it derives the adjustment day count and the total of base plus floating
 * interest.
 */
package kd.tmc.mrm.common.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.tmc.fbp.common.model.interest.IntBillDetailInfo;
import kd.tmc.fbp.common.model.interest.IntBillInfo;
import kd.tmc.fbp.common.util.DateUtils;
import kd.tmc.fbp.common.util.EmptyUtil;

/**
 * @description: 计息单扩展信息
 */
public class IntBillExtInfo extends IntBillInfo {

    /* 明细利息扩展信息，明细列表为空不处理 */
    private List<IntBillDetailExtInfo> extDetails;

    /* 浮动利息 */
    private BigDecimal floatInt = BigDecimal.ZERO;

    public List<IntBillDetailExtInfo> getExtDetails() {
        return extDetails;
    }

    public IntBillExtInfo setExtDetails(List<IntBillDetailExtInfo> details) {
        this.extDetails = details;
        return this;
    }

    public BigDecimal getFloatInt() {
        return floatInt;
    }

    public IntBillExtInfo setFloatInt(BigDecimal floatInt) {
        this.floatInt = floatInt;
        return this;
    }

    public IntBillExtInfo() {
    }

    /**
     * Copies only the business date, begin and end dates, amount and sequence. Details and
     * extDetails stay unset and floatInt stays zero, so clone must be used when the detail lines
     * are needed.
     */
    public IntBillExtInfo(IntBillInfo billInfo) {
        setBizDate(billInfo.getBizDate());
        setBeginDate(billInfo.getBeginDate());
        setEndDate(billInfo.getEndDate());
        setAmount(billInfo.getAmount());
        setSeq(billInfo.getSeq());
    }

    /**
     * When the source has no details, the result has neither details nor extDetails. Otherwise
     * both are filled, and the details are the same list object the source returned.
     */
    public static IntBillExtInfo clone(IntBillInfo billInfo) {
        IntBillExtInfo extInfo = new IntBillExtInfo(billInfo);
        List<IntBillDetailInfo> details = billInfo.getDetails();
        if (EmptyUtil.isEmpty(details)) {
            return extInfo;
        }
        extInfo.setDetails(details);
        // 初始化扩展明细
        extInfo.initExtDetails(details);

        return extInfo;
    }

    /**
     * @description: 初始化扩展明细
     */
    public void initExtDetails(List<IntBillDetailInfo> details) {
        // Builds one extended detail per input detail in the same order, so index i of extDetails
        // matches index i of the details. A null list throws NullPointerException at size().
        List<IntBillDetailExtInfo> extDetailList = new ArrayList<>(details.size());
        details.forEach(d -> extDetailList.add(IntBillDetailExtInfo.build(d)));

        this.setExtDetails(extDetailList);
    }

    /**
     * @description: 扩展明细信息
     */
    public static class IntBillDetailExtInfo extends IntBillDetailInfo {

        // 浮动利率
        private BigDecimal floatRate;

        // 浮动利息
        private BigDecimal floatInt;

        // 利率调整起始日
        private Date beginConfirmDate;

        // 利率调整结束日
        private Date endConfirmDate;

        private int observeOffsetDay = 0;

        /**
         * Copies the ten base fields. floatRate, floatInt and both confirm dates start null, and
         * observeOffsetDay starts at 0.
         */
        public static IntBillDetailExtInfo build(IntBillDetailInfo detailInfo) {
            IntBillDetailExtInfo extInfo = new IntBillDetailExtInfo();
            extInfo.setBeginDate(detailInfo.getBeginDate());
            extInfo.setEndDate(detailInfo.getEndDate());
            extInfo.setDays(detailInfo.getDays());
            extInfo.setPrinciple(detailInfo.getPrinciple());
            extInfo.setRate(detailInfo.getRate());
            extInfo.setBasisDay(detailInfo.getBasisDay());
            extInfo.setIntType(detailInfo.getIntType());
            extInfo.setAmount(detailInfo.getAmount());
            extInfo.setLastTotalInt(detailInfo.getLastTotalInt());
            extInfo.setSeq(detailInfo.getSeq());

            return extInfo;
        }

        /**
         * Zero while either confirm date is null. Otherwise it is the DateUtils day difference
         * minus the offset: a difference of 30 with offset 2 gives 28, and an offset larger than
         * the difference gives a negative count.
         */
        public int getConfirmDays() {
            int confirmDays = 0;
            if (beginConfirmDate != null && endConfirmDate != null) {
                confirmDays = DateUtils.getDiffDays(beginConfirmDate, endConfirmDate) - observeOffsetDay;
            }
            return confirmDays;
        }

        /**
         * A null floatInt counts as no floating interest, so the base amount is returned as is.
         * For example, amount 100 with floatInt 5 gives 105.
         */
        public BigDecimal getTotalInt() {
            return this.floatInt == null ? this.getAmount() : this.getAmount().add(this.floatInt);
        }

        public BigDecimal getFloatRate() {
            return floatRate;
        }

        public IntBillDetailExtInfo setFloatRate(BigDecimal floatRate) {
            this.floatRate = floatRate;
            return this;
        }

        public BigDecimal getFloatInt() {
            return floatInt;
        }

        public IntBillDetailExtInfo setFloatInt(BigDecimal floatInt) {
            this.floatInt = floatInt;
            return this;
        }

        public Date getBeginConfirmDate() {
            return beginConfirmDate;
        }

        public IntBillDetailExtInfo setBeginConfirmDate(Date beginConfirmDate) {
            this.beginConfirmDate = beginConfirmDate;
            return this;
        }

        public Date getEndConfirmDate() {
            return endConfirmDate;
        }

        public IntBillDetailExtInfo setEndConfirmDate(Date endConfirmDate) {
            this.endConfirmDate = endConfirmDate;
            return this;
        }

        public IntBillDetailExtInfo setObserveOffsetDay(int observeOffsetDay) {
            this.observeOffsetDay = observeOffsetDay;
            return this;
        }
    }

}
