/*
 * Opens a list of rate-fluctuation detail rows for the sensitivity analysis shown in the given
 * form. It first reads the stored bill to find the gap analysis's section configuration and
 * period. It then builds one QFilter from the analysis id, the count of sections that start within
 * the period, the reference rates, currencies and permitted orgs chosen on the form, and an
 * optional caller filter. The list opens in a new main tab and carries the gap analysis's amount
 * column titles as the custom parameter "titleStr".
 */
package kd.tmc.mrm.common.helper;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.MulBasedataDynamicObjectCollection;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.form.IFormView;
import kd.bos.form.ShowFormHelper;
import kd.bos.form.ShowType;
import kd.bos.form.field.MulBasedataEdit;
import kd.bos.list.ListFilterParameter;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.common.util.EmptyUtil;

public class SensitivityAnalysisHelper {


    /**
     * 汇率波动明细
     * @param sensitivityAnalysisView 敏感性分析视图
     * @param qf 过滤条件
     */
    public static void showExRateGapDetailList(IFormView sensitivityAnalysisView, QFilter qf){
        // The bill is looked up by the form entity's primary key. The section configuration and
        // period therefore come from the stored record rather than from the form model.
        DynamicObject dbBill = QueryServiceHelper.queryOne("mrm_sensitivity",
                "gapAnalysis.sectionCfg,period",
                new QFilter("id", "=", sensitivityAnalysisView.getModel().getDataEntity().getPkValue()).toArray());
        DynamicObject sectionCfg = BusinessDataServiceHelper.loadSingle(dbBill.get("gapAnalysis.sectionCfg"),"mrm_section_cfg");
        int period = dbBill.getInt("period");
        DynamicObjectCollection sectionEntry = sectionCfg.getDynamicObjectCollection("sectionentry");
        // Keeps the rows whose left offset is at most the period. For example, left values 0, 1, 3
        // and 6 with period 3 keep three rows.
        List<DynamicObject> collect = sectionEntry.stream().filter(row -> row.getInt("left") <= period).collect(Collectors.toList());


        DynamicObject orgView = (DynamicObject) sensitivityAnalysisView.getModel().getValue("orgview");
        DynamicObjectCollection orgCol = (DynamicObjectCollection) sensitivityAnalysisView.getModel().getValue("orgs");
        String appId = sensitivityAnalysisView.getFormShowParameter().getAppId();
        // A null result leaves out the org condition further down. A non-null list, even an empty
        // one, is always applied.
        List<Long> orgIds = OrgHelper.getPermOrgIds(orgView, orgCol, ((MulBasedataProp) ((MulBasedataEdit)sensitivityAnalysisView.getControl("orgs")).getProperty()).getOrgFunc(), appId, "mrm_sensitivity");

        MulBasedataDynamicObjectCollection referenceRateCol = (MulBasedataDynamicObjectCollection) sensitivityAnalysisView.getModel().getValue("referencerate");
        // Each multi-basedata row holds the chosen record under fBaseDataId, and its id is
        // collected. An empty set adds no reference-rate condition.
        Set<Long> referenceRateIdSet = referenceRateCol.stream().map(o -> o.getDynamicObject("fBaseDataId").getLong("id")).collect(Collectors.toSet());

        MulBasedataDynamicObjectCollection currencyCol = (MulBasedataDynamicObjectCollection) sensitivityAnalysisView.getModel().getValue("currency");
        Set<Long> currencyIdSet = currencyCol.stream().map(o -> o.getDynamicObject("fBaseDataId").getLong("id")).collect(Collectors.toSet());

        // Only section indices below the kept-row count minus one pass. With three kept rows,
        // indices 0 and 1 are listed.
        QFilter qFilter = new QFilter("sensitivityanalysis", "=", sensitivityAnalysisView.getModel().getValue("id"))
                .and("sectionIndex", "<", collect.size() - 1);
        if (EmptyUtil.isNoEmpty(referenceRateIdSet)) {
            qFilter.and("entryEntity.draftData.referenceRate", "in", referenceRateIdSet);
        }
        if (EmptyUtil.isNoEmpty(currencyIdSet)) {
            qFilter.and("entryEntity.entryCurrency", "in", currencyIdSet);
        }
        if (orgIds != null) {
            qFilter.and("entryEntity.draftData.org", "in", orgIds);
        }
        if (qf != null) {
            qFilter.and(qf);
        }

        DynamicObjectCollection scenarioSimulationCol = (DynamicObjectCollection) sensitivityAnalysisView.getModel().getValue("scenariosimulation");

        // The inherited detail list is chosen only when more than one scenario is selected and no
        // caller filter was given. In every other case the plain detail list opens.
        ListShowParameter param = ShowFormHelper.createShowListForm(scenarioSimulationCol.size() > 1 && qf == null ? "mrm_sens_analysis_d_inh" : "mrm_sens_analysis_detail", true, 0, false);
        param.getOpenStyle().setShowType(ShowType.MainNewTabPage);

        ListFilterParameter filterParameter = new ListFilterParameter();
        filterParameter.setFilter(qFilter);
        param.setListFilterParameter(filterParameter);

        // A second query by the same primary key, using the runtime entity name, reads the gap
        // analysis reference needed for the column titles.
        DynamicObject dbSensitivity = QueryServiceHelper.queryOne(sensitivityAnalysisView.getModel().getDataEntityType().getName(), "gapanalysis", new QFilter("id", "=", sensitivityAnalysisView.getModel().getDataEntity().getPkValue()).toArray());
        Object gapAnalysisId = dbSensitivity.get("gapanalysis");

        DynamicObject dbGapAnalysis = QueryServiceHelper.queryOne("mrm_gap_analysis", "amtcolumntitles", new QFilter("id", "=", gapAnalysisId).toArray());
        String titleStr = dbGapAnalysis.getString("amtcolumntitles");

        // The amount column titles of the gap analysis are handed to the opened list unchanged,
        // under the key titleStr.
        param.setCustomParam("titleStr",titleStr);

        sensitivityAnalysisView.showForm(param);
    }
}
