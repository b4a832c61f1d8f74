package com.upgrade.core.util;

import java.io.File;

/** Empties a cache folder: everything inside it goes, the folder stays. */
public class CacheCleaner {
    public void clear(String dir) {
        File[] files = new File(dir).listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.isDirectory()) clear(file.getPath());
            file.delete();
        }
    }
}
