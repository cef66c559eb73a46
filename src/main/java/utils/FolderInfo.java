package utils;

/** One media folder: its path and name, a sample file for the thumbnail, and how many files it holds. */
public class FolderInfo {
    public String folderPath;
    public String folderName;
    public String sampleFilePath;
    public int itemCount;

    public void updateItemCount() {
        itemCount++;
    }
}
