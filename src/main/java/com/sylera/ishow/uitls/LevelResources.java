/*
 * Static lookup tables that map user grade, anchor level, rank and a few item ids to drawable
 * resource ids. A helper maps a level number to its position within a five-step star group.
 * Callers either index the public arrays directly or go through the getters.
 */
package com.sylera.ishow.uitls;

import com.sylera.ishow.R;

public class LevelResources {
    /**
     * The index equals the grade: slot 0 holds -1, so grade 1 maps to solnotor_grade1 at index 1,
     * and so on up to grade 33 at index 33.
     */
    public static final int[] gradeIcons = new int[]{
            -1,
            R.drawable.solnotor_grade1,
            R.drawable.solnotor_grade2,
            R.drawable.solnotor_grade3,
            R.drawable.solnotor_grade4,
            R.drawable.solnotor_grade5,
            R.drawable.solnotor_grade6,
            R.drawable.solnotor_grade7,
            R.drawable.solnotor_grade8,
            R.drawable.solnotor_grade9,
            R.drawable.solnotor_grade10,
            R.drawable.solnotor_grade11,
            R.drawable.solnotor_grade12,
            R.drawable.solnotor_grade13,
            R.drawable.solnotor_grade14,
            R.drawable.solnotor_grade15,
            R.drawable.solnotor_grade16,
            R.drawable.solnotor_grade17,
            R.drawable.solnotor_grade18,
            R.drawable.solnotor_grade19,
            R.drawable.solnotor_grade20,
            R.drawable.solnotor_grade21,
            R.drawable.solnotor_grade22,
            R.drawable.solnotor_grade23,
            R.drawable.solnotor_grade24,
            R.drawable.solnotor_grade25,
            R.drawable.solnotor_grade26,
            R.drawable.solnotor_grade27,
            R.drawable.solnotor_grade28,
            R.drawable.solnotor_grade29,
            R.drawable.solnotor_grade30,
            R.drawable.solnotor_grade31,
            R.drawable.solnotor_grade32,
            R.drawable.solnotor_grade33};
    /**
     * Ten icons, one per level band chosen by getAnchorLevelIcon rather than one per level.
     */
    public static final int[] anchorLevelIcons = new int[]{
            R.drawable.solnotor_anchorperson_level_1,
            R.drawable.solnotor_anchorperson_level_6,
            R.drawable.solnotor_anchorperson_level_11,
            R.drawable.solnotor_anchorperson_level_16,
            R.drawable.solnotor_anchorperson_level_25,
            R.drawable.solnotor_anchorperson_level_35,
            R.drawable.solnotor_anchorperson_level_36,
            R.drawable.solnotor_anchorperson_level_37,
            R.drawable.solnotor_anchorperson_level_38,
            R.drawable.solnotor_anchorperson_level_39,
    };
    public static final int[] rankIcons = new int[]{
            R.drawable.solnotor_rr_rank1,
            R.drawable.solnotor_rr_rank2,
            R.drawable.solnotor_rr_rank3,
            R.drawable.solnotor_rr_rank4,
            R.drawable.solnotor_rr_rank5,
    };

    private static float defaultSpacing = 10;
    private static float defaultMargin = 10;
    private static int maxLevel = 7;

    /**
     * Valid input is 0 to 33: grade 0 returns -1, and values outside that range throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int getGradeIcon(int level) {
        return gradeIcons[level];
    }

    /**
     * Bands: 1–5 map to index 0, 6–10 to 1, 11–15 to 2, 16–24 to 3 and 25–34 to 4. Levels 35 to 38
     * each get indexes 5 to 8, and 39 or more map to 9. For example, level 20 gets index 3's icon,
     * and levels below 1 return -1.
     */
    public static int getAnchorLevelIcon(int level) {
        if (level >= 1 && level < 6) {
            return anchorLevelIcons[0];
        } else if (level >= 6 && level < 11) {
            return anchorLevelIcons[1];
        } else if (level >= 11 && level < 16) {
            return anchorLevelIcons[2];
        } else if (level >= 16 && level < 25) {
            return anchorLevelIcons[3];
        } else if (level >= 25 && level < 35) {
            return anchorLevelIcons[4];
        } else if (level == 35) {
            return anchorLevelIcons[5];
        } else if (level == 36) {
            return anchorLevelIcons[6];
        } else if (level == 37) {
            return anchorLevelIcons[7];
        } else if (level == 38) {
            return anchorLevelIcons[8];
        } else if (level >= 39) {
            return anchorLevelIcons[9];
        }
        return -1;
    }

    /**
     * Up to 15 the result cycles through 1–5: 7 gives 2, and 10 gives 0, which becomes 5. Above 15
     * the count simply continues, so 16 gives 1 and 20 gives 5. Zero gives 5, and negative input
     * gives a negative remainder.
     */
    public static int getLevelInStar(int levelIndex) {
        if (levelIndex <= 15) {
            // 1~15级
            int l = levelIndex % 5;
            l = l == 0 ? 5 : l;
            return l;
        } else {
            return levelIndex - 15;
        }
    }

    /**
     * Returns 0 for any id not listed, so 0 means no icon.
     */
    public static int getItemIconRes(String id) {
        int icon = 0;
        switch (id) {
            case "212":
                icon = R.drawable.solnotor_xiangwen;
                break;
            case "350":
                icon = R.drawable.solnotor_yrbeautiful;
                break;
            case "1020":
                icon = R.drawable.solnotor_worf_hug;
                break;
            case "1008":
                icon = R.drawable.solnotor_iphone8;
                break;
            case "307":
                icon = R.drawable.solnotor_dazuanshi;
                break;
            case "324":
                icon = R.drawable.solnotor_mikphone;
                break;
            default:
                break;
        }

        return icon;
    }
}
