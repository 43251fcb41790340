/*
 * Holds fixed tables of int identifiers, one public int array per STYLEABLE_n field, and int
 * constants that each give one position inside the array with the same n. Callers combine the two,
 * as in STYLEABLE_11[STYLEABLE_11_INDEX_3], so the halves stay consistent only while each
 * STYLEABLE_n_INDEX_i equals i and stays below STYLEABLE_n.length. Nothing is computed and there
 * are no methods. The index constants are compile-time constants copied into the classes that read
 * them. The arrays are built once, when the class is initialized, and every reader shares the same
 * instances.
 */
package app.resources;

/**
 * Styleable attribute arrays and the indices of single attributes within them.
 * Each STYLEABLE_n_INDEX_i constant is a position inside the array STYLEABLE_n.
 */
public abstract class ResourceIds {

    /**
     * The eight STYLEABLE_11 constants name every position of the eight-element STYLEABLE_11, so
     * STYLEABLE_11_INDEX_7 is its last valid index, and STYLEABLE_11[STYLEABLE_11_INDEX_5] yields
     * 2130969264. Each of these fields is a static final int set from a literal, so javac copies
     * the number into every class that reads it. A changed value here reaches those classes only
     * after they are recompiled.
     */
    public static final int STYLEABLE_11_INDEX_0 = 0;
    public static final int STYLEABLE_11_INDEX_1 = 1;
    public static final int STYLEABLE_11_INDEX_2 = 2;
    public static final int STYLEABLE_11_INDEX_3 = 3;
    public static final int STYLEABLE_11_INDEX_4 = 4;
    public static final int STYLEABLE_11_INDEX_5 = 5;
    public static final int STYLEABLE_11_INDEX_6 = 6;
    public static final int STYLEABLE_11_INDEX_7 = 7;
    /**
     * Both positions of the two-element STYLEABLE_13 are named, and
     * STYLEABLE_13[STYLEABLE_13_INDEX_1] is 2130969261.
     */
    public static final int STYLEABLE_13_INDEX_0 = 0;
    public static final int STYLEABLE_13_INDEX_1 = 1;
    /**
     * These seven constants cover the whole of STYLEABLE_19, from 0 to 6, and
     * STYLEABLE_19[STYLEABLE_19_INDEX_6] reads its last element, 2130969764.
     */
    public static final int STYLEABLE_19_INDEX_0 = 0;
    public static final int STYLEABLE_19_INDEX_1 = 1;
    public static final int STYLEABLE_19_INDEX_2 = 2;
    public static final int STYLEABLE_19_INDEX_3 = 3;
    public static final int STYLEABLE_19_INDEX_4 = 4;
    public static final int STYLEABLE_19_INDEX_5 = 5;
    public static final int STYLEABLE_19_INDEX_6 = 6;
    /**
     * STYLEABLE_22 holds a single element, so 0 is its only valid index, and it reads 2130969145.
     */
    public static final int STYLEABLE_22_INDEX_0 = 0;
    /**
     * STYLEABLE_23 has 18 elements, but its constants stop at 16. Its last element, 2130969522 at
     * position 17, can be reached only by a literal index or by length - 1. As an example,
     * STYLEABLE_23[STYLEABLE_23_INDEX_2] is 2130968681.
     */
    public static final int STYLEABLE_23_INDEX_0 = 0;
    public static final int STYLEABLE_23_INDEX_1 = 1;
    public static final int STYLEABLE_23_INDEX_2 = 2;
    public static final int STYLEABLE_23_INDEX_3 = 3;
    public static final int STYLEABLE_23_INDEX_4 = 4;
    public static final int STYLEABLE_23_INDEX_5 = 5;
    public static final int STYLEABLE_23_INDEX_6 = 6;
    public static final int STYLEABLE_23_INDEX_7 = 7;
    public static final int STYLEABLE_23_INDEX_8 = 8;
    public static final int STYLEABLE_23_INDEX_9 = 9;
    public static final int STYLEABLE_23_INDEX_10 = 10;
    public static final int STYLEABLE_23_INDEX_11 = 11;
    public static final int STYLEABLE_23_INDEX_12 = 12;
    public static final int STYLEABLE_23_INDEX_13 = 13;
    public static final int STYLEABLE_23_INDEX_14 = 14;
    public static final int STYLEABLE_23_INDEX_15 = 15;
    public static final int STYLEABLE_23_INDEX_16 = 16;
    /**
     * Only position 3 of the thirteen-element STYLEABLE_25 has a constant, and
     * STYLEABLE_25[STYLEABLE_25_INDEX_3] is 2130968748. Positions 0 to 2 and 4 to 12 are read only
     * through literal indices.
     */
    public static final int STYLEABLE_25_INDEX_3 = 3;
    /**
     * STYLEABLE_26 has 42 elements, and constants name all of them except position 2 (16842904)
     * and position 38 (2130969522). STYLEABLE_26[STYLEABLE_26_INDEX_0] is 16842804.
     */
    public static final int STYLEABLE_26_INDEX_0 = 0;
    public static final int STYLEABLE_26_INDEX_1 = 1;
    /**
     * The value is 3, not 2, even though this constant directly follows INDEX_1. Each constant is
     * an absolute position in STYLEABLE_26, not a running count, so the unnamed position 2 keeps
     * its slot, and STYLEABLE_26[3] is 16842923.
     */
    public static final int STYLEABLE_26_INDEX_3 = 3;
    public static final int STYLEABLE_26_INDEX_4 = 4;
    public static final int STYLEABLE_26_INDEX_5 = 5;
    public static final int STYLEABLE_26_INDEX_6 = 6;
    public static final int STYLEABLE_26_INDEX_7 = 7;
    public static final int STYLEABLE_26_INDEX_8 = 8;
    public static final int STYLEABLE_26_INDEX_9 = 9;
    public static final int STYLEABLE_26_INDEX_10 = 10;
    public static final int STYLEABLE_26_INDEX_11 = 11;
    public static final int STYLEABLE_26_INDEX_12 = 12;
    public static final int STYLEABLE_26_INDEX_13 = 13;
    public static final int STYLEABLE_26_INDEX_14 = 14;
    public static final int STYLEABLE_26_INDEX_15 = 15;
    public static final int STYLEABLE_26_INDEX_16 = 16;
    public static final int STYLEABLE_26_INDEX_17 = 17;
    public static final int STYLEABLE_26_INDEX_18 = 18;
    public static final int STYLEABLE_26_INDEX_19 = 19;
    public static final int STYLEABLE_26_INDEX_20 = 20;
    public static final int STYLEABLE_26_INDEX_21 = 21;
    public static final int STYLEABLE_26_INDEX_22 = 22;
    public static final int STYLEABLE_26_INDEX_23 = 23;
    public static final int STYLEABLE_26_INDEX_24 = 24;
    public static final int STYLEABLE_26_INDEX_25 = 25;
    public static final int STYLEABLE_26_INDEX_26 = 26;
    public static final int STYLEABLE_26_INDEX_27 = 27;
    public static final int STYLEABLE_26_INDEX_28 = 28;
    public static final int STYLEABLE_26_INDEX_29 = 29;
    public static final int STYLEABLE_26_INDEX_30 = 30;
    public static final int STYLEABLE_26_INDEX_31 = 31;
    public static final int STYLEABLE_26_INDEX_32 = 32;
    public static final int STYLEABLE_26_INDEX_33 = 33;
    public static final int STYLEABLE_26_INDEX_34 = 34;
    public static final int STYLEABLE_26_INDEX_35 = 35;
    public static final int STYLEABLE_26_INDEX_36 = 36;
    public static final int STYLEABLE_26_INDEX_37 = 37;
    /**
     * Position 38 of STYLEABLE_26 has no constant, so the numbering jumps from 37 to 39.
     * STYLEABLE_26[37] is 2130969519 and STYLEABLE_26[39] is 2130969532.
     */
    public static final int STYLEABLE_26_INDEX_39 = 39;
    public static final int STYLEABLE_26_INDEX_40 = 40;
    /**
     * STYLEABLE_26 has 42 elements, so 41 is its last valid index, and it reads 2130969682.
     */
    public static final int STYLEABLE_26_INDEX_41 = 41;
    /**
     * All seven positions of STYLEABLE_27 are named. For example,
     * STYLEABLE_27[STYLEABLE_27_INDEX_4] is 2130969516.
     */
    public static final int STYLEABLE_27_INDEX_0 = 0;
    public static final int STYLEABLE_27_INDEX_1 = 1;
    public static final int STYLEABLE_27_INDEX_2 = 2;
    public static final int STYLEABLE_27_INDEX_3 = 3;
    public static final int STYLEABLE_27_INDEX_4 = 4;
    public static final int STYLEABLE_27_INDEX_5 = 5;
    public static final int STYLEABLE_27_INDEX_6 = 6;
    /**
     * STYLEABLE_29 has two elements, and STYLEABLE_29[STYLEABLE_29_INDEX_1] is 2130968813.
     */
    public static final int STYLEABLE_29_INDEX_0 = 0;
    public static final int STYLEABLE_29_INDEX_1 = 1;
    /**
     * STYLEABLE_30 has three elements, and STYLEABLE_30[STYLEABLE_30_INDEX_1] is 2130969341, the
     * same value that STYLEABLE_97 holds alone.
     */
    public static final int STYLEABLE_30_INDEX_0 = 0;
    public static final int STYLEABLE_30_INDEX_1 = 1;
    public static final int STYLEABLE_30_INDEX_2 = 2;
    /**
     * STYLEABLE_44 has two elements, and STYLEABLE_44[STYLEABLE_44_INDEX_0] is 2130968690.
     */
    public static final int STYLEABLE_44_INDEX_0 = 0;
    public static final int STYLEABLE_44_INDEX_1 = 1;
    /**
     * STYLEABLE_46 holds the single element 2130968690, equal to STYLEABLE_44[0]. Its only valid
     * index is 0, and reading position 1 here throws ArrayIndexOutOfBoundsException even though
     * position 1 exists in STYLEABLE_44.
     */
    public static final int STYLEABLE_46_INDEX_0 = 0;
    /**
     * Both positions of STYLEABLE_47 are named, and STYLEABLE_47[STYLEABLE_47_INDEX_1] is
     * 2130969268.
     */
    public static final int STYLEABLE_47_INDEX_0 = 0;
    public static final int STYLEABLE_47_INDEX_1 = 1;
    /**
     * STYLEABLE_50 has three elements, and its last, at STYLEABLE_50_INDEX_2, is 2130969084.
     */
    public static final int STYLEABLE_50_INDEX_0 = 0;
    public static final int STYLEABLE_50_INDEX_1 = 1;
    public static final int STYLEABLE_50_INDEX_2 = 2;
    /**
     * These four constants cover STYLEABLE_65 completely, and STYLEABLE_65[STYLEABLE_65_INDEX_3]
     * is 2130968677.
     */
    public static final int STYLEABLE_65_INDEX_0 = 0;
    public static final int STYLEABLE_65_INDEX_1 = 1;
    public static final int STYLEABLE_65_INDEX_2 = 2;
    public static final int STYLEABLE_65_INDEX_3 = 3;
    /**
     * STYLEABLE_67 has one element, 16843296, which is also STYLEABLE_103[2].
     */
    public static final int STYLEABLE_67_INDEX_0 = 0;
    /**
     * STYLEABLE_68 has 21 elements, and constants name positions 0 to 16, 19 and 20. For example,
     * STYLEABLE_68[STYLEABLE_68_INDEX_5] is 16843237.
     */
    public static final int STYLEABLE_68_INDEX_0 = 0;
    public static final int STYLEABLE_68_INDEX_1 = 1;
    public static final int STYLEABLE_68_INDEX_2 = 2;
    public static final int STYLEABLE_68_INDEX_3 = 3;
    public static final int STYLEABLE_68_INDEX_4 = 4;
    public static final int STYLEABLE_68_INDEX_5 = 5;
    public static final int STYLEABLE_68_INDEX_6 = 6;
    public static final int STYLEABLE_68_INDEX_7 = 7;
    public static final int STYLEABLE_68_INDEX_8 = 8;
    public static final int STYLEABLE_68_INDEX_9 = 9;
    public static final int STYLEABLE_68_INDEX_10 = 10;
    public static final int STYLEABLE_68_INDEX_11 = 11;
    public static final int STYLEABLE_68_INDEX_12 = 12;
    public static final int STYLEABLE_68_INDEX_13 = 13;
    public static final int STYLEABLE_68_INDEX_14 = 14;
    public static final int STYLEABLE_68_INDEX_15 = 15;
    public static final int STYLEABLE_68_INDEX_16 = 16;
    /**
     * Positions 17 and 18 of STYLEABLE_68 hold 2130969519 and 2130969522 and have no constants, so
     * the numbering resumes at 19, which reads 2130969586. INDEX_20 reads the last element,
     * 2130969587.
     */
    public static final int STYLEABLE_68_INDEX_19 = 19;
    public static final int STYLEABLE_68_INDEX_20 = 20;
    /**
     * STYLEABLE_69 has three elements, and STYLEABLE_69[STYLEABLE_69_INDEX_1] is 2130969516.
     */
    public static final int STYLEABLE_69_INDEX_0 = 0;
    public static final int STYLEABLE_69_INDEX_1 = 1;
    public static final int STYLEABLE_69_INDEX_2 = 2;
    /**
     * STYLEABLE_70 has ten elements, but its constants start at 1. Position 0 (16843277) and
     * position 5 (2130969412) have no names. STYLEABLE_70[STYLEABLE_70_INDEX_1] is 2130968942.
     */
    public static final int STYLEABLE_70_INDEX_1 = 1;
    public static final int STYLEABLE_70_INDEX_2 = 2;
    public static final int STYLEABLE_70_INDEX_3 = 3;
    public static final int STYLEABLE_70_INDEX_4 = 4;
    /**
     * The numbering jumps from 4 to 6 across the unnamed position 5. STYLEABLE_70[6] is
     * 2130969481, and INDEX_9 is the array's last valid index.
     */
    public static final int STYLEABLE_70_INDEX_6 = 6;
    public static final int STYLEABLE_70_INDEX_7 = 7;
    public static final int STYLEABLE_70_INDEX_8 = 8;
    public static final int STYLEABLE_70_INDEX_9 = 9;
    /**
     * All ten positions of STYLEABLE_71 are named. For example, STYLEABLE_71[STYLEABLE_71_INDEX_4]
     * is 2130969143.
     */
    public static final int STYLEABLE_71_INDEX_0 = 0;
    public static final int STYLEABLE_71_INDEX_1 = 1;
    public static final int STYLEABLE_71_INDEX_2 = 2;
    public static final int STYLEABLE_71_INDEX_3 = 3;
    public static final int STYLEABLE_71_INDEX_4 = 4;
    public static final int STYLEABLE_71_INDEX_5 = 5;
    public static final int STYLEABLE_71_INDEX_6 = 6;
    public static final int STYLEABLE_71_INDEX_7 = 7;
    public static final int STYLEABLE_71_INDEX_8 = 8;
    public static final int STYLEABLE_71_INDEX_9 = 9;
    /**
     * STYLEABLE_72 has twelve elements, and constants name positions 0 to 6, 10 and 11.
     * STYLEABLE_72[STYLEABLE_72_INDEX_1] is 2130968750.
     */
    public static final int STYLEABLE_72_INDEX_0 = 0;
    public static final int STYLEABLE_72_INDEX_1 = 1;
    public static final int STYLEABLE_72_INDEX_2 = 2;
    public static final int STYLEABLE_72_INDEX_3 = 3;
    public static final int STYLEABLE_72_INDEX_4 = 4;
    public static final int STYLEABLE_72_INDEX_5 = 5;
    public static final int STYLEABLE_72_INDEX_6 = 6;
    /**
     * Positions 7, 8 and 9 of STYLEABLE_72 (2130969519, 2130969522 and 2130969580) have no
     * constants. STYLEABLE_72[10] is 2130969586, and INDEX_11 reads the last element, 2130969587.
     */
    public static final int STYLEABLE_72_INDEX_10 = 10;
    public static final int STYLEABLE_72_INDEX_11 = 11;
    /**
     * STYLEABLE_73 has two elements, and STYLEABLE_73[STYLEABLE_73_INDEX_1] is 2130969761.
     */
    public static final int STYLEABLE_73_INDEX_0 = 0;
    public static final int STYLEABLE_73_INDEX_1 = 1;
    /**
     * STYLEABLE_74 has the same two values as STYLEABLE_73, so these indices read the same numbers
     * there. The two are still separate array objects, so a write to one does not show in the
     * other.
     */
    public static final int STYLEABLE_74_INDEX_0 = 0;
    public static final int STYLEABLE_74_INDEX_1 = 1;
    /**
     * STYLEABLE_75 has two elements, 2130969519 at 0 and 2130969522 at 1.
     */
    public static final int STYLEABLE_75_INDEX_0 = 0;
    public static final int STYLEABLE_75_INDEX_1 = 1;
    /**
     * STYLEABLE_76 has three elements, and STYLEABLE_76[STYLEABLE_76_INDEX_0] is 16843958.
     */
    public static final int STYLEABLE_76_INDEX_0 = 0;
    public static final int STYLEABLE_76_INDEX_1 = 1;
    public static final int STYLEABLE_76_INDEX_2 = 2;
    /**
     * STYLEABLE_77 matches STYLEABLE_76 at positions 1 and 2 but holds 16842804 at position 0. Its
     * own INDEX_0 must therefore be used with it, even though the two arrays have the same length.
     */
    public static final int STYLEABLE_77_INDEX_0 = 0;
    public static final int STYLEABLE_77_INDEX_1 = 1;
    public static final int STYLEABLE_77_INDEX_2 = 2;
    /**
     * STYLEABLE_79 has three elements, and STYLEABLE_79[STYLEABLE_79_INDEX_2] is 2130969708.
     */
    public static final int STYLEABLE_79_INDEX_0 = 0;
    public static final int STYLEABLE_79_INDEX_1 = 1;
    public static final int STYLEABLE_79_INDEX_2 = 2;
    /**
     * All eleven positions of STYLEABLE_89 are named, 0 to 10, and
     * STYLEABLE_89[STYLEABLE_89_INDEX_10] is 2130969357.
     */
    public static final int STYLEABLE_89_INDEX_0 = 0;
    public static final int STYLEABLE_89_INDEX_1 = 1;
    public static final int STYLEABLE_89_INDEX_2 = 2;
    public static final int STYLEABLE_89_INDEX_3 = 3;
    public static final int STYLEABLE_89_INDEX_4 = 4;
    public static final int STYLEABLE_89_INDEX_5 = 5;
    public static final int STYLEABLE_89_INDEX_6 = 6;
    public static final int STYLEABLE_89_INDEX_7 = 7;
    public static final int STYLEABLE_89_INDEX_8 = 8;
    public static final int STYLEABLE_89_INDEX_9 = 9;
    public static final int STYLEABLE_89_INDEX_10 = 10;
    /**
     * STYLEABLE_97 holds one element, 2130969341, so 0 is its only valid index.
     */
    public static final int STYLEABLE_97_INDEX_0 = 0;
    /**
     * STYLEABLE_98 has two elements, and STYLEABLE_98[STYLEABLE_98_INDEX_1] is 2130969763.
     */
    public static final int STYLEABLE_98_INDEX_0 = 0;
    public static final int STYLEABLE_98_INDEX_1 = 1;
    /**
     * STYLEABLE_102 holds one element, 2130968697.
     */
    public static final int STYLEABLE_102_INDEX_0 = 0;
    /**
     * All ten positions of STYLEABLE_104 are named. For example,
     * STYLEABLE_104[STYLEABLE_104_INDEX_5] is 2130968912, and the value 2130968911 does not occur
     * in that array.
     */
    public static final int STYLEABLE_104_INDEX_0 = 0;
    public static final int STYLEABLE_104_INDEX_1 = 1;
    public static final int STYLEABLE_104_INDEX_2 = 2;
    public static final int STYLEABLE_104_INDEX_3 = 3;
    public static final int STYLEABLE_104_INDEX_4 = 4;
    public static final int STYLEABLE_104_INDEX_5 = 5;
    public static final int STYLEABLE_104_INDEX_6 = 6;
    public static final int STYLEABLE_104_INDEX_7 = 7;
    public static final int STYLEABLE_104_INDEX_8 = 8;
    public static final int STYLEABLE_104_INDEX_9 = 9;
    /**
     * STYLEABLE_105 has eleven elements, and constants name positions 0 to 6, 9 and 10.
     * STYLEABLE_105[STYLEABLE_105_INDEX_6] is 2130968901.
     */
    public static final int STYLEABLE_105_INDEX_0 = 0;
    public static final int STYLEABLE_105_INDEX_1 = 1;
    public static final int STYLEABLE_105_INDEX_2 = 2;
    public static final int STYLEABLE_105_INDEX_3 = 3;
    public static final int STYLEABLE_105_INDEX_4 = 4;
    public static final int STYLEABLE_105_INDEX_5 = 5;
    public static final int STYLEABLE_105_INDEX_6 = 6;
    /**
     * Positions 7 and 8 of STYLEABLE_105 (2130969519 and 2130969522) have no constants.
     * STYLEABLE_105[9] is 2130969586, and INDEX_10 reads the last element, 2130969587.
     */
    public static final int STYLEABLE_105_INDEX_9 = 9;
    public static final int STYLEABLE_105_INDEX_10 = 10;
    /**
     * STYLEABLE_106 has 22 elements, and only position 1 (16842788) lacks a constant. INDEX_0
     * reads 16842766, INDEX_2 reads 16843078, and INDEX_21 reads the last element, 2130969736.
     */
    public static final int STYLEABLE_106_INDEX_0 = 0;
    public static final int STYLEABLE_106_INDEX_2 = 2;
    public static final int STYLEABLE_106_INDEX_3 = 3;
    public static final int STYLEABLE_106_INDEX_4 = 4;
    public static final int STYLEABLE_106_INDEX_5 = 5;
    public static final int STYLEABLE_106_INDEX_6 = 6;
    public static final int STYLEABLE_106_INDEX_7 = 7;
    public static final int STYLEABLE_106_INDEX_8 = 8;
    public static final int STYLEABLE_106_INDEX_9 = 9;
    public static final int STYLEABLE_106_INDEX_10 = 10;
    public static final int STYLEABLE_106_INDEX_11 = 11;
    public static final int STYLEABLE_106_INDEX_12 = 12;
    public static final int STYLEABLE_106_INDEX_13 = 13;
    public static final int STYLEABLE_106_INDEX_14 = 14;
    public static final int STYLEABLE_106_INDEX_15 = 15;
    public static final int STYLEABLE_106_INDEX_16 = 16;
    public static final int STYLEABLE_106_INDEX_17 = 17;
    public static final int STYLEABLE_106_INDEX_18 = 18;
    public static final int STYLEABLE_106_INDEX_19 = 19;
    public static final int STYLEABLE_106_INDEX_20 = 20;
    public static final int STYLEABLE_106_INDEX_21 = 21;
    /**
     * All eight positions of STYLEABLE_108 are named, and STYLEABLE_108[STYLEABLE_108_INDEX_7] is
     * 2130969347.
     */
    public static final int STYLEABLE_108_INDEX_0 = 0;
    public static final int STYLEABLE_108_INDEX_1 = 1;
    public static final int STYLEABLE_108_INDEX_2 = 2;
    public static final int STYLEABLE_108_INDEX_3 = 3;
    public static final int STYLEABLE_108_INDEX_4 = 4;
    public static final int STYLEABLE_108_INDEX_5 = 5;
    public static final int STYLEABLE_108_INDEX_6 = 6;
    public static final int STYLEABLE_108_INDEX_7 = 7;
    /**
     * STYLEABLE_115 holds one element, 2130969761, which is also the last element of STYLEABLE_73
     * and STYLEABLE_74.
     */
    public static final int STYLEABLE_115_INDEX_0 = 0;
    /**
     * All 26 positions of STYLEABLE_117 are named, 0 to 25. Its values skip 2130969628, so
     * STYLEABLE_117[STYLEABLE_117_INDEX_23] is 2130969629.
     */
    public static final int STYLEABLE_117_INDEX_0 = 0;
    public static final int STYLEABLE_117_INDEX_1 = 1;
    public static final int STYLEABLE_117_INDEX_2 = 2;
    public static final int STYLEABLE_117_INDEX_3 = 3;
    public static final int STYLEABLE_117_INDEX_4 = 4;
    public static final int STYLEABLE_117_INDEX_5 = 5;
    public static final int STYLEABLE_117_INDEX_6 = 6;
    public static final int STYLEABLE_117_INDEX_7 = 7;
    public static final int STYLEABLE_117_INDEX_8 = 8;
    public static final int STYLEABLE_117_INDEX_9 = 9;
    public static final int STYLEABLE_117_INDEX_10 = 10;
    public static final int STYLEABLE_117_INDEX_11 = 11;
    public static final int STYLEABLE_117_INDEX_12 = 12;
    public static final int STYLEABLE_117_INDEX_13 = 13;
    public static final int STYLEABLE_117_INDEX_14 = 14;
    public static final int STYLEABLE_117_INDEX_15 = 15;
    public static final int STYLEABLE_117_INDEX_16 = 16;
    public static final int STYLEABLE_117_INDEX_17 = 17;
    public static final int STYLEABLE_117_INDEX_18 = 18;
    public static final int STYLEABLE_117_INDEX_19 = 19;
    public static final int STYLEABLE_117_INDEX_20 = 20;
    public static final int STYLEABLE_117_INDEX_21 = 21;
    public static final int STYLEABLE_117_INDEX_22 = 22;
    public static final int STYLEABLE_117_INDEX_23 = 23;
    public static final int STYLEABLE_117_INDEX_24 = 24;
    public static final int STYLEABLE_117_INDEX_25 = 25;
    /**
     * STYLEABLE_118 has sixteen elements, and constants name positions 0 to 10, 12 and 14.
     * Positions 11 (16844165), 13 (2130969081) and 15 (2130969677) have no constants.
     */
    public static final int STYLEABLE_118_INDEX_0 = 0;
    public static final int STYLEABLE_118_INDEX_1 = 1;
    public static final int STYLEABLE_118_INDEX_2 = 2;
    public static final int STYLEABLE_118_INDEX_3 = 3;
    public static final int STYLEABLE_118_INDEX_4 = 4;
    public static final int STYLEABLE_118_INDEX_5 = 5;
    public static final int STYLEABLE_118_INDEX_6 = 6;
    public static final int STYLEABLE_118_INDEX_7 = 7;
    public static final int STYLEABLE_118_INDEX_8 = 8;
    public static final int STYLEABLE_118_INDEX_9 = 9;
    public static final int STYLEABLE_118_INDEX_10 = 10;
    /**
     * STYLEABLE_118[12] is 2130969072 and STYLEABLE_118[14] is 2130969637. Position 15 has no
     * constant, so INDEX_14 is the highest named index even though the array length is 16.
     */
    public static final int STYLEABLE_118_INDEX_12 = 12;
    public static final int STYLEABLE_118_INDEX_14 = 14;
    /**
     * STYLEABLE_119 holds one element, 2130969675.
     */
    public static final int STYLEABLE_119_INDEX_0 = 0;
    /**
     * STYLEABLE_120 has 65 elements, and constants name positions 0 to 54 and 57 to 64.
     * STYLEABLE_120[STYLEABLE_120_INDEX_5] is 2130968710.
     */
    public static final int STYLEABLE_120_INDEX_0 = 0;
    public static final int STYLEABLE_120_INDEX_1 = 1;
    public static final int STYLEABLE_120_INDEX_2 = 2;
    public static final int STYLEABLE_120_INDEX_3 = 3;
    public static final int STYLEABLE_120_INDEX_4 = 4;
    public static final int STYLEABLE_120_INDEX_5 = 5;
    public static final int STYLEABLE_120_INDEX_6 = 6;
    public static final int STYLEABLE_120_INDEX_7 = 7;
    public static final int STYLEABLE_120_INDEX_8 = 8;
    public static final int STYLEABLE_120_INDEX_9 = 9;
    public static final int STYLEABLE_120_INDEX_10 = 10;
    public static final int STYLEABLE_120_INDEX_11 = 11;
    public static final int STYLEABLE_120_INDEX_12 = 12;
    public static final int STYLEABLE_120_INDEX_13 = 13;
    public static final int STYLEABLE_120_INDEX_14 = 14;
    public static final int STYLEABLE_120_INDEX_15 = 15;
    public static final int STYLEABLE_120_INDEX_16 = 16;
    public static final int STYLEABLE_120_INDEX_17 = 17;
    public static final int STYLEABLE_120_INDEX_18 = 18;
    public static final int STYLEABLE_120_INDEX_19 = 19;
    public static final int STYLEABLE_120_INDEX_20 = 20;
    public static final int STYLEABLE_120_INDEX_21 = 21;
    public static final int STYLEABLE_120_INDEX_22 = 22;
    public static final int STYLEABLE_120_INDEX_23 = 23;
    public static final int STYLEABLE_120_INDEX_24 = 24;
    public static final int STYLEABLE_120_INDEX_25 = 25;
    public static final int STYLEABLE_120_INDEX_26 = 26;
    public static final int STYLEABLE_120_INDEX_27 = 27;
    public static final int STYLEABLE_120_INDEX_28 = 28;
    public static final int STYLEABLE_120_INDEX_29 = 29;
    public static final int STYLEABLE_120_INDEX_30 = 30;
    public static final int STYLEABLE_120_INDEX_31 = 31;
    public static final int STYLEABLE_120_INDEX_32 = 32;
    public static final int STYLEABLE_120_INDEX_33 = 33;
    public static final int STYLEABLE_120_INDEX_34 = 34;
    public static final int STYLEABLE_120_INDEX_35 = 35;
    public static final int STYLEABLE_120_INDEX_36 = 36;
    public static final int STYLEABLE_120_INDEX_37 = 37;
    public static final int STYLEABLE_120_INDEX_38 = 38;
    public static final int STYLEABLE_120_INDEX_39 = 39;
    public static final int STYLEABLE_120_INDEX_40 = 40;
    public static final int STYLEABLE_120_INDEX_41 = 41;
    public static final int STYLEABLE_120_INDEX_42 = 42;
    public static final int STYLEABLE_120_INDEX_43 = 43;
    public static final int STYLEABLE_120_INDEX_44 = 44;
    public static final int STYLEABLE_120_INDEX_45 = 45;
    public static final int STYLEABLE_120_INDEX_46 = 46;
    public static final int STYLEABLE_120_INDEX_47 = 47;
    public static final int STYLEABLE_120_INDEX_48 = 48;
    public static final int STYLEABLE_120_INDEX_49 = 49;
    public static final int STYLEABLE_120_INDEX_50 = 50;
    public static final int STYLEABLE_120_INDEX_51 = 51;
    public static final int STYLEABLE_120_INDEX_52 = 52;
    public static final int STYLEABLE_120_INDEX_53 = 53;
    public static final int STYLEABLE_120_INDEX_54 = 54;
    /**
     * Positions 55 and 56 of STYLEABLE_120 (2130969519 and 2130969522) have no constants, so the
     * numbering resumes here, and STYLEABLE_120[57] is 2130969572.
     */
    public static final int STYLEABLE_120_INDEX_57 = 57;
    public static final int STYLEABLE_120_INDEX_58 = 58;
    public static final int STYLEABLE_120_INDEX_59 = 59;
    public static final int STYLEABLE_120_INDEX_60 = 60;
    public static final int STYLEABLE_120_INDEX_61 = 61;
    public static final int STYLEABLE_120_INDEX_62 = 62;
    public static final int STYLEABLE_120_INDEX_63 = 63;
    /**
     * This is the last valid index of the 65-element STYLEABLE_120, and it reads 2130969597.
     */
    public static final int STYLEABLE_120_INDEX_64 = 64;
    /**
     * STYLEABLE_121 has three elements, and STYLEABLE_121[STYLEABLE_121_INDEX_0] is 16842804.
     */
    public static final int STYLEABLE_121_INDEX_0 = 0;
    public static final int STYLEABLE_121_INDEX_1 = 1;
    public static final int STYLEABLE_121_INDEX_2 = 2;
    /**
     * All seven positions of STYLEABLE_123 are named, 0 to 6.
     */
    public static final int STYLEABLE_123_INDEX_0 = 0;
    public static final int STYLEABLE_123_INDEX_1 = 1;
    public static final int STYLEABLE_123_INDEX_2 = 2;
    public static final int STYLEABLE_123_INDEX_3 = 3;
    public static final int STYLEABLE_123_INDEX_4 = 4;
    public static final int STYLEABLE_123_INDEX_5 = 5;
    /**
     * This is the final index constant. STYLEABLE_123[6] is 2130968681, and 7 would be out of
     * range.
     */
    public static final int STYLEABLE_123_INDEX_6 = 6;

    /**
     * No INDEX constant in this class names a position of STYLEABLE_1, so its 29 elements are read
     * by literal index or by scanning. On every array field here, final fixes only the reference:
     * the elements can still be written, and every reader shares this one instance. The array
     * initializers run in declaration order during class initialization. That happens on the first
     * read of an array field, not on a read of an INDEX constant.
     */
    public static final int[] STYLEABLE_1 = {2130968672, 2130968679, 2130968680, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893,
            2130968894, 2130968933, 2130968957, 2130968958, 2130968997, 2130969096, 2130969103, 2130969109,
            2130969110, 2130969113, 2130969132, 2130969150, 2130969286, 2130969407, 2130969464, 2130969472,
            2130969473, 2130969590, 2130969594, 2130969707, 2130969719};
    /**
     * STYLEABLE_2 holds a single element, 16842931, the same value that begins STYLEABLE_40 and
     * STYLEABLE_62.
     */
    public static final int[] STYLEABLE_2 = {16842931};
    /**
     * STYLEABLE_3 holds a single element, 16843071, the same value found at STYLEABLE_25[0] and
     * STYLEABLE_120[3].
     */
    public static final int[] STYLEABLE_3 = {16843071};
    /**
     * STYLEABLE_4 has length zero. Any indexed read throws ArrayIndexOutOfBoundsException, and a
     * loop over it runs no iterations.
     */
    public static final int[] STYLEABLE_4 = {};
    /**
     * STYLEABLE_5 has six elements. Its first two (2130968672 and 2130968679) and its last
     * (2130969719) also open and close STYLEABLE_1, at the same positions only for the first two.
     */
    public static final int[] STYLEABLE_5 = {2130968672, 2130968679, 2130968821, 2130969096, 2130969594, 2130969719};
    public static final int[] STYLEABLE_6 = {2130969021, 2130969138};
    public static final int[] STYLEABLE_7 = {16842994, 2130968729, 2130968730, 2130969274, 2130969275, 2130969402, 2130969535, 2130969537};
    /**
     * STYLEABLE_8 has the same six values in the same order as STYLEABLE_111. They are distinct
     * objects, so == between them is false while java.util.Arrays.equals is true.
     */
    public static final int[] STYLEABLE_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * STYLEABLE_9 holds 16843161 at position 1. That value is also STYLEABLE_10[0] and the only
     * element of STYLEABLE_112, so it sits at different positions in different arrays.
     */
    public static final int[] STYLEABLE_9 = {16842960, 16843161};
    public static final int[] STYLEABLE_10 = {16843161, 16843849, 16843850, 16843851};
    /**
     * This is the array that STYLEABLE_11_INDEX_0 to STYLEABLE_11_INDEX_7 point into. Its length
     * of 8 is what keeps INDEX_7 valid, so adding or removing an element here changes which value
     * each of those constants reads.
     */
    public static final int[] STYLEABLE_11 = {16842964, 16843919, 16844096, 2130968997, 2130969022, 2130969264, 2130969265, 2130969584};
    public static final int[] STYLEABLE_12 = {2130969578, 2130969579, 2130969581, 2130969582};
    /**
     * This is the two-element target of STYLEABLE_13_INDEX_0 and STYLEABLE_13_INDEX_1.
     */
    public static final int[] STYLEABLE_13 = {2130969260, 2130969261};
    public static final int[] STYLEABLE_14 = {16843033, 2130969568, 2130969705, 2130969706};
    public static final int[] STYLEABLE_15 = {16843074, 2130969701, 2130969702, 2130969703};
    public static final int[] STYLEABLE_16 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] STYLEABLE_17 = {16842804, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968979, 2130968981,
            2130968982, 2130968983, 2130968985, 2130968986, 2130968987, 2130968988, 2130969000, 2130969048,
            2130969072, 2130969081, 2130969176, 2130969267, 2130969637, 2130969677};
    public static final int[] STYLEABLE_18 = {16842839, 16842926, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
            2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968616,
            2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622, 2130968623, 2130968624,
            2130968625, 2130968626, 2130968627, 2130968628, 2130968629, 2130968630, 2130968631, 2130968632,
            2130968633, 2130968634, 2130968639, 2130968641, 2130968642, 2130968643, 2130968644, 2130968665,
            2130968705, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968732, 2130968733,
            2130968769, 2130968778, 2130968829, 2130968830, 2130968833, 2130968834, 2130968835, 2130968836,
            2130968837, 2130968853, 2130968854, 2130968863, 2130968904, 2130968954, 2130968955, 2130968956,
            2130968962, 2130968964, 2130968991, 2130968992, 2130968994, 2130968995, 2130968996, 2130969109,
            2130969126, 2130969270, 2130969271, 2130969272, 2130969273, 2130969276, 2130969277, 2130969278,
            2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969435, 2130969436,
            2130969437, 2130969463, 2130969465, 2130969480, 2130969482, 2130969483, 2130969484, 2130969510,
            2130969513, 2130969514, 2130969515, 2130969556, 2130969557, 2130969603, 2130969648, 2130969650,
            2130969651, 2130969652, 2130969654, 2130969655, 2130969656, 2130969657, 2130969665, 2130969667,
            2130969721, 2130969722, 2130969724, 2130969725, 2130969765, 2130969779, 2130969780, 2130969781,
            2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788};
    /**
     * This is the seven-element target of STYLEABLE_19_INDEX_0 to STYLEABLE_19_INDEX_6.
     */
    public static final int[] STYLEABLE_19 = {2130968673, 2130968683, 2130968685, 2130969111, 2130969349, 2130969415, 2130969764};
    public static final int[] STYLEABLE_20 = {16843065, 2130969101, 2130969133, 2130969362, 2130969525, 2130969527, 2130969732, 2130969735,
            2130969737};
    public static final int[] STYLEABLE_21 = {2130968681, 2130968997, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969104,
            2130969428, 2130969430, 2130969431};
    /**
     * This is the single-element target of STYLEABLE_22_INDEX_0.
     */
    public static final int[] STYLEABLE_22 = {2130969145};
    /**
     * This is the 18-element target of the STYLEABLE_23 constants. Positions 12 to 15 hold the
     * same four values, in order, as the whole of STYLEABLE_54.
     */
    public static final int[] STYLEABLE_23 = {16843039, 16843840, 2130968681, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696,
            2130968698, 2130968699, 2130968700, 2130969089, 2130969428, 2130969430, 2130969431, 2130969434,
            2130969519, 2130969522};
    public static final int[] STYLEABLE_24 = {2130968647};
    /**
     * This is the thirteen-element array in which only STYLEABLE_25_INDEX_3 names a position.
     */
    public static final int[] STYLEABLE_25 = {16843071, 16843072, 2130968747, 2130968748, 2130968749, 2130968751, 2130968752, 2130968753,
            2130968895, 2130968896, 2130968898, 2130968899, 2130968901};
    /**
     * The entries of STYLEABLE_26 run in ascending order. Inserting a value at its sorted place
     * shifts every later element up by one, and each STYLEABLE_26_INDEX_i at or above that place
     * would then read the next element over. For example, an insert just before 2130968772 moves
     * it from 7 to 8.
     */
    public static final int[] STYLEABLE_26 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968772, 2130968773,
            2130968776, 2130968777, 2130968779, 2130968780, 2130968781, 2130968783, 2130968784, 2130968785,
            2130968786, 2130968787, 2130968788, 2130968789, 2130968794, 2130968795, 2130968796, 2130968798,
            2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130969010,
            2130969102, 2130969114, 2130969118, 2130969496, 2130969519, 2130969522, 2130969532, 2130969668,
            2130969682};
    /**
     * This is the seven-element target of STYLEABLE_27_INDEX_0 to STYLEABLE_27_INDEX_6.
     */
    public static final int[] STYLEABLE_27 = {2130968771, 2130968790, 2130968791, 2130968792, 2130969516, 2130969538, 2130969539};
    public static final int[] STYLEABLE_28 = {2130969134, 2130969136, 2130969137};
    /**
     * This is the two-element target of the STYLEABLE_29 constants.
     */
    public static final int[] STYLEABLE_29 = {2130968810, 2130968813};
    /**
     * This is the three-element target of the STYLEABLE_30 constants.
     */
    public static final int[] STYLEABLE_30 = {2130968811, 2130969341, 2130969517};
    public static final int[] STYLEABLE_31 = {2130968825, 2130968826, 2130968902, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028,
            2130969029, 2130969030, 2130969033, 2130969083, 2130969353, 2130969505, 2130969507, 2130969585,
            2130969707, 2130969709, 2130969710, 2130969720};
    public static final int[] STYLEABLE_32 = {2130969190, 2130969191};
    public static final int[] STYLEABLE_33 = {16843173, 16843551, 16844359, 2130968648, 2130969172};
    public static final int[] STYLEABLE_34 = {16843015, 2130968727, 2130968734, 2130968735};
    /**
     * STYLEABLE_35, STYLEABLE_36, STYLEABLE_38 and STYLEABLE_60 share long runs of the same values
     * but at different offsets. For example, 2130968687 sits at position 29 here, at 25 in
     * STYLEABLE_36 and at 9 in STYLEABLE_60. A position found in one of these arrays can't be
     * reused for another.
     */
    public static final int[] STYLEABLE_35 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968653, 2130968654,
            2130968687, 2130968688, 2130968689, 2130968765, 2130968884, 2130968885, 2130968978, 2130969052,
            2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060,
            2130969061, 2130969062, 2130969063, 2130969064, 2130969066, 2130969067, 2130969068, 2130969069,
            2130969070, 2130969092, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
            2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
            2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213,
            2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221,
            2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229,
            2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
            2130969239, 2130969240, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
            2130969250, 2130969253, 2130969263, 2130969396, 2130969397, 2130969443, 2130969450, 2130969456,
            2130969474, 2130969475, 2130969476, 2130969740, 2130969742, 2130969744, 2130969770};
    public static final int[] STYLEABLE_36 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968687, 2130968688, 2130968689,
            2130968765, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968881, 2130968884,
            2130968885, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058,
            2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969066, 2130969067,
            2130969068, 2130969069, 2130969070, 2130969092, 2130969183, 2130969192, 2130969193, 2130969194,
            2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
            2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
            2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
            2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
            2130969235, 2130969236, 2130969237, 2130969239, 2130969240, 2130969244, 2130969245, 2130969246,
            2130969247, 2130969248, 2130969249, 2130969250, 2130969253, 2130969258, 2130969263};
    public static final int[] STYLEABLE_37 = {2130968887, 2130969455};
    public static final int[] STYLEABLE_38 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968653, 2130968654, 2130968687, 2130968688, 2130968689, 2130968765, 2130968880, 2130968884,
            2130968885, 2130968952, 2130968978, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056,
            2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064,
            2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969092, 2130969192, 2130969193,
            2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
            2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
            2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
            2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969234, 2130969235,
            2130969236, 2130969237, 2130969239, 2130969240, 2130969244, 2130969245, 2130969246, 2130969247,
            2130969248, 2130969249, 2130969250, 2130969253, 2130969263, 2130969396, 2130969397, 2130969443,
            2130969450, 2130969456, 2130969476, 2130969742, 2130969744};
    public static final int[] STYLEABLE_39 = {2130969171, 2130969583};
    public static final int[] STYLEABLE_40 = {16842931, 2130969187, 2130969188, 2130969189, 2130969238, 2130969251, 2130969252};
    public static final int[] STYLEABLE_41 = {2130968663, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968934,
            2130968935, 2130968936, 2130969359};
    public static final int[] STYLEABLE_42 = {2130968661, 2130968662, 2130968686, 2130968828, 2130968984, 2130969088, 2130969555, 2130969689};
    public static final int[] STYLEABLE_43 = {2130968824, 2130968997, 2130969031, 2130969102, 2130969532, 2130969536};
    /**
     * This is the two-element target of the STYLEABLE_44 constants.
     */
    public static final int[] STYLEABLE_44 = {2130968690, 2130968691};
    public static final int[] STYLEABLE_45 = {16842766, 2130968681, 2130968682, 2130968704, 2130968997, 2130969010, 2130969039, 2130969040,
            2130969102, 2130969112, 2130969351, 2130969470, 2130969496, 2130969519, 2130969522, 2130969532,
            2130969760};
    /**
     * This is the single-element target of STYLEABLE_46_INDEX_0.
     */
    public static final int[] STYLEABLE_46 = {2130968690};
    /**
     * This is the two-element target of the STYLEABLE_47 constants.
     */
    public static final int[] STYLEABLE_47 = {2130969159, 2130969268};
    public static final int[] STYLEABLE_48 = {2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079};
    public static final int[] STYLEABLE_49 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969071, 2130969080, 2130969081, 2130969082,
            2130969749};
    /**
     * This is the three-element target of the STYLEABLE_50 constants.
     */
    public static final int[] STYLEABLE_50 = {16843017, 16843264, 2130969084};
    public static final int[] STYLEABLE_51 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_52 = {16843173, 16844052};
    public static final int[] STYLEABLE_53 = {2130968650, 2130968701, 2130968721, 2130968903, 2130968923, 2130969127, 2130969128, 2130969129,
            2130969130, 2130969426, 2130969498, 2130969499, 2130969501, 2130969772};
    /**
     * These four values appear, in this order, at positions 12 to 15 of STYLEABLE_23. No constant
     * in this class names a position of STYLEABLE_54 itself.
     */
    public static final int[] STYLEABLE_54 = {2130969428, 2130969430, 2130969431, 2130969434};
    public static final int[] STYLEABLE_55 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968926, 2130969087, 2130969396, 2130969398, 2130969740, 2130969742,
            2130969744};
    /**
     * STYLEABLE_56 and STYLEABLE_58 both have 21 elements and agree through position 15, then
     * differ in their tails. 2130969774 is at 16 here but at 17 in STYLEABLE_58, so the two arrays
     * can't share positional lookups.
     */
    public static final int[] STYLEABLE_56 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968926, 2130969087, 2130969396, 2130969398, 2130969742, 2130969744, 2130969774,
            2130969775, 2130969776, 2130969777, 2130969778};
    public static final int[] STYLEABLE_57 = {2130968926, 2130968978, 2130969087, 2130969167, 2130969398, 2130969443, 2130969445, 2130969446,
            2130969447, 2130969448, 2130969540, 2130969742};
    /**
     * The tail of STYLEABLE_58 starts at 2130969773 and ends at 2130969777, one step below the
     * tail of STYLEABLE_56.
     */
    public static final int[] STYLEABLE_58 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968926, 2130969087, 2130969396, 2130969398, 2130969742, 2130969744, 2130969773,
            2130969774, 2130969775, 2130969776, 2130969777};
    public static final int[] STYLEABLE_59 = {2130969087, 2130969398, 2130969399, 2130969400, 2130969418, 2130969420, 2130969421, 2130969746,
            2130969747, 2130969748, 2130969767, 2130969768, 2130969769};
    public static final int[] STYLEABLE_60 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968687, 2130968688, 2130968689, 2130968765, 2130968884, 2130968885, 2130969092, 2130969192,
            2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200,
            2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208,
            2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216,
            2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
            2130969225, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233,
            2130969234, 2130969235, 2130969236, 2130969237, 2130969239, 2130969240, 2130969244, 2130969245,
            2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969253, 2130969263, 2130969350,
            2130969355, 2130969361, 2130969365};
    public static final int[] STYLEABLE_61 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968958, 2130968963, 2130969356, 2130969531};
    public static final int[] STYLEABLE_62 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_63 = {2130969131, 2130969135};
    public static final int[] STYLEABLE_64 = {16843436, 16843437};
    /**
     * This is the four-element target of STYLEABLE_65_INDEX_0 to STYLEABLE_65_INDEX_3.
     */
    public static final int[] STYLEABLE_65 = {2130968674, 2130968675, 2130968676, 2130968677};
    public static final int[] STYLEABLE_66 = {2130969315, 2130969316, 2130969317, 2130969318, 2130969319};
    /**
     * This is the single-element target of STYLEABLE_67_INDEX_0.
     */
    public static final int[] STYLEABLE_67 = {16843296};
    /**
     * This is the 21-element target of the STYLEABLE_68 constants. The values at 17 and 18 are
     * reached only by literal index.
     */
    public static final int[] STYLEABLE_68 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968681, 2130968682, 2130968911,
            2130968997, 2130969113, 2130969115, 2130969116, 2130969117, 2130969119, 2130969120, 2130969496,
            2130969519, 2130969522, 2130969586, 2130969587};
    /**
     * This is the three-element target of the STYLEABLE_69 constants.
     */
    public static final int[] STYLEABLE_69 = {2130968770, 2130969516, 2130969539};
    /**
     * This is the ten-element target of the STYLEABLE_70 constants. The elements at 0 and 5 have
     * no named index.
     */
    public static final int[] STYLEABLE_70 = {16843277, 2130968942, 2130968943, 2130968944, 2130968945, 2130969412, 2130969481, 2130969790,
            2130969791, 2130969792};
    /**
     * This is the ten-element target of STYLEABLE_71_INDEX_0 to STYLEABLE_71_INDEX_9.
     */
    public static final int[] STYLEABLE_71 = {16843191, 16843192, 16843193, 16843194, 2130969143, 2130969152, 2130969153, 2130969160,
            2130969161, 2130969165};
    /**
     * This is the twelve-element target of the STYLEABLE_72 constants. Positions 7 to 9 are
     * reached only by literal index.
     */
    public static final int[] STYLEABLE_72 = {16843237, 2130968750, 2130968772, 2130968774, 2130968775, 2130968776, 2130969496, 2130969519,
            2130969522, 2130969580, 2130969586, 2130969587};
    /**
     * This is the target of the STYLEABLE_73 constants, with contents equal to STYLEABLE_74.
     */
    public static final int[] STYLEABLE_73 = {2130968734, 2130969761};
    /**
     * This is the target of the STYLEABLE_74 constants, an independent array with the same two
     * values as STYLEABLE_73.
     */
    public static final int[] STYLEABLE_74 = {2130968734, 2130969761};
    /**
     * The pair 2130969519, 2130969522 also appears consecutively in STYLEABLE_23 at 16 and 17, in
     * STYLEABLE_26 at 37 and 38, in STYLEABLE_68 at 17 and 18, in STYLEABLE_72 and STYLEABLE_105
     * at 7 and 8, and in STYLEABLE_120 at 55 and 56.
     */
    public static final int[] STYLEABLE_75 = {2130969519, 2130969522};
    /**
     * This is the three-element target of the STYLEABLE_76 constants.
     */
    public static final int[] STYLEABLE_76 = {16843958, 16844159, 2130969267};
    /**
     * This is the three-element target of the STYLEABLE_77 constants, and it differs from
     * STYLEABLE_76 only at position 0.
     */
    public static final int[] STYLEABLE_77 = {16842804, 16844159, 2130969267};
    public static final int[] STYLEABLE_78 = {2130968812, 2130969169};
    /**
     * This is the three-element target of the STYLEABLE_79 constants.
     */
    public static final int[] STYLEABLE_79 = {2130969406, 2130969591, 2130969708};
    public static final int[] STYLEABLE_80 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_81 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968615, 2130968635, 2130968637, 2130968649, 2130968888,
            2130969119, 2130969120, 2130969417, 2130969526, 2130969727};
    public static final int[] STYLEABLE_82 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969469, 2130969588};
    public static final int[] STYLEABLE_83 = {2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371};
    public static final int[] STYLEABLE_84 = {2130968653, 2130968654, 2130968978, 2130969395, 2130969397, 2130969443, 2130969474, 2130969475,
            2130969476, 2130969742};
    public static final int[] STYLEABLE_85 = {2130969419, 2130969422};
    public static final int[] STYLEABLE_86 = {2130968658, 2130968924, 2130969183, 2130969373, 2130969396, 2130969533};
    public static final int[] STYLEABLE_87 = {2130968946, 2130969184};
    public static final int[] STYLEABLE_88 = {2130969634, 2130969635, 2130969636};
    /**
     * This is the eleven-element target of STYLEABLE_89_INDEX_0 to STYLEABLE_89_INDEX_10.
     */
    public static final int[] STYLEABLE_89 = {2130968681, 2130968997, 2130969142, 2130969147, 2130969148, 2130969151, 2130969163, 2130969164,
            2130969165, 2130969175, 2130969357};
    public static final int[] STYLEABLE_90 = {2130969095, 2130969358};
    public static final int[] STYLEABLE_91 = {16842964, 16842973, 16843039, 2130968997, 2130969095, 2130969142, 2130969144, 2130969146,
            2130969147, 2130969148, 2130969149, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156,
            2130969157, 2130969158, 2130969162, 2130969165, 2130969357, 2130969519, 2130969522};
    public static final int[] STYLEABLE_92 = {2130968809, 2130969632};
    public static final int[] STYLEABLE_93 = {2130968664, 2130968975, 2130968976, 2130968977, 2130969266, 2130969346, 2130969354, 2130969401,
            2130969410, 2130969424, 2130969497, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567,
            2130969728, 2130969729, 2130969730};
    public static final int[] STYLEABLE_94 = {16843126, 16843465, 2130969425};
    public static final int[] STYLEABLE_95 = {2130969577};
    public static final int[] STYLEABLE_96 = {16842972, 16843551, 2130969226, 2130969396, 2130969770};
    /**
     * This is the single-element target of STYLEABLE_97_INDEX_0.
     */
    public static final int[] STYLEABLE_97 = {2130969341};
    /**
     * This is the two-element target of the STYLEABLE_98 constants.
     */
    public static final int[] STYLEABLE_98 = {2130969363, 2130969763};
    public static final int[] STYLEABLE_99 = {2130969427, 2130969433};
    public static final int[] STYLEABLE_100 = {16842948, 16842987, 16842993, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045,
            2130969185, 2130969495, 2130969545, 2130969569};
    public static final int[] STYLEABLE_101 = {2130969139};
    /**
     * This is the single-element target of STYLEABLE_102_INDEX_0.
     */
    public static final int[] STYLEABLE_102 = {2130968697};
    public static final int[] STYLEABLE_103 = {16842970, 16843039, 16843296, 16843364, 2130968814, 2130968879, 2130968948, 2130969090,
            2130969121, 2130969182, 2130969477, 2130969478, 2130969508, 2130969509, 2130969589, 2130969598,
            2130969771};
    /**
     * This is the ten-element target of STYLEABLE_104_INDEX_0 to STYLEABLE_104_INDEX_9.
     */
    public static final int[] STYLEABLE_104 = {2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968912, 2130968913, 2130968914,
            2130968915, 2130968916};
    /**
     * This is the eleven-element target of the STYLEABLE_105 constants. Positions 7 and 8 are
     * reached only by literal index.
     */
    public static final int[] STYLEABLE_105 = {2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130969519,
            2130969522, 2130969586, 2130969587};
    /**
     * This is the 22-element target of the STYLEABLE_106 constants. Only position 1 has no named
     * index.
     */
    public static final int[] STYLEABLE_106 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969093, 2130969094, 2130969173, 2130969174,
            2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969698, 2130969699, 2130969700,
            2130969704, 2130969732, 2130969733, 2130969734, 2130969736};
    public static final int[] STYLEABLE_107 = {2130969542, 2130969543, 2130969544};
    /**
     * This is the eight-element target of STYLEABLE_108_INDEX_0 to STYLEABLE_108_INDEX_7.
     */
    public static final int[] STYLEABLE_108 = {16843039, 2130968636, 2130968655, 2130968678, 2130968681, 2130968682, 2130968997, 2130969347};
    public static final int[] STYLEABLE_109 = {16842930, 16843126, 16843131, 16843362, 2130969464};
    public static final int[] STYLEABLE_110 = {16842960, 2130968886};
    /**
     * This array has the same contents as STYLEABLE_8 but is a separate instance.
     */
    public static final int[] STYLEABLE_111 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_112 = {16843161};
    public static final int[] STYLEABLE_113 = {2130968949};
    public static final int[] STYLEABLE_114 = {16843044, 16843045, 16843074, 2130969534, 2130969562, 2130969601, 2130969602, 2130969604,
            2130969695, 2130969696, 2130969697, 2130969731, 2130969738, 2130969739};
    /**
     * This is the single-element target of STYLEABLE_115_INDEX_0.
     */
    public static final int[] STYLEABLE_115 = {2130969761};
    public static final int[] STYLEABLE_116 = {16842754, 16842994, 16843087};
    /**
     * This is the 26-element target of STYLEABLE_117_INDEX_0 to STYLEABLE_117_INDEX_25. Its
     * entries run in ascending order, so an inserted value would shift every index above its
     * place.
     */
    public static final int[] STYLEABLE_117 = {2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612,
            2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620,
            2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969629,
            2130969630, 2130969631};
    /**
     * This is the sixteen-element target of the STYLEABLE_118 constants. Positions 11, 13 and 15
     * are reached only by literal index.
     */
    public static final int[] STYLEABLE_118 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969072, 2130969081, 2130969637, 2130969677};
    /**
     * This is the single-element target of STYLEABLE_119_INDEX_0.
     */
    public static final int[] STYLEABLE_119 = {2130969675};
    /**
     * This is the 65-element target of the STYLEABLE_120 constants. Its entries run in ascending
     * order, and positions 55 and 56 have no named index.
     */
    public static final int[] STYLEABLE_120 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968710, 2130968711, 2130968712, 2130968713,
            2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968917,
            2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130969002, 2130969003, 2130969004,
            2130969005, 2130969006, 2130969007, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017,
            2130969018, 2130969019, 2130969023, 2130969097, 2130969098, 2130969099, 2130969100, 2130969105,
            2130969106, 2130969107, 2130969108, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442,
            2130969452, 2130969453, 2130969454, 2130969466, 2130969467, 2130969468, 2130969519, 2130969522,
            2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969595, 2130969596, 2130969597};
    /**
     * This is the three-element target of the STYLEABLE_121 constants.
     */
    public static final int[] STYLEABLE_121 = {16842804, 2130969008, 2130969009};
    public static final int[] STYLEABLE_122 = {16842927, 16843072, 2130968728, 2130968822, 2130968823, 2130968889, 2130968890, 2130968891,
            2130968892, 2130968893, 2130968894, 2130969286, 2130969287, 2130969348, 2130969357, 2130969404,
            2130969405, 2130969464, 2130969590, 2130969592, 2130969593, 2130969707, 2130969711, 2130969712,
            2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718};
    /**
     * This is the seven-element target of STYLEABLE_123_INDEX_0 to STYLEABLE_123_INDEX_6.
     */
    public static final int[] STYLEABLE_123 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968681};
    public static final int[] STYLEABLE_124 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969740};
    public static final int[] STYLEABLE_125 = {16842960, 2130968671, 2130968882, 2130968883, 2130968993, 2130969184, 2130969393, 2130969443,
            2130969570, 2130969741, 2130969743};
    public static final int[] STYLEABLE_126 = {2130968886, 2130969490, 2130969491, 2130969492, 2130969493};
    public static final int[] STYLEABLE_127 = {16842752, 16842970, 2130969429, 2130969432, 2130969687};
    public static final int[] STYLEABLE_128 = {16842964, 2130968681, 2130968682};
    /**
     * STYLEABLE_129 holds one element, 16842948, the value that also begins STYLEABLE_35,
     * STYLEABLE_36, STYLEABLE_38, STYLEABLE_60 and STYLEABLE_100.
     */
    public static final int[] STYLEABLE_129 = {16842948};
    /**
     * STYLEABLE_130 has three elements. Its first, 16842960, also begins STYLEABLE_110 and
     * STYLEABLE_125, and no constant in this class names a position of it.
     */
    public static final int[] STYLEABLE_130 = {16842960, 16842994, 16842995};
}
