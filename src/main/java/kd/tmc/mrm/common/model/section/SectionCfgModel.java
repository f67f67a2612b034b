/*
 * Turns a section configuration, whose rows carry a left offset, a unit and an iscontains flag,
 * into contiguous Sections anchored at a start date. get finds which section a date falls into.
 * init converts each offset into a date and makes every section's right date the next section's
 * left date, leaving the last section open above. get runs a binary search over Section.match
 * codes and caches positive results per date. The model also builds the "x,y,unit" column titles,
 * which generateTitlesName turns into localized labels.
 */
package kd.tmc.mrm.common.model.section;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.tmc.fbp.common.util.DateUtils;
import kd.tmc.fbp.common.util.EmptyUtil;

public class SectionCfgModel {
    /**
     * ConcurrentHashMap rejects null keys, so this fixed date stands in for a null date in the
     * cache. A real date equal to it would share that entry.
     */
    private static final Date NULL_DATE_KEY = DateUtils.stringToDate("9999-09-09", "yyyy-MM-dd");
    /**
     * The cache is keyed by date alone, because a date belongs to at most one section.
     */
    private ConcurrentHashMap<Date, MatchResult> cache = new ConcurrentHashMap<>();

    private List<Section> sections;
    private String[] sectionTitles;

    public SectionCfgModel(DynamicObject sectionCfg, Date startDate, boolean isGenDesc) {
        init(sectionCfg, startDate);
    }

    public SectionCfgModel(DynamicObject sectionCfg, Date startDate) {
        init(sectionCfg, startDate);
    }

    private void init(DynamicObject sectionCfg, Date startDate) {
        // A missing configuration or start date stops construction with an exception.
        if (EmptyUtil.isAnyoneEmpty(sectionCfg, startDate)) {
            throw new KDBizException("SectionCfgModel build Exception");
        }

        DynamicObjectCollection sectionEntry = sectionCfg.getDynamicObjectCollection("sectionentry");
        sections = new ArrayList<>(sectionEntry.size());
        for (int i = 0; i < sectionEntry.size(); i++) {
            sections.add(new Section());
        }
        // The first row's unit applies to every section. Any unit other than "m" or "d" is treated
        // as years.
        String unit = sectionEntry.get(0).getString("unit");
        sections.get(0).leftClosed = true;
        for (int i = 0; i < sectionEntry.size(); i++) {
            sections.get(i).index = i;

            DynamicObject row = sectionEntry.get(i);
            int x = row.getInt("left");

            Date leftDate;
            if("m".equals(unit)){
                leftDate = DateUtils.getNextMonth(startDate, x);
            }else if("d".equals(unit)){
                leftDate = DateUtils.getNextDay(startDate, x);
            }else{
                leftDate = DateUtils.getNextYear(startDate, x);
            }
            sections.get(i).leftDate = leftDate;
            // A row's iscontains flag closes its own section's right end.
            sections.get(i).rightClosed = sectionEntry.get(i).getBoolean("iscontains");

            if(i!=0){
                // Setting the previous section's right date to this left date leaves no gaps
                // between sections.
                sections.get(i-1).rightDate = leftDate;
            }
            if(i>0){
                //后面的 leftClosed = !前面的 rightClosed
                sections.get(i).leftClosed = !sectionEntry.get(i-1).getBoolean("iscontains");
            }
        }
        //最后一个的rightDate是无值的.
        sections.get(sectionEntry.size()-1).leftClosed = !sections.get(sectionEntry.size()-2).rightClosed ;

        sectionTitles = generateTitles(sectionEntry);
    }

    /**
     * The search assumes sections ascend by left date. A -2 moves right, a -1 moves left, and a -3
     * jumps to the last, open-ended section. With four sections and a date in section 2, mid 1
     * gives -2, then mid 2 matches.
     */
    public MatchResult get(Date date) {
        //binary search over the sections
        int left = 0;
        int right = sections.size() - 1;
        while (left <= right) {
            int mid = (left + right) / 2;
            MatchResult matchResult = match(sections.get(mid), date);
            if (matchResult.getIndex() >= 0)
                return matchResult;
            else if (matchResult.getIndex() == -2)
                left = mid + 1;
            else if (matchResult.getIndex() == -1)
                right = mid - 1;
            else if (matchResult.getIndex() == -3)
                left = right = sections.size()-1; //match big section,and the date = null
            else
                throw new KDBizException("Code Logic Exception 1 of SectionCfgModel#get " + DateUtils.formatString(date, "yyyy-MM-dd"));
        }
        // Reached when no section contains the date, such as a date before the first section's
        // left date.
        throw new KDBizException("Code Logic Exception 2 of SectionCfgModel#get " + DateUtils.formatString(date, "yyyy-MM-dd"));
    }

    /**
     *
     * @param index index
     * @return section
     */
    public Section getSection(int index){
        // Each section's index equals its list position, so this returns the section at a valid
        // index and null for any other value.
        for(Section section : sections){
            if(index == section.getIndex()) return section;
        }
        return null;
    }

    private MatchResult match(Section section, Date date) {
        //[cached]
        if (cache.containsKey(date == null? NULL_DATE_KEY: date)) {
            return cache.get(date == null? NULL_DATE_KEY: date);
        }
        MatchResult matchResult = section.match(date);
        // Only matches are cached. The -1, -2 and -3 codes depend on the probed section and would
        // mislead a probe of another section.
        if (section.getIndex() == matchResult.getIndex()) {
            //[cached] only cache the positive results.
            Date dateKey = date == null? NULL_DATE_KEY: date;
            cache.put(dateKey, matchResult);
        }
        return matchResult;
    }

    public String[] getSectionTitles() {
        return sectionTitles;
    }

    /**
     * 根据sectionCfg上的信息，生成对应的面板标题信息.
     * @param sectionEntry section entry row
     * @return
     */
    private String[] generateTitles(DynamicObjectCollection sectionEntry) {
        // Produces "x,y,unit" strings. Example: left values 0, 1, 3 in months give "1,,m", then
        // "1,3,m", then ",3,m".
        String[] columnTitles = new String[sectionEntry.size()];
        String unit = sectionEntry.get(0).getString("unit");

        for (int j = 0; j < sectionEntry.size(); j++) {
            int x = sectionEntry.get(j).getInt("left");
            if (j == 0) {
                // The first title takes the second row's left value as its upper bound, so at
                // least two rows are needed.
                x = sectionEntry.get(1).getInt("left");
                columnTitles[j] = String.format("%s,,%s", x, unit);
            } else if (j != sectionEntry.size() - 1) {
                int y = sectionEntry.get(j + 1).getInt("left");
                columnTitles[j] = String.format("%s,%s,%s", x, y, unit);
            } else {
                columnTitles[j] = String.format(",%s,%s", x, unit);
            }
        }
        return columnTitles;
    }

    /**
     * 根据生成的column标题`字符串`，生成界面的标题显示名称. 如“1到2个月”
     * @param title “1,2,m”
     * @return 1到2个月
     */
    public static String generateTitlesName(String title) {
        if (title == null){
            throw new KDBizException("BizException 1 of SectionCfgModel#generateTitlesName");
        }
        // split drops trailing empty strings but keeps leading and middle ones. "1,,m" gives
        // ["1","","m"], ",3,m" gives ["","3","m"], and ",,m" also gives three parts and ends at
        // the last exception.
        String[] ss = title.split(",");
        if (ss.length != 3) {
            throw new KDBizException("BizException 2 of SectionCfgModel#generateTitlesName:" + title);
        }
        String x = ss[0];
        String y = ss[1];
        String unit = ss[2];

        if (unit.length() == 0){
            throw new KDBizException("BizException 3 of SectionCfgModel#generateTitlesName:" + title);
        } else if (!"y".equals(unit) && !"m".equals(unit) && !"d".equals(unit)) {
            throw new KDBizException("BizException 4 of SectionCfgModel#generateTitlesName:" + title);
        }

        // Only x gives a "within x" label, x and y give an "x to y" range, and only y gives an
        // "over y" label. Each is a localized text looked up by its key in tmc-mrm-common.
        if (x.length() > 0 && y.length() == 0) {
            if ("m".equals(unit)) {
                return ResManager.loadKDString("%s个月内", "SectionCfgModel_1", "tmc-mrm-common", x);
            } else {
                return "d".equals(unit) ? ResManager.loadKDString("%s天内", "SectionCfgModel_2", "tmc-mrm-common", x) : ResManager.loadKDString("%s年内", "SectionCfgModel_3", "tmc-mrm-common", x);
            }
        } else if (x.length() > 0 && y.length() > 0) {
            if ("m".equals(unit)) {
                return String.format(ResManager.loadKDString("%1$s到%2$s个月", "SectionCfgModel_4", "tmc-mrm-common"), x, y);
            } else {
                return "d".equals(unit) ? String.format(ResManager.loadKDString("%1$s到%2$s天", "SectionCfgModel_5", "tmc-mrm-common"), x, y) : String.format(ResManager.loadKDString("%1$s到%2$s年", "SectionCfgModel_6", "tmc-mrm-common"), x, y);
            }
        } else if (x.length() == 0 && y.length() > 0) {
            if ("m".equals(unit)) {
                return ResManager.loadKDString("%s个月以上", "SectionCfgModel_7", "tmc-mrm-common", y);
            } else {
                return "d".equals(unit) ? ResManager.loadKDString("%s天以上", "SectionCfgModel_8", "tmc-mrm-common", y) : ResManager.loadKDString("%s年以上", "SectionCfgModel_9", "tmc-mrm-common", y);
            }
        } else {
            throw new KDBizException("BizException 5 of SectionCfgModel#generateTitlesName:" + title);
        }
    }
}
