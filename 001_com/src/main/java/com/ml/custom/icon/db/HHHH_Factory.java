/*
 * Dagger provider that builds a new HHHH on each get call. It passes the Context taken from
 * contextProvider at that moment. newInstance allows construction without a provider.
 */
package com.ml.custom.icon.db;

import android.content.Context;

import javax.inject.Provider;

public final class HHHH_Factory implements Provider<HHHH> {
  public final Provider<Context> contextProvider;

  public HHHH_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HHHH get() {
    return newInstance(contextProvider.get());
  }

  public static HHHH_Factory create(Provider<Context> contextProvider) {
    return new HHHH_Factory(contextProvider);
  }

  public static HHHH newInstance(Context context) {
    return new HHHH(context);
  }
}
