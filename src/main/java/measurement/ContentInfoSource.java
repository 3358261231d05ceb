package measurement;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Read access to a platform ContentInfo.
 */
public interface ContentInfoSource {
    ClipData getClip();

    ContentInfo getContentInfo();

    int getSource();

    int getFlags();
}
