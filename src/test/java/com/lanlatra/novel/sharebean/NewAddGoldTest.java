/*
 * Checks NewAddGold's equals and hashCode with a null or set time, both directions of inequality,
 * and the exact toString layout.
 */
package com.lanlatra.novel.sharebean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class NewAddGoldTest {

    /**
     * Only time varies between built instances.
     */
    private static NewAddGold gold(Integer time) {
        NewAddGold gold = new NewAddGold();
        gold.type = 2;
        gold.time = time;
        gold.timestamp = 1700000000000L;
        return gold;
    }

    @Test
    public void equalityHandlesNullTimeAndAgreesWithHashCode() {
        assertEquals(gold(null), gold(null));
        assertEquals(gold(null).hashCode(), gold(null).hashCode());
        assertEquals(gold(3600), gold(3600));
        assertEquals(gold(3600).hashCode(), gold(3600).hashCode());
        assertNotEquals(gold(null), gold(3600));
        // Checked both ways, since equals must stay symmetric when only one side has a null time.
        assertNotEquals(gold(3600), gold(null));
        assertEquals("NewAddGold(type=2, time=null, timestamp=1700000000000)", gold(null).toString());
    }
}
