/*
 * Holds fixed attribute-ID tables and named positions within them, as static data with no methods.
 * Each ATTRS_nn array lists int IDs in ascending order. Each ATTRS_nn_INDEX_k constant equals k
 * and names one slot of ATTRS_nn, so ATTRS_nn[ATTRS_nn_INDEX_k] reads a single ID. The class is
 * abstract and has only static finals, so callers read the fields directly and never create an
 * instance. The index constants are declared in mixed order, and not every array or position has
 * one.
 */
package app.res;

// Attribute sets; each ATTRS_nn_INDEX_k is the position of an attribute within ATTRS_nn.
public abstract class ResourceIds
{
    /**
     * Indexes ATTRS_05, which has six entries: ATTRS_05[ATTRS_05_INDEX_2] is 2130968723. Because
     * this is a static final int set from a literal, Java treats it as a compile-time constant and
     * copies its value into the code that uses it, so changing it means recompiling those users.
     */
    public static final int ATTRS_05_INDEX_2 = 2;
    /**
     * Slot 0 of ATTRS_15, which reads 16842839. For ATTRS_15 the only named slots are 0, 1, 86 and
     * 116 through 126.
     */
    public static final int ATTRS_15_INDEX_0 = 0;
    public static final int ATTRS_30_INDEX_1 = 1;
    /**
     * ATTRS_41 has 30 entries, so slots 28 and 29 are its last two: ATTRS_41[28] is 2130969143 and
     * ATTRS_41[29] is 2130969144.
     */
    public static final int ATTRS_41_INDEX_28 = 28;
    public static final int ATTRS_05_INDEX_3 = 3;
    public static final int ATTRS_15_INDEX_1 = 1;
    public static final int ATTRS_30_INDEX_2 = 2;
    public static final int ATTRS_36_INDEX_0 = 0;
    public static final int ATTRS_41_INDEX_29 = 29;
    public static final int ATTRS_05_INDEX_4 = 4;
    /**
     * ATTRS_15[86] is 2130968991. Slot 86 comes right after the nine consecutive values 2130968955
     * through 2130968963, which fill slots 77 to 85.
     */
    public static final int ATTRS_15_INDEX_86 = 86;
    public static final int ATTRS_30_INDEX_3 = 3;
    public static final int ATTRS_36_INDEX_1 = 1;
    public static final int ATTRS_05_INDEX_5 = 5;
    /**
     * Slots 116 through 126 cover the last eleven of the 127 entries of ATTRS_15. Slot 116 holds
     * 2130969173, and 126 is the highest valid index.
     */
    public static final int ATTRS_15_INDEX_116 = 116;
    public static final int ATTRS_30_INDEX_4 = 4;
    public static final int ATTRS_36_INDEX_2 = 2;
    /**
     * ATTRS_42 has five entries, and only its first slot (16842752) and last slot (2130969123, via
     * INDEX_4) are named.
     */
    public static final int ATTRS_42_INDEX_0 = 0;
    public static final int ATTRS_15_INDEX_117 = 117;
    public static final int ATTRS_30_INDEX_5 = 5;
    public static final int ATTRS_36_INDEX_3 = 3;
    public static final int ATTRS_42_INDEX_4 = 4;
    public static final int ATTRS_15_INDEX_118 = 118;
    public static final int ATTRS_30_INDEX_6 = 6;
    public static final int ATTRS_36_INDEX_4 = 4;
    /**
     * ATTRS_07 has eight entries and every slot 0 through 7 is named. Slot 0 holds 16842994, the
     * only entry below 2130968000 in that array.
     */
    public static final int ATTRS_07_INDEX_0 = 0;
    public static final int ATTRS_15_INDEX_119 = 119;
    public static final int ATTRS_30_INDEX_7 = 7;
    public static final int ATTRS_43_INDEX_0 = 0;
    public static final int ATTRS_07_INDEX_1 = 1;
    public static final int ATTRS_15_INDEX_120 = 120;
    public static final int ATTRS_30_INDEX_8 = 8;
    public static final int ATTRS_43_INDEX_1 = 1;
    public static final int ATTRS_07_INDEX_2 = 2;
    public static final int ATTRS_15_INDEX_121 = 121;
    public static final int ATTRS_30_INDEX_9 = 9;
    public static final int ATTRS_43_INDEX_2 = 2;
    public static final int ATTRS_07_INDEX_3 = 3;
    public static final int ATTRS_15_INDEX_122 = 122;
    public static final int ATTRS_30_INDEX_10 = 10;
    public static final int ATTRS_07_INDEX_4 = 4;
    public static final int ATTRS_15_INDEX_123 = 123;
    public static final int ATTRS_30_INDEX_11 = 11;
    /**
     * ATTRS_40 has 16 entries. Slots 0 to 3 and 6 to 15 are named, while slots 4 and 5 (16842906
     * and 16842907) have no constant here.
     */
    public static final int ATTRS_40_INDEX_0 = 0;
    public static final int ATTRS_44_INDEX_0 = 0;
    public static final int ATTRS_07_INDEX_5 = 5;
    public static final int ATTRS_15_INDEX_124 = 124;
    public static final int ATTRS_30_INDEX_12 = 12;
    public static final int ATTRS_40_INDEX_1 = 1;
    public static final int ATTRS_44_INDEX_1 = 1;
    public static final int ATTRS_07_INDEX_6 = 6;
    public static final int ATTRS_15_INDEX_125 = 125;
    public static final int ATTRS_30_INDEX_13 = 13;
    public static final int ATTRS_40_INDEX_2 = 2;
    public static final int ATTRS_44_INDEX_2 = 2;
    public static final int ATTRS_07_INDEX_7 = 7;
    public static final int ATTRS_15_INDEX_126 = 126;
    public static final int ATTRS_30_INDEX_14 = 14;
    public static final int ATTRS_40_INDEX_3 = 3;
    public static final int ATTRS_30_INDEX_15 = 15;
    public static final int ATTRS_40_INDEX_6 = 6;
    /**
     * Names the only slot of the one-entry ATTRS_16, so any other index into that array is out of
     * bounds.
     */
    public static final int ATTRS_16_INDEX_0 = 0;
    public static final int ATTRS_30_INDEX_16 = 16;
    public static final int ATTRS_40_INDEX_7 = 7;
    public static final int ATTRS_30_INDEX_17 = 17;
    public static final int ATTRS_40_INDEX_8 = 8;
    public static final int ATTRS_30_INDEX_18 = 18;
    public static final int ATTRS_40_INDEX_9 = 9;
    /**
     * ATTRS_11 has four entries, but its named slots start at 1. Slot 0 (16843033) has no
     * constant, and INDEX_3 reads 2130969134.
     */
    public static final int ATTRS_11_INDEX_1 = 1;
    public static final int ATTRS_18_INDEX_0 = 0;
    public static final int ATTRS_30_INDEX_19 = 19;
    public static final int ATTRS_40_INDEX_10 = 10;
    public static final int ATTRS_11_INDEX_2 = 2;
    public static final int ATTRS_18_INDEX_1 = 1;
    public static final int ATTRS_30_INDEX_20 = 20;
    public static final int ATTRS_40_INDEX_11 = 11;
    public static final int ATTRS_11_INDEX_3 = 3;
    public static final int ATTRS_18_INDEX_2 = 2;
    public static final int ATTRS_30_INDEX_21 = 21;
    public static final int ATTRS_40_INDEX_12 = 12;
    public static final int ATTRS_18_INDEX_3 = 3;
    public static final int ATTRS_30_INDEX_22 = 22;
    public static final int ATTRS_40_INDEX_13 = 13;
    /**
     * ATTRS_12 has four entries, and all four slots are named. INDEX_0 reads 16843074, the same ID
     * that sits at slot 2 of ATTRS_39.
     */
    public static final int ATTRS_12_INDEX_0 = 0;
    public static final int ATTRS_40_INDEX_14 = 14;
    public static final int ATTRS_12_INDEX_1 = 1;
    /**
     * ATTRS_31 has nine entries, of which only slots 1, 5, 7 and 8 are named. INDEX_8 reads the
     * last one, 2130969058.
     */
    public static final int ATTRS_31_INDEX_1 = 1;
    public static final int ATTRS_40_INDEX_15 = 15;
    public static final int ATTRS_12_INDEX_2 = 2;
    public static final int ATTRS_31_INDEX_5 = 5;
    public static final int ATTRS_12_INDEX_3 = 3;
    public static final int ATTRS_31_INDEX_7 = 7;
    public static final int ATTRS_41_INDEX_0 = 0;
    public static final int ATTRS_31_INDEX_8 = 8;
    public static final int ATTRS_41_INDEX_2 = 2;
    /**
     * ATTRS_01 has 29 entries, and its named slots skip several positions, for example 4 to 6, 8
     * and 11. INDEX_7 reads 2130968750.
     */
    public static final int ATTRS_01_INDEX_0 = 0;
    public static final int ATTRS_13_INDEX_0 = 0;
    public static final int ATTRS_41_INDEX_3 = 3;
    public static final int ATTRS_01_INDEX_1 = 1;
    public static final int ATTRS_13_INDEX_1 = 1;
    /**
     * ATTRS_32 has three entries. Only slots 0 and 2 are named, which leaves 16843465 at slot 1
     * unnamed.
     */
    public static final int ATTRS_32_INDEX_0 = 0;
    public static final int ATTRS_41_INDEX_4 = 4;
    public static final int ATTRS_01_INDEX_2 = 2;
    public static final int ATTRS_13_INDEX_2 = 2;
    public static final int ATTRS_32_INDEX_2 = 2;
    public static final int ATTRS_41_INDEX_5 = 5;
    public static final int ATTRS_01_INDEX_3 = 3;
    public static final int ATTRS_13_INDEX_3 = 3;
    /**
     * ATTRS_26 has nine entries, and slots 0 through 8 are all named.
     */
    public static final int ATTRS_26_INDEX_0 = 0;
    public static final int ATTRS_41_INDEX_6 = 6;
    public static final int ATTRS_01_INDEX_7 = 7;
    public static final int ATTRS_13_INDEX_4 = 4;
    public static final int ATTRS_26_INDEX_1 = 1;
    public static final int ATTRS_41_INDEX_7 = 7;
    public static final int ATTRS_01_INDEX_9 = 9;
    public static final int ATTRS_13_INDEX_5 = 5;
    public static final int ATTRS_26_INDEX_2 = 2;
    /**
     * ATTRS_34 has two entries, and both slots are named.
     */
    public static final int ATTRS_34_INDEX_0 = 0;
    public static final int ATTRS_41_INDEX_8 = 8;
    public static final int ATTRS_01_INDEX_10 = 10;
    public static final int ATTRS_13_INDEX_6 = 6;
    public static final int ATTRS_26_INDEX_3 = 3;
    public static final int ATTRS_34_INDEX_1 = 1;
    public static final int ATTRS_41_INDEX_9 = 9;
    public static final int ATTRS_01_INDEX_12 = 12;
    public static final int ATTRS_26_INDEX_4 = 4;
    public static final int ATTRS_41_INDEX_10 = 10;
    public static final int ATTRS_01_INDEX_13 = 13;
    /**
     * ATTRS_14 has 21 entries. Slots 1 to 14, 17 and 18 are named, and 0, 15, 16, 19 and 20 are
     * not. ATTRS_14[ATTRS_14_INDEX_17] is 2130968883.
     */
    public static final int ATTRS_14_INDEX_1 = 1;
    public static final int ATTRS_26_INDEX_5 = 5;
    /**
     * ATTRS_35 has 17 entries, and every slot 0 through 16 is named.
     */
    public static final int ATTRS_35_INDEX_0 = 0;
    public static final int ATTRS_41_INDEX_11 = 11;
    public static final int ATTRS_01_INDEX_14 = 14;
    public static final int ATTRS_14_INDEX_2 = 2;
    public static final int ATTRS_26_INDEX_6 = 6;
    public static final int ATTRS_35_INDEX_1 = 1;
    public static final int ATTRS_41_INDEX_12 = 12;
    public static final int ATTRS_01_INDEX_15 = 15;
    public static final int ATTRS_14_INDEX_3 = 3;
    public static final int ATTRS_26_INDEX_7 = 7;
    public static final int ATTRS_35_INDEX_2 = 2;
    public static final int ATTRS_41_INDEX_13 = 13;
    public static final int ATTRS_01_INDEX_17 = 17;
    public static final int ATTRS_14_INDEX_4 = 4;
    public static final int ATTRS_26_INDEX_8 = 8;
    public static final int ATTRS_35_INDEX_3 = 3;
    public static final int ATTRS_41_INDEX_14 = 14;
    /**
     * ATTRS_01[20] is 2130968964. The same ID sits at slot 11 of ATTRS_41, so a position is only
     * meaningful together with its own array.
     */
    public static final int ATTRS_01_INDEX_20 = 20;
    public static final int ATTRS_14_INDEX_5 = 5;
    public static final int ATTRS_35_INDEX_4 = 4;
    public static final int ATTRS_41_INDEX_15 = 15;
    /**
     * ATTRS_01[22] is 2130969000. That ID also appears at ATTRS_36[4] and ATTRS_41[17], so each
     * array needs its own index constant even for a shared ID.
     */
    public static final int ATTRS_01_INDEX_22 = 22;
    public static final int ATTRS_14_INDEX_6 = 6;
    public static final int ATTRS_35_INDEX_5 = 5;
    public static final int ATTRS_41_INDEX_16 = 16;
    public static final int ATTRS_01_INDEX_25 = 25;
    public static final int ATTRS_14_INDEX_7 = 7;
    /**
     * ATTRS_28 has two entries, and both slots are named.
     */
    public static final int ATTRS_28_INDEX_0 = 0;
    public static final int ATTRS_35_INDEX_6 = 6;
    public static final int ATTRS_41_INDEX_17 = 17;
    public static final int ATTRS_01_INDEX_26 = 26;
    public static final int ATTRS_14_INDEX_8 = 8;
    public static final int ATTRS_28_INDEX_1 = 1;
    public static final int ATTRS_35_INDEX_7 = 7;
    public static final int ATTRS_41_INDEX_18 = 18;
    public static final int ATTRS_01_INDEX_27 = 27;
    public static final int ATTRS_14_INDEX_9 = 9;
    public static final int ATTRS_35_INDEX_8 = 8;
    public static final int ATTRS_41_INDEX_19 = 19;
    public static final int ATTRS_01_INDEX_28 = 28;
    public static final int ATTRS_14_INDEX_10 = 10;
    /**
     * ATTRS_29 has six entries, and slots 0 through 5 are all named.
     */
    public static final int ATTRS_29_INDEX_0 = 0;
    public static final int ATTRS_35_INDEX_9 = 9;
    public static final int ATTRS_41_INDEX_20 = 20;
    public static final int ATTRS_14_INDEX_11 = 11;
    public static final int ATTRS_29_INDEX_1 = 1;
    public static final int ATTRS_35_INDEX_10 = 10;
    public static final int ATTRS_41_INDEX_21 = 21;
    /**
     * ATTRS_02 has a single entry, so this is its only valid index.
     */
    public static final int ATTRS_02_INDEX_0 = 0;
    public static final int ATTRS_14_INDEX_12 = 12;
    public static final int ATTRS_29_INDEX_2 = 2;
    public static final int ATTRS_35_INDEX_11 = 11;
    public static final int ATTRS_41_INDEX_22 = 22;
    public static final int ATTRS_14_INDEX_13 = 13;
    public static final int ATTRS_29_INDEX_3 = 3;
    public static final int ATTRS_35_INDEX_12 = 12;
    public static final int ATTRS_41_INDEX_23 = 23;
    public static final int ATTRS_03_INDEX_0 = 0;
    public static final int ATTRS_14_INDEX_14 = 14;
    public static final int ATTRS_29_INDEX_4 = 4;
    public static final int ATTRS_35_INDEX_13 = 13;
    public static final int ATTRS_41_INDEX_24 = 24;
    public static final int ATTRS_14_INDEX_17 = 17;
    public static final int ATTRS_29_INDEX_5 = 5;
    public static final int ATTRS_35_INDEX_14 = 14;
    public static final int ATTRS_41_INDEX_25 = 25;
    public static final int ATTRS_14_INDEX_18 = 18;
    public static final int ATTRS_35_INDEX_15 = 15;
    public static final int ATTRS_41_INDEX_26 = 26;
    /**
     * ATTRS_05 has six entries, and slots 0 through 5 are all named.
     */
    public static final int ATTRS_05_INDEX_0 = 0;
    /**
     * ATTRS_30 has 23 entries, and slots 0 through 22 are all named. INDEX_22 reads 2130969151.
     */
    public static final int ATTRS_30_INDEX_0 = 0;
    public static final int ATTRS_35_INDEX_16 = 16;
    public static final int ATTRS_41_INDEX_27 = 27;
    /**
     * Entries in this and every other array below are in ascending order. Inserting or removing a
     * value shifts every later position, so each ATTRS_01_INDEX_k past that point would have to be
     * renumbered to keep reading the same ID.
     */
    public static final int[] ATTRS_01 = { 2130968631, 2130968632, 2130968633, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968765, 2130968772, 2130968773, 2130968793, 2130968837, 2130968842, 2130968847, 2130968848, 2130968850, 2130968862, 2130968874, 2130968964, 2130968982, 2130969000, 2130969004, 2130969005, 2130969060, 2130969063, 2130969135, 2130969145 };
    public static final int[] ATTRS_02 = { 16842931 };
    public static final int[] ATTRS_03 = { 16843071 };
    /**
     * The array has length 0. Any index into it throws ArrayIndexOutOfBoundsException, and no
     * INDEX constant refers to it.
     */
    public static final int[] ATTRS_04 = {  };
    public static final int[] ATTRS_05 = { 2130968631, 2130968632, 2130968723, 2130968837, 2130969063, 2130969145 };
    public static final int[] ATTRS_06 = { 2130968799, 2130968865 };
    /**
     * 16842994 also appears in ATTRS_44, at slot 1 there rather than slot 0 as here.
     */
    public static final int[] ATTRS_07 = { 16842994, 2130968671, 2130968672, 2130968953, 2130968954, 2130968979, 2130969035, 2130969036 };
    /**
     * Has the same six values in the same order as ATTRS_37. They are two separate array objects,
     * so comparing them with == is false while java.util.Arrays.equals is true.
     */
    public static final int[] ATTRS_08 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int[] ATTRS_09 = { 16842960, 16843161 };
    public static final int[] ATTRS_10 = { 16843161, 16843849, 16843850, 16843851 };
    public static final int[] ATTRS_11 = { 16843033, 2130969046, 2130969133, 2130969134 };
    public static final int[] ATTRS_12 = { 16843074, 2130969130, 2130969131, 2130969132 };
    public static final int[] ATTRS_13 = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    /**
     * 16842804 is the first entry of both this array and ATTRS_13, so INDEX_0 would be 0 in either
     * one.
     */
    public static final int[] ATTRS_14 = { 16842804, 2130968626, 2130968627, 2130968628, 2130968629, 2130968630, 2130968777, 2130968778, 2130968779, 2130968780, 2130968782, 2130968783, 2130968784, 2130968785, 2130968819, 2130968822, 2130968831, 2130968883, 2130968947, 2130969095, 2130969121 };
    /**
     * The largest array, with 127 entries. The first two are below 2130968000 and the remaining
     * 125 are the ascending run starting at 2130968576.
     */
    public static final int[] ATTRS_15 = { 16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968611, 2130968615, 2130968616, 2130968617, 2130968618, 2130968625, 2130968648, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968674, 2130968675, 2130968686, 2130968691, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968740, 2130968758, 2130968769, 2130968770, 2130968771, 2130968774, 2130968776, 2130968787, 2130968788, 2130968790, 2130968791, 2130968792, 2130968847, 2130968861, 2130968949, 2130968950, 2130968951, 2130968952, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968991, 2130968992, 2130968993, 2130968999, 2130969001, 2130969009, 2130969010, 2130969011, 2130969012, 2130969021, 2130969022, 2130969023, 2130969024, 2130969043, 2130969044, 2130969067, 2130969106, 2130969107, 2130969108, 2130969109, 2130969111, 2130969112, 2130969113, 2130969114, 2130969117, 2130969118, 2130969147, 2130969148, 2130969149, 2130969150, 2130969173, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184 };
    public static final int[] ATTRS_16 = { 2130968619 };
    public static final int[] ATTRS_17 = { 16843173, 16843551, 16844359, 2130968620, 2130968881 };
    public static final int[] ATTRS_18 = { 16843015, 2130968669, 2130968676, 2130968677 };
    public static final int[] ATTRS_19 = { 2130968623, 2130968624, 2130968636, 2130968728, 2130968781, 2130968834, 2130969042, 2130969124 };
    public static final int[] ATTRS_20 = { 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829 };
    /**
     * Ten entries with no index constant in this class. 2130968831 appears here at slot 7, at
     * ATTRS_14[16] and at ATTRS_40[13].
     */
    public static final int[] ATTRS_21 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968821, 2130968830, 2130968831, 2130968832, 2130969155 };
    public static final int[] ATTRS_22 = { 16842755, 16842960, 16842961 };
    public static final int[] ATTRS_23 = { 16842755, 16842961 };
    public static final int[] ATTRS_24 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] ATTRS_25 = { 16843173, 16844052 };
    public static final int[] ATTRS_26 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968773, 2130968775, 2130968974, 2130969031 };
    public static final int[] ATTRS_27 = { 16842931, 16842996, 16842997, 16843137 };
    public static final int[] ATTRS_28 = { 16843436, 16843437 };
    public static final int[] ATTRS_29 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    /**
     * 16842960 sits at slot 2 here. It also appears at ATTRS_09[0], ATTRS_22[1], ATTRS_29[2] and
     * ATTRS_44[0], which shows that the same ID can occupy different positions.
     */
    public static final int[] ATTRS_30 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968610, 2130968621, 2130968745, 2130968856, 2130968857, 2130968985, 2130969029, 2130969151 };
    public static final int[] ATTRS_31 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969002, 2130969058 };
    public static final int[] ATTRS_32 = { 16843126, 16843465, 2130968986 };
    public static final int[] ATTRS_33 = { 2130969049 };
    public static final int[] ATTRS_34 = { 2130968987, 2130968990 };
    public static final int[] ATTRS_35 = { 16842970, 16843039, 16843296, 16843364, 2130968716, 2130968741, 2130968768, 2130968835, 2130968858, 2130968884, 2130969006, 2130969007, 2130969019, 2130969020, 2130969059, 2130969064, 2130969174 };
    /**
     * ATTRS_36_INDEX_4 reads 2130969000 from the last slot here.
     */
    public static final int[] ATTRS_36 = { 16842930, 16843126, 16843131, 16843362, 2130969000 };
    /**
     * Holds the same values as ATTRS_08 but is a distinct array, so a change to one does not
     * affect the other.
     */
    public static final int[] ATTRS_37 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int[] ATTRS_38 = { 16843161 };
    public static final int[] ATTRS_39 = { 16843044, 16843045, 16843074, 2130969034, 2130969045, 2130969065, 2130969066, 2130969068, 2130969127, 2130969128, 2130969129, 2130969152, 2130969153, 2130969154 };
    public static final int[] ATTRS_40 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968822, 2130968831, 2130969095, 2130969121 };
    /**
     * Thirty entries with every slot 0 through 29 named. Slots 5 to 10 hold 2130968746 through
     * 2130968751, which are also ATTRS_01 slots 3 to 8.
     */
    public static final int[] ATTRS_41 = { 16842927, 16843072, 2130968670, 2130968724, 2130968725, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968964, 2130968965, 2130968969, 2130968975, 2130968980, 2130968981, 2130969000, 2130969060, 2130969061, 2130969062, 2130969135, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144 };
    /**
     * Slot 1 (16842970) also starts the list of framework-range IDs in ATTRS_35 at slot 0.
     */
    public static final int[] ATTRS_42 = { 16842752, 16842970, 2130968988, 2130968989, 2130969123 };
    /**
     * ATTRS_43 has three entries, and all three slots are named.
     */
    public static final int[] ATTRS_43 = { 16842964, 2130968634, 2130968635 };
    /**
     * ATTRS_44 has three entries, and all three slots are named. INDEX_0 reads 16842960, which is
     * shared with several arrays above.
     */
    public static final int[] ATTRS_44 = { 16842960, 16842994, 16842995 };
}
