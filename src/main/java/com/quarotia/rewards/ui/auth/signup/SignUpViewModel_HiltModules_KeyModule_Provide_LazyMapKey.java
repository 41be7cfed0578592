/*
 * Holds SignUpViewModel's class name as KeyModule's lazy key, and its static field keeps the type
 * referenced.
 */
package com.quarotia.rewards.ui.auth.signup;

public final class SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SignUpViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarotia.rewards.ui.auth.signup.SignUpViewModel";
}
