/*
 * Holds the paging values of one response as plain strings; unlike the item classes, it is not
 * Parcelable.
 */
package cz.alrenex.a4e.domain.model.social.inst;

/**
 * Pagination info of an Instagram response
 */

public class InstagramPagination {

    public static final String TAG = "cz.alrenex.a4e.domain.model.social.inst.InstagramPagination";

    String nextMaxTagId;

    String minTagId;

    String nextUrl;

    /**
     * Returns the field nextMaxTagId.
     */
    public String getMaxTagId() {
        return nextMaxTagId;
    }

    public String getMinTagId() {
        return minTagId;
    }

    public String getNextUrl() {
        return nextUrl;
    }

}
