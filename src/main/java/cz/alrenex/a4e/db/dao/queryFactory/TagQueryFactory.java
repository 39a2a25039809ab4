package cz.alrenex.a4e.db.dao.queryFactory;

import android.support.annotation.NonNull;

import com.b.a.a.a.b.h;
import com.b.a.a.a.f;

/**
 * This class is responsible for creating sql queries concerning Tags.
 */
public class TagQueryFactory {

    public static final String TAG = TagQueryFactory.class.getName();

    @NonNull
    public f obtainTags() {
        return new h("*")
                .a("tags");
    }

    @NonNull
    public f obtainTagForId() {
        return new h("*")
                .a("tags")
                .a("_id = ?");
    }

    @NonNull
    public f obtainTagsForPerformerId() {
        return new h("*")
                .a("tags")
                .c("performer_tag")
                .a("tags._id=performer_tag.tag_id")
                .d("performers")
                .a("performers._id=performer_tag.performer_id")
                .a("performers._id = ?");
    }
}
