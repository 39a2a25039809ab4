/*
 * An info page that shares the InfoListItem type with sections. getTitle, getText and isSection
 * override that type, and isSection() returns false, so code holding an InfoListItem can tell a
 * page from a section. Only sectionId can be set; the other fields are filled by same-package code
 * such as InfoParcelablePlease.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One info page inside a Section. text holds HTML. sectionId is set before storing, and the
 * columns "order_collumn"/"text_collumn" keep their spelling (InfoMapper).
 */
public class Info extends InfoListItem implements Parcelable {
    public static final String TAG = Info.class.getName();

    String id;
    String title;
    String text;
    int order;
    String sectionId;

    public Info() {
    }

    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    public int getOrder() {
        return order;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        InfoParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<Info> CREATOR = new Creator<Info>() {
        @Override
        public Info createFromParcel(Parcel source) {
            // Fields are read back in the order InfoParcelablePlease wrote them. Adding or
            // removing a field means its write and read methods must change together.
            Info target = new Info();
            InfoParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public Info[] newArray(int size) {
            return new Info[size];
        }
    };
}
