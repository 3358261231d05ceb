package storage;

import android.content.Context;

import java.io.File;

public final class StorageDirs {
    // Files here are left out of backups, so after a restore they are missing.
    public static File noBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
