package com.quanenix.play.utils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths of the downloaded voice files by their unid. WelcomeActivity names each file
 * "prefix_unid[.ext]" in the sound folder; loadSoundPaths reads that folder.
 */
public class SoundPathManager {

    private static final Map<String, String> paths = new HashMap<>();

    public static synchronized void loadSoundPaths(String dir) {
        paths.clear();
        List<String> names = SoundFileUtils.listFileNames(dir, "");
        if (names == null) {
            return;
        }
        for (String name : names) {
            String base = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            int sep = base.lastIndexOf('_');
            if (sep >= 0) {
                paths.put(base.substring(sep + 1), new File(dir, name).getPath());
            }
        }
    }

    /** The file of the sound with this unid, or "" when it is not downloaded. */
    public static synchronized String getSoundPath(int unid) {
        String path = paths.get(String.valueOf(unid));
        return path == null ? "" : path;
    }
}
