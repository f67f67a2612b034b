/*
 * Builds sample draft data for rate and exchange-rate drafts by pushing the newest source bills
 * through each configured conversion rule. Each entry row of a draft configuration names a source
 * bill and a rule. Rows without a rule, or whose source bill type is in the ignore list, are
 * skipped. For each remaining row, the rule's filter and a default filter pick up to max source
 * ids, newest first, and ConvertServiceHelper.push turns them into target objects linked to one
 * new header object. Any failed push turns the whole call into an error report and nothing is
 * saved; otherwise all generated rows are saved together.
 */
package kd.tmc.mrm.common.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.ConvertRuleElement;
import kd.bos.entity.botp.runtime.ConvertOperationResult;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.datamodel.IRefrencedataProvider;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.filter.FilterBuilder;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DBServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.botp.ConvertMetaServiceHelper;
import kd.bos.servicehelper.botp.ConvertServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.common.util.EmptyUtil;
import kd.tmc.mrm.common.enums.RateBillTypeEnum;
import kd.tmc.mrm.common.enums.RateTypeEnum;

/**
 * 单据利率次新增草稿
 */
public class RateDraftHelper {

    /** 不需要json数据预览的单据列表 */
    private static List<String> IGNORE_PREVIEW_LIST = new ArrayList<>(6);

    static {
        // Source bill types listed here never get sample data; the check is an exact match on the
        // source bill type number.
        IGNORE_PREVIEW_LIST.add("bei_bankbalance");
        IGNORE_PREVIEW_LIST.add("ifm_accountbalance");
        IGNORE_PREVIEW_LIST.add("tm_forex");
        IGNORE_PREVIEW_LIST.add("tm_forex_forward");
        IGNORE_PREVIEW_LIST.add("tm_forex_options");
        IGNORE_PREVIEW_LIST.add("tm_forex_swaps");
    }


    /**
     * 单据利率次数据样例生成逻辑
     * @param draftDynamic 草稿配置
     */
    public static Map<String, Object> genRateDraftDataExample(DynamicObject draftDynamic) {
        // Rate drafts take up to the three newest source bills per rule.
        return genDraftDataExample(
                draftDynamic, "mrm_rate_draft_data", "mrm_rate_draft", "ratedraft",3);
    }

    /**
     * 汇率波动草稿数据样例生成逻辑
     * @param draftDynamic 草稿配置
     */
    public static Map<String, Object> genExRateDraftDataExample(DynamicObject draftDynamic) {
        // Exchange-rate drafts take only the single newest source bill per rule.
        return genDraftDataExample(
                draftDynamic, "mrm_exrate_draft_data", "mrm_exrate_draft", "exratedraft",1);
    }


    /**
     * 上游来源单据是否需要j忽略生成实体json数据样例
     * @param sourceBilltype 上游来源单据单据标识
     * @return 上游来源单据是否需要j忽略生成实体json数据样例
     */
    private static boolean isIgnorePreview(String sourceBilltype) {
        return IGNORE_PREVIEW_LIST.contains(sourceBilltype);
    }

    /**
     * 草稿数据样例生成逻辑
     * @param draftDynamic 草稿配置
     */
    public static Map<String, Object> genDraftDataExample(DynamicObject draftDynamic, String draftDataEntity, String draftentity, String draftName, int max) {
        // 上游单据列表
        DynamicObjectCollection entries = draftDynamic.getDynamicObjectCollection("entryentity");
        // 实例化利率次草稿（主表）
        DynamicObject rateDraft = BusinessDataServiceHelper.newDynamicObject(draftentity);
        // 生成利率次草稿id
        long rateDraftId = DBServiceHelper.genGlobalLongId();
        // 待返回Map
        Map<String, Object> resultMap = new HashMap<>();
        // The id is set before any push so every generated row can point at the same header, and
        // the caller can find those rows by the returned rateDraftId.
        rateDraft.set("id",rateDraftId);
        List<DynamicObject> datas = new ArrayList<>();
        List<String> msgs = new ArrayList<>();
        // 遍历上游单据
        for (DynamicObject row : entries) {
            // 获取转单规则
            String ruleId = row.getString("ruleid");

            if (EmptyUtil.isEmpty(ruleId)) {
                // 如果转单规则为空,不生成草稿
                continue;
            }
            DynamicObject sourceBill = row.getDynamicObject("sourcebill");
            // 获取来源单据标识
            Map<String, String> sourceBillNumber = getSourceBillNumber(sourceBill);
            // number is the source bill type, checked against the ignore list; baseDataNumber is
            // the entity that is actually queried and pushed.
            String sourceBilltypeNum = sourceBillNumber.get("number");
            if (isIgnorePreview(sourceBilltypeNum)) {
                // 根据来源单据，确定是否需要生成草稿
                continue;
            }
            // 根据转单规则生成数据样例
            ConvertOperationResult result = genRateDraftDataExample(sourceBilltypeNum,sourceBillNumber.get("baseDataNumber"),draftDataEntity, draftName, ruleId, rateDraft, max);
            // A null result means the query found no matching source bill, so this row adds
            // neither data nor an error.
            if (result != null) {
                if (result.isSuccess()) {
                    // 加载转换结果数据对象集合
                    IRefrencedataProvider refDataProvider = BusinessDataServiceHelper::loadRefence;
                    // Target objects are loaded with the draft data entity's type, and references
                    // are resolved through BusinessDataServiceHelper.loadRefence.
                    MainEntityType mainType = MetadataServiceHelper.getDataEntityType(draftDataEntity);

                    // 加载转换生成的草稿数据
                    List<DynamicObject> draftObjects = result.loadTargetDataObjects(refDataProvider, mainType);
                    // 追加草稿关联单据类型
                    for (DynamicObject draftObject : draftObjects){
                        // Setting the shared header into the draftName field, such as ratedraft or
                        // exratedraft, is what groups the rows of one run.
                        draftObject.set(draftName, rateDraft);
                        // 浮动固定利率清空
                        if ("mrm_rate_draft_data".equals(draftDataEntity)) {
                            // This applies to rate drafts only: a fixed-rate row keeps fixrate and
                            // loses its reference rate, while a floating-rate row loses fixrate
                            // unless the source entity is a finsubscribe bill type.
                            if (RateTypeEnum.FIXED.getValue().equals(draftObject.get("ratetype"))) {
                                draftObject.set("referencerate", null);
                            }
                            if (RateTypeEnum.FLOAT.getValue().equals(draftObject.get("ratetype")) &&
                                    !RateBillTypeEnum.isFinsubscribeBIllType(sourceBillNumber.get("baseDataNumber"))) {
                                draftObject.set("fixrate", null);
                            }
                        }
                    }
                    datas.addAll(draftObjects);
                } else {
                    // Failures are gathered rather than thrown, so every source is still tried and
                    // the message names each failing source, one per line.
                    String message = result.getMessage();
                    String name = sourceBillNumber.get("baseDataName");
                    msgs.add(name + ":" + message +"\n");
                }
            }

        }
        // 生成的草稿数据所使用的的草稿id
        resultMap.put("rateDraftId", rateDraftId);
        // One failure blocks the save of every row, even rows from rules that succeeded, so a run
        // saves all or nothing; the header object itself is not saved by this method.
        if (msgs.size() > 0){
            resultMap.put("error", String.join("", msgs));
        }else {
            // 草稿单保存
            if (datas.size() > 0){
                SaveServiceHelper.save(datas.toArray(new DynamicObject[0]));
            }
            // error is set to null explicitly so that callers always find the key.
            resultMap.put("error", null);
        }

        return resultMap;
    }


    /**
     * 根据转单规则生成数据样例
     * @param sourceEntity 来源实体标识
     * @param ruleId 转换规则id
     * @param rateDraft 主表对象
     */
    private static ConvertOperationResult genRateDraftDataExample(String sourceBilltypeNum, String sourceEntity, String targetEntity, String draftName, String ruleId, DynamicObject rateDraft, int max) {
        // 获取表体过滤条件
        QFilter qFilter = getQFilter(sourceEntity, ruleId);
        // The rule's own filter is combined with the default filter for the source entity and bill
        // type, so only bills that pass both can be sampled.
        QFilter defQF = DataGetDefFilterHelper.getDefQFilter(sourceEntity, sourceBilltypeNum);
        qFilter = defQF.and(qFilter);
        // 获取来源单据id，按id desc获取最新维护的max条
        DynamicObjectCollection objects = QueryServiceHelper.query(sourceEntity, "id", new QFilter[]{qFilter}, "id desc", max);
        List<ListSelectedRow> selectedRows = new ArrayList<>(objects.size());
        // 保证查询结果小于需获取范围
        int length = Math.min(objects.size(), max);

        // length is capped by max again, so at most max rows are selected.
        for (int i = 0; i < length; i++) {
            DynamicObject info = objects.get(i);
            // 组织参数
            ListSelectedRow row = new ListSelectedRow();
            row.setPrimaryKeyValue(info.get("id"));
            selectedRows.add(row);
        }
        // Push runs only when at least one row was selected; otherwise null is returned.
        if (selectedRows.size() > 0){
            PushArgs args = new PushArgs();
            // 来源实体
            args.setSourceEntityNumber(sourceEntity);
            // 目标实体
            args.setTargetEntityNumber(targetEntity);
            // 单据集合
            args.setSelectedRows(selectedRows);
            // 生单规则
            args.setRuleId(ruleId);
            // 执行任务
            // 接收返回值
            return ConvertServiceHelper.push(args);
        }
        return null;
    }

    /**
     * 获取规则的表体过滤条件
     * @param sourceEntity
     * @param ruleId
     * @return
     */
    public static QFilter getQFilter(String sourceEntity, String ruleId) {
        // The filter stays null when the rule id loads no rule, so no rule condition is returned.
        QFilter qFilter = null;
        // 加载单张单据的规则
        ConvertRuleElement convertRuleElement = ConvertMetaServiceHelper.loadRule(ruleId);
        // 判断转单规则是否存在
        if (convertRuleElement != null) {
            // 获取表体过滤条件
            FilterCondition filterCondition = convertRuleElement.getFilterPolicy().getCondition()
                    .getFilterCondition();
            // 将表体条件转化为QFilter类
            MainEntityType dataType = EntityMetadataCache.getDataEntityType(sourceEntity);
            // The rule's stored condition is translated into a QFilter using the source entity's
            // metadata, so it is built against the same entity the query later runs on.
            FilterBuilder fb = new FilterBuilder(dataType, filterCondition, true);
            fb.buildFilter(true);
            qFilter = fb.getQFilter();
        }
        return qFilter;
    }

    /**
     * 来源单据标识
     * @param sourceBill
     * @return
     */
    public static Map<String, String> getSourceBillNumber(DynamicObject sourceBill) {
        Map<String, String> map = new HashMap<>();
        // An empty source bill gives an empty map, and all three lookups on it then return null.
        if (!EmptyUtil.isEmpty(sourceBill)) {
            // The entry's sourcebill object holds two references: sourcebill gives the bill type
            // number, and sourceentity gives the entity number and display name.
            DynamicObject sourcebill = sourceBill.getDynamicObject("sourcebill");
            DynamicObject sourceentity = sourceBill.getDynamicObject("sourceentity");
                // 最底层来源单据标识
            map.put("number",sourcebill.getString("number"));
                // 底层实体标识
            map.put("baseDataNumber", sourceentity.getString("number"));
            map.put("baseDataName", sourceentity.getString("name"));
        }
        return map;
    }

}
