/*
 * Pairs the list of items in one response with its pagination values. Only getters are given, so
 * nothing here sets the fields.
 */
package cz.alrenex.a4e.domain.model.social.inst;

import java.util.List;

/**
 * Instagram response entity
 */
public class InstagramResponse {

    public static final String TAG = "cz.alrenex.a4e.domain.model.social.inst.InstagramResponse";

    List<InstagramItem> data;

    InstagramPagination pagination;

    public InstagramPagination getPagination() {
        return pagination;
    }

    public List<InstagramItem> getData() {
        return data;
    }
}
