/*
 * Checks that R's constants and the shipped resource table agree both ways: a field's name
 * resolves to R's number, and that number resolves back to the name. Only ids the table knows are
 * counted, and there must be at least one.
 */
package com.syrano.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ResourceIdsTest {

    /** Each resource that res/ ships has the number R gives it, and R's number names it. */
    @Test
    public void shippedResourcesKeepTheirRValues() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int shipped = 0;
        for (Class<?> group : R.class.getDeclaredClasses()) {
            String type = group.getSimpleName();
            // styleable holds int arrays and attribute indexes rather than resource ids, so getInt
            // does not fit it.
            if (type.equals("styleable")) continue;
            for (Field field : group.getFields()) {
                int value = field.getInt(null);
                int byName = res.getIdentifier(field.getName(), type, "com.syrano.wifi");
                // getIdentifier gives 0 for an unknown name, which is skipped.
                if (byName != 0) assertEquals(type + "/" + field.getName(), value, byName);
                String name;
                try {
                    name = res.getResourceName(value);
                } catch (Resources.NotFoundException e) {
                    continue;
                }
                // Resource names may use dots where R fields have underscores, so dots after the
                // type become underscores before comparing.
                assertEquals("com.syrano.wifi:" + type + "/" + field.getName(),
                        name.substring(0, name.indexOf('/')) + name.substring(name.indexOf('/')).replace('.', '_'));
                shipped++;
            }
        }
        assertTrue(shipped > 0);
    }
}
