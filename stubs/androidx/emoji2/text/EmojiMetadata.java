// Stand-in for the emoji metadata of androidx.emoji2 (not served in a form Maven can use): only the members this project reads.
package androidx.emoji2.text;

public class EmojiMetadata {
    // Cache flags: bits 0-1 keep the glyph check result, bit 2 marks the emoji excluded.
    public int cache;
}
