package kd.tmc.mrm.common.helper;

import java.util.Date;

import kd.bos.orm.query.QFilter;

/**
 * 报表辅助类
 */
public class ReportHelper {

    /**
     * Records with a null date always pass. With start only the filter is (null or >= start), with
     * end only (null or <= end), and with both (null or between, inclusive). With neither date, no
     * filter is added.
     */
    public static void addDateReportFilter(QFilter qFilter, String filedName, Date startdate, Date enddate) {
        QFilter dataFilter = QFilter.isNull(filedName);
        if (startdate != null && enddate == null) {
            dataFilter.or(filedName, ">=", startdate);
            qFilter.and(dataFilter);
        }

        if (startdate == null && enddate != null) {
            dataFilter.or(filedName, "<=", enddate);
            qFilter.and(dataFilter);
        }

        if (startdate != null && enddate != null) {
            QFilter filter = new QFilter(filedName, ">=", startdate);
            filter.and(filedName, "<=", enddate);
            dataFilter.or(filter);
            qFilter.and(dataFilter);
        }
    }
}
