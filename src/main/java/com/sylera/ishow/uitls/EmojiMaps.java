/*
 * Keeps lazily built, process-wide tables that map bracketed text tokens such as "[`x_good`]" to
 * drawable resource ids, stored as Object values. Each public getter builds its table on its first
 * call and returns that same instance afterwards, so every caller shares one map and can change
 * it. The extended table holds all 36 basic entries plus 52 more. The 6 VIP entries repeat
 * extended keys with the same drawables. A fallback map given to getFallbackMap is merged into the
 * extended table, but only if it is stored before getExtendedEmojis first runs.
 */
package com.sylera.ishow.uitls;

import com.sylera.ishow.R;

import java.util.HashMap;

public class EmojiMaps {

    /**
     * Null until getBasicEmojis first runs; after that the same map is returned to every caller.
     */
    private static HashMap<String, Object> basicEmojis;
    /**
     * Built on the first getExtendedEmojis call, with any fallback entries stored at that moment
     * merged in.
     */
    private static HashMap<String, Object> extendedEmojis;
    /**
     * Built on the first getVipEmojis call; every key in it is also a key of the extended table.
     */
    private static HashMap<String, Object> vipEmojis;
    /**
     * Set at most once to a non-null map; a null argument leaves it unset, so a later call can
     * still store one.
     */
    private static HashMap<String, Object> fallbackEmojis;

    /**
     * Stores the given map by reference only while no fallback is stored, so after a map a is
     * stored, a later call with map b is ignored and a stays in place.
     */
    private static void setFallbackMap(HashMap<String, Object> map) {
        if (fallbackEmojis == null) {
            fallbackEmojis = map;
        }
    }

    /**
     * Replaces basicEmojis with a new map of 36 entries. Each key has the form open bracket,
     * backtick, name, backtick, close bracket, and each value is an int resource id autoboxed into
     * an Integer.
     */
    private static void fillBasicEmojis() {
        basicEmojis = new HashMap<String, Object>();
        basicEmojis.put("[`x_awesome`]", R.drawable.solnotor_awesome);
        basicEmojis.put("[`x_badluck`]", R.drawable.solnotor_badluck);
        basicEmojis.put("[`x_dizzy`]", R.drawable.solnotor_dizzy);
        basicEmojis.put("[`x_doubt`]", R.drawable.solnotor_doubt);
        basicEmojis.put("[`x_drop`]", R.drawable.solnotor_drop);
        basicEmojis.put("[`x_excited`]", R.drawable.solnotor_excited);
        basicEmojis.put("[`x_bye`]", R.drawable.solnotor_bye);
        basicEmojis.put("[`x_fil`]", R.drawable.solnotor_fil);
        basicEmojis.put("[`x_good`]", R.drawable.solnotor_good);
        basicEmojis.put("[`x_grief`]", R.drawable.solnotor_grief);
        basicEmojis.put("[`x_grimace`]", R.drawable.solnotor_grimace);
        basicEmojis.put("[`x_guise`]", R.drawable.solnotor_guise);
        basicEmojis.put("[`x_indecent`]", R.drawable.solnotor_indecent);
        basicEmojis.put("[`x_jiong`]", R.drawable.solnotor_jiong);
        basicEmojis.put("[`x_kiss`]", R.drawable.solnotor_kiss);
        basicEmojis.put("[`x_laugh`]", R.drawable.solnotor_laugh);
        basicEmojis.put("[`x_laughing`]", R.drawable.solnotor_laughing);
        basicEmojis.put("[`x_lovely`]", R.drawable.solnotor_lovely);
        basicEmojis.put("[`x_moving`]", R.drawable.solnotor_moving);
        basicEmojis.put("[`x_nosebleed`]", R.drawable.solnotor_nosebleed);
        basicEmojis.put("[`x_rage`]", R.drawable.solnotor_rage);
        basicEmojis.put("[`x_revel`]", R.drawable.solnotor_revel);
        basicEmojis.put("[`x_scare`]", R.drawable.solnotor_scare);
        basicEmojis.put("[`x_sleep`]", R.drawable.solnotor_sleep);
        basicEmojis.put("[`x_snicker`]", R.drawable.solnotor_snicker);
        basicEmojis.put("[`x_sorry`]", R.drawable.solnotor_sorry);
        basicEmojis.put("[`x_trick`]", R.drawable.solnotor_trick);
        basicEmojis.put("[`x_up`]", R.drawable.solnotor_up);
        basicEmojis.put("[`x_sleep2`]", R.drawable.solnotor_sleep2);
        basicEmojis.put("[`x_proud`]", R.drawable.solnotor_proud);
        basicEmojis.put("[`x_cute`]", R.drawable.solnotor_cute);
        basicEmojis.put("[`x_daze`]", R.drawable.solnotor_daze);
        basicEmojis.put("[`x_dive`]", R.drawable.solnotor_dive);
        basicEmojis.put("[`x_shy`]", R.drawable.solnotor_shy);
        basicEmojis.put("[`x_contempt`]", R.drawable.solnotor_contempt);
        basicEmojis.put("[`x_grievance`]", R.drawable.solnotor_grievance);
    }

    /**
     * Replaces extendedEmojis with a new map of 88 entries: the same 36 keys and drawables as the
     * basic table, 28 further x_ tokens, and 24 v_ tokens numbered 1001 to 1024.
     */
    private static void fillExtendedEmojis() {
        extendedEmojis = new HashMap<String, Object>();
        // These 36 entries repeat the basic table one for one, so any token valid in the basic
        // table resolves here to the same drawable.
        extendedEmojis.put("[`x_awesome`]", R.drawable.solnotor_awesome);
        extendedEmojis.put("[`x_badluck`]", R.drawable.solnotor_badluck);
        extendedEmojis.put("[`x_dizzy`]", R.drawable.solnotor_dizzy);
        extendedEmojis.put("[`x_doubt`]", R.drawable.solnotor_doubt);
        extendedEmojis.put("[`x_drop`]", R.drawable.solnotor_drop);
        extendedEmojis.put("[`x_excited`]", R.drawable.solnotor_excited);
        extendedEmojis.put("[`x_bye`]", R.drawable.solnotor_bye);
        extendedEmojis.put("[`x_fil`]", R.drawable.solnotor_fil);
        extendedEmojis.put("[`x_good`]", R.drawable.solnotor_good);
        extendedEmojis.put("[`x_grief`]", R.drawable.solnotor_grief);
        extendedEmojis.put("[`x_grimace`]", R.drawable.solnotor_grimace);
        extendedEmojis.put("[`x_guise`]", R.drawable.solnotor_guise);
        extendedEmojis.put("[`x_indecent`]", R.drawable.solnotor_indecent);
        extendedEmojis.put("[`x_jiong`]", R.drawable.solnotor_jiong);
        extendedEmojis.put("[`x_kiss`]", R.drawable.solnotor_kiss);
        extendedEmojis.put("[`x_laugh`]", R.drawable.solnotor_laugh);
        extendedEmojis.put("[`x_laughing`]", R.drawable.solnotor_laughing);
        extendedEmojis.put("[`x_lovely`]", R.drawable.solnotor_lovely);
        extendedEmojis.put("[`x_moving`]", R.drawable.solnotor_moving);
        extendedEmojis.put("[`x_nosebleed`]", R.drawable.solnotor_nosebleed);
        extendedEmojis.put("[`x_rage`]", R.drawable.solnotor_rage);
        extendedEmojis.put("[`x_revel`]", R.drawable.solnotor_revel);
        extendedEmojis.put("[`x_scare`]", R.drawable.solnotor_scare);
        extendedEmojis.put("[`x_sleep`]", R.drawable.solnotor_sleep);
        extendedEmojis.put("[`x_snicker`]", R.drawable.solnotor_snicker);
        extendedEmojis.put("[`x_sorry`]", R.drawable.solnotor_sorry);
        extendedEmojis.put("[`x_trick`]", R.drawable.solnotor_trick);
        extendedEmojis.put("[`x_up`]", R.drawable.solnotor_up);
        extendedEmojis.put("[`x_sleep2`]", R.drawable.solnotor_sleep2);
        extendedEmojis.put("[`x_proud`]", R.drawable.solnotor_proud);
        extendedEmojis.put("[`x_cute`]", R.drawable.solnotor_cute);
        extendedEmojis.put("[`x_daze`]", R.drawable.solnotor_daze);
        extendedEmojis.put("[`x_dive`]", R.drawable.solnotor_dive);
        extendedEmojis.put("[`x_shy`]", R.drawable.solnotor_shy);
        extendedEmojis.put("[`x_contempt`]", R.drawable.solnotor_contempt);
        extendedEmojis.put("[`x_grievance`]", R.drawable.solnotor_grievance);
        // From here on, the x_ tokens exist only in the extended table.
        extendedEmojis.put("[`x_attention`]", R.drawable.solnotor_attention);
        extendedEmojis.put("[`x_bleed`]", R.drawable.solnotor_bleed);
        extendedEmojis.put("[`x_come`]", R.drawable.solnotor_come);
        extendedEmojis.put("[`x_excitement`]", R.drawable.solnotor_excitement);
        extendedEmojis.put("[`x_force`]", R.drawable.solnotor_force);
        extendedEmojis.put("[`x_forward`]", R.drawable.solnotor_forward);
        extendedEmojis.put("[`x_haha`]", R.drawable.solnotor_haha);
        extendedEmojis.put("[`x_lala`]", R.drawable.solnotor_lala);
        extendedEmojis.put("[`x_lucky`]", R.drawable.solnotor_lucky);
        extendedEmojis.put("[`x_makefun`]", R.drawable.solnotor_makefun);
        extendedEmojis.put("[`x_might`]", R.drawable.solnotor_might);
        extendedEmojis.put("[`x_passing`]", R.drawable.solnotor_passing);
        extendedEmojis.put("[`x_prolaugh`]", R.drawable.solnotor_prolaugh);
        extendedEmojis.put("[`x_refuel`]", R.drawable.solnotor_refuel);
        extendedEmojis.put("[`x_sahua`]", R.drawable.solnotor_sahua);
        extendedEmojis.put("[`x_shock`]", R.drawable.solnotor_shock);
        extendedEmojis.put("[`x_shove`]", R.drawable.solnotor_shove);
        extendedEmojis.put("[`x_ctgift`]", R.drawable.solnotor_ctgift);
        extendedEmojis.put("[`x_cthat`]", R.drawable.solnotor_cthat);
        extendedEmojis.put("[`x_ctsock`]", R.drawable.solnotor_ctsock);
        extendedEmojis.put("[`x_cttree`]", R.drawable.solnotor_cttree);
        extendedEmojis.put("[`x_horserd`]", R.drawable.solnotor_horserd);
        extendedEmojis.put("[`x_jackson`]", R.drawable.solnotor_jackson);
        extendedEmojis.put("[`x_rock`]", R.drawable.solnotor_rock);
        extendedEmojis.put("[`x_transfer`]", R.drawable.solnotor_transfer);
        extendedEmojis.put("[`x_trumpet`]", R.drawable.solnotor_trumpet);
        extendedEmojis.put("[`x_watch`]", R.drawable.solnotor_watch);
        extendedEmojis.put("[`x_yoyo`]", R.drawable.solnotor_yoyo);
        // The v_ tokens start here; v_1013 to v_1018 also appear in the VIP table with the same
        // drawables.
        extendedEmojis.put("[`v_1001`]", R.drawable.solnotor_vemoj1001);
        extendedEmojis.put("[`v_1002`]", R.drawable.solnotor_vemoj1002);
        extendedEmojis.put("[`v_1003`]", R.drawable.solnotor_vemoj1003);
        extendedEmojis.put("[`v_1004`]", R.drawable.solnotor_vemoj1004);
        extendedEmojis.put("[`v_1005`]", R.drawable.solnotor_vemoj1005);
        extendedEmojis.put("[`v_1006`]", R.drawable.solnotor_vemoj1006);
        extendedEmojis.put("[`v_1007`]", R.drawable.solnotor_vemoj1007);
        extendedEmojis.put("[`v_1008`]", R.drawable.solnotor_vemoj1008);
        extendedEmojis.put("[`v_1009`]", R.drawable.solnotor_vemoj1009);
        extendedEmojis.put("[`v_1010`]", R.drawable.solnotor_vemoj1010);
        extendedEmojis.put("[`v_1011`]", R.drawable.solnotor_vemoj1011);
        extendedEmojis.put("[`v_1012`]", R.drawable.solnotor_vemoj1012);
        extendedEmojis.put("[`v_1013`]", R.drawable.solnotor_vemoj1013);
        extendedEmojis.put("[`v_1014`]", R.drawable.solnotor_vemoj1014);
        extendedEmojis.put("[`v_1015`]", R.drawable.solnotor_vemoj1015);
        extendedEmojis.put("[`v_1016`]", R.drawable.solnotor_vemoj1016);
        extendedEmojis.put("[`v_1017`]", R.drawable.solnotor_vemoj1017);
        extendedEmojis.put("[`v_1018`]", R.drawable.solnotor_vemoj1018);
        // Keys v_1019 to v_1024 point at solnotor_new drawables, not solnotor_vemoj ones. Lookup goes by
        // key, so the drawable name need not follow the key.
        extendedEmojis.put("[`v_1019`]", R.drawable.solnotor_new1019);
        extendedEmojis.put("[`v_1020`]", R.drawable.solnotor_new1020);
        extendedEmojis.put("[`v_1021`]", R.drawable.solnotor_new1021);
        extendedEmojis.put("[`v_1022`]", R.drawable.solnotor_new1022);
        extendedEmojis.put("[`v_1023`]", R.drawable.solnotor_new1023);
        extendedEmojis.put("[`v_1024`]", R.drawable.solnotor_new1024);
    }

    /**
     * Replaces vipEmojis with a new map of the 6 tokens v_1013 to v_1018, each mapped to the same
     * drawable that the extended table gives it.
     */
    private static void fillVipEmojis() {
        vipEmojis = new HashMap<String, Object>();
        vipEmojis.put("[`v_1013`]", R.drawable.solnotor_vemoj1013);
        vipEmojis.put("[`v_1014`]", R.drawable.solnotor_vemoj1014);
        vipEmojis.put("[`v_1015`]", R.drawable.solnotor_vemoj1015);
        vipEmojis.put("[`v_1016`]", R.drawable.solnotor_vemoj1016);
        vipEmojis.put("[`v_1017`]", R.drawable.solnotor_vemoj1017);
        vipEmojis.put("[`v_1018`]", R.drawable.solnotor_vemoj1018);
    }

    /**
     * Builds the basic table on first use and then returns the shared instance; edits made through
     * the returned map are seen by all later callers.
     */
    public static HashMap<String, Object> getBasicEmojis() {
        if (basicEmojis == null) {
            fillBasicEmojis();
        }
        return basicEmojis;
    }

    /**
     * Returns the stored fallback map, storing the argument first if none is stored yet. Example:
     * getFallbackMap(null) returns null and stores nothing, then getFallbackMap(a) stores and
     * returns a, and a later getFallbackMap(b) still returns a.
     */
    public static HashMap<String, Object> getFallbackMap(HashMap<String, Object> map) {
        if (fallbackEmojis == null) {
            setFallbackMap(map);
        }
        return fallbackEmojis;
    }

    /**
     * Builds the extended table once, then merges the fallback map into it. The merge happens only
     * inside this first build, so a fallback stored afterwards never reaches the table.
     */
    public static HashMap<String, Object> getExtendedEmojis() {
        if (extendedEmojis == null) {
            fillExtendedEmojis();
            if (fallbackEmojis != null) {
                // putAll runs after the fixed entries, so a fallback key equal to a built-in one
                // overrides it; for example, a fallback value for "[`x_good`]" replaces the
                // built-in drawable id.
                extendedEmojis.putAll(fallbackEmojis);
            }
        }
        return extendedEmojis;
    }

    public static HashMap<String, Object> getVipEmojis() {
        if (vipEmojis == null) {
            fillVipEmojis();
        }
        return vipEmojis;
    }
}
