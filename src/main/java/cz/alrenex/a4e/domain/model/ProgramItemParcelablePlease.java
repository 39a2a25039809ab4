/*
 * Copies every ProgramItem field to and from a Parcel in one fixed sequence. A Parcel carries no
 * field names, so readFromParcel must consume values in exactly the order writeToParcel produced
 * them.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;

import java.util.Date;

public class ProgramItemParcelablePlease {

	public static void writeToParcel(ProgramItem object, Parcel dest, int flags) {
		dest.writeString(object.sessionId);
		dest.writeString(object.performerId);
		dest.writeString(object.title);
		// A presence byte comes before the date, since a null Date has no long value to write.
		// readFromParcel checks this byte to either restore null or rebuild the Date from its
		// millisecond value.
		dest.writeByte((byte) (object.dateFrom != null ? 1 : 0));
		if (object.dateFrom != null) {
			dest.writeLong(object.dateFrom.getTime());
		}
		dest.writeString(object.stageColor);
		dest.writeString(object.stageName);
		dest.writeString(object.image);
		dest.writeInt(object.length);
		dest.writeInt(object.likes);
		dest.writeByte((byte) (object.isFavoured ? 1 : 0));
		dest.writeByte((byte) (object.isParent ? 1 : 0));
		dest.writeByte((byte) (object.isTrending ? 1 : 0));
	}

	public static void readFromParcel(ProgramItem object, Parcel source) {
		object.sessionId = source.readString();
		object.performerId = source.readString();
		object.title = source.readString();
		boolean isDateFromNotNull = source.readByte() == 1;
		if (isDateFromNotNull) {
			object.dateFrom = new Date(source.readLong());
		}
		else {
			object.dateFrom = null;
		}
		object.stageColor = source.readString();
		object.stageName = source.readString();
		object.image = source.readString();
		object.length = source.readInt();
		object.likes = source.readInt();
		object.isFavoured = source.readByte() == 1;
		object.isParent = source.readByte() == 1;
		object.isTrending = source.readByte() == 1;
	}
}
