/*
 * Application subclass that does process-wide setup once, in onCreate. Depending on whether
 * tracing is active, it sets or clears Statsig gate overrides. It then registers the service
 * locator and installs an image loader factory. Next it turns on crash report collection, adds a
 * crash logger and wraps the main thread's uncaught exception handler. Last, it calls get on each
 * auto-initializer that the locator supplies. The locator is built through serviceLocatorLazy and
 * reached only through getServiceLocator, and scope pairs a new job with the main dispatcher.
 */
package ai.x.grok;

import app.animation.ServiceLocatorFactory;
import app.autoinit.AutoInitializableSet;

import appcore.CrashHandler;
import appcore.CrashlyticsLogger;
import appcore.ImageLoaderFactory;
import appcore.ServiceLocator;
import appcore.ServiceLocatorImpl;

import callbacks.AppCallbacks;

import contexts.ContextOps;

import core.Lazy;

import crashcore.CrashReporter;

import crashreporting.CrashReporting;

import crashsettings.CollectionSettings;

import dispatchers.CoroutineLauncher;
import dispatchers.MainDispatcher;

import helpers.ComposeHelpers;

import imageloading.ImageLoader;
import imageloading.ImageLoaderChecks;
import imageloading.ImageLoaderSingleton;

import initializers.AutoInitializer;

import locator.ServiceLocatorHolder;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.os.Trace;

import com.statsig.androidsdk.Statsig;

import grok.analytics.BooleanFlagKey;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import logging.LogLevel;
import logging.LogRegistry;
import logging.Logger;

import registry.ServiceRegistry;

import scopes.AppScope;

import tasks.TaskSource;

public class GrokApplication extends Application implements ServiceLocatorHolder, AppCallbacks {
  public static final int STABLE;

  static {
    STABLE = 0;
  }

  public final AppScope scope =
      CoroutineLauncher.createScope(ContextOps.combine(CoroutineLauncher.createJob(), MainDispatcher.INSTANCE));

  /**
   * Reads the value held by serviceLocatorLazy and casts it, so the cast assumes the factory
   * produces a ServiceLocator.
   */
  public final ServiceLocator getServiceLocator() {
    return ((ServiceLocator) serviceLocatorLazy.getValue());
  }

  /**
   * Field initializers run during construction, before onCreate, so the lazy holder exists before
   * anything asks for the locator.
   */
  public final Lazy serviceLocatorLazy = ComposeHelpers.lazy(new ServiceLocatorFactory(20, this));

  @Override
  public final void onCreate() {
    super.onCreate();
    // The SDK check comes first because Trace.isEnabled exists only from API 29. Without active
    // tracing on such a device, every local gate override is removed instead.
    if (Build.VERSION.SDK_INT >= 29 && Trace.isEnabled()) {
      ArrayList<Logger> debugLoggers = new ArrayList<Logger>();
      // Loggers at Debug level or lower are collected first and then each one logs the message, so
      // loggers above Debug stay silent.
      for (Object element : LogRegistry.loggers.values()) {
        final Logger it = (Logger) element;
        if (it.getLevel().compareTo(LogLevel.Debug) <= 0) debugLoggers.add(it);
      }
      for (Logger logger : debugLoggers) {
        logger.log(/* tag= */ "GrokApplication",
            /* msg= */ "Overriding feature gates for tests",
            /* throwable= */ null);
      }
      BooleanFlagKey customerSupportKey = BooleanFlagKey.CUSTOMER_SUPPORT_ENABLED;
      Statsig.overrideGate("android_login_required", false);
    } else {
      com.statsig.androidsdk.Statsig.removeAllOverrides();
    }
    // This is the first call to getServiceLocator in onCreate, so the locator is built here unless
    // something reached it earlier.
    ServiceRegistry.containers.add(getServiceLocator());
    /* Install 'ImageLoaderFactory' as the app-wide image loader factory unless a loader already exists. */
    ImageLoaderFactory imageLoaderFactory = new ImageLoaderFactory(this);
    AtomicReference reference = ImageLoaderSingleton.reference;
    Object current = reference.get();
    // An existing loader that is already in use makes startup fail with an exception. An existing
    // loader that is not in use is kept, and the new factory is dropped.
    if (current instanceof ImageLoader) {
      if (ImageLoaderChecks.isInUse((ImageLoader) current)) {
        throw new IllegalStateException("The singleton image loader has already been created. This indicates that 'setSafe' is being called after the first 'get' call. Ensure that 'setSafe' is called before any Coil API usages (e.g. `load`, `AsyncImage`, `rememberAsyncImagePainter`, etc.).");
      }
    } else {
      // Retries compareAndSet only while the slot still holds the value read above. If another
      // thread stored something in between, the loop ends and leaves that value in place.
      while (!reference.compareAndSet(current, imageLoaderFactory) && reference.get() == current) {}
    }
    CrashReporter crashReporter = CrashReporting.getInstance().crashReporter;
    Boolean value = Boolean.TRUE;
    CollectionSettings settings = crashReporter.settings;
    // Holding the settings lock for the whole update keeps the flag, the stored preference and the
    // deferred task consistent with each other.
    synchronized (settings) {
      settings.fromDefaults = false;
      settings.collectionEnabled = value;
      SharedPreferences.Editor editor = ((SharedPreferences) settings.preferences).edit();
      // Writes the same choice to SharedPreferences, where apply saves it asynchronously.
      editor.putBoolean("firebase_crashlytics_collection_enabled", true);
      editor.apply();
      synchronized (settings.lock) {
        // When automatic collection is on, the deferred task is completed once and marked sent.
        // When it is off after being sent, a new uncompleted task replaces it so a later enable
        // can complete it again.
        if (settings.isAutomaticEnabled()) {
          if (!settings.deferredSent) {
            ((TaskSource) settings.deferredTask).complete(null);
            settings.deferredSent = true;
          }
        } else if (settings.deferredSent) {
          settings.deferredTask = new TaskSource();
          settings.deferredSent = false;
        }
      }
    }
    /* Register the crashlytics logger. */
    Object crashlyticsLogger = (Object) CrashlyticsLogger.INSTANCE;
    LogRegistry.loggers.put("crashlytics-logger", crashlyticsLogger);
    /* Wrap the main thread's uncaught exception handler. */
    {
      Thread mainThread = android.os.Looper.getMainLooper().getThread();
      // The earlier handler is passed to CrashHandler together with this application.
      final Thread.UncaughtExceptionHandler prevHandler = mainThread.getUncaughtExceptionHandler();
      Thread.UncaughtExceptionHandler newHandler = 
          new CrashHandler(this, prevHandler);
      mainThread.setUncaughtExceptionHandler(newHandler);
    }

    // Runs after crash handling is installed. It calls get on each auto-initializer in the
    // provided set, in that set's iteration order.
    for (AutoInitializer autoInitializer
        : (Set<AutoInitializer>) ((AutoInitializableSet) ((ServiceLocatorImpl) getServiceLocator()).autoInitializableSetProvider.get()).autoInitializables) {
      autoInitializer.get();
    }
  }
}
