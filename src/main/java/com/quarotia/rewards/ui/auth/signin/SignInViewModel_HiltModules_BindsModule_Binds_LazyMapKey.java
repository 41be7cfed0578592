/*
 * Holds SignInViewModel's class name as a lazy map key, and its static field keeps the type
 * referenced.
 */
package com.quarotia.rewards.ui.auth.signin;

public final class SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SignInViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarotia.rewards.ui.auth.signin.SignInViewModel";
}
