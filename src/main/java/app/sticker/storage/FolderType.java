package app.sticker.storage;

/**
 * The app's folders, each under the app's pictures folder.
 */
public enum FolderType {
    GALLERY("Gallery");

    public final String folderName;

    FolderType(String folderName) {
        this.folderName = folderName;
    }
}
