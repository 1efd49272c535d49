/*
 * Android implementation of Bootstrapper: its constructor registers the UI dispatch queue and
 * shared preferences in AndroidScope and hooks the application state to the process lifecycle, and
 * Bootstrap.init then reads the platform config, service provider, banner and environment name
 * from it.
 */
package com.pelranex.bootstrap;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.dralanor.scratch.core.applicationstate.ApplicationStateAndroid;
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue;
import com.pelranex.AndroidScope;

import javax.annotation.Nonnull;

/**
 * Android Bootstrapper: the banner is fixed to "PELRANEX" and the environment to "production".
 */
public class AndroidBootstrapper implements Bootstrapper {

  /**
   * One instance for the bootstrapper's whole life, observed by the process lifecycle and handed
   * to every ServiceProviderImpl this class creates.
   */
  private final ApplicationStateAndroid applicationState = new ApplicationStateAndroid();

  private Context context;

  public AndroidBootstrapper(Context context) {
    this.context = context;

    AndroidScope scope = AndroidScope.get();

    scope.addSingleton(UiThreadDispatchQueue.class, (UiThreadDispatchQueue) UiThreadDispatchQueue.getSharedInstance());
    scope.addSingleton(SharedPreferences.class, context.getSharedPreferences("pelranex_prefs", Context.MODE_PRIVATE));

    ProcessLifecycleOwner.get().getLifecycle().addObserver(applicationState);
  }

  @Override
  @Nonnull
  public PlatformConfig platformConfig() {
    return new AndroidPlatformConfig();
  }

  @Override
  @Nonnull
  public ServiceProvider serviceProvider() {
    // Each call builds a new provider; Bootstrap.init calls it once.
    return new ServiceProviderImpl(context, applicationState);
  }

  @Override
  @Nonnull
  public String banner() {
    return "PELRANEX";
  }

  @Nonnull
  @Override
  public String environmentName() {
    return "production";
  }
}
