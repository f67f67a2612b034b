/*
 * Supports a gap-analysis bill: it detects referenced records changed since the bill was saved,
 * opens the matching gap detail list, and computes per-section chart figures. The detail list and
 * the chart query build the same filter from the bill id, the permitted organizations, reference
 * rates, currencies and subjects; an empty selection adds no condition. queryAndCacheGapChartData
 * groups detail rows by section. When enabled, it also replaces the balance subject's rows with
 * carried-forward balances found through getBalanceRow and calcBalance. It then scales amounts by
 * the amount unit and returns results only through the form's custom parameters, which it clears
 * first on every run.
 */
package kd.tmc.mrm.common.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.MulBasedataDynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.entity.filter.FilterValue;
import kd.bos.entity.filter.SimpleFilterRow;
import kd.bos.form.IFormView;
import kd.bos.form.ShowFormHelper;
import kd.bos.form.ShowType;
import kd.bos.list.ListFilterParameter;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.org.model.OrgViewTypeEnum;
import kd.tmc.fbp.common.util.EmptyUtil;

public class GapAnalysisHelper {


    /**
     * 获取引用数据在保存后发生变更的属性的显示名称
     */
    public static List<String> getChangedProps(DynamicObject gapAnalysis){
        // Each check compares the referenced record's modifyTime with the timestamp saved on the
        // bill and adds the field's localized display name when they differ. A check is skipped
        // when either value is empty. Both times are divided by 1000 first, so only whole seconds
        // count: 10:00:05.200 and 10:00:05.900 match, while 10:00:05.900 and 10:00:06.100 differ.
        List<String> props=new ArrayList<>();
        //外汇牌价
        if(!EmptyUtil.isAnyoneEmpty(gapAnalysis.get("forexquote"),gapAnalysis.get("forexquotetime"))
                && gapAnalysis.getDynamicObject("forexquote").getDate("modifyTime").getTime()/1000!=
                gapAnalysis.getDate("forexquotetime").getTime()/1000){
            props.add(gapAnalysis.getDataEntityType().getProperties().get("forexquote")
                    .getDisplayName().getLocaleValue());
        }
        //科目体系
        if(!EmptyUtil.isAnyoneEmpty(gapAnalysis.get("subjectsystem"),gapAnalysis.get("subjectsystemtime"))
                && gapAnalysis.getDynamicObject("subjectsystem").getDate("modifyTime").getTime()/1000!=
                gapAnalysis.getDate("subjectsystemtime").getTime()/1000){
            props.add(gapAnalysis.getDataEntityType().getProperties().get("subjectsystem")
                    .getDisplayName().getLocaleValue());
        }
        //分段配置
        if(!EmptyUtil.isAnyoneEmpty(gapAnalysis.get("sectioncfg"), gapAnalysis.get("sectioncfgtime"))
                && gapAnalysis.getDynamicObject("sectioncfg").getDate("modifyTime").getTime()/1000 !=
                gapAnalysis.getDate("sectioncfgtime").getTime()/1000){
            props.add(gapAnalysis.getDataEntityType().getProperties().get("sectioncfg")
                .getDisplayName().getLocaleValue());
        }
        //当前分析对象
        if(!EmptyUtil.isAnyoneEmpty(gapAnalysis.get("currentanalysisobj"),gapAnalysis.get("currentanalysisobjtime"))
        && gapAnalysis.getDynamicObject("currentanalysisobj").getDate("modifyTime").getTime()/1000!=
        gapAnalysis.getDate("currentanalysisobjtime").getTime()/1000){
        	// The draft check below is an else branch, so it runs only when this one did not fire.
        	// Both report under the current analysis object's label, which is therefore added at
        	// most once.
        	props.add(gapAnalysis.getDataEntityType().getProperties().get("currentanalysisobj")
        			.getDisplayName().getLocaleValue());
        }else if(!EmptyUtil.isAnyoneEmpty(gapAnalysis.get("draft"),gapAnalysis.get("drafttime"))
                && gapAnalysis.getDynamicObject("draft").getDate("modifyTime").getTime()/1000!=
                gapAnalysis.getDate("drafttime").getTime()/1000){
        	//底稿变更也按当前分析对象变更提示
        	props.add(gapAnalysis.getDataEntityType().getProperties().get("currentanalysisobj")
        			.getDisplayName().getLocaleValue());
        }
        //未来分析对象
        if(!EmptyUtil.isAnyoneEmpty(gapAnalysis.get("futureanalysisobj"),gapAnalysis.get("entryentity"))){
            // Rows are paired by position: entryentity row i holds the saved time for analysis
            // object i. If entryentity has fewer rows than this collection, get(i) throws.
            DynamicObjectCollection futureAnalysisObjCol=gapAnalysis.getDynamicObjectCollection("futureanalysisobj");
            for (int i = 0; i < futureAnalysisObjCol.size(); i++) {
                if(futureAnalysisObjCol.get(i).getDynamicObject("fBaseDataId").getDate("modifyTime").getTime()/1000!=
                        gapAnalysis.getDynamicObjectCollection("entryentity").get(i).getDate("e_futureanalysisobjtime").getTime()/1000){
                    props.add(gapAnalysis.getDataEntityType().getProperties().get("futureanalysisobj")
                            .getDisplayName().getLocaleValue());
                    // One mismatch is enough; stopping here keeps the label from being added once
                    // per changed object.
                    break;
                }
            }
        }
        return props;
    }

    /**
     * 打开缺口分析明细列表
     * @param qf 附加过滤条件，可为空
     */
    public static void showGapAnalysisDetail(IFormView view,QFilter qf) {
        //1.获取当前单据id
        Object id = view.getModel().getValue("id");
        //2.获取权限组织
        DynamicObject orgView= (DynamicObject) view.getModel().getValue("orgview");
        DynamicObjectCollection orgCol= (DynamicObjectCollection) view.getModel().getValue("orgs");
        // A null result adds no organization condition below, while any non-null list is applied
        // as an "in" condition.
        List<Long> orgIds= OrgHelper.getPermOrgIds(orgView,orgCol,OrgViewTypeEnum.IS_BANKROLL.getViewType(),
                view.getFormShowParameter().getAppId(),"mrm_gap_analysis");
        //3.参照利率
        MulBasedataDynamicObjectCollection referenceRateCol= (MulBasedataDynamicObjectCollection) view.getModel().getValue("referencerate");
        // Each multi-basedata row wraps the selected record under fBaseDataId, and only its id is
        // kept. An empty selection means no reference-rate condition.
        Set<Long> referenceRateIdSet = referenceRateCol.stream()
                .map(o -> o.getDynamicObject("fBaseDataId").getLong("id")).collect(Collectors.toSet());
        //4.币种
        MulBasedataDynamicObjectCollection currencyCol= (MulBasedataDynamicObjectCollection) view.getModel().getValue("currency");
        Set<Long> currencyIdSet = currencyCol.stream().map(o -> o.getDynamicObject("fBaseDataId")
                .getLong("id")).collect(Collectors.toSet());
        //5.科目
        MulBasedataDynamicObjectCollection subjectCol= (MulBasedataDynamicObjectCollection) view.getModel().getValue("subjects");
        // Subject ids are kept as raw objects via get("id"), unlike the Long sets above.
        Set<Object> subjectIdSet = subjectCol.stream().map(o -> o.getDynamicObject("fBaseDataId")
                .get("id")).collect(Collectors.toSet());

        // All conditions are ANDed onto this one QFilter, and the caller's extra filter is
        // appended last.
        QFilter qFilter=new QFilter("srcBillId","=",id);
        if(EmptyUtil.isNoEmpty(referenceRateIdSet)){
            qFilter.and("entryEntity.draftData.referenceRate","in",referenceRateIdSet);
        }
        if(EmptyUtil.isNoEmpty(currencyIdSet)){
            qFilter.and("entryEntity.entryCurrency","in",currencyIdSet);
        }
        if (orgIds != null) {
            qFilter.and("entryEntity.draftData.org", "in", orgIds);
        }
        if(EmptyUtil.isNoEmpty(subjectIdSet)){
            qFilter.and("subject", "in", subjectIdSet);
        }
        if(qf!=null){
            qFilter.and(qf);
        }
        //6.打开当前单据对应的缺口分析明细列表
        ListShowParameter param = ShowFormHelper.createShowListForm("mrm_gap_analysis_detail", true, 0, false);
        param.getOpenStyle().setShowType(ShowType.MainNewTabPage);//在主页面新页签打开
        ListFilterParameter filterParameter=new ListFilterParameter();
        filterParameter.setFilter(qFilter);
        param.setListFilterParameter(filterParameter);
        // The column titles reach the opened list as the custom parameter "titleStr".
        String titleStr= (String) view.getModel().getValue("amtcolumntitles");
        param.setCustomParam("titleStr",titleStr);
        view.showForm(param);
    }

    /**
     * 查询缺口明细，按分段汇总缺口金额并放入表单自定义参数
     * @param gapAnalysisView 缺口分析表单
     */
    public static void queryAndCacheGapChartData(IFormView gapAnalysisView){
        //1.记录当前请求的traceId
        String traceId = RequestContext.get().getTraceId();
        // Stored in the same custom parameters as the chart figures, recording which request last
        // computed them.
        gapAnalysisView.getFormShowParameter().setCustomParam("currentRequestTraceId", traceId);
        //清除上次计算的图表数据
        gapAnalysisView.getFormShowParameter().getCustomParams().remove("sumIn");
        gapAnalysisView.getFormShowParameter().getCustomParams().remove("sumOut");
        gapAnalysisView.getFormShowParameter().getCustomParams().remove("sum");
        gapAnalysisView.getFormShowParameter().getCustomParams().remove("inArr");
        gapAnalysisView.getFormShowParameter().getCustomParams().remove("outArr");
        gapAnalysisView.getFormShowParameter().getCustomParams().remove("arr");
        gapAnalysisView.getFormShowParameter().getCustomParams().remove("sumArr");
        //2.获取当前单据id
        DynamicObject gapAnalysisBill = gapAnalysisView.getModel().getDataEntity();
        Long srcBillId = gapAnalysisBill.getLong("id");
        //金额单位
        BigDecimal amtUnit = new BigDecimal(gapAnalysisBill.getString("amtunit"));
        //3.获取权限组织
        DynamicObject orgView= gapAnalysisBill.getDynamicObject("orgview");
        DynamicObjectCollection orgCol= gapAnalysisBill.getDynamicObjectCollection("orgs");
        //获取appId
        String appId = gapAnalysisView.getFormShowParameter().getServiceAppId();
        List<Long> orgIds= OrgHelper.getPermOrgIds(orgView,orgCol,OrgViewTypeEnum.IS_BANKROLL.getViewType(),appId,"mrm_gap_analysis");
        //4.参照利率
        MulBasedataDynamicObjectCollection referenceRateCol= (MulBasedataDynamicObjectCollection) gapAnalysisBill.getDynamicObjectCollection("referencerate");
        Set<Long> referenceRateIdSet = referenceRateCol.stream()
                .map(o -> o.getDynamicObject("fBaseDataId").getLong("id")).collect(Collectors.toSet());
        //5.币种
        MulBasedataDynamicObjectCollection currencyCol= (MulBasedataDynamicObjectCollection) gapAnalysisBill.getDynamicObjectCollection("currency");
        Set<Long> currencyIdSet = currencyCol.stream().map(o -> o.getDynamicObject("fBaseDataId")
                .getLong("id")).collect(Collectors.toSet());
        //6.科目
        MulBasedataDynamicObjectCollection subjectCol= (MulBasedataDynamicObjectCollection) gapAnalysisBill.getDynamicObjectCollection("subjects");
        // A bill without the extension field is treated as false, which skips the balance step.
        boolean isCalcBalance = gapAnalysisBill.containsProperty("iscalcbalance_ext") ? gapAnalysisBill.getBoolean("iscalcbalance_ext") : false;

        Set<Object> subjectIdSet = subjectCol.stream().map(o -> o.getDynamicObject("fBaseDataId")
                .get("id")).collect(Collectors.toSet());
        // Same conditions as showGapAnalysisDetail, without a caller-supplied extra filter.
        QFilter qFilter = new QFilter("srcBillId", "=", srcBillId);
        if (EmptyUtil.isNoEmpty(referenceRateIdSet)) {
            qFilter.and("entryEntity.draftData.referenceRate", "in", referenceRateIdSet);
        }
        if (EmptyUtil.isNoEmpty(currencyIdSet)) {
            qFilter.and("entryEntity.entryCurrency", "in", currencyIdSet);
        }
        if (orgIds != null) {
            qFilter.and("entryEntity.draftData.org", "in", orgIds);
        }
        if (EmptyUtil.isNoEmpty(subjectIdSet)) {
            qFilter.and("subject", "in", subjectIdSet);
        }
        DataSet dataSet = QueryServiceHelper.queryDataSet("GapQingAnalysisDataPlugin", "mrm_gap_analysis_detail", String.join(",",
                        "sectionIndex", "subject", "subjectType", "entryEntity.gapAmount as gapAmount"),
                qFilter.toArray(), "sectionIndex");
        //7.汇总缺口金额
        if (dataSet.isEmpty()) {//没有查询到数据，则在前台也不生成图表数据
            // The DataSet is closed on this early-return path as well.
            dataSet.close();
            gapAnalysisView.getFormShowParameter().setCustomParam("EmptyChartData","YES");//为空
            return;
        }else {
            //有数据可显示
            gapAnalysisView.getFormShowParameter().getCustomParams().remove("EmptyChartData");
        }
        // groupBy yields a new DataSet, so the original is kept to close both.
        DataSet detailDataSet = dataSet;
        // Rows sharing section, subject and type collapse into one with summed gapAmount. For
        // example, section 2, subject 7, "out" rows of 100 and 50 become one row of 150.
        dataSet = dataSet.groupBy(new String[]{"sectionIndex", "subject", "subjectType"}).sum("gapAmount").finish();
        // Starting at 0 keeps every array at least one element long; the arrays cover sections 0
        // to maxSectionIndex, and sections with no rows stay zero.
        int maxSectionIndex = 0;
        List<Object[]> list = new ArrayList<>(10);
        while (dataSet.hasNext()) {
            Row row = dataSet.next();
            Integer sectionIndex = row.getInteger("sectionIndex");
            maxSectionIndex = Math.max(maxSectionIndex, sectionIndex);
            // Amounts are rounded to 2 decimals here, before the balance step and unit scaling.
            list.add(new Object[]{sectionIndex, row.getLong("subject"), row.getString("subjectType"),
                    row.getBigDecimal("gapAmount").setScale(2, RoundingMode.HALF_UP)});
        }
        dataSet.close();
        detailDataSet.close();
        // 计算余额科目各分段的缺口金额
        if (isCalcBalance) {
            // The subject system is read from the stored bill rather than from the form model.
            DynamicObject dbBill = QueryServiceHelper.queryOne("mrm_gap_analysis", "subjectSystem",
                    new QFilter("id", "=", srcBillId).toArray());
            Object subjectSystemId = dbBill.get("subjectSystem");
            DynamicObject balanceRow = getBalanceRow(subjectSystemId);
            if (balanceRow != null) {
                Long balanceSubjectId = balanceRow.getDynamicObject("subject").getLong("id");
                // and() modifies qFilter itself, narrowing it to the balance subject; qFilter is
                // not used after this.
                boolean existsBalanceSubjectData = QueryServiceHelper.exists("mrm_gap_analysis_detail",
                        qFilter.and("subject", "=", balanceSubjectId).toArray());
                // Balances are derived only when detail rows exist for the balance subject and the
                // user either chose no subjects or included it.
                if (existsBalanceSubjectData && (subjectIdSet.isEmpty() || subjectIdSet.contains(balanceSubjectId))) {
                    // Works on unscaled amounts, so derived balances share the units of the other
                    // rows before the division below.
                    BigDecimal[] balanceArr = calcBalance(maxSectionIndex, balanceSubjectId, list);
                    // The subject's direction becomes the row type, so derived balances count
                    // toward inArr or outArr when it is "in" or "out".
                    String inOrOut = balanceRow.getString("direct");
                    for (int sectionIndex = 0; sectionIndex < balanceArr.length; sectionIndex++) {
                        // Only sections whose balance EmptyUtil treats as non-empty are added back
                        // to the list.
                        if (EmptyUtil.isNoEmpty(balanceArr[sectionIndex])) {
                            list.add(new Object[] { sectionIndex, balanceSubjectId, inOrOut, balanceArr[sectionIndex] });
                        }
                    }
                }
            }
        }
        for (Object[] array : list) {
            BigDecimal gapAmount = (BigDecimal) array[3];
            // Amounts are scaled to the display unit with 10 decimals; for example, 12345.67 with
            // unit 10000 gives 1.2345670000, rounded to 2 decimals per section later. A zero unit
            // makes this throw ArithmeticException, and a non-numeric amtunit already fails when
            // parsed.
            gapAmount = gapAmount.divide(amtUnit, 10, RoundingMode.HALF_UP);
            array[3] = gapAmount;
        }

        //各分段缺口合计
        BigDecimal[] arr = createArray(maxSectionIndex + 1);
        BigDecimal[] inArr = createArray(maxSectionIndex + 1);
        BigDecimal[] outArr = createArray(maxSectionIndex + 1);

        // The key is the boxed Integer section index, so the cast below unboxes it.
        Map<Object, List<Object[]>> groupedBySection = list.stream().collect(Collectors.groupingBy(array -> array[0]));
        for (Map.Entry<Object, List<Object[]>> e : groupedBySection.entrySet()) {
            int sectionIndex = (int) e.getKey();
            List<Object[]> data = e.getValue();

            Optional<BigDecimal> total = data.stream().map(array -> (BigDecimal)array[3]).reduce(BigDecimal::add);
            // Totals are summed from scaled amounts, then rounded to 2 decimals.
            arr[sectionIndex] = total.orElse(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);

            // Rows whose type is neither "in" nor "out" count only toward arr.
            Optional<BigDecimal> in = data.stream().filter(array -> "in".equals(array[2])).map(array -> (BigDecimal)array[3]).reduce(BigDecimal::add);
            inArr[sectionIndex] = in.orElse(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);

            Optional<BigDecimal> out = data.stream().filter(array -> "out".equals(array[2])).map(array -> (BigDecimal)array[3]).reduce(BigDecimal::add);
            outArr[sectionIndex] = out.orElse(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
        }

        BigDecimal[] sumArr = createArray(maxSectionIndex + 1);
        // Running total of section totals: arr = [5, -2, 3] gives sumArr = [5, 3, 6].
        for(int i = 0; i <= maxSectionIndex; i ++) {
            BigDecimal sum = BigDecimal.ZERO;
            for(int j = 0; j <= i; j ++) {
                BigDecimal gapAmount = arr[j];
                if (EmptyUtil.isNoEmpty(gapAmount)) {
                    sum = sum.add(gapAmount);
                }
            }
            sumArr[i] = sum;
        }

        // Grand totals over all sections, built from already rounded section values.
        BigDecimal sumIn = Arrays.stream(inArr).reduce(BigDecimal::add).orElse(BigDecimal.ZERO);
        BigDecimal sumOut = Arrays.stream(outArr).reduce(BigDecimal::add).orElse(BigDecimal.ZERO);
        BigDecimal sum = Arrays.stream(arr).reduce(BigDecimal::add).orElse(BigDecimal.ZERO);

        gapAnalysisView.getFormShowParameter().setCustomParam("sumIn", sumIn.setScale(2, RoundingMode.HALF_UP));
        gapAnalysisView.getFormShowParameter().setCustomParam("sumOut", sumOut.setScale(2, RoundingMode.HALF_UP));
        gapAnalysisView.getFormShowParameter().setCustomParam("sum", sum.setScale(2, RoundingMode.HALF_UP));

        // The arrays are stored as BigDecimal[] objects, each maxSectionIndex + 1 long.
        gapAnalysisView.getFormShowParameter().setCustomParam("inArr", inArr);
        gapAnalysisView.getFormShowParameter().setCustomParam("outArr", outArr);
        gapAnalysisView.getFormShowParameter().setCustomParam("arr", arr);
        gapAnalysisView.getFormShowParameter().setCustomParam("sumArr", sumArr);
    }

    /**
     * 计算余额数据，并从列表中移除余额科目原有的行
     */
    private static BigDecimal[] calcBalance(int maxSectionIndex, Long balanceSubjectId, List<Object[]> list) {
        // Both arrays start at zero, so per-section additions need no null checks.
        BigDecimal[] otherArr = createArray(maxSectionIndex + 1);
        BigDecimal[] balanceArr = createArray(maxSectionIndex + 1);
        for (Object[] array : list) {
            int sectionIndex = (int) array[0];
            BigDecimal gapAmount = (BigDecimal) array[3];
            long subjectId = (long) array[1];
            // The Long is unboxed for a numeric comparison.
            if (subjectId == balanceSubjectId) {
                BigDecimal old = balanceArr[sectionIndex];
                balanceArr[sectionIndex] = old.add(gapAmount);
                // Rows are only marked during the loop and removed afterwards, because removing
                // from the list inside this for-each would throw ConcurrentModificationException.
                array[0] = -1; //标记待移除
            } else {
                BigDecimal old = otherArr[sectionIndex];
                otherArr[sectionIndex] = old.add(gapAmount);
            }
        }

        // After this the list holds no balance-subject rows; the caller re-adds the derived ones.
        list.removeIf(array -> (int)array[0] == -1);

        // A section without its own balance carries forward the previous balance plus the other
        // subjects' previous-section gap. With balance[0] = 100, other[0] = -30 and other[1] = 20,
        // section 1 gets 70 and section 2 gets 90. Section 0 is never derived.
        for (int i = 1; i <= maxSectionIndex; i ++) {
            if (EmptyUtil.isEmpty(balanceArr[i])) {
                BigDecimal otherSubjectLastSectionSumGap = otherArr[i - 1] != null ? otherArr[i - 1] : BigDecimal.ZERO;
                BigDecimal lastBalanceGap = balanceArr[i - 1] != null ? balanceArr[i - 1] : BigDecimal.ZERO;
                BigDecimal balanceAmt = lastBalanceGap.add(otherSubjectLastSectionSumGap);
                balanceArr[i] = balanceAmt;
            }
        }

        return balanceArr;
    }

    /**
     * 获取科目体系中映射到银行余额的叶子科目行
     */
    private static DynamicObject getBalanceRow(Object subjectSystemId) {
        // The subject system is loaded through the cache by id.
        DynamicObject subjectSystem = BusinessDataServiceHelper.loadSingleFromCache(subjectSystemId, "mrm_subject_system");
        for (DynamicObject subjectTreeEntryRow : subjectSystem.getDynamicObjectCollection("subjecttreeentry")) {
            // Only leaf rows are considered, and only the first filter row of each parsed
            // mapping_tag is examined.
            if (subjectTreeEntryRow.getBoolean("isleaf")) {
                // A leaf whose mapping_tag has no filter rows makes get(0) throw.
                FilterCondition condition = SerializationUtils.fromJsonString(subjectTreeEntryRow.getString("mapping_tag"), FilterCondition.class);
                List<SimpleFilterRow> filterRow = condition.getFilterRow();
                SimpleFilterRow simpleFilterRows = filterRow.get(0);
                List<FilterValue> baseDataIds = simpleFilterRows.getBaseDataIds();
                for (FilterValue baseDataId : baseDataIds) {
                    // 映射来源为银行余额
                   if ("bei_bankbalance".equals(baseDataId.getValue())) {
                       // The first matching leaf in entry order wins.
                       return subjectTreeEntryRow;
                   }
                }
            }
        }

        // No leaf maps to bank balance; the caller then skips the balance step.
        return null;
    }

    private static BigDecimal[] createArray(Integer count){
        // Zero-filled, so callers can add into any slot directly.
        BigDecimal[] array = new BigDecimal[count];
        for(int i = 0; i < count; i++){
            array[i]= BigDecimal.ZERO;
        }
        return array;
    }
}
