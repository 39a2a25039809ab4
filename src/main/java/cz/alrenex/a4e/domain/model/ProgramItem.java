/*
 * Represents one scheduled program entry: a session on a stage with a start time, length, likes
 * and favourite, parent and trending flags. Items are made either by ProgramItemBuilder, which
 * fills defaults, or by CREATOR, which starts from the empty constructor and lets
 * ProgramItemParcelablePlease fill the package-private fields straight from a Parcel. Three
 * orderings are offered: compareTo by start time, compareToByName by accent-free title and
 * compareToByLikes by likes descending. Each ordering falls back to further fields to break ties.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.text.Normalizer;
import java.util.Date;

public class ProgramItem implements Parcelable, Comparable<ProgramItem> {

	public static final String TAG = ProgramItem.class.getName();
	/**
	 * Rebuilds an item from a Parcel. The empty constructor leaves every field at its default, and
	 * the helper then overwrites all of them in the order writeToParcel wrote them.
	 */
	public static final Creator<ProgramItem> CREATOR = new Creator<ProgramItem>() {

		@Override
		public final ProgramItem createFromParcel(Parcel in) {
			ProgramItem programItem = new ProgramItem();
			ProgramItemParcelablePlease.readFromParcel(programItem, in);
			return programItem;
		}

		@Override
		public final ProgramItem[] newArray(int size) {
			return new ProgramItem[size];
		}
	};
	/**
	 * These fields are package-private so ProgramItemParcelablePlease, in the same package, can
	 * read and write them directly. A new field has to be added to both of that helper's methods,
	 * at the same position in each.
	 */
	String sessionId;
	String performerId;
	String title;
	Date dateFrom;
	String stageColor;
	String stageName;
	String image;
	int length;
	boolean isFavoured;
	boolean isParent;
	boolean isTrending;
	int likes;

	ProgramItem(String sessionId, String performerId, String title, Date date, String stageColor, String stageName, String image, int length, boolean isFavoured, boolean isParent, boolean isTrending, int likes) {
		this.sessionId = sessionId;
		this.performerId = performerId;
		this.title = title;
		dateFrom = date;
		this.stageColor = stageColor;
		this.stageName = stageName;
		this.image = image;
		this.length = length;
		this.isFavoured = isFavoured;
		this.isParent = isParent;
		this.isTrending = isTrending;
		this.likes = likes;
	}

	public ProgramItem() {
	}

	public String getTitle() {
		return title;
	}

	public Date getDateFrom() {
		return dateFrom;
	}

	public int getLikes() {
		return likes;
	}

	public void setLikes(int likes) {
		this.likes = likes;
	}

	public String getStageColor() {
		return stageColor;
	}

	public String getStageName() {
		return stageName;
	}

	public int getLength() {
		return length;
	}

	public boolean isFavoured() {
		return isFavoured;
	}

	public boolean isParent() {
		return isParent;
	}

	public void setFavoured(boolean favoured) {
		isFavoured = favoured;
	}

	public String getImage() {
		return image;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getPerformerId() {
		return performerId;
	}

	public void setPerformerId(String performerId) {
		this.performerId = performerId;
	}

	public boolean isTrending() {
		return isTrending;
	}

	public void setTrending(boolean trending) {
		isTrending = trending;
	}

	public int describeContents() {
		return 0;
	}

	@Override
	public int compareTo(@NonNull ProgramItem another) {
		// Orders by start time first, then shorter length first, then title, using stage name when
		// either title is null. For two items starting at 20:00 with lengths 30 and 45,
		// Double.compare(30, 45) returns -1, so the 30 one sorts first. dateFrom must be non-null
		// on both items.
		if (dateFrom.equals(another.getDateFrom())) {
			//lastly shorter playing first
			if (length == another.getLength()) {

				if (title == null || another.getTitle() == null) {
					return stageName.compareTo(another.getStageName());
				}

				return title.compareTo(another.getTitle());
			}
			return Double.compare(length, another.getLength());
		}

		return dateFrom.compareTo(another.getDateFrom());
	}

	public int compareToByName(@NonNull ProgramItem another) {
		// An exact title match breaks ties by start time, then by session id. Otherwise titles are
		// compared without accents and ignoring case, so "café" and "Cafe" return 0 without
		// reaching those tie-breaks.
		if (title.equals(another.getTitle())) {
			if (dateFrom.equals(another.getDateFrom())) {
				return sessionId.compareTo(another.getSessionId());
			}
			return dateFrom.compareTo(another.getDateFrom());
		}
		return ProgramItem.removeAccents(title).compareToIgnoreCase(ProgramItem.removeAccents(another.getTitle()));
	}

	public int compareToByLikes(@NonNull ProgramItem another) {
		// Sorts by likes in descending order. With 10 likes here and 3 on another,
		// another.getLikes() < likes gives -1, so this item comes first. Equal likes fall back to
		// the earlier start time, then to session id.
		if (likes == another.getLikes()) {
			if (dateFrom.equals(another.getDateFrom())) {
				return sessionId.compareTo(another.getSessionId());
			}
			return dateFrom.compareTo(another.getDateFrom());
		}
		if (another.getLikes() > likes) {
			return 1;
		}
		if (another.getLikes() < likes) {
			return -1;
		}
		return 0;

	}

	/**
	 * NFD splits an accented letter into its base letter and combining marks, for example "é" into
	 * "e" plus an acute accent. The regex then drops the marks, leaving "e". A null input is
	 * returned as null.
	 */
	public static String removeAccents(String str) {
		if (str == null) {
			return null;
		}
		return Normalizer.normalize(str, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		ProgramItemParcelablePlease.writeToParcel(this, parcel, i);
	}

	/**
	 * Every default is non-null: empty strings, the epoch as start time and "000000" as stage
	 * color. A built item therefore has no null fields for the comparators to dereference unless a
	 * setter is handed null. isParent defaults to true.
	 */
	public static class ProgramItemBuilder {
		private String sessionId = "";
		private String performerId = "";
		private String title = "";
		private Date dateFrom = new Date(0);
		private String stageColor = "000000";
		private String stageName = "";
		private String image = "";
		private int length = 0;
		private int likes = 0;
		private boolean isFavoured = false;
		private boolean isParent = true;
		private boolean isTrending = false;

		public ProgramItemBuilder setSessionId(String sessionId) {
			this.sessionId = sessionId;
			return this;
		}

		public String getSessionId() {
			return sessionId;
		}

		public ProgramItemBuilder setPerformerId(String performerId) {
			this.performerId = performerId;
			return this;
		}

		public ProgramItemBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		public ProgramItemBuilder setDateFrom(Date date) {
			this.dateFrom = date;
			return this;
		}

		public ProgramItemBuilder setStageColor(String stageColor) {
			this.stageColor = stageColor;
			return this;
		}

		public ProgramItemBuilder setStageName(String stageName) {
			this.stageName = stageName;
			return this;
		}

		public ProgramItemBuilder setImage(String image) {
			this.image = image;
			return this;
		}

		public ProgramItemBuilder setLength(int length) {
			this.length = length;
			return this;
		}

		public ProgramItemBuilder setLikes(int likes) {
			this.likes = likes;
			return this;
		}

		public ProgramItemBuilder setIsFavoured(boolean isFavoured) {
			this.isFavoured = isFavoured;
			return this;
		}

		public ProgramItemBuilder setIsParent(boolean isParent) {
			this.isParent = isParent;
			return this;
		}

		public ProgramItemBuilder setIsTrending(boolean isTrending) {
			this.isTrending = isTrending;
			return this;
		}

		public ProgramItem createProgramItem() {
			return new ProgramItem(sessionId, performerId, title, dateFrom, stageColor, stageName, image, length, isFavoured, isParent, isTrending, likes);
		}
	}
}
