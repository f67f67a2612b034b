/*
 * Builds the default query filter used when pulling records from a given source entity, narrowing
 * by loan type, lender, product type or deposit variety. getDefQFilter switches on the entity
 * name. For deposit entities it calls getDepositTypeQF, which first queries cim_investvarieties
 * for matching variety ids and then filters on them. Entity names not listed get only the
 * always-true 1=1 filter.
 */
package kd.tmc.mrm.common.helper;

import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.common.enums.InvestTypeEnum;
import kd.tmc.fbp.common.enums.ProductTypeEnum;

public class DataGetDefFilterHelper {

    /**获取默认过滤
     * @param sourceEntity  来源单据实体
     * @param sourcebilltype  来源单据类型
     * @return 默认过滤条件*/
    public static QFilter getDefQFilter(String sourceEntity,String sourcebilltype){
        QFilter defQF = QFilter.of("1=1");
        // sourceEntity must not be null, because a switch on a null string throws
        // NullPointerException.
        switch (sourceEntity) {
            case "cfm_loanbill_bond":
                defQF.and(new QFilter("loantype", "=", "bond"));//债券
                break;
            case "cfm_loanbill":
                if("cfm_loanbill_e_l".equals(sourcebilltype)){
                    // For the entrust bill type the always-true base is replaced. The filter keeps
                    // records with a positive org id and entrust or ec loans whose lender is
                    // in-group or whose data source is not invest.
                    defQF = new QFilter("org.id", ">", 0L);
                    defQF.and(new QFilter("loantype", "in", new String[]{"entrust","ec"}));
                    defQF.and(new QFilter("lendernature", "=", "ingroup").or(new QFilter("datasource", "!=", "invest")));//来源非投资
                }
                // Any sourcebilltype other than the two checked leaves cfm_loanbill with only the
                // always-true filter.
                if("cfm_loanbill_b_l".equals(sourcebilltype)){
                    defQF.and(new QFilter("loantype", "in", new String[]{"loan","sl"}));//贷款
                }
                break;
            case "cim_invest_loanbill":
                // Mirrors the cfm_loanbill entrust case, but it requires a positive creditor org
                // id and keeps records whose data source is invest.
                defQF = new QFilter("creditorg.id", ">", 0L);
                defQF.and(new QFilter("loantype", "in", new String[]{"entrust","ec"}));
                defQF.and(new QFilter("lendernature", "=", "ingroup").or(new QFilter("datasource", "=", "invest")));//来源为投资
                break;
            case "tm_forex_options":
                defQF.and(new QFilter("protecttype.id", "=", ProductTypeEnum.FOREXOPTION.getId()));//期权
                break;
            case "tm_forex_forward":
                defQF.and(new QFilter("protecttype.id", "=", ProductTypeEnum.FOREXFORWARD.getId()));//远期
                break;
            case "tm_forex":
                defQF.and(new QFilter("protecttype.id", "=", ProductTypeEnum.FOREXSPOT.getId()));//即期
                break;
            case "tm_forex_swaps":
                defQF.and(new QFilter("protecttype.id", "=", ProductTypeEnum.FOREXSWAPS.getId()));//掉期
                break;
            case "cim_deposit":
                defQF.and(getDepositTypeQF("fix"));//定期存款
                break;
            case "cim_noticedeposit":
                defQF.and(getDepositTypeQF("notice"));//通知存款
                break;
            default:
                break;
        }
        return defQF;
    }
    /**
     * Any type other than "notice" is treated as fixed-term and matches the whole fixed group.
     */
    private static QFilter getDepositTypeQF(String type) {
        QFilter ftTypeQF = QFilter.of("1=1");
        if ("notice".equals(type)) {
            ftTypeQF.and(new QFilter("investtype", "=", InvestTypeEnum.notice.getValue()));//通知存款
        } else {
            ftTypeQF.and(new QFilter("investtype", "in", InvestTypeEnum.getFixedGroup()));//定期存款类
        }
        // Runs a database query on every call, so the id list reflects the varieties present at
        // that moment.
        DynamicObjectCollection idCols = QueryServiceHelper.query("cim_investvarieties", "id", ftTypeQF.toArray());
        List<Long> ids = idCols.stream().map(o -> o.getLong("id")).collect(Collectors.toList());
        return new QFilter("investvarieties.id", "in", ids);
    }
}
