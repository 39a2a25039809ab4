/*
 * Row holder for session_performer, pairing one session id with one performer id; same-package
 * code such as its mapper fills the fields.
 */
package cz.alrenex.a4e.domain.model;

public class SessionPerformerRelation {

  public static final String TAG = SessionPerformerRelation.class.getName();

  public static final String TABLE_NAME = "session_performer";
  public static final String COL_SESSION_ID = "session_id";
  public static final String COL_PERFORMER_ID = "performer_id";

  String sessionId;
  String performerId;
}
