// Stand-ins for the ironSource Ad Quality SDK's script runtime types (not published), with only the members
// ReflectiveAccessor, AppIdGetter and StoreGetter use. No evaluator is behind them.
package com.ironsource.adqualitysdk.sdk.parser;

import android.util.Log;

import java.util.ArrayList;

interface NativeFunction {
  Object call(ArrayList arguments, Evaluator evaluator);
}

interface ScriptObject {}

interface ScriptInvocable {
  Object invoke(ScriptContext context, String function, ArrayList arguments, Evaluator evaluator, ScriptPath path);
}

class Evaluator {}

class FairBidHandler {}

class ScriptPath {}

class ScriptContext {
  private final String name;

  ScriptContext(String name) {
    this.name = name;
  }

  String getName() {
    return name;
  }
}

class ScriptObjectBase {
  static <T> T getArgument(ArrayList arguments, int index, Class<T> type) {
    return index < arguments.size() ? type.cast(arguments.get(index)) : null;
  }
}

final class UndefinedFunctionError {
  private final String message;

  UndefinedFunctionError(ScriptContext context, ScriptPath path, String tag, String function) {
    this.message = tag + function;
  }

  void log(String name) {
    Log.w(name, message);
  }
}
