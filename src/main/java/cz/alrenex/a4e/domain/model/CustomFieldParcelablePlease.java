/*
 * Writes and reads CustomField fields to and from an Android Parcel. Both methods must keep the
 * same order (id, order, foreignID, name, value), because a Parcel is read back strictly in write
 * order.
 */
package cz.alrenex.a4e.domain.model;

public class CustomFieldParcelablePlease {
public static void writeToParcel(cz.alrenex.a4e.domain.model.CustomField target, android.os.Parcel parcel, int i) {
parcel.writeString(target.id);
parcel.writeInt(target.order);
parcel.writeString(target.foreignID);
parcel.writeString(target.name);
parcel.writeString(target.value);
}

public static void readFromParcel(cz.alrenex.a4e.domain.model.CustomField target, android.os.Parcel parcel) {
target.id = parcel.readString();
target.order = parcel.readInt();
target.foreignID = parcel.readString();
target.name = parcel.readString();
target.value = parcel.readString();
}
}
