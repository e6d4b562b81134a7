/*
 * File helpers for cached sound files. They list names in a directory by suffix, drop items whose
 * derived name is already present, and find, delete or split file names. Items map to files
 * through buildUniqueFileName, so excludeDownloaded only recognises files named in that same form.
 */
package com.quanenix.play.utils;

import com.quanenix.play.model.SoundInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SoundFileUtils {

    /**
     * 查询给定路径下的指定文件后缀的所有的文件名
     */
    public static List<String> listFileNames(String rootFile, String suffix) {
        List<String> fileNameList = new ArrayList<>();
        File fRootFile = new File(rootFile);
        if (!fRootFile.exists()) {
            // A missing directory is created, so a first call returns an empty list. Null only
            // comes back when listFiles fails, for example when the path is not a directory.
            fRootFile.mkdirs();
        }
        File[] subFiles = fRootFile.listFiles();
        if( subFiles == null ) {
            return null;
        }
        for( int i=0; i< subFiles.length; i++ ){
            File file = subFiles[i];
            if(file.isFile() && file.getName().endsWith(suffix)) {
                fileNameList.add(file.getName());
            }
        }
        return fileNameList;
    }

    public static List<SoundInfo> excludeDownloaded(List<SoundInfo> itemList, List<String> downloadedList) {
        // With no listing, nothing is filtered and the original list is returned as is.
        if (downloadedList == null) {
            return itemList;
        }

        List<SoundInfo> downloadItemList = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            boolean isDownloaded = false;
            SoundInfo item = itemList.get(i);
            String itemUrl = item.url;
            String itemUnid = item.unid;
            String itemName = buildUniqueFileName(itemUrl, itemUnid);
            if (downloadedList.contains(itemName)) {
                isDownloaded = true;
            }
            if (!isDownloaded) {
                downloadItemList.add(item);
            }
        }
        return downloadItemList;
    }

    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String buildUniqueFileName(String url, String uid) {
        String fileFullName = getFileName(url);
        // Only names with exactly one dot are accepted. A url ending in "/bell.mp3" with uid "7"
        // gives "bell_7.mp3", while "a.b.mp3" or a name without a dot gives "".
        String[] fileName = fileFullName.split("\\.");
        if (fileName == null || fileName.length != 2) {
            return "";
        }
        return fileName[0] + "_" + uid + "." + fileName[1];
    }

    public static String findFile(String dirName, String startName, String endName) {
        // Only .mp3 names are searched, and the first match in listFiles order wins, an order the
        // file system does not guarantee.
        List<String> uploadedList = listFileNames(dirName, ".mp3");
        String fileName = "";
        if (uploadedList == null) {
            return fileName;
        }
        for (int i = 0; i < uploadedList.size(); i++) {
            String name = uploadedList.get(i);
            if (name.startsWith(startName) && name.endsWith(endName)) {
                fileName = name;
                break;
            }
        }
        return fileName;
    }

    public static void deleteFiles(String rootFile, String suffix) {
        File fRootFile = new File(rootFile);
        File[] subFiles = fRootFile.listFiles();
        if( subFiles == null ) {
            return;
        }
        for( int i=0; i< subFiles.length; i++ ){
            File file = subFiles[i];
            if(file.isFile() && file.getName().endsWith(suffix)) {
                file.delete();
            }
        }
    }

    public static String getFileExtension(String fullName) {
        // "a.b.mp3" gives "mp3", and a name without a dot comes back whole.
        String[] seg = fullName.split("\\.");
        if (seg == null || seg.length <= 0) {
            return null;
        }
        return seg[seg.length - 1];
    }
}
