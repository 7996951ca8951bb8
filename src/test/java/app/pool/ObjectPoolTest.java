/*
 * Tests the pool's reuse and capacity rules with a Chip that counts its resets and a pool subclass
 * that records what it discards. Released objects are reset and handed back last in, first out.
 * Releases past the maximum size are reset too, then discarded, and peakSize stops at the cap.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ObjectPoolTest {

    static class Chip implements ObjectPool.Poolable {
        int resets;

        @Override
        public void resetState() {
            resets++;
        }
    }

    static class ChipPool extends ObjectPool {
        final List<Object> discarded = new ArrayList<>();

        ChipPool(int maxSize) {
            super(4, maxSize);
        }

        @Override
        protected Object create() {
            return new Chip();
        }

        @Override
        protected void discard(Object object) {
            discarded.add(object);
            // Records the object and still runs the base discard, so the pool's own handling stays
            // under test.
            super.discard(object);
        }
    }

    @Test
    public void releasedObjectIsResetAndReused() {
        ChipPool pool = new ChipPool(10);
        Chip chip = (Chip) pool.obtain();
        pool.release(chip);
        assertEquals(1, chip.resets);
        assertSame(chip, pool.obtain());
        // The pool is empty again, so this obtain creates a new Chip.
        assertNotSame(chip, pool.obtain());
    }

    @Test
    public void releasePastMaxSizeDiscards() {
        ChipPool pool = new ChipPool(1);
        Chip kept = new Chip();
        Chip extra = new Chip();
        pool.release(kept);
        pool.release(extra);
        assertEquals(List.of(extra), pool.discarded);
        // The overflowing Chip is still reset before it is discarded.
        assertEquals(1, extra.resets);
        assertEquals(1, pool.peakSize);
    }

    @Test
    public void releaseAllSkipsNullsAndDiscardsOverflow() {
        ChipPool pool = new ChipPool(2);
        Chip a = new Chip();
        Chip b = new Chip();
        Chip c = new Chip();
        ObjectStack<Chip> chips = new ObjectStack<>();
        chips.push(a);
        chips.push(null);
        chips.push(b);
        chips.push(c);
        pool.releaseAll(chips);
        // The null is skipped, a and b fill the two slots and c overflows; obtain then returns b
        // before a.
        assertEquals(List.of(c), pool.discarded);
        assertEquals(2, pool.peakSize);
        assertSame(b, pool.obtain());
        assertSame(a, pool.obtain());
    }
}
