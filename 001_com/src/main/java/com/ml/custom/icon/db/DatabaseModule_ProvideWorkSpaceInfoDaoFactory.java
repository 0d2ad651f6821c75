/*
 * Dagger provider for WorkSpaceInfoDao. get takes the database from the injected provider and asks
 * DatabaseModule.INSTANCE for the DAO. The static method lets a caller pass a database directly.
 */
package com.ml.custom.icon.db;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideWorkSpaceInfoDaoFactory implements Provider<WorkSpaceInfoDao> {
  public final Provider<IconWorkSpaceDatabase> databaseProvider;

  public DatabaseModule_ProvideWorkSpaceInfoDaoFactory(
      Provider<IconWorkSpaceDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WorkSpaceInfoDao get() {
    // Nothing is cached here, so each get asks databaseProvider for a database again.
    return provideWorkSpaceInfoDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideWorkSpaceInfoDaoFactory create(
      Provider<IconWorkSpaceDatabase> databaseProvider) {
    return new DatabaseModule_ProvideWorkSpaceInfoDaoFactory(databaseProvider);
  }

  public static WorkSpaceInfoDao provideWorkSpaceInfoDao(IconWorkSpaceDatabase database) {
    // A null result from the module makes checkNotNull throw NullPointerException, so get never
    // returns null.
    return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideWorkSpaceInfoDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
