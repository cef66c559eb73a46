package listeners;

import java.util.ArrayList;

import utils.MediaItem;

/**
 * Callbacks of the folder and media-item lists: a folder was chosen, or an item inside a folder
 * was tapped.
 */
public interface FolderSelectionListener {

    void onFolderSelected(String folderPath, String folderName);

    void onItemClicked(int position, ArrayList<MediaItem> items);
}
