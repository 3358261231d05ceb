// Stand-in for a helper of androidx.datastore's protobuf package (not served in a form Maven can use): only the members this project reads.
package androidx.datastore.preferences.protobuf;

import android.os.Bundle;
import android.os.Parcel;

public class j0_2 {
    // Reads back a Bundle that was written to a Parcel and marshalled to bytes.
    public static Bundle b(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return parcel.readBundle(j0_2.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    // A trigger type stored from script arrives as any Number, often a Double.
    public static int a(Object type) {
        return ((Number) type).intValue();
    }
}
