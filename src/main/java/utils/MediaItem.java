package utils;

/** One file of a media folder, as read from MediaStore. */
public class MediaItem {
    public String path;
}
