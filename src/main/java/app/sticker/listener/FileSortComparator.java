package app.sticker.listener;

import com.branoro.indian.army.uniform_changer.UI.Activity_ShowSaveImage;

import java.io.File;
import java.util.Comparator;

/**
 * Newest files first, the order in which the creations screen lists them, so that the position it
 * hands on indexes the same file here.
 */
public class FileSortComparator implements Comparator<File> {
    public final Activity_ShowSaveImage activity;

    public FileSortComparator(Activity_ShowSaveImage activity) {
        this.activity = activity;
    }

    @Override
    public int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
