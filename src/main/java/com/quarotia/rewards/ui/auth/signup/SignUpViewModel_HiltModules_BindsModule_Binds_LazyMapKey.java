/*
 * Holds SignUpViewModel's class name as a lazy map key, and its static field keeps the type
 * referenced.
 */
package com.quarotia.rewards.ui.auth.signup;

public final class SignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SignUpViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarotia.rewards.ui.auth.signup.SignUpViewModel";
}
