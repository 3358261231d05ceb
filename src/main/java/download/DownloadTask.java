package download;

import android.os.Handler;

/**
 * A running DownloadManager download whose progress is reported to handler.
 */
public final class DownloadTask {
    public final Handler handler;
    public final long downloadId;

    public DownloadTask(Handler handler, long downloadId) {
        this.handler = handler;
        this.downloadId = downloadId;
    }
}
