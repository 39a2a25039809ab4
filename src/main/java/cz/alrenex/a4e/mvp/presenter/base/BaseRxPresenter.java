package cz.alrenex.a4e.mvp.presenter.base;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;

import c.b.b_2;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.mvp.view.base.IBaseView;
import cz.alrenex.a4e.mvp.view.base.IProgressView;
import cz.alrenex.a4e.mvp.view.base.IShowProgressView;

import java.io.IOException;
import java.util.Set;

import javax.inject.Inject;

import rx.b.d_2;
import rx.c.a.ao;
import rx.c.a.k;
import rx.e_2;
import rx.h.a_2;
import rx.l;

/**
 * Base presenter class using RxJava for subscription management.
 */
public class BaseRxPresenter<T extends IBaseView> extends b_2<T> {

    public final static String TAG = BaseRxPresenter.class.getName();

    @Inject
    protected Application context;

    private a_2<Boolean> showProgressSubject;
    private final rx.i.b_2 progressSubscriptions = new rx.i.b_2();

    /**
     * Dismissing the progress dialog cancels every pending progress subscription, not just the one
     * that opened it.
     */
    private DialogInterface.OnDismissListener onDismissListener = di -> unsubscribeAllProgress();


    public e_2<T> viewIfExists() {
        // Only non-null views pass, so callers never receive a detached view.
        return view().e(tiBaseView -> tiBaseView != null).i();
    }


    public String handleError(Throwable throwable) {
        // Only IOException maps to a message; any other throwable yields null, so callers must
        // handle a null result.
        if (throwable instanceof IOException) {
            return App.getAppContext().getResources().getString(R.string.error_no_connection);
        }
        return null;
    }

    protected void showSnack(String message) {
        // With no view attached the message is dropped, not queued.
        if (getView() != null) {
            getView().showSnack(message);
        }
    }

    public void onFragmentAttached(Bundle savedInstanceState) {
    }


        /*
     * BACKGROUND PROGRESS OBSERVING
     */

    protected void initProgress(boolean initialValue) {
        // Either init method must run before showProgress has any effect, because showProgress
        // ignores a null subject.
        showProgressSubject = a_2.d(initialValue);
        subscribeProgress();
    }

    protected void initProgress() {
        showProgressSubject = a_2.k();
        subscribeProgress();
    }


    private void subscribeProgress() {
        showProgressSubject
                .b(rx.g.a_2.a())
                .a(rx.a.b.a_2.a())
                .a(deliverLatestCache())
                .a(split(
                        (tiBaseView, showProgress) -> {
                            // The cast is checked only when progress is delivered, so a view
                            // without IProgressView fails then, as IllegalArgumentException, not
                            // at attach time.
                            try {
                                ((IProgressView) tiBaseView).showProgress(showProgress);
                            } catch (ClassCastException e) {
                                throw new IllegalArgumentException("View should implement IProgressView interface");
                            }
                        },
                        (tiBaseView, throwable) -> onProgressShowError(throwable)
                ), throwable -> onProgressShowError(throwable));
    }

    /**
     * Final, so subclasses cannot override it; errors on the progress stream are swallowed.
     */
    final void onProgressShowError(Throwable throwable) {
        //Do nothing
    }


    /**
     * The dialog opens at once if a view is attached. Both error and completion hide it and cancel
     * all progress subscriptions, including those from other calls.
     */
    public <T> void addProgress(e_2<T> observable, final rx.b.b_2<? super T> onNextAction, final rx.b.b_2<Throwable> onErrorAction) {

        viewIfExists().b(view -> {
            if (view instanceof IShowProgressView) {
                ((IShowProgressView) view).showProgressDialog(true, true, onDismissListener);
            }
        });

        e_2<T> showDialogObservable = observable
                .a(rx.a.b.a_2.a());

        // Hides the progress dialog when the observable fails
        rx.c.e.a_2<T> hideOnErrorObserver = new rx.c.e.a_2<>(
                        d_2.a(),
                        throwable -> {
                            unsubscribeAllProgress();
                            viewIfExists().b(view -> {
                                if (view instanceof IShowProgressView) {
                                    ((IShowProgressView) view).showProgressDialog(false);
                                }
                            });
                        },
                        d_2.a());


        e_2<T> hideProgressObservable = e_2.b(new k<>(showDialogObservable, hideOnErrorObserver));


        // Hides the progress dialog when the observable completes
        final rx.c.e.a_2<T> hideOnCompleteObserver = new rx.c.e.a_2<>(
                        d_2.a(),
                        d_2.a(),
                        () -> {
                            unsubscribeAllProgress();
                            viewIfExists().b(view -> {
                                if (view instanceof IShowProgressView) {
                                    ((IShowProgressView) view).showProgressDialog(false);
                                }
                            });
                        });

        final rx.e_2<T> showAndHideDialogObservable = e_2.b(new k<>(hideProgressObservable, hideOnCompleteObserver));

        // Registering the subscription lets unsubscribeAllProgress, and so a dialog dismissal,
        // cancel this work.
        addProgress(showAndHideDialogObservable.a(onNextAction, onErrorAction));
    }


    @NonNull
    public <T> e_2.c_2<T, T> bindToView() {
        return observable -> {
            rx.e_2<?> viewCompleteNotifier = view()
                    .e(view -> view == null);
            return observable.a(new ao<T, Object>(viewCompleteNotifier));
        };
    }

    public void addProgress(l subscription) {
        progressSubscriptions.a(subscription);
    }

    /**
     * Unsubscribes all current progress subscriptions while keeping the container usable for new ones.
     */
    public void unsubscribeAllProgress() {
        // The unlocked read skips locking once the container is unsubscribed. The state is re-read
        // under the lock because another thread may have changed it.
        if (!progressSubscriptions.b) {
            Set<l> subscriptions;
            synchronized (progressSubscriptions) {
                if (progressSubscriptions.b || progressSubscriptions.a == null) {
                    return;
                }
                subscriptions = progressSubscriptions.a;
                // The set is detached under the lock but unsubscribed outside it, so the lock is
                // not held while unsubscribe callbacks run.
                progressSubscriptions.a = null;
            }
            rx.i.b_2.a(subscriptions);
        }
    }

    /**
     * Request progress bar display and push the status to queue if progress view is not attached yet.
     *
     * @param progress If true then progress is displayed, false value hides it.
     */
    protected void showProgress(boolean progress) {
        // Calls made before initProgress are silently ignored.
        if (showProgressSubject != null) {
            showProgressSubject.a(progress);
        }
    }


}
