package app.profileinstaller.callback;

/**
 * Host object kept by a tag-0 TaggedCallbackHolder.
 */
public final class CallbackHost {
}
