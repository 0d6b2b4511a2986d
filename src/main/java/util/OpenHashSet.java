package util;

/**
 * A set kept in one array by open addressing with linear probing. The table size is a power of
 * two; mask is that size less one. CompositeDisposable reads keys and mask and probes itself.
 */
public final class OpenHashSet<T> {
    private static final float LOAD_FACTOR = 0.75f;

    public Object[] keys = new Object[16];
    public int mask = 15;
    private int size;
    private int maxSize = (int) (16 * LOAD_FACTOR);

    /** Spreads the hash bits so that close hash codes land apart. */
    public static int mix(int x) {
        int h = x * 0x9E3779B9;
        return h ^ (h >>> 16);
    }

    /** Adds the value unless it is there already; returns whether it was added. */
    public boolean add(T value) {
        int pos = mix(value.hashCode()) & mask;
        for (Object current = keys[pos]; current != null; current = keys[pos]) {
            if (current.equals(value)) {
                return false;
            }
            pos = pos + 1 & mask;
        }
        keys[pos] = value;
        if (++size >= maxSize) {
            rehash();
        }
        return true;
    }

    /**
     * Empties the slot pos and moves up the entries after it that probing could no longer reach
     * past the gap.
     */
    public boolean removeEntry(int pos, Object[] keys, int mask) {
        size--;
        for (;;) {
            int last = pos;
            pos = pos + 1 & mask;
            Object current;
            for (;;) {
                current = keys[pos];
                if (current == null) {
                    keys[last] = null;
                    return true;
                }
                int home = mix(current.hashCode()) & mask;
                // The entry stays where it is when its home slot lies after the gap, cyclically.
                boolean stays = last <= pos ? last < home && home <= pos : last < home || home <= pos;
                if (!stays) {
                    break;
                }
                pos = pos + 1 & mask;
            }
            keys[last] = current;
        }
    }

    private void rehash() {
        Object[] old = keys;
        int capacity = old.length * 2;
        keys = new Object[capacity];
        mask = capacity - 1;
        maxSize = (int) (capacity * LOAD_FACTOR);
        for (Object o : old) {
            if (o != null) {
                int pos = mix(o.hashCode()) & mask;
                while (keys[pos] != null) {
                    pos = pos + 1 & mask;
                }
                keys[pos] = o;
            }
        }
    }
}
