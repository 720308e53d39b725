/*
 * Checks by reflection that every field in R's nested classes holds a distinct id with top byte
 * 0x7f, and that each class keeps all its ids under one upper-16-bit prefix owned by no other
 * class.
 */
package mivevex.auboah.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void idsAreUniqueInTheAppPackageAndOneTypeByteEachClass() throws Exception {
        assertEquals(2131427356, R.layout.activity_main);
        Map<Integer, String> names = new HashMap<>();
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertNull(name + " repeats an id", names.put(id, name));
                assertEquals(name + " is outside the app package", 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field of each class fixes its prefix; the shift keeps the package
                    // and type bytes, so 0x7f020005 gives 0x7f02.
                    typeByte = id >>> 16;
                    assertNull(name + " shares its type byte",
                            typeOwners.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name + " leaves its type's range", (int) typeByte, id >>> 16);
            }
        }
        // Eight prefixes means exactly eight nested classes held at least one field; an empty
        // class adds none.
        assertEquals(8, typeOwners.size());
    }
}
