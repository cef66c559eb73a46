// Stand-in for androidx.core internals (ContentInfoCompat builders, ViewCompat.performReceiveContent) as
// the copied InputConnectionCompat lambda names them; they hand over to the real androidx.core API.
package compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public final class ContentPayload {
    private ContentPayload() {}

    /** Builds a ContentInfoCompat. */
    public interface Builder {
        void setLinkUri(Uri uri);

        void setExtras(Bundle extras);

        ContentInfoCompat build();
    }

    /** The builder used on API 31 and later. */
    public static class PlatformBuilder implements Builder {
        final ContentInfoCompat.Builder builder;

        public PlatformBuilder(ClipData clip, int source) {
            builder = new ContentInfoCompat.Builder(clip, source);
        }

        @Override
        public void setLinkUri(Uri uri) {
            builder.setLinkUri(uri);
        }

        @Override
        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public ContentInfoCompat build() {
            return builder.build();
        }
    }

    /** The builder used before API 31. */
    public static class LegacyBuilder extends PlatformBuilder {
        public LegacyBuilder(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
