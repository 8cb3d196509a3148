/*
 * Holds the 64-bit words that the six BlockTransform classes read and rewrite, in blocks grouped
 * by the transforms named above each one. Nothing here has behaviour: every field is a
 * package-private long that starts at zero. CipherExample and BlockTransformTest fill and read the
 * fields by reflection over getDeclaredFields, so every declared field counts as a state word.
 * BlockTransformTest flips one bit position in every word and checks that only that position
 * changes, so each bit of a word acts as its own lane across all the fields.
 */
package com;

/**
 * The words that the BlockTransform classes share. Each transform built on the same object reads
 * and rewrites these fields in place.
 */
final class CipherState {
    // BitsliceCipher and BitslicedRound
    long w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19;
    /**
     * w0 to w186 make 187 words. CipherExample prints w0 and w186 by name through
     * getDeclaredField, so renaming either throws NoSuchFieldException, which it wraps in an
     * IllegalStateException.
     */
    long w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37;
    long w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52, w53, w54, w55;
    long w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73;
    long w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w84, w85, w86, w87, w88, w89, w90, w91;
    long w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107;
    long w108, w109, w110, w111, w112, w113, w114, w115, w116, w117, w118, w119, w120, w121, w122;
    long w123, w124, w125, w126, w127, w128, w129, w130, w131, w132, w133, w134, w135, w136, w137;
    long w138, w139, w140, w141, w142, w143, w144, w145, w146, w147, w148, w149, w150, w151, w152;
    long w153, w154, w155, w156, w157, w158, w159, w160, w161, w162, w163, w164, w165, w166, w167;
    long w168, w169, w170, w171, w172, w173, w174, w175, w176, w177, w178, w179, w180, w181, w182;
    long w183, w184, w185, w186;
    // BitslicePermutation
    long reg_A, reg_B, reg_C, reg_D, reg_E, reg_F, reg_G, reg_H, reg_I, reg_J, reg_K, reg_L, reg_M;
    /**
     * CipherExample prints reg_A and reg_ce by field name, so these two names must stay as they
     * are.
     */
    long reg_N, reg_O, reg_P, reg_Q, reg_R, reg_S, reg_T, reg_U, reg_V, reg_X, reg_Y, reg_Z, reg_a;
    long reg_aA, reg_aB, reg_aC, reg_aD, reg_aE, reg_aF, reg_aG, reg_aH, reg_aI, reg_aJ, reg_aK;
    long reg_aL, reg_aM, reg_aN, reg_aO, reg_aP, reg_aQ, reg_aR, reg_aS, reg_aT, reg_aU, reg_aV;
    long reg_aW, reg_aX, reg_aY, reg_aZ, reg_aa, reg_ab, reg_ac, reg_ad, reg_ae, reg_ag, reg_ah;
    long reg_ai, reg_aj, reg_ak, reg_al, reg_am, reg_an, reg_ao, reg_ap, reg_aq, reg_ar, reg_as;
    long reg_at, reg_au, reg_av, reg_aw, reg_ax, reg_ay, reg_az, reg_b, reg_bA, reg_bB, reg_bC;
    long reg_bD, reg_bE, reg_bF, reg_bG, reg_bH, reg_bI, reg_bJ, reg_bK, reg_bL, reg_bM, reg_bN;
    long reg_bO, reg_bP, reg_bQ, reg_bR, reg_bS, reg_bT, reg_bU, reg_bV, reg_bW, reg_bX, reg_bY;
    long reg_bZ, reg_ba, reg_bb, reg_bc, reg_bd, reg_be, reg_bf, reg_bg, reg_bh, reg_bi, reg_bj;
    long reg_bk, reg_bl, reg_bm, reg_bn, reg_bo, reg_bp, reg_bq, reg_br, reg_bs, reg_bt, reg_bu;
    long reg_bv, reg_bw, reg_bx, reg_by, reg_bz, reg_c, reg_ca, reg_cb, reg_cc, reg_cd, reg_ce;
    long reg_cf, reg_cg, reg_ch, reg_ci, reg_d, reg_e, reg_f, reg_g, reg_i, reg_j, reg_k, reg_l;
    long reg_m, reg_n, reg_o, reg_q, reg_r, reg_s, reg_u, reg_v, reg_w, reg_x, reg_y, reg_z;
    // BitsliceRound
    long wordA, wordB, wordD, wordE, wordF, wordG, wordH, wordI, wordJ, wordK, wordL, wordM, wordN;
    /**
     * BlockTransformTest names twelve of these words, among them wordN, wordal and wordci, and
     * checks that BitsliceRound leaves them unchanged. CipherExample prints wordaF and wordF.
     */
    long wordO, wordP, wordQ, wordR, wordS, wordT, wordU, wordV, wordW, wordY, wordZ, worda, wordaA;
    long wordaB, wordaC, wordaD, wordaE, wordaF, wordaH, wordaI, wordaJ, wordaK, wordaL, wordaM;
    long wordaN, wordaO, wordaP, wordaQ, wordaR, wordaS, wordaT, wordaU, wordaV, wordaW, wordaX;
    long wordaY, wordaZ, wordaa, wordab, wordac, wordad, wordae, wordaf, wordag, wordah, wordai;
    long wordaj, wordak, wordal, wordam, wordan, wordao, wordap, wordaq, wordar, wordas, wordat;
    long wordau, wordav, wordaw, wordax, worday, wordaz, wordb, wordbA, wordbB, wordbC, wordbD;
    long wordbE, wordbG, wordbH, wordbI, wordbJ, wordbK, wordbL, wordbM, wordbN, wordbO, wordbP;
    long wordbQ, wordbR, wordbS, wordbT, wordbU, wordbV, wordbW, wordbX, wordbY, wordbZ, wordba;
    long wordbb, wordbc, wordbd, wordbe, wordbf, wordbg, wordbh, wordbi, wordbj, wordbk, wordbl;
    long wordbm, wordbn, wordbo, wordbp, wordbq, wordbr, wordbs, wordbu, wordbv, wordbw, wordbx;
    long wordby, wordbz, wordc, wordcA, wordcB, wordcC, wordcD, wordcE, wordcF, wordcG, wordca;
    long wordcb, wordcc, wordcd, wordce, wordcf, wordcg, wordch, wordci, wordcj, wordck, wordcl;
    long wordcm, wordcn, wordco, wordcp, wordcq, wordcr, wordcs, wordct, wordcu, wordcv, wordcw;
    long wordcx, wordcy, wordcz, wordd, worde, wordg, wordh, wordi, wordj, wordk, wordl, wordm;
    long wordn, wordo, wordp, wordq, wordr, words, wordt, wordv, wordw, wordx, wordy, wordz;
    // PermutationRound and StateUpdater
    long A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB;
    /**
     * b and ap are looked up by name. CipherExample prints both, and BlockTransformTest sets b to
     * its complement in one of two equal states and expects StateUpdater to leave the two states
     * equal.
     */
    long aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY;
    long aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av;
    long aw, ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR;
    long bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo;
    long bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, c, cA, cB, cC, cD, cE, cF, ca, cb, cc, cd, ce;
    long cf, cg, ch, ci, cj, ck, cl, cm, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz, d, e, f, g, h;
    /**
     * Every field must stay a long instance field. randomState and CipherExample call setLong on
     * each declared field, which throws IllegalArgumentException for a narrower type such as int,
     * and a static field would be shared by every CipherState. Because the fields are
     * package-private, callers in package com reach them without setAccessible.
     */
    long i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z;
}
