/*
 * Dagger provider for the workspace database. get pulls a Context from the injected provider and
 * calls provideDatabase, which delegates to DatabaseModule.INSTANCE and rejects a null result.
 */
package com.ml.custom.icon.db;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Provider<IconWorkSpaceDatabase> {
  public final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public IconWorkSpaceDatabase get() {
    return provideDatabase(appContextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(appContextProvider);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message if the module returns
   * null, so get never yields null.
   */
  public static IconWorkSpaceDatabase provideDatabase(Context appContext) {
    return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideDatabase(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
