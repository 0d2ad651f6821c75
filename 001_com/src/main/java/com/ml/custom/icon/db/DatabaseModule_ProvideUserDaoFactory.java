/*
 * Dagger provider for UserDao. get takes the database from the injected provider and asks
 * DatabaseModule.INSTANCE for the DAO.
 */
package com.ml.custom.icon.db;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserDaoFactory implements Provider<UserDao> {
  public final Provider<IconWorkSpaceDatabase> databaseProvider;

  public DatabaseModule_ProvideUserDaoFactory(Provider<IconWorkSpaceDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserDao get() {
    // Nothing is cached here. Each call asks databaseProvider again, so whether callers share one
    // database depends on that provider.
    return provideUserDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideUserDaoFactory create(
      Provider<IconWorkSpaceDatabase> databaseProvider) {
    return new DatabaseModule_ProvideUserDaoFactory(databaseProvider);
  }

  /**
   * Throws NullPointerException with the message if the module returns null.
   */
  public static UserDao provideUserDao(IconWorkSpaceDatabase database) {
    return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideUserDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
