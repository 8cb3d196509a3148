package com;

/**
 * One step over a shared CipherState. The byte arrays are handed through unchanged; the
 * implementations here work on the state's words.
 */
interface BlockTransform {
    void processBlock(byte[] in, byte[] out);
}
