/*
 * Adds an optional date-range condition for report queries to an existing filter, where rows with
 * no date always match.
 */
package kd.tmc.mrm.common.helper;

import java.util.Date;

import kd.bos.orm.query.QFilter;

/**
 * 报表辅助类
 */
public class ReportHelper {

    public static void addDateReportFilter(QFilter qFilter, String fieldName, Date startdate, Date enddate) {
        // Each branch ORs onto this null check, so undated rows pass. A start date alone gives
        // null or on/after the start; an end date alone gives null or on/before the end; both give
        // null or within the inclusive range. With neither date, qFilter is left unchanged.
        QFilter dateFilter = QFilter.isNull(fieldName);
        if (startdate != null && enddate == null) {
            dateFilter.or(fieldName, ">=", startdate);
            qFilter.and(dateFilter);
        }

        if (startdate == null && enddate != null) {
            dateFilter.or(fieldName, "<=", enddate);
            qFilter.and(dateFilter);
        }

        if (startdate != null && enddate != null) {
            QFilter filter = new QFilter(fieldName, ">=", startdate);
            filter.and(fieldName, "<=", enddate);
            dateFilter.or(filter);
            qFilter.and(dateFilter);
        }
    }
}
