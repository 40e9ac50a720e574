/*
 * Tests that TableEntry keeps the weight it is built with, zero included, and rejects negative and
 * NaN weights with IllegalArgumentException.
 */
package nl.zaltavia.strooputil.weighted;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TableEntryTest {
    /**
     * Minimal subclass used only to reach the constructor.
     */
    static class Entry extends TableEntry<String> {
        Entry(double weight) {
            super(weight);
        }
    }

    @Test
    void keepsItsWeightAndRefusesNegativeOnes() {
        assertEquals(2.5, new Entry(2.5).getWeight());
        assertEquals(0, new Entry(0).getWeight());
        assertThrows(IllegalArgumentException.class, () -> new Entry(-0.1));
        assertThrows(IllegalArgumentException.class, () -> new Entry(Double.NaN));
    }
}
