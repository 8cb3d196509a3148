/*
 * Rewrites the integral fields of a shared CipherState in place, using a fixed chain of bitwise
 * AND, OR, XOR and NOT steps each time processBlock runs. Only bitwise operators appear, so each
 * bit position of every field is computed independently of the others, and the fields act as
 * parallel lanes of one Boolean circuit. The chain runs in phases. Each phase builds a value from
 * the current fields and XORs it into one field, such as I, bF, N, bC, Z, f or D. That field's new
 * value then steers the masks of the next phase. Many other fields are overwritten without their
 * old value being read and serve as intermediates, so the order of the statements carries the
 * meaning.
 */
package com;

/**
 * Has no fields besides the CipherState reference, so every effect of a call lands on that object
 * and is seen by all code holding it. A second call applies the whole circuit again, starting from
 * the values the first call left behind.
 */
final class StateUpdater implements BlockTransform {

	/**
	 * Set only by the constructor and never null-checked; a null here surfaces as a
	 * NullPointerException on the first field read in processBlock.
	 */
	private CipherState state;

	StateUpdater(CipherState state) {
		// Stores the caller's own object, not a copy of its fields, which is why the updates made
		// by processBlock are visible through the caller's reference.
		this.state = state;
	}

	// Bitsliced update of the shared state; the buffers themselves are not touched here.
	@Override
	public final void processBlock(byte[] inBuffer, byte[] outBuffer) {
		
		// The old value of b is never read in this method. b is rebuilt here as (((A & ao) ^ bJ) |
		// Q) & ~bu: with A=1100, ao=1010, bJ=0001, Q=0000 and bu=0100 this gives 1000, then 1001,
		// then 1001, then 1001.
		state.b  = state.A &  state.ao;
		state.b  = state.bJ ^ state.b;
		state.b  = state.b |  state.Q;
		state.b  = state.b & ~state.bu;
		state.cv = state.A & ~state.e;
		state.cv = state.Y ^ state.cv;
		// bO keeps its prior value XORed with Y ^ (A & ~e), and the next line folds this new bO
		// into b, so these two lines cannot be swapped.
		state.bO = state.cv ^ state.bO;
		state.b  = state.bO ^ state.b;
		state.cz = state.A & ~state.cz;
		state.cz = state.cC ^ state.cz;
		state.bI = state.cz ^ state.bI;
		state.cs = state.bI ^ state.cs;
		// bI may be reused here only because cs has already absorbed the updated bI on the line
		// above; swapping the lines would feed this fresh A-based term into cs instead.
		state.bI = state.A & ~state.e;
		state.bI = state.ao ^ state.bI;
		state.aW = state.bI ^ state.aW;
		state.bS = state.aW ^ state.bS;
		state.aW = state.A & ~state.Y;
		state.S  = state.aW ^ state.S;
		state.am = state.S  ^ state.am;
		state.bJ = state.A &  state.bJ;
		state.bJ = state.cy ^ state.bJ;
		// cm takes bJ while it is still (A & bJ) ^ cy; bJ is narrowed by Q and mixed with at only
		// afterwards, so cm never sees the final bJ.
		state.cm = state.bJ ^ state.cm;
		state.bJ = state.Q  & state.bJ;
		state.bJ = state.at ^ state.bJ;
		state.cE = state.cE ^ state.A;
		// Q & ~cE keeps the bits of Q where cE ^ A is 0: with Q=1111 and cE ^ A = 0011 the result
		// is 1100, before bx, bu and the new cm are folded in.
		state.cE = state.Q  & ~state.cE;
		state.cE = state.bx ^ state.cE;
		state.cE = state.bu |  state.cE;
		state.cE = state.cm ^ state.cE;
		state.by = state.bs ^ state.by;
		state.aX = state.by ^ state.aX;
		state.aE = state.aX ^ state.aE;
		// by, aX and aE form one XOR chain, so f ends up XORed with the old bs, by, aX and aE
		// together; this new f steers the whole block that follows.
		state.f  = state.aE ^ state.f ;
		state.aE = state.v  |  state.f;
		state.aX = state.L  |  state.aE;
		// (v | f) & ~v reduces to f & ~v: with v=1100 and f=1010 the OR is 1110 and masking leaves
		// 0010.
		state.by = state.aE & ~state.v;
		state.aE = state.aE & ~state.L;
		state.aE = state.f  ^  state.aE;
		// bs is reused as f & v now that the chain above has consumed its old value; the L-based
		// masks on the next lines are derived from it.
		state.bs = state.f  &  state.v;
		state.cm = state.L  |  state.bs;
		state.cm = state.by ^  state.cm;
		state.cj = state.cm ^  state.cj;
		state.by = state.L  |  state.bs;
		// L | bs XORed back with bs leaves L & ~bs: with bs=0110 and L=0011 the OR is 0111 and the
		// XOR gives 0001.
		state.by = state.bs ^  state.by;
		state.bx = state.bs & ~state.L;
		state.at = state.L  |  state.bs;
		state.at = state.D  &  state.at;
		state.cy = state.bs & ~state.L;
		// bs & ~L XORed with bs leaves bs & L, so the next line makes cy equal to D & ~(bs & L).
		state.cy = state.bs ^  state.cy;
		state.cy = state.D  & ~state.cy;
		// bs becomes bY & ~f and keeps that value until it is rebuilt from cc further down; every
		// H & ~bs term in between reads this value.
		state.bs = state.bY & ~state.f;
		state.X  = state.bs ^  state.X;
		state.X  = state.br |  state.X;
		state.S  = state.H  & ~state.bs;
		state.S  = state.bs ^  state.S;
		state.S  = state.S  & ~state.br;
		state.aW = state.H  & ~state.bs;
		state.aW = state.f  ^  state.aW;
		state.X  = state.aW ^  state.X;
		// H & ~bs is recomputed because aW was turned into f ^ aW on the line above for X; aW
		// needs the plain masked term again for later use.
		state.aW = state.H  & ~state.bs;
		state.bI = state.f  |  state.bs;
		state.ao = state.bI & ~state.br;
		state.C  = state.bI ^  state.C;
		state.cz = state.bI ^  state.H;
		state.bI = state.H  &  state.bI;
		state.bI = state.bs ^  state.bI;
		state.cC = state.bI & ~state.br;
		state.bO = state.H  & ~state.f;
		state.cv = state.br |  state.bO;
		state.cv = state.cz ^  state.cv;
		state.cv = state.Z  |  state.cv;
		// cz holds f ^ v unchanged through the following block and is the common input for the L-
		// and D-masked terms that lead to aa, ck, aX and by.
		state.cz = state.f  ^  state.v;
		state.aa = state.cz & ~state.L;
		state.aa = state.f  ^  state.aa;
		state.ck = state.D  & ~state.cz;
		state.ck = state.aE ^  state.ck;
		state.ck = state.aG & ~state.ck;
		state.aX = state.cz ^  state.aX;
		state.aX = state.D  & ~state.aX;
		state.aX = state.aa ^  state.aX;
		state.aa = state.cz & ~state.L;
		state.aa = state.v  ^  state.aa;
		state.aE = state.D  & ~state.aa;
		state.aE = state.f  ^  state.aE;
		state.aE = state.aG &  state.aE;
		state.aE = state.cj ^  state.aE;
		state.aa = state.D  & ~state.aa;
		state.aa = state.by ^  state.aa;
		state.aa = state.aG & ~state.aa;
		state.by = state.D  & ~state.cz;
		state.by = state.cm ^  state.by;
		state.by = state.aG &  state.by;
		state.by = state.aX ^  state.by;
		state.aX = state.br |  state.by;
		// aX and by split by on br: aX keeps br | by and by keeps by & br, so both cases of br
		// remain available.
		state.by = state.by &  state.br;
		state.bx = state.cz ^  state.bx;
		state.cy = state.bx ^  state.cy;
		state.ck = state.cy ^  state.ck;
		state.cy = state.br |  state.ck;
		state.cy = state.aE ^  state.cy;
		state.be = state.cy ^  state.be;
		// be is an accumulator. cy keeps aP ^ be, unchanged, until it is folded into cg much later
		// in the bC-driven block.
		state.cy = state.aP ^  state.be;
		state.ck = state.br &  state.ck;
		state.ck = state.aE ^  state.ck;
		state.ci = state.ck ^  state.ci;
		state.bp = state.ci &  state.bp;
		state.bp = state.bB ^  state.bp;
		state.P  = state.bp ^  state.P ;
		state.bp = state.ci ^  state.M ;
		state.bB = state.M  &  state.ci;
		state.g  = state.ci & ~state.g ;
		state.g  = state.cr ^  state.g ;
		state.aG = state.g  ^  state.aG;
		// g has already been folded into aG, so it can be reused. g and cr both receive M & ~ci:
		// with M=1100 and ci=1010 they hold 0100, while bp holds 0110 and bB holds 1000.
		state.g  = state.M  & ~state.ci;
		state.cr = state.M  & ~state.ci;
		state.ag = state.ci & ~state.ag;
		state.ag = state.cq ^  state.ag;
		state.F  = state.ag ^  state.F ;
		state.ag = state.M  &  state.ci;
		state.aF = state.aF & ~state.ci;
		state.aF = state.cq ^  state.aF;
		// aF ends XORed with the bY of this moment; bY is overwritten later, so aF keeps this
		// snapshot.
		state.aF = state.aF ^  state.bY;
		state.at = state.bx ^  state.at;
		state.aa = state.at ^  state.aa;
		state.aX = state.aa ^  state.aX;
		state.I  = state.aX ^  state.I ;
		state.bS = state.I  &  state.bS;
		state.bS = state.aq ^  state.bS;
		state.cf = state.bS ^  state.cf;
		state.cs = state.I  &  state.cs;
		state.cs = state.cE ^  state.cs;
		state.h  = state.cs ^  state.h ;
		state.am = state.I  & ~state.am;
		state.am = state.aw ^  state.am;
		state.V  = state.am ^  state.V ;
		// am, aw, cs and cE all start from the same V & F but are altered separately before their
		// next use, so after that point they cannot stand in for one another.
		state.am = state.V  &  state.F ;
		state.aw = state.V  &  state.F ;
		state.cs = state.V  &  state.F ;
		state.cE = state.V  &  state.F ;
		state.bJ = state.I  & ~state.bJ;
		state.bJ = state.b  ^  state.bJ;
		state.v  = state.bJ ^  state.v ;
		// Once bJ has been pushed into v, bJ is reused for aG | v, built from that updated v.
		state.bJ = state.aG |  state.v ;
		state.by = state.aa ^  state.by;
		state.bT = state.by ^  state.bT;
		// bT is the selector of this group: each term is gated by bT, and c then decides whether
		// it is cleared (& ~c), forced (| c) or kept (c & x).
		state.bk = state.bk &  state.bT;
		state.bk = state.cp ^  state.bk;
		state.ai = state.ai &  state.bT;
		state.ai = state.aT ^  state.ai;
		state.ai = state.ai & ~state.c ;
		state.ai = state.bk ^  state.ai;
		state.bk = state.bT & ~state.aD;
		state.bk = state.ct ^  state.bk;
		state.bk = state.bk |  state.c ;
		state.ct = state.bT & ~state.bM;
		state.ct = state.t  ^  state.ct;
		state.ct = state.ct |  state.c ;
		state.aQ = state.bT & ~state.aQ;
		state.aQ = state.bM ^  state.aQ;
		state.aQ = state.c  &  state.aQ;
		state.ae = state.ae &  state.bT;
		state.ae = state.O  ^  state.ae;
		state.cp = state.bT |  state.cp;
		state.cp = state.aD ^  state.cp;
		state.bk = state.cp ^  state.bk;
		state.aQ = state.cp ^  state.aQ;
		state.aY = state.aY ^  state.bT;
		state.ct = state.aY ^  state.ct;
		// cl reads the first value of ae before ae is reassigned as t & ~bT a few lines below, so
		// cl carries the earlier ae forward.
		state.cl = state.bT &  state.cl;
		state.cl = state.aT ^  state.cl;
		state.cl = state.cl |  state.c ;
		state.cl = state.ae ^  state.cl;
		state.ae = state.t  & ~state.bT;
		state.ae = state.c  |  state.ae;
		state.aT = state.bT & ~state.aT;
		state.aT = state.aR ^  state.aT;
		state.ae = state.aT ^  state.ae;
		state.aT = state.bT & ~state.y ;
		state.aT = state.au ^  state.aT;
		state.aT = state.aT & ~state.c ;
		// t is XORed with bT in place; its earlier value has already gone into ct, and the next
		// line reads this updated t.
		state.t  = state.t  ^  state.bT;
		state.aT = state.t  ^  state.aT;
		state.bG = state.bT & ~state.bG;
		state.bG = state.cc ^  state.bG;
		state.bG = state.c  |  state.bG;
		state.cB = state.bT &  state.cB;
		state.cB = state.cD ^  state.cB;
		state.bG = state.cB ^  state.bG;
		// cB and cD both start as H & ~f. cB is held until it is XORed with aN, while cD is masked
		// by br and merged with aR, Z and X.
		state.cB = state.H  & ~state.f ;
		state.cD = state.H  & ~state.f ;
		state.cD = state.bs ^  state.cD;
		state.cD = state.cD & ~state.br;
		state.cc = state.bY |  state.f ;
		state.t  = state.H  & ~state.cc;
		state.au = state.H  & ~state.cc;
		state.au = state.bs ^  state.au;
		state.bs = state.H  & ~state.cc;
		// cc ^ (H & ~cc) equals cc | H because the two operands share no set bits: with cc=1100
		// and H=1010 the masked term is 0010 and the XOR gives 1110.
		state.bs = state.cc ^  state.bs;
		state.cc = state.bY &  state.f ;
		state.aR = state.f  & ~state.bY;
		state.cD = state.aR ^  state.cD;
		state.cD = state.Z  |  state.cD;
		state.cD = state.X  ^  state.cD;
		state.X  = state.H  & ~state.aR;
		state.X  = state.aR ^  state.X;
		state.X  = state.br & ~state.X ;
		state.X  = state.bO ^  state.X;
		state.X  = state.Z  |  state.X;
		// f & ~aR equals f & bY, since aR is f & ~bY: with f=1100 and bY=1010, aR is 0100 and bO
		// becomes 1000.
		state.bO = state.f  & ~state.aR;
		state.aY = state.br |  state.bO;
		state.aN = state.bO ^  state.aN;
		state.cv = state.aN ^  state.cv;
		state.aN = state.H  &  state.aR;
		state.aN = state.aR ^  state.aN;
		state.cp = state.aN &  state.br;
		state.cp = state.bO ^  state.cp;
		state.cp = state.Z  |  state.cp;
		state.ao = state.aN ^  state.ao;
		state.ao = state.Z  |  state.ao;
		state.bO = state.br |  state.aN;
		state.bO = state.bI ^  state.bO;
		state.cp = state.bO ^  state.cp;
		state.aY = state.aN ^  state.aY;
		state.aY = state.aY & ~state.Z ;
		// aN holds bY ^ f from here until the last line of the method, which rewrites it as H &
		// ~aN.
		state.aN = state.bY ^  state.f ;
		state.aW = state.aN ^  state.aW;
		state.aW = state.aW & ~state.br;
		state.aW = state.bs ^  state.aW;
		state.aY = state.aW ^  state.aY;
		state.aY = state.bt & ~state.aY;
		state.aY = state.cp ^  state.aY;
		state.bF = state.aY ^  state.bF;
		state.aY = state.A  &  state.bF;
		state.aY = state.aY & ~state.I ;
		state.aY = state.bb |  state.aY;
		state.cp = state.k  ^  state.bF;
		state.aW = state.A  &  state.cp;
		state.bs = state.cp ^  state.A ;
		state.bO = state.k  & ~state.bF;
		state.bI = state.A  &  state.bO;
		state.bI = state.k  ^  state.bI;
		state.aD = state.bI |  state.I ;
		state.aD = state.k  ^  state.aD;
		state.aD = state.bb |  state.aD;
		state.bM = state.A  &  state.bO;
		state.by = state.I  & ~state.bM;
		state.by = state.k  ^  state.by;
		state.aa = state.I  & ~state.bM;
		state.aa = state.cp ^  state.aa;
		state.bM = state.I  &  state.bM;
		state.bM = state.A  ^  state.bM;
		state.bM = state.bM & ~state.bb;
		state.bM = state.aa ^  state.bM;
		state.aa = state.A  & ~state.bO;
		state.aa = state.bF ^  state.aa;
		state.b  = state.A  & ~state.bF;
		state.b  = state.bF ^  state.b ;
		state.bS = state.b  & ~state.I ;
		state.bS = state.A  ^  state.bS;
		state.bS = state.bb |  state.bS;
		state.b  = state.b  & ~state.I ;
		state.ct = state.bF & ~state.ct;
		state.ct = state.aQ ^  state.ct;
		state.L  = state.ct ^  state.L ;
		state.ct = state.h  ^  state.L ;
		// From h and L these lines derive every two-input case. With h=1100 and L=1010: ct is
		// 0110, aQ is 1000, aq and aX are both 0010, at is 1110, and bx and cq are both 0100.
		state.aQ = state.h  &  state.L ;
		state.aq = state.L  & ~state.aQ;
		state.aX = state.L  & ~state.h ;
		state.at = state.h  |  state.L ;
		state.bx = state.at & ~state.L ;
		state.cq = state.h  & ~state.L ;
		state.cl = state.bF & ~state.cl;
		state.cl = state.bk ^  state.cl;
		// aL accumulates the bF-gated bk term; it later gates the N- and V-based terms.
		state.aL = state.cl ^  state.aL;
		state.cl = state.bF &  state.k ;
		state.cl = state.A  &  state.cl;
		state.cl = state.bO ^  state.cl;
		state.cl = state.I  &  state.cl;
		state.bk = state.k  |  state.bF;
		state.ck = state.A  & ~state.bk;
		state.ck = state.bO ^  state.ck;
		state.ck = state.ck & ~state.I ;
		// bk is k | bF at this point, so bO becomes (k | bF) ^ A.
		state.bO = state.bk ^  state.A ;
		state.cl = state.bO ^  state.cl;
		state.aD = state.cl ^  state.aD;
		state.aW = state.bk ^  state.aW;
		state.aW = state.aW |  state.I ;
		state.aW = state.bI ^  state.aW;
		state.ai = state.bF & ~state.ai;
		state.ai = state.bG ^  state.ai;
		state.ap = state.ai ^  state.ap;
		state.ai = state.A  & ~state.bF;
		state.ai = state.I  & ~state.ai;
		state.bG = state.A  &  state.bF;
		state.bG = state.cp ^  state.bG;
		state.bG = state.bG |  state.I ;
		state.bG = state.k  ^  state.bG;
		state.bG = state.bG & ~state.bb;
		state.bG = state.aW ^  state.bG;
		state.bG = state.c  & ~state.bG;
		state.bG = state.aD ^  state.bG;
		// bE absorbs the c-gated result built from the bb masks above. bE then gates the l-based
		// terms after the bC phase.
		state.bE = state.bG ^  state.bE;
		state.aT = state.bF & ~state.aT;
		state.aT = state.ae ^  state.aT;
		state.p  = state.aT ^  state.p ;
		state.aT = state.bF & ~state.k ;
		state.ae = state.bF & ~state.aT;
		state.ae = state.I  & ~state.ae;
		state.ae = state.bb |  state.ae;
		state.ae = state.by ^  state.ae;
		state.ae = state.c  & ~state.ae;
		state.b  = state.aT ^  state.b ;
		state.b  = state.bb |  state.b ;
		state.b  = state.ck ^  state.b ;
		state.b  = state.c  &  state.b ;
		state.b  = state.bM ^  state.b ;
		// N is the next accumulator. The lines that follow build terms from N, V, F, h and aL, and
		// al later selects between them.
		state.N  = state.b  ^  state.N ;
		state.b  = state.N  &  state.F ;
		state.bM = state.V  &  state.b ;
		state.bM = state.N  ^  state.bM;
		state.bM = state.aL & ~state.bM;
		state.ck = state.V  &  state.b ;
		state.by = state.V  & ~state.N ;
		state.by = state.F  ^  state.by;
		state.by = state.by |  state.aL;
		state.bG = state.N  &  state.h ;
		// h & ~(N & h) reduces to h & ~N, the same value that b receives from h & ~N a little
		// further down.
		state.aD = state.h  & ~state.bG;
		state.cE = state.N  ^  state.cE;
		state.aW = state.V  & ~state.N ;
		state.cp = state.N  & ~state.h ;
		state.cl = state.F  ^  state.N ;
		state.bO = state.V  & ~state.cl;
		state.bO = state.F  ^  state.bO;
		state.bO = state.aL &  state.bO;
		state.bO = state.N  ^  state.bO;
		state.aE = state.V  & ~state.cl;
		state.aE = state.b  ^  state.aE;
		state.aE = state.aE & ~state.aL;
		state.cz = state.V  &  state.cl;
		state.cm = state.V  &  state.cl;
		state.aw = state.cl ^  state.aw;
		state.aw = state.aw & ~state.aL;
		state.cj = state.V  & ~state.cl;
		state.cu = state.N  &  state.p ;
		state.cA = state.F  |  state.N ;
		state.aW = state.cA ^  state.aW;
		state.bh = state.aW |  state.aL;
		state.bh = state.cm ^  state.bh;
		state.bM = state.aW ^  state.bM;
		state.cA = state.V  & ~state.cA;
		state.cA = state.b  ^  state.cA;
		state.aw = state.cA ^  state.aw;
		state.cA = state.aL &  state.cA;
		state.b  = state.h  & ~state.N ;
		state.aW = state.F  & ~state.N ;
		state.cz = state.aW ^  state.cz;
		state.by = state.cz ^  state.by;
		state.cz = state.aW |  state.aL;
		state.cw = state.V  & ~state.aW;
		state.cs = state.aW ^  state.cs;
		state.aV = state.cs & ~state.aL;
		state.aV = state.cE ^  state.aV;
		state.cs = state.cs & ~state.aL;
		state.cs = state.F  ^  state.cs;
		// aW was F & ~N; ORing in N gives F | N. With F=1100 and N=1010 that is 0100, then 1110.
		state.aW = state.aW |  state.N ;
		state.ch = state.V  &  state.aW;
		state.ch = state.ch & ~state.aL;
		state.cj = state.aW ^  state.cj;
		state.cj = state.aL &  state.cj;
		state.cj = state.cm ^  state.cj;
		state.cm = state.V  &  state.aW;
		state.cm = state.aW ^  state.cm;
		state.cm = state.cm & ~state.aL;
		state.cm = state.cE ^  state.cm;
		state.cE = state.N  |  state.h ;
		// (N | h) & ~h reduces to N & ~h, the same value held in cp, and it gates p into bj.
		state.aW = state.cE & ~state.h ;
		state.bj = state.p  |  state.aW;
		state.bZ = state.N  & ~state.F ;
		state.ck = state.bZ ^  state.ck;
		state.cA = state.ck ^  state.cA;
		state.ck = state.ck & ~state.aL;
		state.ck = state.N  ^  state.ck;
		state.cw = state.bZ ^  state.cw;
		state.cz = state.cw ^  state.cz;
		state.cw = state.V  &  state.bZ;
		state.cw = state.cl ^  state.cw;
		state.ch = state.cw ^  state.ch;
		state.am = state.bZ ^  state.am;
		state.cw = state.am & ~state.aL;
		state.cw = state.bZ ^  state.cw;
		state.am = state.am & ~state.aL;
		state.am = state.V  ^  state.am;
		// bZ is reused as N ^ h once its F-based value has been consumed by the ck, cw and am
		// terms.
		state.bZ = state.N  ^  state.h ;
		state.cl = state.A  &  state.aT;
		state.ai = state.cl ^  state.ai;
		state.ai = state.ai & ~state.bb;
		state.cl = state.I  & ~state.aT;
		state.cl = state.bs ^  state.cl;
		state.ai = state.cl ^  state.ai;
		state.ae = state.ai ^  state.ae;
		// ae's combined result is XORed with H. Lines in the Z- and f-driven blocks read this
		// value.
		state.ae = state.ae ^  state.H ;
		state.aT = state.A  & ~state.aT;
		state.aT = state.bk ^  state.aT;
		state.bk = state.I  & ~state.aT;
		state.bk = state.aa ^  state.bk;
		state.bS = state.bk ^  state.bS;
		state.bS = state.c  & ~state.bS;
		state.aT = state.I  &  state.aT;
		state.aT = state.bI ^  state.aT;
		state.aY = state.aT ^  state.aY;
		state.bS = state.aY ^  state.bS;
		// T is the next accumulator; bS and aY both start as h & T.
		state.T  = state.bS ^  state.T ;
		state.bS = state.h  &  state.T ;
		state.aY = state.h  &  state.T ;
		state.bx = state.T  & ~state.bx;
		state.t  = state.aN ^  state.t ;
		state.cC = state.t  ^  state.cC;
		state.cB = state.aN ^  state.cB;
		state.S  = state.cB ^  state.S ;
		state.X  = state.S  ^  state.X ;
		state.S  = state.H  & ~state.aN;
		state.S  = state.bY ^  state.S ;
		state.S  = state.S  & ~state.Z ;
		state.S  = state.au ^  state.S ;
		state.S  = state.bt & ~state.S ;
		state.S  = state.X  ^  state.S ;
		state.u  = state.S  ^  state.u ;
		state.S  = state.e  |  state.u ;
		// (e | u) & ~e reduces to u & ~e: with e=1100 and u=1010 the OR is 1110 and masking leaves
		// 0010.
		state.S  = state.S  & ~state.e ;
		state.X  = state.K  |  state.S ;
		state.X  = state.e  ^  state.X ;
		// au, bY and cB all start as K | S; they diverge once S, X and aT are folded into them.
		state.au = state.K  |  state.S ;
		state.bY = state.K  |  state.S ;
		state.cB = state.K  |  state.S ;
		state.t  = state.e  & ~state.u ;
		state.t  = state.t  & ~state.K ;
		state.t  = state.S  ^  state.t ;
		state.t  = state.bK & ~state.t ;
		state.S  = state.u  &  state.e ;
		// e & ~(u & e) reduces to e & ~u. S is then rebuilt as u & ~e because this line has used
		// up the u & e value.
		state.aT = state.e  & ~state.S ;
		state.bI = state.K  |  state.aT;
		state.bI = state.S  ^  state.bI;
		state.S  = state.u  & ~state.e ;
		state.au = state.S  ^  state.au;
		state.au = state.bK & ~state.au;
		state.bk = state.S  & ~state.K ;
		state.bk = state.bK & ~state.bk;
		state.S  = state.S  & ~state.K ;
		state.S  = state.aT ^  state.S ;
		state.au = state.S  ^  state.au;
		state.bk = state.S  ^  state.bk;
		state.S  = state.bK &  state.u ;
		state.aT = state.u  ^  state.e ;
		state.bY = state.aT ^  state.bY;
		state.S  = state.bY ^  state.S ;
		state.bY = state.bK &  state.aT;
		state.bY = state.X  ^  state.bY;
		state.bY = state.bY &  state.m ;
		state.X  = state.K  |  state.aT;
		state.X  = state.u  ^  state.X ;
		state.t  = state.X  ^  state.t ;
		state.bY = state.t  ^  state.bY;
		state.t  = state.bu & ~state.bY;
		// t and bY split bY on bu: t keeps bu & ~bY, and bY keeps bY & ~bu.
		state.bY = state.bY & ~state.bu;
		state.X  = state.K  |  state.aT;
		state.X  = state.e  ^  state.X ;
		state.aa = state.bK & ~state.X ;
		state.aa = state.cB ^  state.aa;
		state.aa = state.m  &  state.aa;
		state.aa = state.au ^  state.aa;
		state.t  = state.aa ^  state.t ;
		state.al = state.t  ^  state.al;
		// The new al selects per bit: in (al & x) ^ y, or (al & ~x) ^ y, y passes through
		// unchanged wherever al is 0. For example, cw becomes ck where al is 0.
		state.cw = state.al &  state.cw;
		state.cw = state.ck ^  state.cw;
		state.bM = state.al &  state.bM;
		state.bM = state.cz ^  state.bM;
		state.aV = state.al & ~state.aV;
		state.aV = state.cm ^  state.aV;
		state.cs = state.al & ~state.cs;
		state.cs = state.ch ^  state.cs;
		state.aE = state.al & ~state.aE;
		state.aE = state.aw ^  state.aE;
		state.bh = state.al &  state.bh;
		state.bh = state.cj ^  state.bh;
		state.cA = state.al & ~state.cA;
		state.cA = state.by ^  state.cA;
		state.am = state.al &  state.am;
		state.am = state.bO ^  state.am;
		state.bY = state.aa ^  state.bY;
		// ab absorbs the final bY; it later gates the D-driven terms such as bS, bg, aA and B.
		state.ab = state.bY ^  state.ab;
		state.X  = state.bK & ~state.X ;
		state.X  = state.e  ^  state.X ;
		state.X  = state.m  & ~state.X ;
		state.X  = state.S  ^  state.X ;
		state.aT = state.bK &  state.aT;
		state.aT = state.bI ^  state.aT;
		state.aT = state.m  &  state.aT;
		state.aT = state.bk ^  state.aT;
		state.bk = state.bu & ~state.aT;
		state.bk = state.X  ^  state.bk;
		state.l  = state.bk ^  state.l ;
		state.bk = state.l  & ~state.P ;
		// (l & ~P) ^ P equals l | P: with l=1100 and P=1010, l & ~P is 0100 and the XOR gives
		// 1110.
		state.bk = state.P  ^  state.bk;
		state.bI = state.l  &  state.P ;
		state.S  = state.l  &  state.P ;
		// (l & P) ^ P leaves P & ~l: with the same inputs, l & P is 1000 and the XOR gives 0010.
		state.S  = state.P  ^  state.S ;
		state.bY = state.S  & ~state.bE;
		state.bY = state.bI ^  state.bY;
		state.S  = state.S  & ~state.bE;
		state.bI = state.l  & ~state.P ;
		state.aT = state.aT & ~state.bu;
		state.aT = state.X  ^  state.aT;
		state.aT = state.aT ^  state.bt;
		state.X  = state.aT & ~state.aF;
		// With aT=1100 and aF=1010: X is 0100, aa and bO are both 1110, aw is 0110, ch and cz are
		// 1000, and cm is 0010.
		state.aa = state.X  |  state.aF;
		state.bO = state.aT |  state.aF;
		state.by = state.ap |  state.bO;
		state.cj = state.ap |  state.bO;
		state.aw = state.aT ^  state.aF;
		state.ch = state.aF &  state.aT;
		state.cm = state.aF & ~state.aT;
		state.cj = state.cm ^  state.cj;
		state.cz = state.aF & ~state.cm;
		state.ck = state.H  &  state.aN;
		state.ck = state.cc ^  state.ck;
		state.bv = state.ck ^  state.bv;
		state.bv = state.bv & ~state.Z ;
		state.bv = state.cC ^  state.bv;
		state.bv = state.bt &  state.bv;
		state.bv = state.cD ^  state.bv;
		// bC is the next accumulator; most terms below are gated by bC and then by E, M, K or cF.
		state.bC = state.bv ^  state.bC;
		state.bv = state.a  ^  state.bC;
		state.cD = state.K  |  state.bC;
		state.cC = state.bC & ~state.W ;
		state.cC = state.bL ^  state.cC;
		state.cC = state.E  |  state.cC;
		state.ck = state.ba & ~state.bC;
		state.ck = state.cF ^  state.ck;
		state.ck = state.E  |  state.ck;
		state.ca = state.bC & ~state.ca;
		state.ca = state.d  ^  state.ca;
		state.cC = state.ca ^  state.cC;
		state.ca = state.bC &  state.o ;
		state.ca = state.s  ^  state.ca;
		state.ca = state.E  |  state.ca;
		state.ca = state.bv ^  state.ca;
		state.bL = state.bC & ~state.bL;
		state.bL = state.W  ^  state.bL;
		state.bL = state.E  |  state.bL;
		state.W  = state.bC &  state.ba;
		state.W  = state.ba ^  state.W ;
		state.bv = state.W  & ~state.E ;
		state.bv = state.W  ^  state.bv;
		state.bv = state.bv |  state.M ;
		// W holds bC & ~aP unchanged until it is replaced by s ^ Z in the f-driven block; every
		// read of W in between sees this value.
		state.W  = state.bC & ~state.aP;
		state.s  = state.be &  state.W ;
		state.d  = state.W  ^  state.be;
		state.d  = state.d  &  state.K ;
		state.d  = state.d  & ~state.cF;
		state.cc = state.W  &  state.K ;
		state.cg = state.bC & ~state.cg;
		state.cg = state.bH ^  state.cg;
		state.r  = state.cg ^  state.r ;
		state.bv = state.r  ^  state.bv;
		state.bi = state.bv ^  state.bi;
		// bi accumulates the r-based term, and bv is reused as P ^ bi to feed the l- and bE-gated
		// terms that follow.
		state.bv = state.P  ^  state.bi;
		state.r  = state.bv ^  state.l ;
		state.r  = state.r  |  state.bE;
		state.cg = state.l  & ~state.bv;
		state.bH = state.l  & ~state.bv;
		state.bH = state.bv ^  state.bH;
		state.bH = state.bH |  state.bE;
		state.t  = state.bi & ~state.P ;
		state.bI = state.t  ^  state.bI;
		state.bI = state.bE &  state.bI;
		state.bI = state.bk ^  state.bI;
		state.au = state.bi & ~state.t ;
		state.au = state.l  & ~state.au;
		state.au = state.t  ^  state.au;
		state.au = state.au |  state.bE;
		state.cB = state.l  &  state.t ;
		state.cB = state.cB & ~state.bE;
		state.ai = state.t  & ~state.bE;
		state.ai = state.l  ^  state.ai;
		state.cl = state.t  ^  state.l ;
		state.bs = state.cl |  state.bE;
		state.bs = state.bk ^  state.bs;
		state.bk = state.l  & ~state.t ;
		state.bk = state.bv ^  state.bk;
		state.bv = state.bk |  state.bE;
		// bv and bk share one base, (l & ~t) ^ bv: bv keeps it ORed with bE, and bk keeps it XORed
		// with bE.
		state.bk = state.bk ^  state.bE;
		state.i  = state.P  & ~state.bi;
		state.cg = state.i  ^  state.cg;
		state.S  = state.cg ^  state.S ;
		state.cg = state.bi |  state.i ;
		state.aH = state.l  &  state.cg;
		state.aH = state.i  ^  state.aH;
		state.cx = state.bE &  state.cg;
		state.cx = state.cl ^  state.cx;
		state.cl = state.l  &  state.cg;
		state.cl = state.t  ^  state.cl;
		state.cl = state.cl ^  state.bE;
		state.ce = state.l  &  state.cg;
		state.ce = state.bi ^  state.ce;
		state.ce = state.ce |  state.bE;
		state.i  = state.l  &  state.i ;
		state.i  = state.t  ^  state.i ;
		state.ce = state.i  ^  state.ce;
		state.i  = state.l  &  state.bi;
		state.au = state.i  ^  state.au;
		state.i  = state.l  &  state.bi;
		state.t  = state.P  &  state.bi;
		state.i  = state.t  ^  state.i ;
		state.bH = state.i  ^  state.bH;
		state.t  = state.t  ^  state.l ;
		state.bv = state.t  ^  state.bv;
		state.t  = state.bi |  state.P ;
		state.t  = state.l  & ~state.t ;
		state.t  = state.cg ^  state.t ;
		state.t  = state.t  & ~state.bE;
		state.t  = state.aH ^  state.t ;
		state.aS = state.bC & ~state.aS;
		state.aS = state.aU ^  state.aS;
		state.aS = state.aS & ~state.E ;
		state.aU = state.aP ^  state.bC;
		state.cc = state.aU ^  state.cc;
		state.cc = state.cF |  state.cc;
		state.aH = state.be &  state.bC;
		// cg holds aP & bC until it is rebuilt from aV; the bM term built from aV reads this value
		// too.
		state.cg = state.aP &  state.bC;
		state.aH = state.cg ^  state.aH;
		state.aH = state.K  |  state.aH;
		state.i  = state.be & ~state.cg;
		state.i  = state.cg ^  state.i ;
		state.i  = state.i  & ~state.cF;
		state.bX = state.be & ~state.cg;
		state.bX = state.W  ^  state.bX;
		state.bX = state.bX & ~state.K ;
		state.bD = state.be & ~state.cg;
		state.bD = state.bC ^  state.bD;
		state.bX = state.bD ^  state.bX;
		state.d  = state.bX ^  state.d ;
		state.d  = state.bK |  state.d ;
		state.bX = state.be &  state.cg;
		state.bX = state.W  ^  state.bX;
		state.bX = state.bX & ~state.K ;
		state.bD = state.bC & ~state.cg;
		state.bD = state.be & ~state.bD;
		state.bU = state.be &  state.cg;
		state.bU = state.K  |  state.bU;
		state.bU = state.aU ^  state.bU;
		state.i  = state.bU ^  state.i ;
		state.d  = state.i  ^  state.d ;
		// bn is the next accumulator; it gates the aT, aF and cm combinations and the l-based
		// terms.
		state.bn = state.d  ^  state.bn;
		state.aa = state.bn &  state.aa;
		state.aa = state.cm ^  state.aa;
		state.aa = state.ap |  state.aa;
		state.d  = state.bn & ~state.cm;
		state.d  = state.cm ^  state.d ;
		state.i  = state.ap |  state.d ;
		state.bU = state.bn & ~state.cm;
		state.aU = state.bn &  state.cm;
		state.aU = state.aF ^  state.aU;
		state.au = state.bn &  state.au;
		state.au = state.bv ^  state.au;
		state.bv = state.bn &  state.aT;
		state.bv = state.aw ^  state.bv;
		state.bQ = state.ap |  state.bv;
		state.bw = state.ap |  state.bv;
		state.an = state.bn &  state.aw;
		state.by = state.an ^  state.by;
		state.an = state.bn &  state.X ;
		state.bN = state.bn &  state.aT;
		state.bN = state.bN & ~state.ap;
		state.bN = state.aU ^  state.bN;
		state.r  = state.bn & ~state.r ;
		state.r  = state.ai ^  state.r ;
		state.r  = state.cf &  state.r ;
		state.X  = state.X  ^  state.bn;
		state.X  = state.ap |  state.X ;
		state.X  = state.d  ^  state.X ;
		state.d  = state.bn &  state.cm;
		state.d  = state.cm ^  state.d ;
		state.d  = state.d  & ~state.ap;
		state.ai = state.ap & ~state.bn;
		state.cm = state.bn &  state.cm;
		state.cm = state.aT ^  state.cm;
		state.cm = state.ap |  state.cm;
		state.aU = state.bn & ~state.aT;
		state.aU = state.aF ^  state.aU;
		state.aM = state.aU &  state.ap;
		state.aM = state.bv ^  state.aM;
		state.bw = state.aU ^  state.bw;
		state.ch = state.bn &  state.ch;
		state.ch = state.bO ^  state.ch;
		state.bQ = state.ch ^  state.bQ;
		state.ch = state.bn & ~state.aF;
		state.ch = state.aT ^  state.ch;
		state.cm = state.ch ^  state.cm;
		state.ce = state.bn & ~state.ce;
		state.ce = state.t  ^  state.ce;
		state.ch = state.bn & ~state.aT;
		state.ch = state.bO ^  state.ch;
		state.cB = state.bn & ~state.cB;
		state.cB = state.bk ^  state.cB;
		state.r  = state.cB ^  state.r ;
		state.o  = state.r  ^  state.o ;
		state.r  = state.bn & ~state.aw;
		state.r  = state.cz ^  state.r ;
		state.r  = state.ap |  state.r ;
		state.r  = state.ch ^  state.r ;
		state.ch = state.bn &  state.aT;
		state.ch = state.aT ^  state.ch;
		state.i  = state.ch ^  state.i ;
		state.cl = state.cl |  state.bn;
		state.cl = state.t  ^  state.cl;
		state.bH = state.bn & ~state.bH;
		state.bH = state.bI ^  state.bH;
		state.bH = state.bH &  state.cf;
		state.bH = state.au ^  state.bH;
		state.bb = state.bH ^  state.bb;
		state.S  = state.bn &  state.S ;
		state.S  = state.bY ^  state.S ;
		state.S  = state.cf & ~state.S ;
		state.S  = state.ce ^  state.S ;
		state.S  = state.S  ^  state.ay;
		// ce holds the bitwise complement of the updated S: a 4-bit view with S=0101 gives
		// ce=1010, and the higher bits of a wider type flip as well.
		state.ce = ~state.S;
		state.bs = state.bn & ~state.bs;
		state.bs = state.cx ^  state.bs;
		state.bs = state.cf & ~state.bs;
		state.bs = state.cl ^  state.bs;
		// This reads K before K is rebuilt in the bC block below, so bs gets the K from before
		// that rebuild.
		state.bs = state.bs ^  state.K ;
		state.cl = ~state.bs;
		state.aw = state.aw ^  state.bn;
		state.aa = state.aw ^  state.aa;
		state.bR = state.bC &  state.bR;
		state.bR = state.cF ^  state.bR;
		state.bL = state.bR ^  state.bL;
		state.bL = state.M  |  state.bL;
		state.bR = state.be &  state.bC;
		state.bR = state.bC ^  state.bR;
		state.bR = state.bR & ~state.K ;
		state.bR = state.aP ^  state.bR;
		state.bR = state.cF |  state.bR;
		state.aw = state.be & ~state.bC;
		state.aw = state.aw & ~state.K ;
		state.a  = state.bC & ~state.a ;
		state.a  = state.B  ^  state.a ;
		state.ck = state.a  ^  state.ck;
		state.bL = state.ck ^  state.bL;
		// Z absorbs the ck and bL terms; Z then gates the f-based terms of the block below.
		state.Z  = state.bL ^  state.Z ;
		state.bL = state.Z  & ~state.ae;
		state.ck = state.Z  & ~state.ae;
		state.av = state.bC & ~state.av;
		state.av = state.ba ^  state.av;
		state.av = state.av & ~state.E ;
		state.bA = state.bC & ~state.bA;
		state.bA = state.af ^  state.bA;
		state.aS = state.bA ^  state.aS;
		state.aS = state.aS & ~state.M ;
		state.aS = state.cC ^  state.aS;
		state.ad = state.aS ^  state.ad;
		state.cs = state.ad & ~state.cs;
		state.cs = state.cA ^  state.cs;
		state.bu = state.cs ^  state.bu;
		// cs, aE and cw are set to the complements of bu, am and aI right after each is updated,
		// so every later reader sees the inverted copy.
		state.cs = ~state.bu;
		state.am = state.ad &  state.am;
		state.am = state.aE ^  state.am;
		state.am = state.am ^  state.cF;
		state.aE = ~state.am;
		state.cw = state.ad & ~state.cw;
		state.cw = state.bh ^  state.cw;
		state.aI = state.cw ^  state.aI;
		state.cw = ~state.aI;
		state.aV = state.ad &  state.aV;
		state.aV = state.bM ^  state.aV;
		// k absorbs the ad-gated aV term; k was last read when the bF masks were built.
		state.k  = state.aV ^  state.k ;
		state.aV = state.bC ^  state.be;
		state.aH = state.aV ^  state.aH;
		// aV holds aP | bC until it is narrowed with ~bC further down, which leaves aP & ~bC.
		state.aV = state.aP |  state.bC;
		state.bM = state.be & ~state.aV;
		state.bM = state.cg ^  state.bM;
		state.cg = state.be &  state.aV;
		state.cg = state.aV ^  state.cg;
		state.cg = state.K  |  state.cg;
		state.cg = state.bM ^  state.cg;
		state.s  = state.aV ^  state.s ;
		state.s  = state.s  & ~state.cF;
		state.s  = state.cg ^  state.s ;
		state.cg = state.be & ~state.aV;
		state.cg = state.aP ^  state.cg;
		state.cg = state.cg & ~state.K ;
		state.cg = state.cy ^  state.cg;
		state.cc = state.cg ^  state.cc;
		state.cg = state.be & ~state.aV;
		state.cg = state.W  ^  state.cg;
		state.cg = state.cg &  state.K ;
		state.cg = state.aP ^  state.cg;
		state.bR = state.cg ^  state.bR;
		state.bR = state.bR |  state.bK;
		state.bR = state.s  ^  state.bR;
		// f is updated a second time, and every later f-based term reads this new value. The block
		// near the top read the earlier f.
		state.f  = state.bR ^  state.f ;
		state.bR = state.f  & ~state.aG;
		state.s  = state.f  & ~state.ae;
		state.cg = state.f  & ~state.s ;
		state.cg = state.Z  & ~state.cg;
		state.ck = state.s  ^  state.ck;
		// W is replaced here, ending its span as bC & ~aP.
		state.W  = state.s  ^  state.Z ;
		state.cy = state.Z  &  state.s ;
		state.bM = state.Z  &  state.s ;
		state.bh = state.f  & ~state.aG;
		state.bh = state.v  ^  state.bh;
		state.cA = state.f  & ~state.v ;
		state.aS = state.f  ^  state.v ;
		state.cC = state.aG |  state.aS;
		state.bA = state.aS & ~state.aG;
		state.af = state.aG |  state.aS;
		state.ba = state.aS & ~state.aG;
		state.a  = state.Z  &  state.f ;
		state.cx = state.Z  & ~state.f ;
		state.bY = state.aG |  state.f ;
		state.bY = state.aS ^  state.bY;
		state.aS = state.v  |  state.f ;
		state.bH = state.aG |  state.aS;
		// (v | f) & ~v reduces to f & ~v, the same value cA received from f & ~v a few lines up.
		state.aS = state.aS & ~state.v ;
		state.au = state.aG |  state.aS;
		state.bH = state.aS ^  state.bH;
		state.aS = state.Z  &  state.f ;
		state.bI = state.Z  & ~state.f ;
		state.t  = state.ae |  state.f ;
		state.ch = state.t  ^  state.Z ;
		state.cz = state.Z  & ~state.t ;
		state.cz = state.ae ^  state.cz;
		state.cB = state.Z  & ~state.t ;
		state.bL = state.t  ^  state.bL;
		state.bL = state.aT & ~state.bL;
		state.t  = state.Z  & ~state.f ;
		state.t  = state.s  ^  state.t ;
		state.bk = state.f  &  state.v ;
		// v & ~(f & v) reduces to v & ~f; with v=1100 and f=1010, bk is 1000 and bO becomes 0100.
		state.bO = state.v  & ~state.bk;
		state.cC = state.bO ^  state.cC;
		state.ba = state.bO ^  state.ba;
		state.aU = state.aG |  state.bO;
		state.aU = state.bO ^  state.aU;
		state.bJ = state.bk ^  state.bJ;
		state.bk = state.ae & ~state.f ;
		state.bO = state.Z  & ~state.bk;
		state.cg = state.bk ^  state.cg;
		state.aS = state.bk ^  state.aS;
		state.bM = state.bk ^  state.bM;
		state.bv = state.bk |  state.f ;
		state.cy = state.bv ^  state.cy;
		state.bO = state.bv ^  state.bO;
		state.bO = state.aT &  state.bO;
		state.bv = state.Z  & ~state.bk;
		state.bv = state.bk ^  state.bv;
		state.as = state.Z  &  state.bk;
		state.as = state.s  ^  state.as;
		state.bI = state.bk ^  state.bI;
		state.cb = state.bk ^  state.Z ;
		state.aK = state.Z  &  state.f ;
		state.aK = state.ae ^  state.aK;
		state.aJ = state.ae ^  state.f ;
		state.R  = state.Z  &  state.aJ;
		state.R  = state.ae ^  state.R ;
		state.aO = state.aJ ^  state.Z ;
		state.cx = state.aJ ^  state.cx;
		state.aJ = state.v  & ~state.f ;
		state.bR = state.aJ ^  state.bR;
		state.ar = state.f  ^  state.aG;
		// (aP | bC) & ~bC leaves aP & ~bC: with aP=1100 and bC=1010, aV goes from 1110 to 0100
		// before it is ORed into K.
		state.aV = state.aV & ~state.bC;
		state.K  = state.K  |  state.aV;
		state.K  = state.bD ^  state.K ;
		state.K  = state.K  & ~state.cF;
		state.bD = state.be & ~state.bC;
		state.bD = state.bC ^  state.bD;
		state.bX = state.bD ^  state.bX;
		state.K  = state.bX ^  state.K ;
		state.K  = state.K  & ~state.bK;
		state.K  = state.cc ^  state.K ;
		// bl absorbs the rebuilt K. This is the last read of that K, so K is free to be reused on
		// the next line.
		state.bl = state.K  ^  state.bl;
		state.K  = state.aL & ~state.bl;
		state.cc = state.aL ^  state.bl;
		state.bX = state.bl |  state.aL;
		state.bD = state.aL & ~state.bl;
		state.bo = state.bl |  state.aL;
		state.bf = state.aL & ~state.bl;
		state.J  = state.aL & ~state.bl;
		// K, bD and bf all hold aL & ~bl. J becomes aL XORed with that, which is aL & bl: with
		// aL=1100 and bl=1010 the masked term is 0100 and J is 1000.
		state.J  = state.aL ^  state.J ;
		state.J  = state.J  &  state.bi;
		state.J  = state.bE & ~state.J ;
		state.aA = state.bC & ~state.aA;
		state.aA = state.B  ^  state.aA;
		state.av = state.aA ^  state.av;
		state.av = state.av |  state.M ;
		state.av = state.ca ^  state.av;
		// D is the last selector, and the remaining terms are gated by D, T and ab.
		state.D  = state.av ^  state.D ;
		state.av = state.at & ~state.D ;
		state.av = state.L  ^  state.av;
		state.av = state.T  |  state.av;
		state.ca = state.cq & ~state.D ;
		state.ca = state.cq ^  state.ca;
		state.aA = state.ca & ~state.T ;
		state.cA = state.cA &  state.D ;
		state.cA = state.aU ^  state.cA;
		state.cA = state.L  &  state.cA;
		state.B  = state.D  |  state.at;
		state.B  = state.h  ^  state.B ;
		state.B  = state.T  & ~state.B ;
		state.bA = state.D  & ~state.bA;
		state.bA = state.bH ^  state.bA;
		state.bH = state.aX & ~state.D ;
		state.bV = state.D  |  state.L ;
		state.bV = state.L  ^  state.bV;
		state.aA = state.bV ^  state.aA;
		state.bS = state.bV ^  state.bS;
		state.bS = state.ab & ~state.bS;
		state.bS = state.aA ^  state.bS;
		state.bV = state.bV & ~state.T ;
		state.aA = state.D  |  state.h ;
		state.bg = state.T  & ~state.aA;
		state.bg = state.aX ^  state.bg;
		state.bg = state.ab &  state.bg;
		state.n  = state.T  & ~state.aA;
		state.n  = state.bH ^  state.n ;
		state.bg = state.n  ^  state.bg;
		state.aA = state.T  & ~state.aA;
		state.aA = state.L  ^  state.aA;
		state.aA = state.ab & ~state.aA;
		// aq still holds L & ~h from the h and L block, so it becomes D | (L & ~h) here.
		state.aq = state.D  |  state.aq;
		state.aq = state.at ^  state.aq;
		state.bx = state.aq ^  state.bx;
		state.aA = state.bx ^  state.aA;
		state.bx = state.ct ^  state.D ;
		state.bV = state.bx ^  state.bV;
		state.cC = state.cC & ~state.D ;
		state.cC = state.aU ^  state.cC;
		state.cC = state.L  & ~state.cC;
		state.aU = state.aQ & ~state.D ;
		state.aU = state.cq ^  state.aU;
		state.aY = state.aU ^  state.aY;
		state.aY = state.ab &  state.aY;
		state.av = state.aU ^  state.av;
		state.aQ = state.aQ & ~state.D ;
		state.aQ = state.T  & ~state.aQ;
		state.aQ = state.bx ^  state.aQ;
		state.bh = state.D  &  state.bh;
		state.bh = state.ar ^  state.bh;
		state.ar = state.T  |  state.D ;
		state.aY = state.ar ^  state.aY;
		state.af = state.D  |  state.af;
		state.af = state.aJ ^  state.af;
		state.af = state.L  &  state.af;
		state.af = state.bh ^  state.af;
		state.aJ = state.D  &  state.aJ;
		state.aJ = state.au ^  state.aJ;
		state.aJ = state.L  & ~state.aJ;
		state.aJ = state.bA ^  state.aJ;
		state.bA = state.cq & ~state.D ;
		state.bA = state.ct ^  state.bA;
		state.bA = state.bA & ~state.T ;
		state.bA = state.ca ^  state.bA;
		state.bA = state.ab & ~state.bA;
		state.bR = state.D  &  state.bR;
		state.bR = state.bY ^  state.bR;
		state.cC = state.bR ^  state.cC;
		state.ba = state.D  & ~state.ba;
		state.ba = state.bJ ^  state.ba;
		state.cA = state.ba ^  state.cA;
		state.ba = state.at & ~state.D ;
		state.ba = state.aX ^  state.ba;
		state.ba = state.ba & ~state.T ;
		state.ba = state.bx ^  state.ba;
		state.bA = state.ba ^  state.bA;
		state.ct = state.D  |  state.ct;
		state.ct = state.at ^  state.ct;
		state.B  = state.ct ^  state.B ;
		state.B  = state.ab & ~state.B ;
		state.B  = state.bV ^  state.B ;
		state.bV = state.h  & ~state.D ;
		state.bV = state.h  ^  state.bV;
		state.bV = state.bV & ~state.T ;
		state.bV = state.D  ^  state.bV;
		state.bV = state.ab &  state.bV;
		state.bV = state.av ^  state.bV;
		// cq still holds h & ~L here; it is narrowed to h & ~L & ~D & T and then gated by ab.
		state.cq = state.cq & ~state.D ;
		state.cq = state.cq &  state.T ;
		state.cq = state.ab & ~state.cq;
		state.cq = state.aQ ^  state.cq;
		state.aQ = state.aP & ~state.bC;
		// aQ becomes be & aP & ~bC and is merged into both cD and aw.
		state.aQ = state.be &  state.aQ;
		state.cD = state.aQ ^  state.cD;
		state.cD = state.cF |  state.cD;
		state.cD = state.aV ^  state.cD;
		state.cD = state.cD & ~state.bK;
		state.aw = state.aQ ^  state.aw;
		state.aw = state.cF |  state.aw;
		state.aw = state.aH ^  state.aw;
		state.cD = state.aw ^  state.cD;
		// x absorbs aw ^ cD, which combines the K-, cF- and bK-gated bC terms.
		state.x  = state.cD ^  state.x ;
		// No later line reads aN in this call. The next call's first read of aN happens before any
		// write to it, so this value carries over between calls.
		state.aN = state.H  & ~state.aN;
	}
}
