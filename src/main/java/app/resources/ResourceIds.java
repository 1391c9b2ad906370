/*
 * Holds two kinds of shared tables: int arrays, each an ordered list of ids, and int constants,
 * each a position inside one of those arrays. They are meant to be used in pairs. An array fixes
 * which ids a lookup asks for and in what order, and a constant picks the slot where one id's
 * result lands, so a constant only means something beside the array it was counted against. No
 * logic runs here. Every array keeps its ids in strictly ascending order, and a constant must stay
 * below the length of the array it serves.
 */
package app.resources;

// Attribute id arrays for reading styled attributes, and the indices into those arrays.
public final class ResourceIds {

    /**
     * A through S take the values 3 to 21 in alphabetical order, while V to Z take 0 to 4, so a
     * value such as 3 belongs to both A and Y, and a value alone never tells which constant
     * produced it. Each constant is a static final int with a literal value, so Java treats it as
     * a constant variable. Other classes copy the number in when they are compiled, so a changed
     * value here reaches them only after they are compiled again.
     */
    public static final int A = 3;
    /**
     * A0 to J0 run from 12 to 21, and K0 jumps to 23, leaving 22 without a name in this run. Java
     * names are case-sensitive, so A0 = 12 and a0 = 5 are unrelated values. Using one in place of
     * the other reads a different slot without failing, because both are in range for any array of
     * at least 13 ids.
     */
    public static final int A0 = 12;
    /**
     * Taken with a1 = 9 through z1 = 34, the 1-suffixed values climb by one up to C1 = 37, and
     * then D1 = 39 skips 38. For F1 = 41 to be a valid position, the array it is used with must
     * hold at least 42 ids, since positions count from zero.
     */
    public static final int A1 = 35;
    /**
     * The lowercase constants m3 to z3 cover 0 to 13, and A3 to C3 carry on at 14 to 16 before D3
     * = 19 skips 17 and 18. A skipped value only means no constant names that slot. The slot still
     * exists in the array and holds whatever id sits there.
     */
    public static final int A3 = 14;
    /**
     * A4 and A6 are both 10 but are separate constants. If an id is inserted early in one array,
     * only the constants counted against that array must grow. Changing both because they happen
     * to share a value would move the other one onto a different id.
     */
    public static final int A4 = 10;
    public static final int A6 = 10;
    /**
     * From j7 = 1 through z7 = 17 and on to Z7 = 43, the 7-suffixed values rise by one with no
     * gap, with i7 and g7 both at 0. Z7 = 43 therefore needs an array of at least 44 ids. The
     * values of a7 to e7 (8, 9, 10, 12, 14) are also held by q7, r7, s7, u7 and w7, so two names
     * can give the same slot number.
     */
    public static final int A7 = 18;
    public static final int B = 4;
    public static final int B0 = 13;
    public static final int B1 = 36;
    public static final int B3 = 15;
    public static final int B6 = 11;
    public static final int B7 = 19;
    /**
     * B8, C8 and D8 hold 0, 1 and 2, while the other 8-suffixed constants start at a8 = 44. The
     * suffix by itself says nothing about which range of positions a name falls in.
     */
    public static final int B8 = 0;
    public static final int C = 5;
    public static final int C0 = 14;
    public static final int C1 = 37;
    /**
     * C2 to E2 are 0 to 2, and L2 to N2 continue at 3 to 5. The lowercase 2-suffixed names restart
     * at e2, h2 and x2, each 0, so 0 is shared by many constants across the class and is valid for
     * any array with at least one id.
     */
    public static final int C2 = 0;
    public static final int C3 = 16;
    public static final int C5 = 0;
    public static final int C6 = 12;
    public static final int C7 = 20;
    public static final int C8 = 1;
    public static final int D = 6;
    public static final int D0 = 15;
    public static final int D1 = 39;
    public static final int D2 = 1;
    public static final int D3 = 19;
    public static final int D5 = 1;
    public static final int D6 = 13;
    public static final int D7 = 21;
    public static final int D8 = 2;
    public static final int E = 7;
    public static final int E0 = 16;
    public static final int E1 = 40;
    public static final int E2 = 2;
    public static final int E3 = 20;
    /**
     * E4 and F4 are 0 and 1, H4 and I4 are also 0 and 1, and L4 to N4 are 0 to 2, so several pairs
     * of names point at the opening slots. Each needs an array longer than its value; for example,
     * N4 = 2 requires at least 3 ids.
     */
    public static final int E4 = 0;
    public static final int E5 = 2;
    public static final int E6 = 14;
    public static final int E7 = 22;
    public static final int F = 8;
    public static final int F0 = 17;
    public static final int F1 = 41;
    public static final int F3 = 21;
    public static final int F4 = 1;
    public static final int F5 = 3;
    public static final int F6 = 15;
    public static final int F7 = 23;
    public static final int G = 9;
    public static final int G0 = 18;
    public static final int G5 = 4;
    public static final int G6 = 16;
    public static final int G7 = 24;
    public static final int H = 10;
    public static final int H0 = 19;
    public static final int H3 = 0;
    public static final int H4 = 0;
    public static final int H5 = 5;
    public static final int H6 = 17;
    public static final int H7 = 25;
    public static final int I = 11;
    public static final int I0 = 20;
    public static final int I3 = 1;
    public static final int I4 = 1;
    public static final int I5 = 6;
    public static final int I6 = 18;
    public static final int I7 = 26;
    public static final int J = 12;
    public static final int J0 = 21;
    public static final int J1 = 0;
    public static final int J3 = 2;
    public static final int J5 = 7;
    public static final int J6 = 19;
    public static final int J7 = 27;
    public static final int K = 13;
    public static final int K0 = 23;
    public static final int K1 = 1;
    public static final int K3 = 3;
    public static final int K5 = 8;
    public static final int K6 = 20;
    public static final int K7 = 28;
    public static final int L = 14;
    public static final int L2 = 3;
    public static final int L4 = 0;
    public static final int L5 = 9;
    public static final int L6 = 21;
    public static final int L7 = 29;
    public static final int M = 15;
    public static final int M1 = 0;
    public static final int M2 = 4;
    public static final int M3 = 1;
    public static final int M4 = 1;
    public static final int M6 = 22;
    public static final int M7 = 30;
    public static final int N = 16;
    public static final int N1 = 1;
    public static final int N2 = 5;
    public static final int N3 = 2;
    public static final int N4 = 2;
    public static final int N6 = 23;
    public static final int N7 = 31;
    public static final int O = 17;
    public static final int O0 = 3;
    public static final int O1 = 2;
    public static final int O3 = 3;
    public static final int O5 = 2;
    public static final int O6 = 24;
    public static final int O7 = 32;
    public static final int P = 18;
    public static final int P3 = 4;
    public static final int P4 = 0;
    public static final int P5 = 3;
    public static final int P6 = 25;
    public static final int P7 = 33;
    public static final int Q = 19;
    /**
     * P3 = 4 is followed by Q3 = 6, so 5 has no name in the M3 to T3 run, which otherwise climbs
     * from 1 to 9. The value 5 is still carried by k3 in the lowercase run.
     */
    public static final int Q3 = 6;
    public static final int Q4 = 1;
    public static final int Q5 = 4;
    public static final int Q6 = 26;
    public static final int Q7 = 34;
    public static final int R = 20;
    public static final int R0 = 0;
    public static final int R3 = 7;
    public static final int R4 = 2;
    public static final int R5 = 5;
    public static final int R7 = 35;
    public static final int S = 21;
    public static final int S0 = 1;
    public static final int S3 = 8;
    public static final int S5 = 6;
    /**
     * S6 through Z6 run from 0 to 7, a6 through f6 from 4 to 9, and A6 through Q6 from 10 to 26.
     * The uppercase and lowercase 6-suffixed names therefore overlap at 4 to 7; for example, W6
     * and a6 are both 4.
     */
    public static final int S6 = 0;
    public static final int S7 = 36;
    public static final int T0 = 2;
    public static final int T3 = 9;
    public static final int T6 = 1;
    public static final int T7 = 37;
    public static final int U0 = 3;
    public static final int U4 = 0;
    public static final int U6 = 2;
    public static final int U7 = 38;
    public static final int V = 0;
    public static final int V0 = 4;
    public static final int V3 = 0;
    public static final int V4 = 1;
    public static final int V6 = 3;
    public static final int V7 = 39;
    public static final int W = 1;
    public static final int W0 = 5;
    public static final int W3 = 1;
    public static final int W4 = 2;
    public static final int W5 = 0;
    public static final int W6 = 4;
    public static final int W7 = 40;
    public static final int X = 2;
    public static final int X0 = 6;
    public static final int X3 = 2;
    public static final int X4 = 3;
    public static final int X5 = 1;
    public static final int X6 = 5;
    public static final int X7 = 41;
    public static final int Y = 3;
    public static final int Y0 = 7;
    public static final int Y3 = 3;
    public static final int Y4 = 4;
    public static final int Y5 = 2;
    public static final int Y6 = 6;
    public static final int Y7 = 42;
    public static final int Z = 4;
    public static final int Z0 = 8;
    public static final int Z2 = 0;
    public static final int Z3 = 4;
    public static final int Z5 = 3;
    public static final int Z6 = 7;
    public static final int Z7 = 43;
    /**
     * a0 to l0 run from 5 to 16, while R0 to Z0 cover 0 to 8 and o0 to z0 cover 0 to 11. As a
     * result, a0 = 5 has the same value as W0 and t0.
     */
    public static final int a0 = 5;
    public static final int a1 = 9;
    public static final int a3 = 1;
    public static final int a4 = 5;
    public static final int a6 = 4;
    public static final int a7 = 8;
    /**
     * a8 = 44 is one more than Z7 = 43, and the 8-suffixed run climbs by one from here up to p8 =
     * 59.
     */
    public static final int a8 = 44;
    public static final int b0 = 6;
    public static final int b1 = 10;
    public static final int b3 = 2;
    public static final int b4 = 6;
    public static final int b6 = 5;
    public static final int b7 = 9;
    public static final int b8 = 45;
    public static final int c0 = 7;
    public static final int c1 = 11;
    public static final int c3 = 3;
    public static final int c4 = 7;
    public static final int c6 = 6;
    public static final int c7 = 10;
    public static final int c8 = 46;
    public static final int d0 = 8;
    public static final int d1 = 12;
    public static final int d4 = 8;
    public static final int d6 = 7;
    /**
     * d7 skips 11 and e7 = 14 skips 13, so within a7 to e7 only 8, 9, 10, 12 and 14 are named.
     */
    public static final int d7 = 12;
    public static final int d8 = 47;
    public static final int e0 = 9;
    public static final int e1 = 13;
    public static final int e2 = 0;
    public static final int e4 = 9;
    public static final int e6 = 8;
    public static final int e7 = 14;
    public static final int e8 = 48;
    public static final int f0 = 10;
    public static final int f1 = 14;
    public static final int f2 = 1;
    public static final int f3 = 0;
    public static final int f6 = 9;
    public static final int f8 = 49;
    public static final int g0 = 11;
    public static final int g1 = 15;
    public static final int g3 = 1;
    public static final int g4 = 0;
    public static final int g7 = 0;
    public static final int g8 = 50;
    public static final int h0 = 12;
    public static final int h1 = 16;
    public static final int h2 = 0;
    public static final int h3 = 2;
    public static final int h4 = 1;
    public static final int h8 = 51;
    public static final int i0 = 13;
    public static final int i1 = 17;
    public static final int i2 = 1;
    public static final int i3 = 3;
    public static final int i4 = 2;
    public static final int i7 = 0;
    public static final int i8 = 52;
    public static final int j0 = 14;
    public static final int j1 = 18;
    public static final int j2 = 2;
    public static final int j3 = 4;
    public static final int j4 = 3;
    public static final int j7 = 1;
    public static final int j8 = 53;
    public static final int k0 = 15;
    public static final int k1 = 19;
    public static final int k2 = 3;
    public static final int k3 = 5;
    public static final int k4 = 4;
    public static final int k7 = 2;
    public static final int k8 = 54;
    public static final int l0 = 16;
    public static final int l1 = 20;
    public static final int l2 = 4;
    public static final int l4 = 5;
    public static final int l7 = 3;
    public static final int l8 = 55;
    public static final int m1 = 21;
    public static final int m2 = 5;
    public static final int m3 = 0;
    public static final int m4 = 6;
    public static final int m7 = 4;
    public static final int m8 = 56;
    /**
     * n, o and p are 0, 1 and 2, the same values as x, y and z. Together with V to Z, these
     * single-letter names are the lowest positions in the class, valid in any array with enough
     * ids to reach them; p = 2 needs at least three.
     */
    public static final int n = 0;
    public static final int n1 = 22;
    public static final int n2 = 6;
    public static final int n3 = 1;
    public static final int n4 = 7;
    public static final int n6 = 0;
    public static final int n7 = 5;
    public static final int n8 = 57;
    public static final int o = 1;
    public static final int o0 = 0;
    public static final int o1 = 23;
    public static final int o2 = 7;
    public static final int o3 = 2;
    /**
     * o4 = 11 follows n4 = 7, so 8 to 10 go unnamed in the g4 to n4 run, which p4 = 12 then
     * continues. The values 8 and 9 are still carried by y4 and z4 in the r4 run.
     */
    public static final int o4 = 11;
    public static final int o7 = 6;
    public static final int o8 = 58;
    public static final int p = 2;
    public static final int p0 = 1;
    public static final int p1 = 24;
    public static final int p2 = 8;
    public static final int p3 = 3;
    public static final int p4 = 12;
    public static final int p7 = 7;
    public static final int p8 = 59;
    public static final int q0 = 2;
    public static final int q1 = 25;
    public static final int q2 = 9;
    public static final int q3 = 4;
    public static final int q6 = 0;
    public static final int q7 = 8;
    /**
     * q8 jumps from p8 = 59 to 62, so 60 and 61 have no name. From here r8 to z8 climb by one to
     * 71, so the array these index must hold at least 72 ids for z8 to be in range.
     */
    public static final int q8 = 62;
    public static final int r0 = 3;
    public static final int r1 = 26;
    public static final int r2 = 10;
    public static final int r3 = 5;
    public static final int r4 = 0;
    public static final int r6 = 1;
    public static final int r7 = 9;
    public static final int r8 = 63;
    public static final int s0 = 4;
    public static final int s1 = 27;
    public static final int s2 = 11;
    public static final int s3 = 6;
    public static final int s4 = 1;
    public static final int s5 = 0;
    public static final int s6 = 2;
    public static final int s7 = 10;
    public static final int s8 = 64;
    public static final int t0 = 5;
    public static final int t1 = 28;
    public static final int t2 = 12;
    public static final int t3 = 7;
    public static final int t4 = 2;
    public static final int t6 = 3;
    public static final int t7 = 11;
    public static final int t8 = 65;
    public static final int u0 = 6;
    public static final int u1 = 29;
    /**
     * t2 = 12 is followed by u2 = 15 and v2 = 16, so 13 and 14 carry no 2-suffixed name in the h2
     * to v2 run.
     */
    public static final int u2 = 15;
    public static final int u3 = 8;
    public static final int u4 = 3;
    public static final int u6 = 4;
    public static final int u7 = 12;
    public static final int u8 = 66;
    public static final int v0 = 7;
    public static final int v1 = 30;
    public static final int v2 = 16;
    public static final int v3 = 9;
    public static final int v4 = 4;
    public static final int v6 = 5;
    public static final int v7 = 13;
    public static final int v8 = 67;
    public static final int w0 = 8;
    public static final int w1 = 31;
    public static final int w3 = 10;
    public static final int w4 = 6;
    public static final int w6 = 6;
    public static final int w7 = 14;
    public static final int w8 = 68;
    public static final int x = 0;
    public static final int x0 = 9;
    public static final int x1 = 32;
    public static final int x2 = 0;
    public static final int x3 = 11;
    public static final int x4 = 7;
    public static final int x6 = 7;
    public static final int x7 = 15;
    public static final int x8 = 69;
    public static final int y = 1;
    public static final int y0 = 10;
    public static final int y1 = 33;
    public static final int y3 = 12;
    public static final int y4 = 8;
    public static final int y5 = 0;
    public static final int y6 = 8;
    public static final int y7 = 16;
    public static final int y8 = 70;
    public static final int z = 2;
    public static final int z0 = 11;
    public static final int z1 = 34;
    public static final int z3 = 13;
    public static final int z4 = 9;
    public static final int z6 = 9;
    public static final int z7 = 17;
    public static final int z8 = 71;

    /**
     * Every array below lists its ids in strictly ascending order, with the small ids (below 17
     * million) ahead of the large ones (above 2.13 billion), and no id repeats within one array.
     * The same id can sit at different positions in different arrays. For example, 2130969010 is
     * at position 12 here, 3 in k, 1 in c2 and 0 in b2, so a position constant is only correct
     * with the array it was counted against.
     */
    public static final int[] a = new int[]{
            2130968656, 2130968663, 2130968664, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907,
            2130968946, 2130968973, 2130968977, 2130969010, 2130969137, 2130969145, 2130969151, 2130969152, 2130969156,
            2130969177, 2130969201, 2130969325, 2130969469, 2130969523, 2130969542, 2130969543, 2130969674, 2130969678,
            2130969824, 2130969838
    };

    /**
     * A one-id array, so the only valid position is 0. The same id, 16842931, is also at position
     * 0 of Y1, V2 and l5, but each of those is a separate array with its own length.
     */
    public static final int[] b = new int[]{16842931};

    /**
     * c holds only 16843071, which is also position 0 of N0. Reading position 1 of c throws
     * ArrayIndexOutOfBoundsException even though N0 has a position 1.
     */
    public static final int[] c = new int[]{16843071};

    /**
     * Zero-length, so every position is out of range and no index constant can be used with d. A
     * lookup with it has no ids to report, and indexing it at all, even at 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] d = new int[]{};

    /**
     * Six ids at positions 0 to 5. A new id goes at its sorted place. For example, 2130968700
     * would go between 2130968663 and 2130968816 at position 2, pushing 2130968816 to 3 and every
     * later id up by one. Every constant that indexes e at 2 or beyond would then have to grow by
     * one as well.
     */
    public static final int[] e = new int[]{
            2130968656, 2130968663, 2130968816, 2130969137, 2130969678, 2130969838
    };

    /**
     * Two ids at positions 0 and 1. The other two-id arrays below, such as i, V1 and X1, have the
     * same two valid positions.
     */
    public static final int[] f = new int[]{2130969043, 2130969183};

    /**
     * One small id leads, then seven large ones at positions 1 to 7. A new small id would land at
     * position 0 or 1 and shift every large id after it.
     */
    public static final int[] g = new int[]{
            16842994, 2130968729, 2130968732, 2130969314, 2130969315, 2130969465, 2130969613, 2130969621
    };

    /**
     * h and i6 hold the same six ids in the same order, but they are two separate array objects,
     * so h == i6 is false, and keeping them identical means editing both. final fixes only which
     * array the field refers to; the elements can still be assigned. Every reader shares this one
     * array, so its elements must be left as written.
     */
    public static final int[] h = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * 16843161 is at position 1 here but at position 0 of j and j6, so the slot holding the same
     * id differs from array to array.
     */
    public static final int[] i = new int[]{16842960, 16843161};

    public static final int[] j = new int[]{16843161, 16843849, 16843850, 16843851};

    /**
     * Three small ids lead, so the first large id, 2130969010, is at position 3 and the last,
     * 2130969664, at position 8.
     */
    public static final int[] k = new int[]{
            16842964, 16843919, 16844096, 2130969010, 2130969044, 2130969303, 2130969304, 2130969305, 2130969664
    };

    public static final int[] l = new int[]{
            2130969655, 2130969656, 2130969660, 2130969661
    };

    public static final int[] m = new int[]{2130969299, 2130969300, 2130969301};

    /**
     * An empty array like d. d and q are distinct objects, so d == q is false, though
     * Arrays.equals reports them equal.
     */
    public static final int[] q = new int[]{};

    /**
     * r and s have the same shape, one small id followed by three large ones. Each has positions 0
     * to 3, and the ascending order keeps the small id at 0.
     */
    public static final int[] r = new int[]{
            16843033, 2130969644, 2130969821, 2130969822
    };

    public static final int[] s = new int[]{
            16843074, 2130969815, 2130969816, 2130969817
    };

    /**
     * Seven ids. 16842804 at position 0 also opens u, Q0, z5, A5, F8, A8 and O4.
     */
    public static final int[] t = new int[]{
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    public static final int[] u = new int[]{
            16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130968989, 2130968990, 2130968991,
            2130968992, 2130968994, 2130968995, 2130968996, 2130968997, 2130969016, 2130969078, 2130969114, 2130969123,
            2130969228, 2130969307, 2130969734, 2130969789
    };

    /**
     * The longest list here begins with two small ids, so the large ids start at position 2.
     * Inserting a small id below 16842926 would shift every later position by one, moving each
     * constant counted against this list from that point on.
     */
    public static final int[] v = new int[]{
            16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968622,
            2130968623, 2130968624, 2130968625, 2130968648, 2130968702, 2130968721, 2130968722, 2130968723, 2130968724,
            2130968725, 2130968734, 2130968735, 2130968762, 2130968773, 2130968830, 2130968831, 2130968832, 2130968834,
            2130968835, 2130968836, 2130968837, 2130968862, 2130968864, 2130968886, 2130968917, 2130968964, 2130968969,
            2130968970, 2130968979, 2130968984, 2130969001, 2130969002, 2130969006, 2130969007, 2130969009, 2130969151,
            2130969170, 2130969310, 2130969311, 2130969312, 2130969313, 2130969316, 2130969317, 2130969318, 2130969319,
            2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969498, 2130969499, 2130969500, 2130969522,
            2130969524, 2130969550, 2130969552, 2130969553, 2130969554, 2130969579, 2130969584, 2130969586, 2130969587,
            2130969632, 2130969633, 2130969690, 2130969757, 2130969759, 2130969760, 2130969761, 2130969763, 2130969764,
            2130969765, 2130969766, 2130969777, 2130969778, 2130969841, 2130969842, 2130969844, 2130969845, 2130969883,
            2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906,
            2130969907
    };

    /**
     * All 22 ids are large. Two blocks of consecutive ids, 2130968667 to 2130968671 and 2130968673
     * to 2130968681, fill positions 1 to 14, and 2130968672 is not in the list.
     */
    public static final int[] w = new int[]{
            2130968657, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673, 2130968674, 2130968675,
            2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130969153, 2130969154, 2130969381,
            2130969476, 2130969478, 2130969881, 2130969882
    };

    public static final int[] T = new int[]{
            16843065, 2130969142, 2130969178, 2130969394, 2130969605, 2130969607, 2130969853, 2130969856, 2130969861
    };

    /**
     * All ids are large, and 2130969010 sits at position 2, after 2130968620 and 2130968665.
     */
    public static final int[] U = new int[]{
            2130968620, 2130968665, 2130969010, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067,
            2130969068, 2130969146, 2130969389, 2130969468, 2130969491, 2130969493, 2130969494, 2130969564
    };

    public static final int[] m0 = new int[]{16843072, 2130968892, 2130969195};

    /**
     * n0 and N5 agree on their first five ids, from 16843039 to 2130968688, so positions 0 to 4
     * name the same ids in both. From position 5 they part, with n0 continuing at 2130968689 and
     * N5 at 2130968919.
     */
    public static final int[] n0 = new int[]{
            16843039, 16843040, 16843840, 2130968665, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692,
            2130968694, 2130968695, 2130968696, 2130968697, 2130969131, 2130969330, 2130969331, 2130969332, 2130969491,
            2130969493, 2130969494, 2130969497, 2130969591, 2130969599, 2130969604
    };

    public static final int[] L0 = new int[]{2130968629};

    public static final int[] M0 = new int[]{2130969549, 2130969602};

    /**
     * N0 and M5 both hold 2130968908, 2130968909, 2130968911, 2130968912 and 2130968914. M5 also
     * has 2130968910 and 2130968913 and no small ids, so the shared ids sit at different
     * positions: 2130968911 is position 10 in N0 and position 3 in M5.
     */
    public static final int[] N0 = new int[]{
            16843071, 16843072, 2130968738, 2130968739, 2130968740, 2130968742, 2130968743, 2130968744, 2130968908,
            2130968909, 2130968911, 2130968912, 2130968914
    };

    public static final int[] P0 = new int[]{
            16843016, 2130968759, 2130968760, 2130968761
    };

    /**
     * Seven small ids lead, so the first large id, 2130968765, is at position 7.
     */
    public static final int[] Q0 = new int[]{
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968765, 2130968766, 2130968770,
            2130968771, 2130968774, 2130968775, 2130968776, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782,
            2130968783, 2130968784, 2130968789, 2130968790, 2130968791, 2130968793, 2130968809, 2130968810, 2130968811,
            2130968812, 2130968813, 2130968814, 2130968815, 2130969030, 2130969143, 2130969157, 2130969162, 2130969566,
            2130969591, 2130969599, 2130969609, 2130969779, 2130969794
    };

    public static final int[] G1 = new int[]{
            2130968764, 2130968785, 2130968786, 2130968787, 2130969588, 2130969622, 2130969624
    };

    public static final int[] H1 = new int[]{2130969179, 2130969181, 2130969182};

    public static final int[] I1 = new int[]{2130968805, 2130968808};

    public static final int[] L1 = new int[]{2130968806, 2130969361, 2130969589};

    /**
     * All 24 ids are large. The eight consecutive ids 2130969046 to 2130969053 fill positions 4 to
     * 11.
     */
    public static final int[] P1 = new int[]{
            2130968820, 2130968821, 2130968822, 2130968915, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050,
            2130969051, 2130969052, 2130969053, 2130969061, 2130969125, 2130969384, 2130969573, 2130969575, 2130969665,
            2130969824, 2130969826, 2130969827, 2130969834, 2130969837, 2130969840
    };

    public static final int[] Q1 = new int[]{2130969237, 2130969238};

    public static final int[] R1 = new int[]{16843173, 16843551, 16844359, 2130968630, 2130969224};

    public static final int[] S1 = new int[]{
            16843015, 2130968726, 2130968736, 2130968737
    };

    /**
     * T1 and W1 begin alike, but W1 inserts 16843189 and 16843190 after 16843072. From there every
     * shared id sits two places later in W1; for example, 16843551 is at position 13 here and at
     * 15 in W1.
     */
    public static final int[] T1 = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039,
            16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637, 2130968683,
            2130968684, 2130968685, 2130968757, 2130968897, 2130968898, 2130968988, 2130969094, 2130969095, 2130969096,
            2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105,
            2130969106, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969133, 2130969239, 2130969240,
            2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
            2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
            2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
            2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
            2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969286,
            2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969297,
            2130969302, 2130969459, 2130969460, 2130969506, 2130969514, 2130969520, 2130969544, 2130969545, 2130969546,
            2130969864, 2130969866, 2130969868, 2130969888
    };

    /**
     * Compared with T1, this list adds 16842965 to 16842969 near its start, so even early shared
     * ids move. For example, 16842972 is at position 2 in T1 and position 6 here.
     */
    public static final int[] U1 = new int[]{
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998,
            16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700,
            16843701, 16843702, 16843840, 16844091, 16844092, 2130968683, 2130968684, 2130968685, 2130968757, 2130968797,
            2130968798, 2130968799, 2130968800, 2130968801, 2130968894, 2130968897, 2130968898, 2130969094, 2130969095,
            2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
            2130969105, 2130969106, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969133, 2130969231,
            2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247,
            2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256,
            2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265,
            2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
            2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
            2130969284, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
            2130969294, 2130969297, 2130969298, 2130969302
    };

    public static final int[] V1 = new int[]{2130968900, 2130969519};

    /**
     * W1 also leaves out ids that T1 has, such as 2130969257 and 2130969280, so the offset between
     * the two lists does not stay at two positions all the way down.
     */
    public static final int[] W1 = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039,
            16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634,
            2130968637, 2130968683, 2130968684, 2130968685, 2130968757, 2130968893, 2130968897, 2130968898, 2130968963,
            2130968988, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
            2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969108, 2130969109, 2130969110, 2130969111,
            2130969112, 2130969133, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
            2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
            2130969255, 2130969256, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
            2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
            2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969281, 2130969282, 2130969283,
            2130969284, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
            2130969294, 2130969297, 2130969302, 2130969459, 2130969460, 2130969506, 2130969514, 2130969520, 2130969546,
            2130969866, 2130969868
    };

    public static final int[] X1 = new int[]{2130969223, 2130969663};

    public static final int[] Y1 = new int[]{
            16842931, 2130969234, 2130969235, 2130969236, 2130969285, 2130969295, 2130969296
    };

    /**
     * Eleven large ids, with a break after 2130968945 and the next id 2130968947. So 2130968946 is
     * not in this list, though it is at position 9 of a.
     */
    public static final int[] Z1 = new int[]{
            2130968646, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968947, 2130968948,
            2130968949, 2130969391
    };

    public static final int[] a2 = new int[]{
            2130968642, 2130968643, 2130968682, 2130968829, 2130968993, 2130969130, 2130969631, 2130969800
    };

    public static final int[] b2 = new int[]{2130969010};

    public static final int[] c2 = new int[]{
            2130968819, 2130969010, 2130969054, 2130969055, 2130969143, 2130969609, 2130969614
    };

    public static final int[] d2 = new int[]{2130968686, 2130968687};

    /**
     * g2 opens with 16842766, which is also position 0 of G3, Z4, T5 and h7 and position 1 of a5.
     * The large ids here start at position 1 with 2130968665.
     */
    public static final int[] g2 = new int[]{
            16842766, 2130968665, 2130968666, 2130968701, 2130969010, 2130969030, 2130969069, 2130969070, 2130969143,
            2130969155, 2130969383, 2130969540, 2130969566, 2130969591, 2130969599, 2130969609, 2130969876
    };

    /**
     * w2's only id is the same as position 0 of d2. As its own one-id array, its sole valid
     * position is 0.
     */
    public static final int[] w2 = new int[]{2130968686};

    public static final int[] y2 = new int[]{2130969212, 2130969308};

    public static final int[] z2 = new int[]{
            2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121
    };

    /**
     * Five small ids, then five large ones, so positions 5 to 9 hold the large ids starting at
     * 2130969113.
     */
    public static final int[] A2 = new int[]{
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969113, 2130969122, 2130969123, 2130969124, 2130969873
    };

    public static final int[] B2 = new int[]{16843017, 16843264, 2130969127};

    /**
     * G2 is F2 without 16842960, so 16842961 is at position 2 in F2 but position 1 in G2. A
     * constant counted against F2 reads a different id from G2, and position 2 is out of range
     * there.
     */
    public static final int[] F2 = new int[]{16842755, 16842960, 16842961};

    public static final int[] G2 = new int[]{16842755, 16842961};

    /**
     * All twelve ids are small, so the list has positions 0 to 11 and no large ids.
     */
    public static final int[] H2 = new int[]{
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050,
            16844051
    };

    public static final int[] I2 = new int[]{16843173, 16844052};

    public static final int[] J2 = new int[]{
            2130968632, 2130968698, 2130968720, 2130968916, 2130968937, 2130969171, 2130969172, 2130969173, 2130969175,
            2130969489, 2130969568, 2130969569, 2130969570, 2130969890
    };

    public static final int[] K2 = new int[]{
            2130969330, 2130969331, 2130969332, 2130969491, 2130969493, 2130969494, 2130969497
    };

    /**
     * O2 and G8 share most ids, but O2 begins with 16843551, which G8 lacks, so 16843552 is at
     * position 1 here and position 0 in G8.
     */
    public static final int[] O2 = new int[]{
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130968939, 2130969129, 2130969459, 2130969461, 2130969864, 2130969866, 2130969868
    };

    /**
     * P2 and R2 agree on positions 0 to 15. After that R2 has 2130969891 where P2 has 2130969892,
     * so 2130969892 is at 16 here and at 17 in R2, and P2's last id, 2130969896, is not in R2.
     */
    public static final int[] P2 = new int[]{
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
            2130968939, 2130969129, 2130969459, 2130969461, 2130969866, 2130969868, 2130969892, 2130969893, 2130969894,
            2130969895, 2130969896
    };

    public static final int[] Q2 = new int[]{
            2130968939, 2130968988, 2130969129, 2130969221, 2130969461, 2130969506, 2130969508, 2130969509, 2130969510,
            2130969511, 2130969625, 2130969866
    };

    public static final int[] R2 = new int[]{
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
            2130968939, 2130969129, 2130969459, 2130969461, 2130969866, 2130969868, 2130969891, 2130969892, 2130969893,
            2130969894, 2130969895
    };

    public static final int[] S2 = new int[]{
            2130969129, 2130969461, 2130969462, 2130969463, 2130969479, 2130969481, 2130969482, 2130969870, 2130969871,
            2130969872, 2130969885, 2130969886, 2130969887
    };

    /**
     * Nine small ids lead, so 2130968683 is at position 9.
     */
    public static final int[] T2 = new int[]{
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968683,
            2130968684, 2130968685, 2130968757, 2130968897, 2130968898, 2130969133, 2130969239, 2130969240, 2130969241,
            2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
            2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
            2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
            2130969269, 2130969270, 2130969271, 2130969272, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
            2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969286, 2130969287, 2130969288,
            2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969297, 2130969302, 2130969382,
            2130969386, 2130969393, 2130969397
    };

    public static final int[] U2 = new int[]{
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968977, 2130968982, 2130969387, 2130969608
    };

    public static final int[] V2 = new int[]{16842931, 16842996, 16842997, 16843137};

    public static final int[] W2 = new int[]{2130969176, 2130969180};

    public static final int[] X2 = new int[]{16843436, 16843437};

    public static final int[] Y2 = new int[]{2130968658, 2130968659, 2130968660, 2130968661};

    public static final int[] d3 = new int[]{
            2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338
    };

    public static final int[] e3 = new int[]{
            16843296, 16843916, 2130969617, 2130969618, 2130969619, 2130969620
    };

    /**
     * Six small ids lead, so 2130968665 is at position 6. The same id is at position 3 of n0 and
     * N5 and at position 1 of U and g2.
     */
    public static final int[] l3 = new int[]{
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666, 2130968925, 2130969010,
            2130969156, 2130969158, 2130969159, 2130969160, 2130969163, 2130969164, 2130969566, 2130969591, 2130969599,
            2130969666, 2130969667, 2130969839
    };

    public static final int[] G3 = new int[]{
            16842766, 2130968763, 2130969588, 2130969624
    };

    /**
     * The last id here, 2130969910, is like every id in the class below Integer.MAX_VALUE,
     * 2147483647. Every id therefore fits a signed int, and the ascending order holds under
     * ordinary int comparison.
     */
    public static final int[] L3 = new int[]{
            16843277, 2130968950, 2130968951, 2130968952, 2130968953, 2130969475, 2130969551, 2130969908, 2130969909, 2130969910
    };

    public static final int[] U3 = new int[]{
            16843191, 16843192, 16843193, 16843194, 2130969193, 2130969205, 2130969206, 2130969213, 2130969214, 2130969218
    };

    public static final int[] f4 = new int[]{
            16843237, 2130968741, 2130968765, 2130968767, 2130968768, 2130968769, 2130968770, 2130969566, 2130969591,
            2130969599, 2130969657, 2130969666, 2130969667
    };

    /**
     * q4 contains both ids of D4, 2130968736 at position 5 and 2130969878 at position 10, while D4
     * holds them at 0 and 1.
     */
    public static final int[] q4 = new int[]{
            16843015, 2130968726, 2130968728, 2130968730, 2130968731, 2130968736, 2130968756, 2130968772, 2130969033,
            2130969040, 2130969878
    };

    public static final int[] B4 = new int[]{2130969658, 2130969659};

    public static final int[] C4 = new int[]{
            2130968978, 2130968980, 2130968981, 2130968983, 2130969229
    };

    public static final int[] D4 = new int[]{2130968736, 2130969878};

    public static final int[] G4 = new int[]{2130969591, 2130969599};

    public static final int[] J4 = new int[]{
            2130969803, 2130969804, 2130969805, 2130969857, 2130969858, 2130969859
    };

    /**
     * K4 and O4 differ only in their first id. Positions 1 and 2 hold 16844159 and 2130969307 in
     * both, so an index of 1 or 2 reads the same id from either.
     */
    public static final int[] K4 = new int[]{16843958, 16844159, 2130969307};

    public static final int[] O4 = new int[]{16842804, 16844159, 2130969307};

    public static final int[] S4 = new int[]{2130968807, 2130969222};

    public static final int[] T4 = new int[]{
            2130969326, 2130969328, 2130969468, 2130969675, 2130969825
    };

    public static final int[] Z4 = new int[]{
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * 16842960 is at position 2 here, after 16842754 and 16842766. It is at position 0 of i, h6,
     * H8 and M8 and at position 1 of F2, Z4 and T1.
     */
    public static final int[] a5 = new int[]{
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236,
            16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968631, 2130968901, 2130969163, 2130969164,
            2130969477, 2130969606, 2130969847
    };

    public static final int[] b5 = new int[]{
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969539, 2130969668
    };

    public static final int[] c5 = new int[]{
            2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403
    };

    public static final int[] d5 = new int[]{
            2130968634, 2130968637, 2130968988, 2130969458, 2130969460, 2130969506, 2130969544, 2130969545, 2130969546,
            2130969866
    };

    public static final int[] e5 = new int[]{2130969480, 2130969483};

    public static final int[] f5 = new int[]{
            2130968640, 2130968938, 2130969231, 2130969419, 2130969459, 2130969610
    };

    public static final int[] g5 = new int[]{2130968954, 2130969232};

    public static final int[] h5 = new int[]{
            2130969731, 2130969732, 2130969733
    };

    public static final int[] i5 = new int[]{16843093, 16843097, 16843173, 2130969329, 2130969591};

    public static final int[] j5 = new int[]{
            2130968665, 2130969010, 2130969191, 2130969192, 2130969197, 2130969198, 2130969202, 2130969203, 2130969204,
            2130969216, 2130969217, 2130969218, 2130969227, 2130969388
    };

    public static final int[] k5 = new int[]{
            2130969136, 2130969200, 2130969390, 2130969491, 2130969497
    };

    /**
     * Four small ids lead, so 2130969010 is at position 8 here.
     */
    public static final int[] l5 = new int[]{
            16842931, 16842964, 16842973, 16843039, 2130968704, 2130968980, 2130968981, 2130968999, 2130969010, 2130969136,
            2130969192, 2130969194, 2130969196, 2130969197, 2130969198, 2130969199, 2130969204, 2130969205, 2130969206,
            2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969215, 2130969218, 2130969219, 2130969388,
            2130969591, 2130969599, 2130969669, 2130969670, 2130969671, 2130969672, 2130969848
    };

    public static final int[] m5 = new int[]{2130968804, 2130969730};

    public static final int[] n5 = new int[]{
            2130968647, 2130968985, 2130968986, 2130968987, 2130969306, 2130969378, 2130969385, 2130969464, 2130969473,
            2130969485, 2130969567, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969849, 2130969850,
            2130969851
    };

    public static final int[] o5 = new int[]{16843126, 16843465, 2130969488};

    public static final int[] p5 = new int[]{2130969654};

    public static final int[] q5 = new int[]{16842972, 16843551, 2130969273, 2130969459, 2130969888};

    public static final int[] r5 = new int[]{2130969361};

    public static final int[] t5 = new int[]{2130969395, 2130969880};

    public static final int[] u5 = new int[]{2130969490, 2130969496};

    public static final int[] v5 = new int[]{
            16842948, 16842987, 16842993, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969233, 2130969565,
            2130969630, 2130969645
    };

    public static final int[] w5 = new int[]{2130969185};

    public static final int[] x5 = new int[]{2130968693};

    public static final int[] z5 = new int[]{
            16842804, 16843087, 16843088, 2130968955, 2130968957, 2130969010, 2130969126, 2130969144, 2130969468, 2130969666,
            2130969667, 2130969823
    };

    /**
     * Seven small ids lead, so 2130968635 is at position 7.
     */
    public static final int[] A5 = new int[]{
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968635, 2130968636, 2130968649,
            2130968809, 2130968891, 2130968956, 2130969132, 2130969136, 2130969144, 2130969165, 2130969230, 2130969547,
            2130969548, 2130969576, 2130969577, 2130969578, 2130969673, 2130969682, 2130969877, 2130969889
    };

    public static final int[] B5 = new int[]{
            2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968926, 2130968927, 2130968928, 2130968929,
            2130968930
    };

    public static final int[] M5 = new int[]{
            2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130969591, 2130969599,
            2130969666, 2130969667
    };

    public static final int[] N5 = new int[]{
            16843039, 16843040, 16843840, 2130968665, 2130968688, 2130968919, 2130969591, 2130969599
    };

    /**
     * Five small ids come first, so the large ids start at position 5 with 2130969134.
     */
    public static final int[] T5 = new int[]{
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969134, 2130969135, 2130969225, 2130969226, 2130969396,
            2130969801, 2130969802, 2130969806, 2130969807, 2130969808, 2130969812, 2130969813, 2130969814, 2130969818,
            2130969819, 2130969820, 2130969853, 2130969854, 2130969855, 2130969860
    };

    public static final int[] U5 = new int[]{
            2130969627, 2130969628, 2130969629
    };

    public static final int[] V5 = new int[]{
            16843039, 2130968612, 2130968638, 2130968662, 2130968665, 2130968666, 2130969010, 2130969379, 2130969591, 2130969599
    };

    /**
     * Four small ids, then a single large id, 2130969523, at position 4. The same id is at
     * position 22 of a.
     */
    public static final int[] g6 = new int[]{
            16842930, 16843126, 16843131, 16843362, 2130969523
    };

    public static final int[] h6 = new int[]{16842960, 2130968899};

    public static final int[] i6 = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] j6 = new int[]{16843161};

    public static final int[] k6 = new int[]{2130968958};

    public static final int[] l6 = new int[]{
            16843044, 16843045, 16843074, 2130969612, 2130969638, 2130969686, 2130969687, 2130969691, 2130969809, 2130969810,
            2130969811, 2130969852, 2130969862, 2130969863
    };

    /**
     * m6's one id, 2130969878, is also the last id of q4 and position 1 of D4. Only position 0 is
     * valid in m6.
     */
    public static final int[] m6 = new int[]{2130969878};

    public static final int[] o6 = new int[]{16842754, 16842994, 16843087};

    public static final int[] p6 = new int[]{
            2130969694, 2130969696, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704,
            2130969705, 2130969706, 2130969707, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715,
            2130969716, 2130969717, 2130969718, 2130969719, 2130969723, 2130969724, 2130969726, 2130969728, 2130969729
    };

    /**
     * Twelve small ids lead, so the first large id, 2130969114, is at position 12. Its four large
     * ids, 2130969114, 2130969123, 2130969734 and 2130969789, are all also in u.
     */
    public static final int[] R6 = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108,
            16843692, 16844165, 2130969114, 2130969123, 2130969734, 2130969789
    };

    public static final int[] f7 = new int[]{2130969784};

    /**
     * Seven small ids lead, so the first large id, 2130968709, is at position 7.
     */
    public static final int[] h7 = new int[]{
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968709, 2130968710, 2130968711,
            2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968931,
            2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130969020, 2130969021, 2130969022, 2130969023,
            2130969024, 2130969025, 2130969026, 2130969027, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038,
            2130969039, 2130969041, 2130969042, 2130969045, 2130969138, 2130969139, 2130969140, 2130969141, 2130969147,
            2130969148, 2130969149, 2130969150, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969516,
            2130969517, 2130969518, 2130969536, 2130969537, 2130969538, 2130969591, 2130969599, 2130969647, 2130969648,
            2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969679, 2130969680, 2130969681
    };

    /**
     * Three ids. 16842804 at position 0 is the same id that opens t, u and F8.
     */
    public static final int[] A8 = new int[]{16842804, 2130969028, 2130969029};

    /**
     * E8 holds 2130968902 to 2130968907 at positions 5 to 10. The same six ids sit at positions 3
     * to 8 of a, so even a shared run of consecutive ids starts at a different position.
     */
    public static final int[] E8 = new int[]{
            16842927, 16843072, 2130968727, 2130968817, 2130968818, 2130968902, 2130968903, 2130968904, 2130968905,
            2130968906, 2130968907, 2130969325, 2130969327, 2130969380, 2130969388, 2130969466, 2130969467, 2130969523,
            2130969674, 2130969676, 2130969677, 2130969824, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832,
            2130969833, 2130969835, 2130969836
    };

    public static final int[] F8 = new int[]{
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968665
    };

    public static final int[] G8 = new int[]{
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
            2130969864
    };

    /**
     * Only one small id, 16842960, so each large id sits one place after its rank among the large
     * ids. For example, 2130968655 is at position 1.
     */
    public static final int[] H8 = new int[]{
            16842960, 2130968655, 2130968895, 2130968896, 2130969004, 2130969232, 2130969456, 2130969506, 2130969646, 2130969865,
            2130969867
    };

    public static final int[] I8 = new int[]{
            2130968899, 2130969560, 2130969561, 2130969562, 2130969563
    };

    /**
     * 16842752 at position 0 is lower than the first id of any other array here. Under the
     * ascending rule, only an even smaller id could come before it and push all five ids down.
     */
    public static final int[] J8 = new int[]{
            16842752, 16842970, 2130969492, 2130969495, 2130969799
    };

    public static final int[] K8 = new int[]{
            16842964, 2130968665, 2130968666
    };

    /**
     * A single id that also opens T1, U1, W1, T2 and v5 and sits at position 1 of U2. Only index 0
     * is valid here.
     */
    public static final int[] L8 = new int[]{16842948};

    /**
     * Three small ids at positions 0 to 2. 16842994 at position 1 is also position 0 of g and
     * position 1 of o6.
     */
    public static final int[] M8 = new int[]{16842960, 16842994, 16842995};
}
