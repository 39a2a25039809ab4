/*
 * Base presenter that adds progress handling on top of Nucleus's RxPresenter. A BehaviorSubject,
 * created by either initProgress overload, feeds show or hide flags to the attached view through
 * deliverLatestCache, so a value pushed by showProgress while no view is attached reaches the next
 * view that attaches. addProgress wraps a caller's Observable so that a progress dialog shows at
 * the start and hides on error or completion. It also stores the subscription in a shared
 * CompositeSubscription, which the dialog's dismiss listener clears. showProgress does nothing
 * until initProgress has run.
 */
package cz.alrenex.a4e.mvp.presenter.base;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;

import nucleus.presenter.RxPresenter;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.mvp.view.base.IBaseView;
import cz.alrenex.a4e.mvp.view.base.IProgressView;
import cz.alrenex.a4e.mvp.view.base.IShowProgressView;

import java.io.IOException;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.Subscription;

/**
 * Base presenter class using RxJava for subscription management.
 */
public class BaseRxPresenter<T extends IBaseView> extends RxPresenter<T> {

    public final static String TAG = BaseRxPresenter.class.getName();

    @Inject
    protected Application context;

    private BehaviorSubject<Boolean> showProgressSubject;
    private final rx.subscriptions.CompositeSubscription progressSubscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * When the dialog is dismissed, every tracked progress subscription is cancelled, which stops
     * the wrapped work.
     */
    private DialogInterface.OnDismissListener onDismissListener = di -> unsubscribeAllProgress();


    public Observable<T> viewIfExists() {
        // Null emissions are skipped and only one view is taken, so subscribers act once on an
        // attached view; if none is attached, they wait until one attaches.
        return view().filter(tiBaseView -> tiBaseView != null).take(1);
    }


    /**
     * IOException and its subclasses map to the no-connection message; any other error returns
     * null, so callers must handle a null message.
     */
    public String handleError(Throwable throwable) {
        if (throwable instanceof IOException) {
            return App.getAppContext().getResources().getString(R.string.error_no_connection);
        }
        return null;
    }

    protected void showSnack(String message) {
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
        // A seeded subject gives the view this value as soon as it attaches; the no-argument
        // overload emits nothing until showProgress is called.
        showProgressSubject = BehaviorSubject.create(initialValue);
        subscribeProgress();
    }

    protected void initProgress() {
        showProgressSubject = BehaviorSubject.create();
        subscribeProgress();
    }


    private void subscribeProgress() {
        // deliverLatestCache pairs the latest flag with the current view and holds it while the
        // view is detached; split then unpacks each pair into the view and the value.
        showProgressSubject
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(deliverLatestCache())
                .subscribe(split(
                        (tiBaseView, showProgress) -> {
                            // The attached view must implement IProgressView; a failed cast is
                            // rethrown as IllegalArgumentException.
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
     * Errors from the progress stream are swallowed, and the method is final, so subclasses cannot
     * change this.
     */
    final void onProgressShowError(Throwable throwable) {
        //Do nothing
    }


    public <T> void addProgress(Observable<T> observable, final rx.functions.Action1<? super T> onNextAction, final rx.functions.Action1<Throwable> onErrorAction) {

        viewIfExists().subscribe(view -> {
            // Only views implementing IShowProgressView get a dialog; for other views the work
            // still runs, just without one.
            if (view instanceof IShowProgressView) {
                ((IShowProgressView) view).showProgressDialog(true, true, onDismissListener);
            }
        });

        Observable<T> showDialogObservable = observable
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());

        // Hides the progress dialog when the observable fails
        Observable<T> hideProgressObservable = showDialogObservable.doOnError(
                        throwable -> {
                            // This clears all tracked progress subscriptions, not only this one,
                            // before hiding the dialog.
                            unsubscribeAllProgress();
                            viewIfExists().subscribe(view -> {
                                if (view instanceof IShowProgressView) {
                                    ((IShowProgressView) view).showProgressDialog(false);
                                }
                            });
                        });




        // Hides the progress dialog when the observable completes
        final Observable<T> showAndHideDialogObservable = hideProgressObservable.doOnCompleted(
                        () -> {
                            unsubscribeAllProgress();
                            viewIfExists().subscribe(view -> {
                                if (view instanceof IShowProgressView) {
                                    ((IShowProgressView) view).showProgressDialog(false);
                                }
                            });
                        });


        // Registering the subscription lets dismissal or unsubscribeAllProgress cancel it; because
        // termination clears the whole container, one task finishing also cancels any other
        // running progress task.
        addProgress(showAndHideDialogObservable.subscribe(onNextAction, onErrorAction));
    }


    @NonNull
    public <T> Observable.Transformer<T, T> bindToView() {
        // The wrapped stream completes as soon as view() emits null, that is, when the view is
        // dropped.
        return observable -> {
            Observable<?> viewCompleteNotifier = view()
                    .filter(view -> view == null);
            return observable.takeUntil(viewCompleteNotifier);
        };
    }

    public void addProgress(Subscription subscription) {
        progressSubscriptions.add(subscription);
    }

    /**
     * Unsubscribes all current progress subscriptions while keeping the container usable for new ones.
     */
    public void unsubscribeAllProgress() {
        progressSubscriptions.clear();
    }

    /**
     * Request progress bar display and push the status to queue if progress view is not attached yet.
     *
     * @param progress If true then progress is displayed, false value hides it.
     */
    protected void showProgress(boolean progress) {
        // Before initProgress runs the subject is null, so the request is dropped without notice.
        if (showProgressSubject != null) {
            showProgressSubject.onNext(progress);
        }
    }


}
