/*
 * Checks that a generator sequence yields the seed and each following value until the step gives
 * null, that every new iterator starts again from the seed, and that a null seed gives an empty
 * sequence.
 */
package util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;
import util.sequences.GeneratorSequence;

public class GeneratorSequenceTest {

    private static List<Integer> all(Iterator<Integer> it) {
        List<Integer> out = new ArrayList<>();
        // hasNext is asked twice per element, so an iterator that advanced on asking would skip
        // values and fail the list match.
        while (it.hasNext() && it.hasNext()) {
            out.add(it.next());
        }
        return out;
    }

    @Test
    public void endsAtTheFirstNullAndEachIteratorStartsAgain() {
        // Trace: seed 1, then 2, 3, 4; at 4 the step gives null because 4 < 4 is false, so the
        // sequence ends.
        GeneratorSequence<Integer> seq = new GeneratorSequence<>(() -> 1, n -> n < 4 ? n + 1 : null);
        assertEquals(Arrays.asList(1, 2, 3, 4), all(seq.iterator()));
        assertEquals(Arrays.asList(1, 2, 3, 4), all(seq.iterator()));
        assertEquals(List.of(), all(new GeneratorSequence<Integer>(() -> null, n -> n).iterator()));
    }
}
