/*
 * Declares the single method Dagger calls to fill a MainActivity's injected fields.
 */
package com.quarotia.rewards.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
