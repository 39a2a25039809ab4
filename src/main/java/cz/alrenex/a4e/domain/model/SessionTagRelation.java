/*
 * Row holder for session_tag, linking one session id to one tag id; same-package code such as its
 * mapper sets the fields.
 */
package cz.alrenex.a4e.domain.model;

public class SessionTagRelation {
  public static final String TAG = SessionTagRelation.class.getName();

  public static final String TABLE_NAME = "session_tag";
  public static final String COL_SESSION_ID = "session_id";
  public static final String COL_TAG_ID = "tag_id";

  String sessionId;
  String tagId;
}
