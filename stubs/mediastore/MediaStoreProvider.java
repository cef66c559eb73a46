// Stand-in for the device's MediaStore (system media provider, authority "media") over in-memory SQLite.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

/**
 * Stand-in for the device's MediaStore (the system media provider, authority "media"), which a
 * JVM host does not have. It keeps the images, video and audio tables in an in-memory SQLite
 * database and answers queries with their selection, arguments and sort order. Rows come from
 * real files: {@link #scan} walks a folder and adds a row per image, video or audio file, filling
 * the columns the app reads the way the system scanner does (bucket = the file's folder).
 * Register it for authority "media", e.g. Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
 */
public class MediaStoreProvider extends ContentProvider {

    private static final String[] TABLES = {"images", "video", "audio"};
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
            + " _size INTEGER, mime_type TEXT, title TEXT, title_key TEXT, datetaken INTEGER, date_added INTEGER,"
            + " date_modified INTEGER, bucket_display_name TEXT, bucket_id TEXT, album TEXT, album_id INTEGER,"
            + " artist TEXT, duration INTEGER";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE " + table + " (" + COLUMNS + ")");
        }
        return true;
    }

    // content://media/<volume>/<images|video|audio>/media[/<id>]
    private static String table(Uri uri) {
        if (uri.getPathSegments().size() >= 3 && "media".equals(uri.getPathSegments().get(2))) {
            String kind = uri.getPathSegments().get(1);
            for (String table : TABLES) {
                if (table.equals(kind)) {
                    return table;
                }
            }
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    private static String withId(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 4) {
            return selection;
        }
        return selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    private static String[] argsWithId(Uri uri, String[] selectionArgs) {
        if (uri.getPathSegments().size() < 4) {
            return selectionArgs;
        }
        String[] args = selectionArgs == null ? new String[1] : Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
        args[args.length - 1] = Long.toString(Long.parseLong(uri.getLastPathSegment()));
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = db.query(table(uri), projection, withId(uri, selection), argsWithId(uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, Long.toString(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), withId(uri, selection), argsWithId(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, withId(uri, selection), argsWithId(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + table(uri);
    }

    /** Adds a row for every image, video and audio file under root (sub-folders too); returns the count. */
    public static int scan(ContentResolver resolver, File root) {
        File[] files = root.listFiles();
        if (files == null) {
            return 0;
        }
        // In name order, as a scan of the same folder always gives the same rows.
        Arrays.sort(files);
        int added = 0;
        for (File file : files) {
            if (file.isDirectory()) {
                added += scan(resolver, file);
                continue;
            }
            String mime = mimeType(file.getName());
            if (mime == null) {
                continue;
            }
            resolver.insert(contentUri(mime), rowFor(file, mime));
            added++;
        }
        return added;
    }

    static Uri contentUri(String mime) {
        if (mime.startsWith("image/")) {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        return mime.startsWith("video/") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    }

    static ContentValues rowFor(File file, String mime) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String title = dot > 0 ? name.substring(0, dot) : name;
        File folder = file.getAbsoluteFile().getParentFile();
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", name);
        values.put("_size", file.length());
        values.put("mime_type", mime);
        values.put("title", title);
        values.put("title_key", title.toLowerCase(Locale.ROOT));
        values.put("datetaken", file.lastModified());
        values.put("date_added", file.lastModified() / 1000);
        values.put("date_modified", file.lastModified() / 1000);
        values.put("bucket_display_name", folder.getName());
        values.put("bucket_id", Integer.toString(folder.getPath().toLowerCase(Locale.ROOT).hashCode()));
        values.put("album", folder.getName());
        values.put("album_id", folder.getPath().hashCode());
        return values;
    }

    /** The MIME type the scanner gives a file by its extension, or null for other files. */
    static String mimeType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "gif":
            case "webp":
            case "bmp":
                return "image/" + ext;
            case "mp4":
            case "webm":
                return "video/" + ext;
            case "3gp":
                return "video/3gpp";
            case "mkv":
                return "video/x-matroska";
            case "mp3":
                return "audio/mpeg";
            case "m4a":
            case "aac":
                return "audio/mp4";
            case "ogg":
            case "wav":
            case "flac":
                return "audio/" + ext;
            default:
                return null;
        }
    }
}
