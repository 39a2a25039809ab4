/*
 * Turns one joined cursor row into a User, attaching the user's favoured record when its user id
 * is non-empty.
 */
package cz.alrenex.a4e.domain.model.mapper;

import android.database.Cursor;
import android.text.TextUtils;

import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.domain.model.UserFavoured;
import cz.alrenex.a4e.domain.model.UserFavouredMapper;
import cz.alrenex.a4e.domain.model.UserMapper;

import rx.functions.Func1;

public class UserFavMapper {

    public static final String TAG = UserFavMapper.class.getName();

    public static final Func1<Cursor, User> MAPPER = cursor -> {
        User user = UserMapper.MAPPER.call(cursor);
        UserFavoured userFavoured = UserFavouredMapper.MAPPER.call(cursor);
        // TextUtils.isEmpty covers both null and "", so a row with no favoured match leaves the
        // user unchanged.
        if (!TextUtils.isEmpty(userFavoured.getUserId())) {
            user.setUserFavoured(userFavoured);
        }
       return user;
    };
}
