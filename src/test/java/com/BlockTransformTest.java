/*
 * Checks the six transforms against states whose every CipherState field is filled by reflection
 * from a seeded Random. Each test builds transforms through SIX, runs processBlock and compares
 * snapshots that words takes in WORDS order. The tests cover lane independence, equal results from
 * equal starts, a second call on the same instance differing from the first, words that a
 * transform only reads or never reads, and a null state failing only when a block is processed.
 */
package com;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The six bitsliced transforms, run through BlockTransform on CipherState words. */
public class BlockTransformTest {
    /**
     * Read once, so every snapshot lists the fields in the same order within a run.
     */
    private static final Field[] WORDS = CipherState.class.getDeclaredFields();

    private static final List<Function<CipherState, BlockTransform>> SIX = Arrays.asList(
        BitsliceCipher::new, BitslicePermutation::new, BitsliceRound::new,
        BitslicedRound::new, PermutationRound::new, StateUpdater::new);

    /**
     * The same seed gives the same words, so two states built from one seed start out equal.
     */
    private static CipherState randomState(long seed) throws Exception {
        CipherState state = new CipherState();
        Random random = new Random(seed);
        for (Field word : WORDS) {
            word.setLong(state, random.nextLong());
        }
        return state;
    }

    private static long[] words(CipherState state) throws Exception {
        long[] values = new long[WORDS.length];
        for (int i = 0; i < WORDS.length; i++) {
            values[i] = WORDS[i].getLong(state);
        }
        return values;
    }

    private static long word(CipherState state, String name) throws Exception {
        return CipherState.class.getDeclaredField(name).getLong(state);
    }

    @Test
    public void allSixRunLaneByLaneOnOneSharedState() throws Exception {
        // Bit 17 flipped in every word must come out flipped in bit 17 alone: the six are
        // bitwise networks, and each one changes the state that the next one reads.
        CipherState state = randomState(1);
        CipherState flipped = randomState(1);
        for (Field word : WORDS) {
            // XOR with 1L << 17 flips only bit 17 of each word, so flipped differs from state in
            // that lane alone.
            word.setLong(flipped, word.getLong(flipped) ^ (1L << 17));
        }
        boolean anyLaneDiffers = false;
        for (Function<CipherState, BlockTransform> make : SIX) {
            long[] before = words(state);
            make.apply(state).processBlock(null, null);
            // The flipped state gets different byte arrays, which shows the arrays have no effect
            // on the words.
            make.apply(flipped).processBlock(new byte[0], new byte[16]);
            long[] after = words(state);
            long[] other = words(flipped);
            // Each transform must change at least one word of the state.
            assertFalse(Arrays.equals(before, after));
            for (int i = 0; i < after.length; i++) {
                // The mask keeps every bit except 17, so any difference outside that lane fails,
                // and the failure message names the field.
                assertEquals(WORDS[i].getName(), 0, (after[i] ^ other[i]) & ~(1L << 17));
                anyLaneDiffers |= after[i] != other[i];
            }
        }
        // Guards against a vacuous pass: the flip must still show in bit 17 of some word after the
        // transforms run.
        assertTrue(anyLaneDiffers);
    }

    @Test
    public void theSameStartGivesTheSameWordsAndSeparateStatesStayApart() throws Exception {
        CipherState first = randomState(2);
        CipherState second = randomState(2);
        // This third state, from another seed, is never handed to a transform and must end as it
        // started.
        CipherState untouched = randomState(3);
        long[] untouchedWords = words(untouched);
        for (Function<CipherState, BlockTransform> make : SIX) {
            make.apply(first).processBlock(null, null);
            make.apply(second).processBlock(null, null);
        }
        assertArrayEquals(words(first), words(second));
        assertArrayEquals(untouchedWords, words(untouched));
    }

    @Test
    public void foldedWordsMakeASecondCallDifferFromTheFirst() throws Exception {
        for (Function<CipherState, BlockTransform> make : SIX) {
            // Each transform gets a fresh state, so it is judged on its own starting words.
            CipherState state = randomState(4);
            BlockTransform transform = make.apply(state);
            transform.processBlock(null, null);
            long[] once = words(state);
            // The same instance runs again on the words its first call rewrote; equal snapshots
            // fail the test, with the class name as the message.
            transform.processBlock(null, null);
            assertNotEquals(transform.getClass().getSimpleName(), Arrays.toString(once),
                    Arrays.toString(words(state)));
        }
    }

    @Test
    public void wordsThatARoundOnlyReadsOrOnlyWritesBehaveSo() throws Exception {
        // BitsliceRound only reads these twelve words.
        CipherState state = randomState(5);
        String[] readOnly = {"wordN", "wordal", "wordp", "wordbE", "wordl", "wordP", "wordT", "wordab",
            "wordU", "wordbC", "wordci", "wordR"};
        long[] before = new long[readOnly.length];
        for (int i = 0; i < readOnly.length; i++) {
            before[i] = word(state, readOnly[i]);
        }
        new BitsliceRound(state).processBlock(null, null);
        for (int i = 0; i < readOnly.length; i++) {
            assertEquals(readOnly[i], before[i], word(state, readOnly[i]));
        }

        // StateUpdater never reads the old value of b.
        CipherState one = randomState(6);
        CipherState other = randomState(6);
        // The complement differs in all 64 bits, so any read of b would show up in the result.
        CipherState.class.getDeclaredField("b").setLong(other, ~word(one, "b"));
        new StateUpdater(one).processBlock(null, null);
        new StateUpdater(other).processBlock(null, null);
        assertArrayEquals(words(one), words(other));
    }

    @Test
    public void aNullStateFailsOnlyWhenTheBlockIsProcessed() {
        for (Function<CipherState, BlockTransform> make : SIX) {
            // Construction with null must not throw; only processBlock does, with a
            // NullPointerException.
            BlockTransform transform = make.apply(null);
            try {
                transform.processBlock(null, null);
                fail(transform.getClass().getSimpleName());
            } catch (NullPointerException expected) {
                // the constructor kept the null; the first word read fails
            }
        }
    }
}
