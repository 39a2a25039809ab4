/*
 * Firebase instance-ID service that reacts to a token refresh. It re-registers for push with the
 * favourite session ids and schedules one reminder alarm for each favourite session.
 * sendRegistrationToServer runs the Rx chain synchronously: it loads the favourite ids, registers
 * them, then loads each session by id and sets its alarm. setAlarm builds a broadcast
 * PendingIntent to AlarmNotifReceiver carrying the session's name, start time and id. The alarm
 * fires the configured notification limit before the session starts.
 */
package cz.alrenex.a4e.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.IPushInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import rx.observables.BlockingObservable;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    public static final String TAG = MyFirebaseInstanceIDService.class.getName();

    @Inject IPushInteractor pushInteractor;
    @Inject IApiInteractor apiInteractor;
    @Inject ISharedPreferencesInteractor spInteractor;
    @Inject IDatabaseInteractor databaseInteractor;

    /**
     * Injection in the constructor fills the fields before onTokenRefresh can run, so App's
     * component must exist when the service is created.
     */
    public MyFirebaseInstanceIDService() {
        super();
        App.getAppComponent().inject(this);
    }
    /**
     * Called when the InstanceID token is updated, including when it is initially generated.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        FirebaseInstanceId.getInstance().getToken();

        sendRegistrationToServer();
    }

    public void sendRegistrationToServer() {
        // register for push at server, then schedule alarms for every favoured session
        BlockingObservable blockingObservable = BlockingObservable.from(databaseInteractor.obtainFavouriteSessionIds()
                .doOnNext(sessionIds -> {
                    // Registration runs once for each emitted id list, before that list is split
                    // into single session ids.
                    apiInteractor.registerForPush(App.getAppContext(), null, sessionIds);
                })
                .flatMapIterable(sessionIds -> sessionIds)
                .flatMap(s -> databaseInteractor.obtainSessionById(s))
                .doOnNext(session -> {
                    setAlarm(session);
                })
                .toList());

        // block until the chain completes, rethrowing any error
        // The result value is not used; the call only waits and reports failure.
        blockingObservable.first();
    }

    public void setAlarm(Session session) {
        // Sessions that are not favoured are skipped and get no alarm.
        if (session.isFavoured()) {
            AlarmManager alarmMgr = (AlarmManager) App.getAppContext().
                    getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = generatePendingIntent(session.getId(), session.getTitle(), session.getTimeFrom().getTime(),
                    App.getAppContext());
            // Example: a start of 36000000 with a notification limit of 900000 gives an alarm at
            // 35100000. The limit is subtracted in the same units as getTime().
            long notifTime = session.getTimeFrom().getTime() - spInteractor.getNotificationLimit();
            // No alarm is set if its time has already passed, so a session starting within the
            // limit gets no reminder.
            if (notifTime > System.currentTimeMillis())
                alarmMgr.set(AlarmManager.RTC_WAKEUP, notifTime, pendingIntent);
        }
    }

    private PendingIntent generatePendingIntent(String sessionId, String sessionName, Long sessionStartTime, Context ctx) {
        Intent in = new Intent(ctx, AlarmNotifReceiver.class);
        in.putExtra(AlarmNotifReceiver.NAME, sessionName);
        in.putExtra(AlarmNotifReceiver.TIME, sessionStartTime);
        in.putExtra(AlarmNotifReceiver.SESSION_ID, sessionId);
        // The request code comes from the session id's hash. Together with FLAG_UPDATE_CURRENT,
        // rescheduling the same session reuses one PendingIntent, so set replaces the earlier
        // alarm instead of adding another. Different ids whose hashes are equal would share a
        // PendingIntent and overwrite each other's alarm.
        return PendingIntent.getBroadcast(ctx, sessionId.hashCode(), in, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
