/*
 * Backs the settings screen: reminder timing, username and logout, all kept through the
 * shared-preferences interactor. setNotificationInterval saves the new interval, then loads every
 * stored session on the io scheduler and, for each favoured one, sets or cancels an exact wake-up
 * alarm that broadcasts to AlarmNotifReceiver. logout sets username, user id and token to null.
 * The class extends RxPresenter directly and gets its interactors in onCreate, which must run
 * before any other method is used.
 */
package cz.alrenex.a4e.mvp.presenter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import nucleus.presenter.RxPresenter;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.view.ISettingsView;
import cz.alrenex.a4e.service.AlarmNotifReceiver;

import java.util.Calendar;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsPresenter extends RxPresenter<ISettingsView> {

    public static final String TAG = SettingsPresenter.class.getName();

    @Inject IDatabaseInteractor dataInteractor;
    @Inject ISharedPreferencesInteractor sharedPreferencesInteractor;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        App.getAppComponent().inject(this);
    }

    public void setNotificationInterval(long interval, Context context){

        // One AlarmManager is looked up and shared by every session's scheduling in this call.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // The interval is saved before sessions load, so it is stored even if the session query
        // fails.
        sharedPreferencesInteractor.setNotificationInterval(interval);

        // reschedules a reminder for every stored session with the new interval
        dataInteractor.obtainAllSessions()
                .subscribeOn(Schedulers.io())
                .flatMapIterable((sessions) -> sessions)
                .doOnNext(session -> {
                    setNotification(session, alarmManager, interval, context);
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sessions -> sessions.size(), throwable -> throwable.printStackTrace());

    }

    private void setNotification(Session session, AlarmManager alarmManager, long millis, Context context) {

        // Sessions that are not favoured are skipped, and any alarm they already have is left in
        // place.
        if (session.isFavoured()) {
            PendingIntent pendingIntent = generatePendingIntent(session.getId(),
                                                                session.getTitle(),
                                                                session.getTimeFrom().getTime(),
                                                                context);
            // The reminder fires the interval before the start, e.g. a session at 10:00 with
            // 900000 ms gives an alarm at 9:45.
            long timeInMillis = session.getTimeFrom().getTime() - millis;
            // If that moment has already passed, the session's pending alarm is cancelled instead
            // of being fired at once.
            if (timeInMillis > Calendar.getInstance().getTimeInMillis()) {
                alarmManager.set(AlarmManager.RTC_WAKEUP,
                    timeInMillis,
                    pendingIntent
                );
            } else {
                alarmManager.cancel(pendingIntent);
            }

        }
    }

    public long getMillis(){
        return sharedPreferencesInteractor.getNotificationLimit();
    }
    private PendingIntent generatePendingIntent(String id, String title, Long time, Context context) {
        Intent intent = new Intent(context, AlarmNotifReceiver.class);
        intent.putExtra("name", title);
        intent.putExtra("time", time);
        intent.putExtra("session_id", id);
        // The request code comes from the session id's hash, and FLAG_UPDATE_CURRENT is used, so a
        // later call for the same session reuses the same PendingIntent. set then replaces the
        // earlier alarm, cancel matches it, and the extras are refreshed.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    public String getUsername(){
        return sharedPreferencesInteractor.getUsername();
    }

    public void setUsername(String username){
        sharedPreferencesInteractor.setUsername(username);
    }

    public void logout(){
        // Clears the three stored login values only. Alarms and the notification setting stay as
        // they are.
        sharedPreferencesInteractor.setUsername(null);
        sharedPreferencesInteractor.setUserId(null);
        sharedPreferencesInteractor.setToken(null);
    }

    @Override
    protected void onTakeView(ISettingsView view) {
        super.onTakeView(view);
        // The login button is hidden on every view attach, with no check of the stored login
        // state.
        view.hideLoginButton();
    }
}
