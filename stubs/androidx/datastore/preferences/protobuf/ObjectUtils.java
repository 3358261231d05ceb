// Stand-in for the object helpers in androidx.datastore's protobuf package (not served in a form Maven can use): only the members this project reads.
package androidx.datastore.preferences.protobuf;

import android.os.Bundle;
import android.os.Parcel;

public class ObjectUtils {
    // Reads back a Bundle that was written to a Parcel and marshalled to bytes.
    public static Bundle bytesToBundle(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return parcel.readBundle(ObjectUtils.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    // A trigger type stored from script arrives as any Number, often a Double.
    public static int getInt(Object type) {
        return ((Number) type).intValue();
    }
}
