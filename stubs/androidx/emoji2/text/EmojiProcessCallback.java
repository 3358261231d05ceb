// Stand-in for the emoji processing callback of androidx.emoji2 (not served in a form Maven can use): only the members this project reads.
package androidx.emoji2.text;

public interface EmojiProcessCallback {
    // Returns whether processing goes on past this emoji.
    boolean handleEmoji(CharSequence charSequence, int start, int end, EmojiMetadata emoji);

    Object getResult();
}
