package app.common;

import com.jaldador.uno.MyApplication;

import java.io.File;

/** The app's own folders (under its files folder): audio, for recorded voice clips. */
public class StorageDirs {
    private static final StorageDirs INSTANCE = new StorageDirs();

    public static StorageDirs getInstance() {
        return INSTANCE;
    }

    public File getAudioDir() {
        return new File(MyApplication.getInstance().getFilesDir(), "audio");
    }

    public void createDirectories() {
        getAudioDir().mkdirs();
    }
}
