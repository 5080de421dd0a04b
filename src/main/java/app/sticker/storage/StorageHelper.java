package app.sticker.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the app keeps its files: a folder of each FolderType under the app's pictures folder.
 */
public class StorageHelper {
    public final Context context;

    public StorageHelper(Context context) {
        this.context = context;
    }

    public static StorageHelper getInstance(Context context) {
        return new StorageHelper(context.getApplicationContext());
    }

    /**
     * The folder's path; the folder is made when it is missing.
     */
    public String getFolderPath(FolderType type) {
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), type.folderName);
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /**
     * A new file in the folder, named by the prefix, the time to the millisecond and the suffix.
     */
    public File createFile(FolderType type, String prefix, String suffix) {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(getFolderPath(type), prefix + time + suffix);
    }
}
