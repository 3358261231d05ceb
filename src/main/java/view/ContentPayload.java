package view;

import measurement.ContentInfoSource;

/**
 * Content passed around the app (clip, source, flags), read through the source it wraps.
 */
public final class ContentPayload {
    public final ContentInfoSource contentInfo;

    public ContentPayload(ContentInfoSource contentInfo) {
        this.contentInfo = contentInfo;
    }
}
