/*
 * Holds fixed int arrays of resource attribute ids as public static constants, with no methods and
 * no state beyond them. Callers read an array by name and pass it wherever an ordered id list is
 * needed. When one goes to a styled attribute lookup such as Context.obtainStyledAttributes, slot
 * i of the returned TypedArray holds the value for element i. Each name ends with the array's
 * first element, and a suffix such as Alt or Alt2 tells apart arrays that share that first
 * element. Within every non-empty array the values rise from start to end.
 */
package com.mi.music.player.mimusic;

/** Attribute resource id arrays, as used for styled attribute lookups. */
public final class AttrIdTable {
    /**
     * Has length zero, so reading any index of it throws ArrayIndexOutOfBoundsException. A lookup
     * given this array has no attribute positions to fill. The other empty constants below behave
     * the same way, but each is a separate array object, so they are distinct under ==.
     */
    public static final int[] emptyAttrIds1 = {};
    /**
     * Holds one element, so the only valid index is 0. The same first value starts
     * attrIds16842931Alt and attrIds16842931Alt2, which are longer lists with their own index
     * layouts.
     */
    public static final int[] attrIds16842931 = {16842931};
    public static final int[] attrIds16843071 = {16843071};
    public static final int[] emptyAttrIds2 = {};
    /**
     * Positions in a lookup result follow element order here. For example, 2130968995 sits at
     * index 3, so a lookup made with this array returns that attribute's value at slot 3.
     */
    public static final int[] attrIds2130968647 = {
        2130968647, 2130968654, 2130968778, 2130968995, 2130969409, 2130969510,
    };
    public static final int[] attrIds2130968928 = {2130968928, 2130969029};
    /**
     * The first element is 16842755 and the second is 2130968576; attrIds16844014 also has
     * 2130968576 at index 1. Inserting a value anywhere but the end shifts the index of every
     * later element, which any caller that reads by fixed index would need to follow.
     */
    public static final int[] attrIds16842755 = {16842755, 2130968576, 2130968862, 2130968863, 2130969446};
    public static final int[] attrIds2130968614 = {2130968614, 2130968615, 2130968616};
    public static final int[] emptyAttrIds3 = {};
    /**
     * Holds the same six values in the same order as attrIds16843036Alt, yet the two are separate
     * objects. Compare their contents with Arrays.equals rather than ==.
     */
    public static final int[] attrIds16843036 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };
    /**
     * The id 16843161 sits at index 1 here but at index 0 in attrIds16843161. An index taken from
     * one array does not carry over to another.
     */
    public static final int[] attrIds16842960 = {16842960, 16843161};
    /**
     * Starts with the value that closes attrIds16842960, then adds 16843849, 16843850 and
     * 16843851. For example, 16843850 is read from slot 2 of a result built from this array.
     */
    public static final int[] attrIds16843161 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] emptyAttrIds4 = {};
    public static final int[] attrIds2130969394 = {2130969394, 2130969395, 2130969397, 2130969398};
    public static final int[] attrIds2130969128 = {2130969128, 2130969129};
    public static final int[] attrIds16843033 = {16843033, 2130969384, 2130969498, 2130969499};
    public static final int[] attrIds16843074 = {16843074, 2130969494, 2130969495, 2130969496};
    public static final int[] attrIds16842804 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] emptyAttrIds5 = {};
    public static final int[] emptyAttrIds6 = {};
    /**
     * Rising order holds across the jump from 2130968660 to 2130969010, so a binary search over
     * this array finds any of its members.
     */
    public static final int[] attrIds2130968648 = {2130968648, 2130968658, 2130968660, 2130969010, 2130969184, 2130969224, 2130969543};
    public static final int[] attrIds2130968720 = {2130968720, 2130968724};
    public static final int[] emptyAttrIds7 = {};
    /**
     * A run of thirteen consecutive ids, 2130969371 through 2130969383. Index i therefore maps to
     * 2130969371 + i; for example, index 5 holds 2130969376.
     */
    public static final int[] attrIds2130969371 = {
        2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383,
    };
    public static final int[] attrIds2130968641 = {
        2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646,
    };
    public static final int[] emptyAttrIds8 = {};
    public static final int[] emptyAttrIds9 = {};
    public static final int[] emptyAttrIds10 = {};
    public static final int[] attrIds2130968621 = {2130968621};
    public static final int[] emptyAttrIds11 = {};
    /**
     * Almost a consecutive run, but 2130968720 and 2130968724 are left out; those two make up
     * attrIds2130968720. From index 4 onward, index i therefore does not equal 2130968716 + i. For
     * example, index 4 holds 2130968721.
     */
    public static final int[] attrIds2130968716 = {
        2130968716, 2130968717, 2130968718, 2130968719, 2130968721, 2130968722, 2130968723, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729,
    };
    public static final int[] emptyAttrIds12 = {};
    public static final int[] attrIds2130968732 = {2130968732, 2130968751, 2130968752, 2130968753, 2130969322, 2130969359, 2130969360};
    public static final int[] attrIds2130968762 = {2130968762, 2130968763, 2130968764, 2130968765};
    public static final int[] attrIds2130969025 = {2130969025, 2130969027, 2130969028};
    public static final int[] attrIds2130968767 = {2130968767, 2130968770};
    public static final int[] attrIds2130968768 = {2130968768, 2130969176, 2130969323};
    public static final int[] emptyAttrIds13 = {};
    public static final int[] attrIds2130969072 = {2130969072, 2130969073};
    public static final int[] attrIds16843173 = {16843173, 16843551, 2130968622};
    public static final int[] attrIds16843015 = {16843015, 2130968699, 2130968705, 2130968706};
    public static final int[] emptyAttrIds14 = {};
    /**
     * The longest list here, and it mixes both value ranges: it starts with 16842948 and climbs
     * through 16843840 before moving to the 2130968662 and higher values. Because slots are read
     * by position, adding or removing one entry moves every later slot.
     */
    public static final int[] attrIds16842948 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968662, 2130968663, 2130968664, 2130968715, 2130968808, 2130968811, 2130968812, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130969066, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969127,
    };
    public static final int[] attrIds2130968814 = {2130968814, 2130969260};
    public static final int[] emptyAttrIds15 = {};
    public static final int[] attrIds2130969059 = {2130969059, 2130969399};
    /**
     * Shares only its first element, 16842931, with attrIds16842931 and attrIds16842931Alt2. Its
     * remaining entries differ from both, so the three arrays are not interchangeable.
     */
    public static final int[] attrIds16842931Alt = {
        16842931, 2130969069, 2130969070, 2130969071, 2130969116, 2130969125, 2130969126,
    };
    public static final int[] emptyAttrIds16 = {};
    /**
     * Has the same single element as attrIds16842755Alt4, but as a separate object. Code that
     * matches arrays by reference would treat the two as different.
     */
    public static final int[] attrIds16842755Alt = {16842755};
    public static final int[] emptyAttrIds17 = {};
    public static final int[] attrIds2130968906 = {2130968906};
    /**
     * Includes 2130968906 at index 1, the value that makes up the whole of attrIds2130968906. A
     * result from this array therefore carries that attribute at slot 1 rather than slot 0.
     */
    public static final int[] attrIds2130968781 = {2130968781, 2130968906, 2130968938, 2130969001, 2130969353, 2130969357};
    public static final int[] attrIds2130968665 = {2130968665, 2130968666};
    public static final int[] emptyAttrIds18 = {};
    /**
     * A one-element prefix of attrIds2130968665. A lookup with it reads only slot 0 and leaves out
     * 2130968666.
     */
    public static final int[] attrIds2130968665Alt = {2130968665};
    public static final int[] attrIds2130969050 = {2130969050, 2130969134};
    public static final int[] attrIds2130968975 = {2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981};
    public static final int[] emptyAttrIds19 = {};
    public static final int[] attrIds16843017 = {16843017, 16843264, 2130968985};
    /**
     * Extends attrIds16842755Alt3 by placing 16842960 between that array's two values. In this
     * array 16842961 sits at index 2, while in Alt3 it sits at index 1.
     */
    public static final int[] attrIds16842755Alt2 = {16842755, 16842960, 16842961};
    public static final int[] attrIds16842755Alt3 = {16842755, 16842961};
    public static final int[] attrIds16842755Alt4 = {16842755};
    public static final int[] emptyAttrIds20 = {};
    /**
     * Holds two elements, so valid indexes are 0 and 1; any reader indexing past 1 goes out of
     * bounds.
     */
    public static final int[] attrIds16843173Alt = {16843173, 16844052};
    public static final int[] emptyAttrIds21 = {};
    public static final int[] attrIds2130969235 = {2130969235, 2130969237, 2130969238};
    public static final int[] emptyAttrIds22 = {};
    public static final int[] emptyAttrIds23 = {};
    public static final int[] emptyAttrIds24 = {};
    public static final int[] emptyAttrIds25 = {};
    public static final int[] emptyAttrIds26 = {};
    public static final int[] emptyAttrIds27 = {};
    public static final int[] emptyAttrIds28 = {};
    public static final int[] emptyAttrIds29 = {};
    /**
     * A long list that shares its first element with attrIds16842948. It also shares much of that
     * array's 2130969074 to 2130969124 run, but here 2130969105 is left out and the list ends with
     * 2130969185, 2130969189, 2130969193 and 2130969197.
     */
    public static final int[] attrIds16842948Alt = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968662, 2130968663, 2130968664, 2130968715, 2130968811, 2130968812, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969185, 2130969189, 2130969193, 2130969197,
    };
    public static final int[] emptyAttrIds31 = {};
    public static final int[] attrIds16842931Alt2 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] attrIds2130969022 = {2130969022, 2130969026};
    public static final int[] attrIds16843436 = {16843436, 16843437};
    public static final int[] attrIds2130968649 = {2130968649, 2130968650, 2130968651, 2130968652};
    public static final int[] attrIds2130969153 = {2130969153, 2130969154, 2130969155, 2130969156, 2130969157};
    public static final int[] attrIds16843296 = {16843296};
    public static final int[] emptyAttrIds32 = {};
    /**
     * A shorter sibling of attrIds2130968732, keeping only 2130968731, 2130969322 and 2130969360.
     * In this array 2130969360 sits at index 2, while in the longer array it sits at index 6.
     */
    public static final int[] attrIds2130968731 = {2130968731, 2130969322, 2130969360};
    public static final int[] emptyAttrIds33 = {};
    public static final int[] emptyAttrIds34 = {};
    public static final int[] emptyAttrIds35 = {};
    /**
     * Its contents match attrIds2130968705Alt element for element.
     */
    public static final int[] attrIds2130968705 = {2130968705, 2130969541};
    /**
     * A separate object from attrIds2130968705 with the same two values. Each constant's final
     * modifier fixes only the reference, so writing an element changes that one array for every
     * reader of it.
     */
    public static final int[] attrIds2130968705Alt = {2130968705, 2130969541};
    public static final int[] attrIds2130969324 = {2130969324, 2130969327};
    public static final int[] attrIds16843958 = {16843958, 16844159, 2130969133};
    /**
     * Differs from attrIds16843958 only at index 0; indexes 1 and 2 hold the same pair, 16844159
     * and 2130969133.
     */
    public static final int[] attrIds16842804Alt = {16842804, 16844159, 2130969133};
    public static final int[] attrIds2130968769 = {2130968769, 2130969058};
    public static final int[] attrIds2130969218 = {2130969218};
    public static final int[] attrIds16842766 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] emptyAttrIds37 = {};
    public static final int[] emptyAttrIds50 = {};
    public static final int[] attrIds2130969198 = {2130969198};
    public static final int[] attrIds2130969199 = {2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204};
    public static final int[] attrIds2130968625 = {2130968625, 2130968888, 2130969207, 2130969209, 2130969249, 2130969531};
    public static final int[] attrIds2130969227 = {2130969227, 2130969230};
    public static final int[] attrIds2130968628 = {2130968628, 2130968851, 2130969066, 2130969205, 2130969208, 2130969354};
    public static final int[] attrIds2130968869 = {2130968869, 2130969067};
    public static final int[] attrIds2130969447 = {2130969447, 2130969448, 2130969449};
    public static final int[] emptyAttrIds51 = {};
    /**
     * The first element is 16842755, as in several other arrays here, yet 16843245 occupies index
     * 1. Code that reads slot 1 expecting another list's second element would get a different
     * attribute.
     */
    public static final int[] attrIds16842755Alt5 = {16842755, 16843245, 2130968630, 2130969223};
    public static final int[] attrIds16844014 = {16844014, 2130968576, 2130969192, 2130969539};
    public static final int[] attrIds2130969387 = {2130969387};
    public static final int[] attrIds2130969215 = {2130969215};
    public static final int[] attrIds2130968870 = {2130968870};
    public static final int[] attrIds2130968991 = {2130968991};
    public static final int[] emptyAttrIds38 = {};
    public static final int[] attrIds16842753 = {16842753, 16842960};
    public static final int[] attrIds2130968766 = {2130968766, 2130969445};
    public static final int[] emptyAttrIds39 = {};
    public static final int[] attrIds16843126 = {16843126, 16843465, 2130969232};
    public static final int[] attrIds2130969393 = {2130969393};
    /**
     * Mixes both value ranges. 16843551 also appears at index 1 of attrIds16843173, and 2130969208
     * also appears at index 4 of attrIds2130968628.
     */
    public static final int[] attrIds16842972 = {16842972, 16843551, 2130969105, 2130969208, 2130969546};
    public static final int[] attrIds2130969176 = {2130969176};
    public static final int[] attrIds2130969195 = {2130969195, 2130969542};
    public static final int[] attrIds2130969234 = {2130969234, 2130969240};
    public static final int[] emptyAttrIds40 = {};
    public static final int[] attrIds2130969279 = {2130969279};
    public static final int[] attrIds2130969030 = {2130969030};
    public static final int[] attrIds2130968672 = {2130968672};
    public static final int[] emptyAttrIds41 = {};
    /**
     * Rising but not consecutive: 2130968838 is left out. So index 5 holds 2130968839, not
     * 2130968838.
     */
    public static final int[] attrIds2130968833 = {
        2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843
    };
    public static final int[] emptyAttrIds42 = {};
    /**
     * Twenty consecutive ids, 2130969329 through 2130969348. Index i maps to 2130969329 + i, so
     * the last index is 19.
     */
    public static final int[] attrIds2130969329 = {
        2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348
    };
    public static final int[] emptyAttrIds43 = {};
    public static final int[] attrIds2130969363 = {2130969363, 2130969364, 2130969365};
    public static final int[] emptyAttrIds44 = {};
    public static final int[] attrIds16842930 = {16842930, 16843126, 16843131, 16843362, 2130969267};
    public static final int[] attrIds16842960Alt = {16842960, 2130968813};
    /**
     * Its contents match attrIds16843036; see that field for how to compare the two.
     */
    public static final int[] attrIds16843036Alt = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * A one-element array whose value also appears in attrIds16842960, attrIds16843161 and
     * attrIds16843036.
     */
    public static final int[] attrIds16843161Alt = {16843161};
    public static final int[] attrIds2130968872 = {2130968872};
    /**
     * Eighteen consecutive ids from 2130969294 to 2130969311. Index i holds 2130969294 + i.
     */
    public static final int[] attrIds2130969294 = {2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311};
    public static final int[] emptyAttrIds45 = {};
    public static final int[] attrIds2130969541 = {2130969541};
    public static final int[] attrIds16842754 = {16842754, 16842994, 16843087};
    /**
     * Consecutive from 2130969418 up to 2130969440, then 2130969441 is left out. From index 23 on,
     * each element equals 2130969419 + i instead of 2130969418 + i; for example, index 23 holds
     * 2130969442.
     */
    public static final int[] attrIds2130969418 = {2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969442, 2130969443, 2130969444};
    public static final int[] attrIds2130968989 = {2130968989};
    public static final int[] emptyAttrIds46 = {};
    public static final int[] attrIds2130969476 = {2130969476};
    public static final int[] emptyAttrIds47 = {};
    public static final int[] attrIds16842804Alt2 = {16842804, 2130968916, 2130968917};
    public static final int[] emptyAttrIds48 = {};
    /**
     * Shares its first element with attrIds16842804, attrIds16842804Alt and attrIds16842804Alt2,
     * but its other six entries differ from each of them.
     */
    public static final int[] attrIds16842804Alt22 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968656};
    /**
     * Nine consecutive ids, 16843552 to 16843560, followed by 16843770 and 16843840. The last
     * value, 16843840, also appears in attrIds16842948.
     */
    public static final int[] attrIds16843552 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
    public static final int[] emptyAttrIds49 = {};
    public static final int[] attrIds2130968813 = {2130968813, 2130969285, 2130969286, 2130969287, 2130969288};
    public static final int[] attrIds2130969318 = {2130969318};
    public static final int[] attrIds2130968909 = {2130968909, 2130969545};
    public static final int[] attrIds16842752 = {16842752, 16842970, 2130969236, 2130969239, 2130969480};
    public static final int[] attrIds16842964 = {16842964, 2130968656, 2130968657};
    /**
     * A one-element prefix of attrIds16842948 and attrIds16842948Alt, usable where only that first
     * attribute is read.
     */
    public static final int[] attrIds16842948Alt2 = {16842948};
    /**
     * Starts like attrIds16842960Alt but then continues with 16842994 and 16842995. Index 1
     * therefore holds a different attribute in each of the two arrays.
     */
    public static final int[] attrIds16842960Alt2 = {16842960, 16842994, 16842995};
}
