/*
 * Binder interface that receives a Status when a remote call succeeds or fails.
 */
package messaging.notification;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface
{
    void onSucceeded(Status status);
    
    void onFailed(Status status);

}
