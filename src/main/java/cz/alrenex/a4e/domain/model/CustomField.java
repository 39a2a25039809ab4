/*
 * Holds one name/value pair with an id and an order. Only foreignID can be set from outside; the
 * other fields are package-private and are filled by same-package code such as
 * CustomFieldParcelablePlease. As a Parcelable it can travel inside an Intent or Bundle.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A name/value pair shown on a session, performer or track detail. foreignID holds the id of the
 * owning item; it is set before storing, not read from JSON.
 */
public class CustomField implements Parcelable {
    public static final String TAG = CustomField.class.getName();

    String id;
    int order;
    String foreignID;
    String name;
    String value;

    /**
     * There is no equals or hashCode override, so two CustomField objects with identical fields
     * are still unequal unless they are the same instance.
     */
    public CustomField() {
    }

    public String getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getForeignID() {
        return foreignID;
    }

    public void setForeignID(String foreignID) {
        this.foreignID = foreignID;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        CustomFieldParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<CustomField> CREATOR = new Creator<CustomField>() {
        @Override
        public CustomField createFromParcel(Parcel source) {
            // Builds an empty instance and lets CustomFieldParcelablePlease restore the fields
            // that writeToParcel wrote.
            CustomField target = new CustomField();
            CustomFieldParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public CustomField[] newArray(int size) {
            return new CustomField[size];
        }
    };
}
