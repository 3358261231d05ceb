/*
 * Callbacks for a resource handle being subscribed, released or deleted.
 */
package subscriptions;

import resources.ResourceHandle;

public interface SubscriptionListener {
    void onSubscribe(ResourceHandle handle);

    void onRelease(ResourceHandle handle);

    void onDelete(ResourceHandle handle);
}
