/*
 * Gives access to the app's AppComponent; AzHelpApplication implements it with the component built
 * in onCreate.
 */
package com.dorleza.azhelps;

import com.dorleza.azhelps.di.AppComponent;

public interface ComponentProvider {

  AppComponent getComponent();

}
