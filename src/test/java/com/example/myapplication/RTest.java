/*
 * Reflectively checks that each field of each class nested in R holds a unique int whose top byte
 * is 0x7f and whose third byte matches the other fields of its class.
 */
package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreUniqueAndInTheirTypeBlock() throws Exception {
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // -1 marks that no field of this class has been read yet.
            int firstTypeByte = -1;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertTrue(name + " shares its id", seen.add(id));
                assertEquals(name + " is outside 0x7f", 0x7f, id >>> 24);
                // For 0x7f020005 this yields 0x02.
                int typeByte = (id >> 16) & 0xff;
                if (firstTypeByte < 0) firstTypeByte = typeByte;
                assertEquals(name + " is outside its type", firstTypeByte, typeByte);
            }
        }
        // Fails if no nested class declared any field.
        assertTrue("R holds no ids", !seen.isEmpty());
    }
}
