// Stand-in for the named thread factory of androidx.emoji2 (not served in a form Maven can use): only the members this project reads.
package androidx.emoji2.text;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    private final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
