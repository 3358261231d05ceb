package handlers;

import android.os.Handler;
import android.os.Message;

import messaging.notification.NotificationParams;

/**
 * The callback of the owner's main-thread Handler. No message kind is defined for it yet, so
 * every message is left to the Handler itself.
 */
public final class MessageCallback implements Handler.Callback {
    public MessageCallback(int kind, NotificationParams owner) {
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
