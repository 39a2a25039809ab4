/*
 * Fills the four injectable fields of a BackupManager from Dagger providers. The constructor or
 * create stores one provider for each dependency, and injectMembers later takes a value from each
 * provider and writes it straight into the matching field. The static inject methods do the same
 * for a single field, so callers can set the dependencies one at a time.
 */
package cz.alrenex.a4e.utils;

import dagger.MembersInjector;

import cz.alrenex.a4e.db.dao.MapObjectDao;
import cz.alrenex.a4e.db.dao.NewsDao;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;

import javax.inject.Provider;

public final class BackupManager_MembersInjector implements MembersInjector<BackupManager> {
    /**
     * Providers are kept rather than values, so each injection asks the provider again; whether
     * that gives a shared or a new instance depends on its binding.
     */
    private final Provider<IApiInteractor> apiInteractorProvider;
    private final Provider<IDatabaseInteractor> databaseInteractorProvider;
    private final Provider<MapObjectDao> mapObjectDaoProvider;
    private final Provider<NewsDao> newsDaoProvider;

    /**
     * Argument order matters: provider through provider4 map to the api interactor, the database
     * interactor, the map object DAO and the news DAO, in the order create passes them.
     */
    public BackupManager_MembersInjector(Provider<IApiInteractor> provider, Provider<IDatabaseInteractor> provider2, Provider<MapObjectDao> provider3, Provider<NewsDao> provider4) {
        this.apiInteractorProvider = provider;
        this.databaseInteractorProvider = provider2;
        this.mapObjectDaoProvider = provider3;
        this.newsDaoProvider = provider4;
    }

    public static MembersInjector<BackupManager> create(Provider<IApiInteractor> provider, Provider<IDatabaseInteractor> provider2, Provider<MapObjectDao> provider3, Provider<NewsDao> provider4) {
        return new BackupManager_MembersInjector(provider, provider2, provider3, provider4);
    }

    @Override
    public final void injectMembers(BackupManager backupManager) {
        // A null target gets none of the four writes and ends in a NullPointerException with a
        // fixed message.
        if (backupManager != null) {
            backupManager.apiInteractor = this.apiInteractorProvider.get();
            backupManager.databaseInteractor = this.databaseInteractorProvider.get();
            backupManager.mapObjectDao = this.mapObjectDaoProvider.get();
            backupManager.newsDao = this.newsDaoProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    public static void injectApiInteractor(BackupManager backupManager, Provider<IApiInteractor> provider) {
        backupManager.apiInteractor = provider.get();
    }

    public static void injectDatabaseInteractor(BackupManager backupManager, Provider<IDatabaseInteractor> provider) {
        backupManager.databaseInteractor = provider.get();
    }

    public static void injectMapObjectDao(BackupManager backupManager, Provider<MapObjectDao> provider) {
        backupManager.mapObjectDao = provider.get();
    }

    public static void injectNewsDao(BackupManager backupManager, Provider<NewsDao> provider) {
        backupManager.newsDao = provider.get();
    }
}
