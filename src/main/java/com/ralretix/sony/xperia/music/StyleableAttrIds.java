/*
 * Declares a class made only of constant int arrays, one public static final field per set, with
 * no methods, so all use of this data happens in code that reads the fields directly. Each
 * non-empty array holds distinct values in strictly ascending order, and each value falls in one
 * of two bands: 16842752–16844159 or 2130968576–2130969534. In mixed arrays the lower-band values
 * always come first. Many sets are empty, and several repeat, contain or overlap others. Each
 * field is one shared array object, so a write to any element is seen by every reader of that
 * field.
 */
package com.ralretix.sony.xperia.music;

/**
 * Marked final with no declared constructor, so Java supplies a public no-argument one; an
 * instance would carry no state, since every field is static.
 */
public final class StyleableAttrIds {

    /**
     * Zero length, so a loop over it runs no times and reading index 0 throws
     * ArrayIndexOutOfBoundsException. Each empty initializer in this class builds its own array,
     * so AttrSet1 and AttrSet9 are equal by content (Arrays.equals is true) but not by ==.
     */
    public static final int[] AttrSet1 = {};

    /**
     * This single value also opens AttrSet46 and AttrSet76, where it sits ahead of the larger-band
     * values.
     */
    public static final int[] AttrSet2 = {
            16842931
    };

    /**
     * 16843071 also appears inside AttrSet42 and AttrSet147, each time followed directly by
     * 16843072.
     */
    public static final int[] AttrSet3 = {
            16843071
    };

    public static final int[] AttrSet4 = {
        // no attr
    };

    /**
     * Kept ascending like every other set; inserting a value in the middle moves every later entry
     * to a position one higher, so an edit here changes more than the value added.
     */
    public static final int[] AttrSet5 = {
            2130968647, 2130968654, 2130968776, 2130968995, 2130969396, 2130969497
        };

    public static final int[] AttrSet6 = {
            2130968928, 2130969029
    };

    /**
     * Mixed set: the lower-band 16842755 leads and the larger-band values follow in ascending
     * order. 2130968576, the smallest larger-band value in the class, appears here and in
     * AttrSet106.
     */
    public static final int[] AttrSet7 = {
            16842755, 2130968576, 2130968860, 2130968861, 2130969433
    };

    public static final int[] AttrSet8 = {
            2130968614, 2130968615, 2130968616
    };

    public static final int[] AttrSet9 = {
    };

    /**
     * Same six values in the same order as AttrSet133, but the two fields are separate arrays, so
     * writing into one leaves the other unchanged.
     */
    public static final int[] AttrSet10 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] AttrSet11 = {
            16842960, 16843161
    };

    public static final int[] AttrSet12 = {
            16843161, 16843849, 16843850, 16843851
    };

    public static final int[] AttrSet13 = {
    };

    public static final int[] AttrSet14 = {
        2130969381, 2130969382, 2130969384, 2130969385
    };

    public static final int[] AttrSet15 = {
        2130969128, 2130969129
    };

    public static final int[] AttrSet16 = {
        16843033, 2130969371, 2130969485, 2130969486
    };

    public static final int[] AttrSet17 = {
        16843074, 2130969481, 2130969482, 2130969483
    };

    public static final int[] AttrSet18 = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
        };

    public static final int[] AttrSet19 = {
    };

    public static final int[] AttrSet20 = {
    };

    public static final int[] AttrSet21 = {
            2130968648, 2130968658, 2130968660, 2130969010, 2130969184, 2130969224, 2130969531
    };

    /**
     * Holds exactly the two values that AttrSet31 skips: its run from 2130968717 to 2130968730
     * leaves out 2130968721 and 2130968725.
     */
    public static final int[] AttrSet22 = {
            2130968721, 2130968725
    };

    public static final int[] AttrSet23 = {
    };

    public static final int[] AttrSet24 = {
            2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646
    };

    public static final int[] AttrSet25 = {
            2130968676, 2130968768, 2130968883, 2130968899, 2130969232, 2130969498
    };

    public static final int[] AttrSet26= {
    };

    public static final int[] AttrSet27 = {
    };

    public static final int[] AttrSet28 = {
    };

    public static final int[] AttrSet29 = {
            2130968621
    };

    public static final int[] AttrSet30 = {
    };

    /**
     * Fourteen numbers span 2130968717 to 2130968730; minus the two held in AttrSet22, twelve
     * remain, matching the twelve entries listed.
     */
    public static final int[] AttrSet31 = {
            2130968717, 2130968718, 2130968719, 2130968720, 2130968722, 2130968723, 2130968724,
            2130968726, 2130968727, 2130968728, 2130968729, 2130968730
    };

    public static final int[] AttrSet32 = {
    };

    /**
     * Shares 2130969322 and 2130969360 with AttrSet83, but starts at 2130968733 where AttrSet83
     * starts at 2130968732, and adds 2130969359 between them.
     */
    public static final int[] AttrSet33 = {
            2130968733, 2130968752, 2130968753, 2130968754, 2130969322, 2130969359, 2130969360
    };

    public static final int[] AttrSet34 = {
            2130969025, 2130969027, 2130969028
    };

    public static final int[] AttrSet35 = {
            2130968764, 2130968767
    };

    public static final int[] AttrSet36 = {
            2130968765, 2130969176, 2130969323
    };

    public static final int[] AttrSet37 = {
    };


    public static final int[] AttrSet38 = {
            2130969072, 2130969073
    };

    public static final int[] AttrSet39 = {
            16843173, 16843551, 2130968622
    };

    public static final int[] AttrSet40 = {
            16843015, 2130968700, 2130968706, 2130968707
    };

    public static final int[] AttrSet41 = {
    };

    /**
     * Largest set in the class. After the lower-band values it runs almost unbroken from
     * 2130969074 to 2130969127. It skips 2130969116, 2130969125 and 2130969126, the three values
     * that AttrSet46 lists after 2130969071. A new value must go where the ascending order puts
     * it, and doing so shifts the positions of all entries after it.
     */
    public static final int[] AttrSet42 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039,
            16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968662, 2130968663, 2130968664, 2130968716,
            2130968806, 2130968809, 2130968810, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959,
            2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968968, 2130968969,
            2130968970, 2130968971, 2130968972, 2130969066, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
            2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087,
            2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096,
            2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105,
            2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114,
            2130969115, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124,
            2130969127
	};

    public static final int[] AttrSet43 = {
            2130968812, 2130969261
    };

    public static final int[] AttrSet44 = {
    };

    public static final int[] AttrSet45 = {
            2130969059, 2130969386
    };

    /**
     * Starts with the same value as AttrSet2, then the three values just below AttrSet42's
     * 2130969074 run, then the three that AttrSet42 leaves out.
     */
    public static final int[] AttrSet46 = {
            16842931, 2130969069, 2130969070, 2130969071, 2130969116, 2130969125, 2130969126
    };

    public static final int[] AttrSet47 = {
    };

    public static final int[] AttrSet48 = {
            16842755
    };

    public static final int[] AttrSet49  = {
    };

    public static final int[] AttrSet50  = {
            2130968906
    };

    /**
     * Contains 2130968906, the only value of AttrSet50, as its second entry.
     */
    public static final int[] AttrSet51  = {
            2130968779, 2130968906, 2130968938, 2130969001, 2130969353, 2130969357
    };

    public static final int[] AttrSet52  = {
            2130968665, 2130968666
    };

    public static final int[] AttrSet53  = {
    };

    /**
     * Equal to the first entry of AttrSet52; AttrSet52 adds 2130968666 after it.
     */
    public static final int[] AttrSet54  = {
            2130968665
    };

    public static final int[] AttrSet55  = {
            2130969050, 2130969134
    };

    public static final int[] AttrSet56  = {
            2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981
    };

    public static final int[] AttrSet57  = {
    };

    public static final int[] AttrSet58  = {
            16843017, 16843264, 2130968985
    };

    /**
     * Nests with the next two sets: AttrSet60 drops 16842960 from this one, and AttrSet61 keeps
     * only 16842755. AttrSet61 and AttrSet48 have the same content.
     */
    public static final int[] AttrSet59  = {
            16842755, 16842960, 16842961
    };

    public static final int[] AttrSet60  = {
            16842755, 16842961
    };

    public static final int[] AttrSet61  = {
            16842755
    };

    public static final int[] AttrSet62  = {
    };

    public static final int[] AttrSet63 = {
            16843173, 16844052
    };

    public static final int[] AttrSet64 = {
    };

    public static final int[] AttrSet65  = {
            2130969236, 2130969238, 2130969239
    };

    public static final int[] AttrSet66 = {
    };

    public static final int[] AttrSet67 = {
    };

    public static final int[] AttrSet68 = {
        // No attr
    };

    public static final int[] AttrSet69 = {
            // No attr
    };

    public static final int[] AttrSet70 = {
            // No attr
    };

    public static final int[] AttrSet71 = {

    };

    public static final int[] AttrSet72 = {

    };

    public static final int[] AttrSet73 = {
            // No attr
    };

    /**
     * The explicit new int[] form builds an array just as the bare braces used elsewhere do. It
     * shares most of AttrSet42's 2130969074–2130969124 run but skips 2130969105, which AttrSet42
     * includes. It ends with 2130969185, 2130969189, 2130969193 and 2130969197, which AttrSet42
     * lacks.
     */
    public static final int[] AttrSet74 = new int[]{
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
            16843702, 2130968662, 2130968663, 2130968664, 2130968716, 2130968809, 2130968810, 2130969074, 2130969075,
            2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084,
            2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093,
            2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
            2130969103, 2130969104, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112,
            2130969113, 2130969114, 2130969115, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
            2130969123, 2130969124, 2130969185, 2130969189, 2130969193, 2130969197
    };

    public static final int[] AttrSet75 = {
            // No attr
    };

    /**
     * Opens with the same value as AttrSet2, and its next two values, 16842996 and 16842997, also
     * follow 16842948 in AttrSet74.
     */
    public static final int[] AttrSet76 = {
            16842931, 16842996, 16842997, 16843137
    };

    public static final int[] AttrSet77 = {
            2130969022, 2130969026
    };

    public static final int[] AttrSet78 = {
            16843436, 16843437
    };

    public static final int[] AttrSet79 = {
            2130968649, 2130968650, 2130968651, 2130968652
    };

    public static final int[] AttrSet80 = {
            2130969153, 2130969154, 2130969155, 2130969156, 2130969157
    };

    public static final int[] AttrSet81 = {
            16843296
    };

    public static final int[] AttrSet82 = {

    };

    public static final int[] AttrSet83 = {
            2130968732, 2130969322, 2130969360
    };

    public static final int[] AttrSet84 = {

    };

    public static final int[] AttrSet85 = {

    };

    public static final int[] AttrSet86 = {

    };

    /**
     * Same content as AttrSet88 below, yet a distinct object: Arrays.equals on the pair is true
     * and == is false.
     */
    public static final int[] AttrSet87 = {
            2130968706, 2130969529
    };

    public static final int[] AttrSet88 = {
            2130968706, 2130969529
    };

    public static final int[] AttrSet89 = {
            2130969324, 2130969327
    };

    /**
     * Differs from AttrSet91 only in its first value; the last two, 16844159 and 2130969133, are
     * shared.
     */
    public static final int[] AttrSet90 = {
            16843958, 16844159, 2130969133
    };

    public static final int[] AttrSet91 = {
            16842804, 16844159, 2130969133
    };

    public static final int[] AttrSet92 = {
            2130968766, 2130969058
    };

    public static final int[] AttrSet93 = {
            2130969218
    };

    public static final int[] AttrSet94 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    public static final int[] AttrSet95 = {
    };

    public static final int[] AttrSet96 = {
    };

    public static final int[] AttrSet97 = {
            2130969198
    };

    public static final int[] AttrSet98 = {
            2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204
    };

    public static final int[] AttrSet99 = {
            2130968625, 2130968887, 2130969207, 2130969209, 2130969250, 2130969519
    };

    public static final int[] AttrSet100 = {
            2130969227, 2130969230
    };

    public static final int[] AttrSet101 = {
            2130968628, 2130968849, 2130969066, 2130969205, 2130969208, 2130969354
    };

    public static final int[] AttrSet102 = {
            2130968867, 2130969067
    };

    public static final int[] AttrSet103 = {
            2130969434, 2130969435, 2130969436
    };

    public static final int[] AttrSet104 = {
    };

    public static final int[] AttrSet105 ={
            16842755, 16843245, 2130968630, 2130969223
    };

    public static final int[] AttrSet106 = {
            16844014, 2130968576, 2130969192, 2130969527
    };

    public static final int[] AttrSet107 = {
            2130969374
    };

    public static final int[] AttrSet108 = {
            2130969215
    };

    public static final int[] AttrSet109 = {
            2130968868
    };

    public static final int[] AttrSet110 = {
            2130968991
    };

    public static final int[] AttrSet111 = {
    };

    public static final int[] AttrSet112 = {
            16842753, 16842960
    };

    public static final int[] AttrSet113 = {
            2130968763, 2130969432
    };

    public static final int[] AttrSet114 = {

    };

    public static final int[] AttrSet115 = {
            16843126, 16843465, 2130969233
    };

    public static final int[] AttrSet116 = {
            2130969380
    };

    public static final int[] AttrSet117 = {
            16842972, 16843551, 2130969105, 2130969208, 2130969534
    };

    public static final int[] AttrSet118 = {
            2130969176
    };

    public static final int[] AttrSet119 = {
            2130969195, 2130969530
    };

    public static final int[] AttrSet120 = {
            2130969235, 2130969241
    };

    public static final int[] AttrSet121 = {
    };

    public static final int[] AttrSet122 = {
            2130969030
    };

    public static final int[] AttrSet123 = {
            2130968672
    };

    public static final int[] AttrSet124 = {
    };

    public static final int[] AttrSet125 = {
            2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968837, 2130968838,
            2130968839, 2130968840, 2130968841
    };

    public static final int[] AttrSet126 = {
    };

    /**
     * Contiguous run: 2130969348 − 2130969329 + 1 = 20, and the three rows list 7 + 9 + 4 = 20
     * values, so no number in the span is skipped.
     */
    public static final int[] AttrSet127 = {
            2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335,
            2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
            2130969345, 2130969346, 2130969347, 2130969348
    };

    public static final int[] AttrSet128 = {
    };

    public static final int[] AttrSet129 = {
            2130969363, 2130969364, 2130969365
    };

    public static final int[] AttrSet130 = {
    };

    public static final int[] AttrSet131 = {
            16842930, 16843126, 16843131, 16843362, 2130969268
    };

    public static final int[] AttrSet132 = {
            16842960, 2130968811
    };

    /**
     * Matches AttrSet10 value for value; a change meant for both has to be made in each.
     */
    public static final int[] AttrSet133 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * Its one value also appears in AttrSet11 and as the first entry of AttrSet12.
     */
    public static final int[] AttrSet134 = {
            16843161
    };

    public static final int[] AttrSet135 = {
            2130968870
    };

    /**
     * Contiguous run from 2130969294 to 2130969311: 2130969311 − 2130969294 + 1 = 18, which
     * matches the 7 + 9 + 2 listed values.
     */
    public static final int[] AttrSet136 = {
            2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
            2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
            2130969310, 2130969311
    };

    public static final int[] AttrSet137 = {
    };

    /**
     * Its one value also ends AttrSet87 and AttrSet88.
     */
    public static final int[] AttrSet138 = {
            2130969529
    };

    public static final int[] AttrSet139 = {
            16842754, 16842994, 16843087
    };

    /**
     * Spans 2130969405 to 2130969431, which is 27 numbers. It skips only 2130969428, so it holds
     * 26 values, matching the 7 + 9 + 9 + 1 listed.
     */
    public static final int[] AttrSet140 = {
            2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411,
            2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420,
            2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969429, 2130969430,
            2130969431
    };

    public static final int[] AttrSet141 = {
            2130968989
    };

    public static final int[] AttrSet142 = {
    };

    public static final int[] AttrSet143 = {
            2130969463
    };

    public static final int[] AttrSet144 = {
    };

    public static final int[] AttrSet145 = {
            16842804, 2130968916, 2130968917
    };

    public static final int[] AttrSet146 = {
    };

    public static final int[] AttrSet147 = {
            16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968656
    };

    /**
     * Lower band only: a contiguous run from 16843552 to 16843560, then 16843770 and 16843840. The
     * last value also closes the lower-band part of AttrSet42.
     */
    public static final int[] AttrSet148 = {
      16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
      16843560, 16843770, 16843840
    };

    public static final int[] AttrSet149 = {
    };

    public static final int[] AttrSet150 = {
            2130968811, 2130969285, 2130969286, 2130969287, 2130969288
    };

    public static final int[] AttrSet151 ={
            2130969318
    };

    public static final int[] AttrSet152 ={
            2130968909, 2130969533
    };


    /**
     * Starts with 16842752, the smallest value anywhere in the class, ahead of one more lower-band
     * value and three larger-band ones.
     */
    public static final int[] AttrSet153 = {
            16842752, 16842970, 2130969237, 2130969240, 2130969467
    };

    public static final int[] AttrSet154 = {
            16842964, 2130968656, 2130968657
    };

    /**
     * Single value that also opens AttrSet42 and AttrSet74.
     */
    public static final int[] AttrSet155 = {
            16842948
    };

    /**
     * All lower band. 16842960 here also appears in AttrSet11, AttrSet59, AttrSet94, AttrSet112
     * and AttrSet132, and 16842994 appears in AttrSet139.
     */
    public static final int[] AttrSet156 = {
            16842960, 16842994, 16842995
    };
}
