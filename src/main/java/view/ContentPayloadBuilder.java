package view;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a ContentPayload step by step: the setters fill in the optional parts, build makes it.
 */
public interface ContentPayloadBuilder {
    ContentPayload build();

    void setExtras(Bundle extras);

    void setLinkUri(Uri linkUri);

    void setFlags(int flags);
}
