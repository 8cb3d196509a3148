package com;

import java.lang.reflect.Field;

/**
 * Fills a CipherState from the number given on the command line, runs the six BlockTransform
 * classes over it and prints the words they leave.
 */
public class CipherExample {

    public static void main(String[] args) {
        long seed = args.length > 0 ? Long.parseLong(args[0]) : 1L;
        CipherState state = new CipherState();
        Field[] words = CipherState.class.getDeclaredFields();
        try {
            // Each word gets its own value from the seed: seed, seed * 31 + 1, ...
            long value = seed;
            for (Field word : words) {
                word.setLong(state, value);
                value = value * 31 + 1;
            }
            BlockTransform[] transforms = {
                new BitsliceCipher(state), new BitslicePermutation(state), new BitsliceRound(state),
                new BitslicedRound(state), new PermutationRound(state), new StateUpdater(state)
            };
            for (BlockTransform transform : transforms) {
                transform.processBlock(null, null);
            }
            for (String name : new String[] {"w0", "w186", "reg_A", "reg_ce", "wordaF", "wordF", "b", "ap"}) {
                System.out.printf("%-7s %016x%n", name, CipherState.class.getDeclaredField(name).getLong(state));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
