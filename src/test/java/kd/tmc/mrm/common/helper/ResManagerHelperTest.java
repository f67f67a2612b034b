/*
 * Checks that ResManagerHelper.getLocalString fills a number into the text of every language held
 * in a LocaleString.
 */
package kd.tmc.mrm.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.LocaleString;

class ResManagerHelperTest {

    @Test
    void formatsEveryLanguageInPlace() {
        LocaleString text = new LocaleString("%s个月内");
        text.setItem("en_US", "within %s months");
        LocaleString result = ResManagerHelper.getLocalString(text, 3);
        // assertSame rather than assertEquals: the texts must be changed inside the passed object,
        // so holders of it see the formatted values.
        assertSame(text, result);
        assertEquals("3个月内", result.getLocaleValue());
        assertEquals("within 3 months", result.get("en_US"));
    }
}
