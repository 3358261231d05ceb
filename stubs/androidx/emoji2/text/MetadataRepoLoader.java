// Stand-in for the metadata loader of androidx.emoji2 (not served in a form Maven can use): only the members this project reads.
package androidx.emoji2.text;

import data.LoadCallback;

public interface MetadataRepoLoader {
    void load(LoadCallback callback);
}
