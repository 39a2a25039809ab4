/*
 * Converts between User and database rows with ten text columns. MAPPER copies every column of the
 * current cursor row into the matching User field, and the builder from contentValues() collects
 * any subset of those columns for an insert or update. The builder writes the same column names
 * MAPPER reads, including _id for id and contact_mail for contactMail, so a row written with every
 * setter maps back field for field. Neither part keeps state between calls.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

@SuppressWarnings({"unused", "RedundantIfStatement"})
public final class UserMapper {

    private UserMapper() {
        // This class isn't instantiable
    }

    public static final Func1<Cursor, User> MAPPER = new Func1<Cursor, User>() {
        @Override
        public final User call(final Cursor cursor) {
            // Every column is looked up with getColumnIndexOrThrow, so the cursor's projection
            // must include all ten. A single missing column raises IllegalArgumentException, and
            // no User is returned. Indices are resolved for each row, so the mapper works with the
            // columns in any order.
            final int imageIndex = cursor.getColumnIndexOrThrow("image");
            final int phoneIndex = cursor.getColumnIndexOrThrow("phone");
            final int surnameIndex = cursor.getColumnIndexOrThrow("surname");
            final int nameIndex = cursor.getColumnIndexOrThrow("name");
            final int descriptionIndex = cursor.getColumnIndexOrThrow("description");
            final int companyIndex = cursor.getColumnIndexOrThrow("company");
            final int idIndex = cursor.getColumnIndexOrThrow("_id");
            final int positionIndex = cursor.getColumnIndexOrThrow("position");
            final int emailIndex = cursor.getColumnIndexOrThrow("email");
            final int contactMailIndex = cursor.getColumnIndexOrThrow("contact_mail");

            final User user = new User();
            if (imageIndex >= 0) {
                user.image = cursor.getString(imageIndex);
            }

            if (phoneIndex >= 0) {
                user.phone = cursor.getString(phoneIndex);
            }

            if (surnameIndex >= 0) {
                user.surname = cursor.getString(surnameIndex);
            }

            if (nameIndex >= 0) {
                user.name = cursor.getString(nameIndex);
            }

            if (descriptionIndex >= 0) {
                user.description = cursor.getString(descriptionIndex);
            }

            if (companyIndex >= 0) {
                user.company = cursor.getString(companyIndex);
            }

            if (idIndex >= 0) {
                user.id = cursor.getString(idIndex);
            }

            if (positionIndex >= 0) {
                user.position = cursor.getString(positionIndex);
            }

            if (emailIndex >= 0) {
                // email and contact_mail are separate columns that fill separate fields; neither
                // falls back to the other.
                user.email = cursor.getString(emailIndex);
            }

            if (contactMailIndex >= 0) {
                user.contactMail = cursor.getString(contactMailIndex);
            }

            return user;
        }
    };

    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    // It can be created only through contentValues(). Each setter puts one key and returns this,
    // so calls chain, and any keys left out are simply absent from the result.
    public static class ContentValuesBuilder {
        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Hands out the builder's own ContentValues instead of a copy, so later setter calls on
         * the same builder still change it.
         */
        public ContentValues build() {
            return contentValues;
        }

        /**
         * Setting a key twice, for example image and then imageAsNull, keeps only the last call,
         * because ContentValues holds one value per key.
         */
        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder image(final String image) {
            contentValues.put("image", image);
            return this;
        }

        /**
         * An explicit null makes an update write NULL to the column, while a key that was never
         * set leaves the stored value as it is.
         */
        public ContentValuesBuilder imageAsNull() {
            contentValues.putNull("image");
            return this;
        }

        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder phone(final String phone) {
            contentValues.put("phone", phone);
            return this;
        }

        public ContentValuesBuilder phoneAsNull() {
            contentValues.putNull("phone");
            return this;
        }

        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder surname(final String surname) {
            contentValues.put("surname", surname);
            return this;
        }

        public ContentValuesBuilder surnameAsNull() {
            contentValues.putNull("surname");
            return this;
        }

        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder name(final String name) {
            contentValues.put("name", name);
            return this;
        }

        public ContentValuesBuilder nameAsNull() {
            contentValues.putNull("name");
            return this;
        }

        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder description(final String description) {
            contentValues.put("description", description);
            return this;
        }

        public ContentValuesBuilder descriptionAsNull() {
            contentValues.putNull("description");
            return this;
        }

        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder company(final String company) {
            contentValues.put("company", company);
            return this;
        }

        public ContentValuesBuilder companyAsNull() {
            contentValues.putNull("company");
            return this;
        }

        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder id(final String id) {
            // The key is _id, not id, which matches the column MAPPER reads into User.id.
            contentValues.put("_id", id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            contentValues.putNull("_id");
            return this;
        }

        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder position(final String position) {
            contentValues.put("position", position);
            return this;
        }

        public ContentValuesBuilder positionAsNull() {
            contentValues.putNull("position");
            return this;
        }

        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder email(final String email) {
            contentValues.put("email", email);
            return this;
        }

        public ContentValuesBuilder emailAsNull() {
            contentValues.putNull("email");
            return this;
        }

        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder contactMail(final String contactMail) {
            contentValues.put("contact_mail", contactMail);
            return this;
        }

        /**
         * Clears only contact_mail; email keeps whatever value was put for it.
         */
        public ContentValuesBuilder contactMailAsNull() {
            contentValues.putNull("contact_mail");
            return this;
        }
    }
}
