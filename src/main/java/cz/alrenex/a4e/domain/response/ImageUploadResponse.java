/*
 * Read-only view of the image upload reply, filled by deserialization into package-private fields.
 * Only getters are exposed, so callers cannot change a parsed record, and the size is kept as
 * text.
 */
package cz.alrenex.a4e.domain.response;

import java.util.Date;

public class ImageUploadResponse {

    int id;
    int clientId;
    String key;
    String size;
    String mimeType;
    Date createdAt;
    Date updatedAt;


    public int getId() {
        return id;
    }

    public int getClientId() {
        return clientId;
    }

    public String getKey() {
        return key;
    }

    public String getSize() {
        return size;
    }

    public String getMimeType() {
        return mimeType;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }
}
