/*
 * Fills the placeholders in every language of a multilingual string with the same arguments,
 * writes the results back into the given object and returns it.
 */
package kd.tmc.mrm.common.helper;

import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;

public class ResManagerHelper {
    /**
     * 根据 Locale， 格式化多语言
     */
    public static LocaleString getLocalString(LocaleString localeString, Object... args){
        // A call with no arguments still passes an empty, non-null array, so each value is still
        // run through String.format; only an explicit null skips formatting.
        if(args != null) {
            for (Map.Entry<String, String> entry : localeString.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                localeString.setItem(key,String.format(value,args));
            }
        }

        return localeString;
    }
}
