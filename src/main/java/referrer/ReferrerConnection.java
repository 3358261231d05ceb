package referrer;

import install.ReferrerModule;

/**
 * A connection to the install referrer service, opened for module.
 */
public final class ReferrerConnection {
    public final ReferrerModule module;

    public ReferrerConnection(ReferrerModule module) {
        this.module = module;
    }
}
