/*
 * Builds SQL queries over the tags table with the SQLBrite DAO builder; the id-filtered queries
 * leave one "?" for the caller to bind.
 */
package cz.alrenex.a4e.db.dao.queryFactory;

import android.support.annotation.NonNull;

import com.hannesdorfmann.sqlbrite.dao.sql.select.SELECT;
import com.hannesdorfmann.sqlbrite.dao.sql.SqlFinishedStatement;

/**
 * This class is responsible for creating sql queries concerning Tags.
 */
public class TagQueryFactory {

    public static final String TAG = TagQueryFactory.class.getName();

    @NonNull
    public SqlFinishedStatement obtainTags() {
        return new SELECT("*")
                .FROM("tags");
    }

    @NonNull
    public SqlFinishedStatement obtainTagForId() {
        // The "?" takes the tag id.
        return new SELECT("*")
                .FROM("tags")
                .WHERE("_id = ?");
    }

    @NonNull
    public SqlFinishedStatement obtainTagsForPerformerId() {
        // The WHERE on performers._id drops rows whose left joins found no match, so only tags
        // linked to that performer remain. "*" returns columns of all three tables, so both tags
        // and performers supply an _id column.
        return new SELECT("*")
                .FROM("tags")
                .LEFT_OUTER_JOIN("performer_tag")
                .ON("tags._id=performer_tag.tag_id")
                .LEFT_OUTER_JOIN("performers")
                .ON("performers._id=performer_tag.performer_id")
                .WHERE("performers._id = ?");
    }
}
