package kd.tmc.mrm.common;

import static kd.tmc.mrm.common.TestData.day;
import static kd.tmc.mrm.common.TestData.entry;
import static kd.tmc.mrm.common.TestData.obj;
import static kd.tmc.mrm.common.TestData.save;

import java.math.BigDecimal;

import kd.bos.dataentity.entity.DynamicObject;

/** Bills built as their callers build them: schemes, currencies and reference rates saved in the store. */
public final class InterestBills {
    private InterestBills() {
    }

    public static DynamicObject scheme(String cycle) {
        return save("tbd_interestscheme", "intereststpd", cycle);
    }

    public static DynamicObject currency() {
        return save("bd_currency", "number", "CNY", "amtprecision", 2);
    }

    /** A saved reference rate with values given as date, rate, date, rate, ... */
    public static DynamicObject referenceRate(String number, Object... dateRates) {
        DynamicObject rate = obj("tbd_referencerate", "number", number);
        // Pairs are read as date text, then rate text. An odd count fails on the last pair with an
        // index error, and a non-String value fails the cast.
        for (int i = 0; i < dateRates.length; i += 2) {
            entry(rate, "entryentity", "ratedate", day((String) dateRates[i]), "rate", new BigDecimal((String) dateRates[i + 1]));
        }
        // Saved, unlike the work calendar below, which is returned unsaved.
        return kd.bos.servicehelper.DataStore.save(rate);
    }

    /** A work calendar whose listed dates carry the given working flags: date, flag, ... */
    public static DynamicObject calendar(Object... dateFlags) {
        DynamicObject calendar = obj("tbd_workcalendar");
        for (int i = 0; i < dateFlags.length; i += 2) {
            // The flag is stored as passed, without conversion.
            entry(calendar, "dateentry", "date", day((String) dateFlags[i]), "isworkday", dateFlags[i + 1]);
        }
        return calendar;
    }

    /** A fixed-rate, simple-interest bill of 1,000,000 from 2026-01-01 to 2026-07-01 on a 360-day basis. */
    public static DynamicObject bill(String entity, DynamicObject scheme, String fixRate) {
        // The bill itself is not saved, but each call saves a new currency row with precision 2.
        return obj(entity, "interestdate", day("2026-01-01"), "enddate", day("2026-07-01"),
                "amount", new BigDecimal("1000000"), "repaymentway", "zdyhk", "interestsettledplan", scheme,
                "basis", "Actual_360", "currency", currency(), "settleintmode", "gdpljx",
                "intcalmethod", "totalcallint", "ratetype", "fixed", "fixrate", new BigDecimal(fixRate));
    }

    public static void rate(DynamicObject bill, String date, String rate) {
        entry(bill, "rateadjustentry", "raconfirmdate", day(date), "rarate", new BigDecimal(rate));
    }

    public static void repay(DynamicObject bill, String date, String amount) {
        // Rows are appended in call order; dates are not sorted here.
        entry(bill, "capcashflowentry", "capdate", day(date), "capamount", new BigDecimal(amount));
    }
}
