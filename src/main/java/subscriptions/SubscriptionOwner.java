package subscriptions;

/**
 * Owner of a subscription-listening TaggedCallbackHolder.
 */
public final class SubscriptionOwner {
}
