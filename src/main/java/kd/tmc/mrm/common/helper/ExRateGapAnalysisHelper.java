/*
 * Builds the data behind a foreign-exchange gap analysis form and reports which of the analysis's
 * linked settings have been edited since they were recorded. The change check compares each linked
 * record's modifyTime with a timestamp stored on the analysis, to whole seconds. The query entry
 * point clears stale cached keys, builds one filter from the current bill id and the permitted
 * organisations, and runs the multi-currency, grid and single-currency queries over
 * mrm_exrate_gap_detail in that order. Each query stores its arrays as custom parameters on the
 * form show parameter. A separate entry point opens the matching detail records as a list in a new
 * main tab.
 */
package kd.tmc.mrm.common.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.IFormView;
import kd.bos.form.ShowFormHelper;
import kd.bos.form.ShowType;
import kd.bos.list.ListFilterParameter;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.common.util.EmptyUtil;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Stateless helper: every method is static and exchanges results only through its return value,
 * the form model or the show parameter's custom params.
 */
public class ExRateGapAnalysisHelper {

    /**
     * 获取外汇缺口变化的报价属性、主体体系、区间配置、分析对象
     */
    public static List<String> getExRateGapChangedProps(DynamicObject exRateGapAnalysis) {

        // Collects the localised display names of changed properties; an empty list means nothing
        // has changed or nothing could be compared.
        List<String> list = new ArrayList<>();

        // A property is checked only when both the referenced record and its stored time are set;
        // a missing side is skipped rather than reported.
        if (!EmptyUtil.isAnyoneEmpty(exRateGapAnalysis.get("forexquote"), exRateGapAnalysis.get("forexquotetime"))) {
            // Both times are cut to whole seconds before comparing, so a millisecond difference
            // does not count as a change: 12:00:00.400 and 12:00:00.900 both give the same second.
            if (exRateGapAnalysis.getDynamicObject("forexquote").getDate("modifyTime").getTime() / 1000 != exRateGapAnalysis.getDate("forexquotetime").getTime() / 1000) {
                list.add(exRateGapAnalysis.getDataEntityType().getProperties().get("forexquote").getDisplayName().getLocaleValue());
            }
        }
        if (!EmptyUtil.isAnyoneEmpty(exRateGapAnalysis.get("subjectsystem"), exRateGapAnalysis.get("subjectsystemtime"))) {
            if (exRateGapAnalysis.getDynamicObject("subjectsystem").getDate("modifyTime").getTime() / 1000 != exRateGapAnalysis.getDate("subjectsystemtime").getTime() / 1000) {
                list.add(exRateGapAnalysis.getDataEntityType().getProperties().get("subjectsystem").getDisplayName().getLocaleValue());
            }
        }
        if (!EmptyUtil.isAnyoneEmpty(exRateGapAnalysis.get("sectioncfg"), exRateGapAnalysis.get("sectioncfgtime"))) {
            if (exRateGapAnalysis.getDynamicObject("sectioncfg").getDate("modifyTime").getTime() / 1000 != exRateGapAnalysis.getDate("sectioncfgtime").getTime() / 1000) {
                list.add(exRateGapAnalysis.getDataEntityType().getProperties().get("sectioncfg").getDisplayName().getLocaleValue());
            }
        }
        if (!EmptyUtil.isAnyoneEmpty(exRateGapAnalysis.get("currentanalysisobj"), exRateGapAnalysis.get("currentanalysisobjtime"))) {
            if (exRateGapAnalysis.getDynamicObject("currentanalysisobj").getDate("modifyTime").getTime() / 1000 != exRateGapAnalysis.getDate("currentanalysisobjtime").getTime() / 1000) {
                list.add(exRateGapAnalysis.getDataEntityType().getProperties().get("currentanalysisobj").getDisplayName().getLocaleValue());
            }
        } else {
            DynamicObject analysisObj = exRateGapAnalysis.getDynamicObject("currentanalysisobj");
            if (analysisObj != null) {
                DynamicObject draft = analysisObj.getDynamicObject("draft");
                // Reads the draft's current modifyTime from mrm_exrate_draft by the draft's
                // primary key, because the referenced draft object is only used for its key here.
                DynamicObject draftBill = QueryServiceHelper.queryOne("mrm_exrate_draft", "modifyTime",
                        new QFilter("id", "=", draft.getPkValue()).toArray());
                Date modifyTime = draftBill.getDate("modifyTime");
                // A change is reported only if a draft time was stored earlier; with no stored
                // time there is nothing to compare against.
                if (EmptyUtil.isNoEmpty(exRateGapAnalysis.get("draftmodifytime"))
                    && exRateGapAnalysis.getDate("draftmodifytime").getTime() / 1000 != modifyTime.getTime() / 1000) {
                    list.add(exRateGapAnalysis.getDataEntityType().getProperties().get("currentanalysisobj").getDisplayName().getLocaleValue());
                }
            }
        }

        return list;
    }

    /**
     * 查询外汇缺口分析结果数据，并缓存相关图表数据
     */
    public static void queryAndCacheExRateGapChartData(IFormView view) {
        // Removes every key the three query methods may set, so that an empty result set, which
        // returns without writing, cannot leave values from an earlier run in place.
        view.getFormShowParameter().getCustomParams().remove("currencyNumbers");
        view.getFormShowParameter().getCustomParams().remove("MultiCurInArr");
        view.getFormShowParameter().getCustomParams().remove("MultiCurOutArr");
        view.getFormShowParameter().getCustomParams().remove("MultiCurArr");
        view.getFormShowParameter().getCustomParams().remove("data");
        view.getFormShowParameter().getCustomParams().remove("inArr");
        view.getFormShowParameter().getCustomParams().remove("outArr");
        view.getFormShowParameter().getCustomParams().remove("arr");
        view.getFormShowParameter().getCustomParams().remove("sumArr");

        Long srcBillId = (Long) view.getModel().getValue("id");
        QFilter qFilter = new QFilter("srcBill", "=", srcBillId);
        String appId = view.getFormShowParameter().getServiceAppId();
        DynamicObject orgView = (DynamicObject) view.getModel().getValue("orgview");
        DynamicObjectCollection orgCol = (DynamicObjectCollection) view.getModel().getValue("orgs");
        // A null id list means no organisation restriction is added; a non-null list limits all
        // three queries to those organisations.
        List<Long> orgIds = OrgHelper.getPermOrgIds(orgView, orgCol, null, appId, "mrm_exrate_gap_analysis");
        if (orgIds != null) {
            qFilter.and("org", "in", orgIds);
        }
        // The single-currency query runs last because it calls and on this same filter object to
        // add a currency condition; the other two queries are meant to cover all currencies.
        queryMultiCurChartData(view, qFilter);
        queryGridData(view, qFilter);
        querySingleCurChartData(view, qFilter);

        // Records the request trace id next to the freshly cached data.
        view.getFormShowParameter().setCustomParam("currentRequestTraceId", RequestContext.get().getTraceId());
    }

    /**
     * 单币种柱状图
     */
    private static void querySingleCurChartData(IFormView view, QFilter qFilter) {
        // The amount unit is held as a numeric string, and every gap amount is divided by it, so
        // 1234567 with a unit of 10000 becomes 123.4567 and is rounded to 123.46 below.
        BigDecimal amtUnit = new BigDecimal((String) view.getModel().getValue("amtunit"));
        DynamicObject currency = (DynamicObject) view.getModel().getValue("currency");
        // With no currency chosen, the chart covers every currency in the filtered rows.
        if (currency != null) {
            qFilter.and("cashFlowCurrency", "=", currency.getLong("id"));
        }
        DataSet dataSet = QueryServiceHelper.queryDataSet("ExRateGapQingAnalysisPlugin", "mrm_exrate_gap_detail",
                String.join(",",
                        "sectionIndex",
                        "inOrOut",
                        "gapAmount"
                ), qFilter.toArray(), "sectionIndex");
        // No rows means no chart keys are written, and the caller has already removed the old
        // ones.
        if (dataSet.isEmpty()) {
            dataSet.close();
            return;
        }
        // Keeps the original data set so it can still be closed after the variable is reassigned
        // to derived sets.
        DataSet detailDataSet = dataSet;
        dataSet = dataSet.updateField("gapAmount", "gapAmount/" + amtUnit);
        dataSet = dataSet.groupBy(new String[]{"sectionIndex", "inOrOut"}).sum("gapAmount").finish();

        String titleStr = (String) view.getModel().getValue("amtcolumntitles");
        // The number of sections comes from the underscore-separated column titles, so "A_B_C"
        // gives three slots; each sectionIndex from the data is used directly as an index and must
        // lie between zero and the slot count minus one.
        String[] titles = titleStr.split("_");
        int sectionCount = titles.length;
        BigDecimal[] inArr = getArray(sectionCount);
        BigDecimal[] outArr = getArray(sectionCount);
        BigDecimal[] arr = getArray(sectionCount);
        BigDecimal[] sumArr = getArray(sectionCount);
        while (dataSet.hasNext()) {
            Row row = dataSet.next();
            String inOrOut = row.getString("inOrOut");
            Integer sectionIndex = row.getInteger("sectionIndex");
            // Rounds each grouped sum to two decimals before adding, so the chart shows the same
            // figures that are accumulated.
            BigDecimal gapAmount = row.getBigDecimal("gapAmount").setScale(2, RoundingMode.HALF_UP);
            if ("in".equals(inOrOut)) {
                inArr[sectionIndex] = inArr[sectionIndex].add(gapAmount);
            }
            if ("out".equals(inOrOut)) {
                outArr[sectionIndex] = outArr[sectionIndex].add(gapAmount);
            }
            // The net array takes every row whatever its direction, so it holds inflow plus
            // outflow for each section.
            arr[sectionIndex] = arr[sectionIndex].add(gapAmount);
        }
        dataSet.close();
        detailDataSet.close();
        // Builds running totals of the net array: nets of 10, -4 and 6 give cumulative values of
        // 10, 6 and 12.
        for (int i = 0; i < sumArr.length; i++) {
            BigDecimal sum = BigDecimal.ZERO;
            for (int j = 0; j <= i; j++) {
                sum = sum.add(arr[j] != null ? arr[j] : BigDecimal.ZERO);
            }
            sumArr[i] = sum;
        }

        view.getFormShowParameter().setCustomParam("inArr", inArr);
        view.getFormShowParameter().setCustomParam("outArr", outArr);
        view.getFormShowParameter().setCustomParam("arr", arr);
        view.getFormShowParameter().setCustomParam("sumArr", sumArr);
    }

    /**
     * 多币种柱状图
     */
    private static void queryMultiCurChartData(IFormView view, QFilter qFilter) {
        // Ranks currencies by reporting-currency gap, charts the four largest separately, and
        // merges the rest under a localised "other" label.
        BigDecimal amtUnit = new BigDecimal((String) view.getModel().getValue("amtunit"));
        DataSet dataSet = QueryServiceHelper.queryDataSet("ExRateGapQingAnalysisPlugin", "mrm_exrate_gap_detail",
                String.join(",",
                        "cashFlowCurrency.number as currencyNumber",
                        "inOrOut",
                        "reportGapAmount as gapAmount"
                ), qFilter.toArray(), "sectionIndex");
        if (dataSet.isEmpty()) {
            dataSet.close();
            return;
        }
        // Works on a copy so the original rows stay available for the later grouping by currency
        // and direction.
        DataSet groupByCurrency = dataSet.copy().groupBy(new String[]{"currencyNumber"})
                .sum("gapAmount").finish();
        final int topCurrencyCount = 4;

        List<Pair<String, BigDecimal>> list = new ArrayList<>(topCurrencyCount);
        while (groupByCurrency.hasNext()) {
            Row row = groupByCurrency.next();
            String currencyNumber = row.getString("currencyNumber");
            // Ranking uses the absolute total, so a large negative gap ranks as high as a large
            // positive one; a null sum counts as zero.
            BigDecimal gapAmount = row.getBigDecimal("gapAmount") != null ? row.getBigDecimal("gapAmount").abs() : BigDecimal.ZERO;
            list.add(Pair.of(currencyNumber, gapAmount));
        }
        groupByCurrency.close();
        // Sorts in descending order of absolute total.
        Collections.sort(list, (o1, o2) -> {
            if (o1.getValue().compareTo(o2.getValue()) > 0) {
                return -1;
            }
            if (o1.getValue().compareTo(o2.getValue()) == 0) {
                return 0;
            }
            return 1;
        });
        List<String> currencyNumbers;
        // For example, absolute totals USD 900, EUR 500, JPY 300, GBP 200 and HKD 100 keep the
        // first four, and HKD falls into the other bucket.
        if (list.size() > topCurrencyCount) {
            List<Pair<String, BigDecimal>> subList = list.subList(0, topCurrencyCount);
            currencyNumbers = subList.stream().map(Pair::getKey).collect(Collectors.toList());
        } else {
            currencyNumbers = list.stream().map(Pair::getKey).collect(Collectors.toList());
        }

        String other = ResManager.loadKDString("其他", "ExRateGapMultiCurHistogramQingAnalysisPlugin_7", "tmc-mrm-report");

        Map<String, BigDecimal[]> data = new HashMap<>(5);

        DataSet detailDataSet = dataSet;
        // Here grouping happens before scaling, while the single-currency method scales first; the
        // rounded figures are still divided by the same unit.
        dataSet = dataSet.groupBy(new String[]{"currencyNumber", "inOrOut"}).sum("gapAmount").finish();
        dataSet = dataSet.updateField("gapAmount", "gapAmount/" + amtUnit);
        while (dataSet.hasNext()) {
            Row row = dataSet.next();
            // Any currency outside the top list is merged into the other label, so several
            // currencies can add into one bucket.
            String currencyNumber = currencyNumbers.contains(row.getString("currencyNumber")) ? row.getString("currencyNumber") : other;
            String inOrOut = row.getString("inOrOut");
            BigDecimal gapAmount = row.getBigDecimal("gapAmount").setScale(2, RoundingMode.HALF_UP);
            // Each label gets a zero-filled array of inflow, outflow and net, so the additions
            // below need no null checks.
            data.computeIfAbsent(currencyNumber, k -> getArray(3));

            if ("in".equals(inOrOut)) {
                data.get(currencyNumber)[0] = data.get(currencyNumber)[0].add(gapAmount);
            }
            if ("out".equals(inOrOut)) {
                data.get(currencyNumber)[1] = data.get(currencyNumber)[1].add(gapAmount);
            }
            data.get(currencyNumber)[2] = data.get(currencyNumber)[2].add(gapAmount);
        }
        dataSet.close();
        detailDataSet.close();

        // The other label is appended only when some currencies were merged, so that indexOf finds
        // a slot for every key in the map.
        if (list.size() > topCurrencyCount) {
            currencyNumbers.add(other);
        }
        BigDecimal[] multiCurInArr = getArray(currencyNumbers.size());
        BigDecimal[] multiCurOutArr = getArray(currencyNumbers.size());
        BigDecimal[] multiCurArr = getArray(currencyNumbers.size());
        for (Map.Entry<String, BigDecimal[]> e : data.entrySet()) {
            String currencyNumber = e.getKey();
            BigDecimal[] arr = e.getValue();
            int index = currencyNumbers.indexOf(currencyNumber);
            multiCurInArr[index] = arr[0];
            multiCurOutArr[index] = arr[1];
            multiCurArr[index] = arr[2];
        }

        // Reverses the labels and all three arrays together so they stay aligned; [USD, EUR, JPY,
        // GBP, other] becomes [other, GBP, JPY, EUR, USD].
        Collections.reverse(currencyNumbers);
        reverse(multiCurInArr);
        reverse(multiCurOutArr);
        reverse(multiCurArr);
        view.getFormShowParameter().setCustomParam("currencyNumbers", currencyNumbers);
        view.getFormShowParameter().setCustomParam("MultiCurInArr", multiCurInArr);
        view.getFormShowParameter().setCustomParam("MultiCurOutArr", multiCurOutArr);
        view.getFormShowParameter().setCustomParam("MultiCurArr", multiCurArr);
    }

    /**
     * 表格数据
     */
    private static void queryGridData(IFormView view, QFilter qFilter) {
        // Builds one table row per top-nine currency plus one row for all others, holding both the
        // transaction-currency and the reporting-currency gap.
        BigDecimal amtUnit = new BigDecimal((String) view.getModel().getValue("amtunit"));
        final int topCurrencyCount = 9;
        DataSet dataSet = QueryServiceHelper.queryDataSet("ExRateGapQingAnalysisPlugin", "mrm_exrate_gap_detail",
                String.join(",",
                        "cashFlowCurrency.number as currencyNumber",
                        "gapAmount",
                        "reportGapAmount"
                ), qFilter.toArray(), "sectionIndex");
        if (dataSet.isEmpty()) {
            dataSet.close();
            return;
        }
        DataSet detailDataSet = dataSet;
        // Sums both amount columns per currency; the copy is used only for ranking, so the grouped
        // set can still be scaled and read afterwards.
        dataSet = dataSet.groupBy(new String[]{"currencyNumber"}).sum("gapAmount").sum("reportGapAmount").finish();
        DataSet ds = dataSet.copy();

        List<Pair<String, BigDecimal>> list = new ArrayList<>(topCurrencyCount);
        while (ds.hasNext()) {
            Row row = ds.next();
            String currencyNumber = row.getString("currencyNumber");
            // Ranking uses the absolute reporting-currency sum, because transaction-currency
            // amounts in different currencies are not comparable.
            BigDecimal gapAmount = row.getBigDecimal("reportGapAmount") != null ? row.getBigDecimal("reportGapAmount").abs() : BigDecimal.ZERO;
            list.add(Pair.of(currencyNumber, gapAmount));
        }
        ds.close();
        Collections.sort(list, (o1, o2) -> {
            if (o1.getValue().compareTo(o2.getValue()) > 0) {
                return -1;
            }
            if (o1.getValue().compareTo(o2.getValue()) == 0) {
                return 0;
            }
            return 1;
        });
        List<String> currencyNumbers;
        if (list.size() > topCurrencyCount) {
            List<Pair<String, BigDecimal>> subList = list.subList(0, topCurrencyCount);
            currencyNumbers = subList.stream().map(Pair::getKey).collect(Collectors.toList());
        } else {
            currencyNumbers = list.stream().map(Pair::getKey).collect(Collectors.toList());
        }
        String other = ResManager.loadKDString("其他", "ExRateGapMultiCurHistogramQingAnalysisPlugin_7", "tmc-mrm-report");

        dataSet = dataSet.updateField("gapAmount", "gapAmount/" + amtUnit);
        dataSet = dataSet.updateField("reportGapAmount", "reportGapAmount/" + amtUnit);
        // One slot per top currency plus a final slot for the merged other row; if nine or fewer
        // currencies exist, that last slot stays null.
        Map<String, Object>[] data = new Map[currencyNumbers.size() + 1];
        while (dataSet.hasNext()) {
            Row row = dataSet.next();
            String currencyNumber = currencyNumbers.contains(row.getString("currencyNumber")) ? row.getString("currencyNumber") : other;
            BigDecimal gapAmount = row.getBigDecimal("gapAmount").setScale(2, RoundingMode.HALF_UP);
            BigDecimal reportGapAmount = row.getBigDecimal("reportGapAmount").setScale(2, RoundingMode.HALF_UP);

            int i = currencyNumbers.indexOf(currencyNumber);
            // The other label is never in the top list, so merged currencies go into the last
            // slot.
            if (i == -1) {
                i = currencyNumbers.size();
            }
            Map<String, Object> map = data[i] == null ? new HashMap<>() : data[i];
            map.put("currencynumber", currencyNumber);
            // net accumulates the transaction-currency gap and totalnet the reporting-currency
            // gap, so the other row sums several currencies.
            BigDecimal oldNet = (BigDecimal) (map.get("net") != null ? map.get("net") : BigDecimal.ZERO);
            map.put("net", gapAmount.add(oldNet));
            BigDecimal oldTotalNet = (BigDecimal) (map.get("totalnet") != null ? map.get("totalnet") : BigDecimal.ZERO);
            map.put("totalnet", reportGapAmount.add(oldTotalNet));
            data[i] = map;
        }
        dataSet.close();
        detailDataSet.close();
        view.getFormShowParameter().setCustomParam("data", data);
    }

    /**
     * Reverses the array in place by swapping from both ends toward the middle; arrays of zero or
     * one element are left unchanged.
     */
    private static void reverse(BigDecimal[] array) {
        int i = 0;
        int j = array.length - 1;
        while (i < j) {
            BigDecimal temp = array[i];
            array[i] = array[j];
            array[j] = temp;
            i++;
            j--;
        }
    }

    /**
     * Adds the source-bill and permitted-organisation conditions to the caller's filter, so the
     * filter object passed in is changed too.
     */
    public static void showExRateGapDetailList(IFormView view, QFilter qFilter) {
        DynamicObject orgView = (DynamicObject) view.getModel().getValue("orgview");
        DynamicObjectCollection orgCol = (DynamicObjectCollection) view.getModel().getValue("orgs");
        List<Long> orgIds = OrgHelper.getPermOrgIds(orgView, orgCol, null, view.getFormShowParameter().getServiceAppId(), "mrm_exrate_gap_analysis");
        qFilter.and("srcbill", "=", view.getModel().getValue("id"));
        if (orgIds != null) {
            qFilter.and("org", "in", orgIds);
        }

        // Opens the detail entity as a list in a new main tab, restricted to the combined filter.
        ListShowParameter param = ShowFormHelper.createShowListForm("mrm_exrate_gap_detail", true, 0, false);
        param.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        ListFilterParameter filterParameter = new ListFilterParameter();
        filterParameter.setFilter(qFilter);
        param.setListFilterParameter(filterParameter);

        String titleStr = (String) view.getModel().getValue("amtcolumntitles");
        // Passes the section column titles under the titleStr key for the opened list to use.
        param.setCustomParam("titleStr", titleStr);
        view.showForm(param);
    }

    /**
     * Returns an array filled with zeros rather than nulls, so callers can call add on any slot
     * straight away.
     */
    private static BigDecimal[] getArray(Integer count) {
        BigDecimal[] array = new BigDecimal[count];
        for (int i = 0; i < count; i++) {
            array[i] = BigDecimal.ZERO;
        }
        return array;
    }

}
