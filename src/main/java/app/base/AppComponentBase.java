/*
 * Combines Hilt's activity component with entry points for default ViewModel factories and for
 * building fragment components, plus several app injector interfaces, so one generated
 * activity-level component can serve each of them.
 */
package app.base;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.main.MainActivityComponent;

import mainfragment.MainFragmentInjector;

import splash.SplashInjector;

import startup.StartupInjector;

public abstract class AppComponentBase implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, StartupInjector, MainFragmentInjector, MainActivityComponent, SplashInjector {
}
