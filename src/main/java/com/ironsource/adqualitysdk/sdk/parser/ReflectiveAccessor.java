package com.ironsource.adqualitysdk.sdk.parser;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class ReflectiveAccessor extends ScriptObjectBase implements ScriptObject, ScriptInvocable {

  public static final String logTag = StringFog.decrypt("", "");
  public static final String valueKey = StringFog.decrypt("", "");
  public static final String setKey = StringFog.decrypt("", "");
  public static final String hasFieldKey = StringFog.decrypt("", "");
  public static final String fieldKey = StringFog.decrypt("", "");
  public static final String hasCollectionKey = StringFog.decrypt("", "");
  public static final String collectionKey = StringFog.decrypt("", "");
  public static final String hasMapKey = StringFog.decrypt("", "");
  public static final String mapKey = StringFog.decrypt("", "");
  public static final String ownerKey = StringFog.decrypt("", "");
  public static final String targetKey = StringFog.decrypt("", "");

  public Field field;
  public Collection collection;
  public Map map;
  public final Object target;
  public final ScriptObject owner;

  public ReflectiveAccessor(Field field,
      Object target,
      ScriptObject owner) {
    this.field = field;
    this.target = target;
    this.owner = owner;
  }

  public ReflectiveAccessor(Collection collection,
      Object target,
      ScriptObject owner) {
    this.collection = collection;
    this.target = target;
    this.owner = owner;
  }

  public ReflectiveAccessor(Map map,
      Object target,
      ScriptObject owner) {
    this.map = map;
    this.target = target;
    this.owner = owner;
  }

  public final Object getValue() {
    if (field != null) {
      try {
        return this.field.get(target);
      } catch (Exception ignored) {
      }
    } else if (collection != null || map != null) {
      return target;
    }
    return null;
  }

  @Override
  public final Object invoke(ScriptContext context,
      String function,
      ArrayList arguments,
      Evaluator evaluator,
      ScriptPath path) {
    try {
      if (function.equals(valueKey)) {
        return getValue();
      } else if (function.equals(setKey)) {
        Object value = ScriptObjectBase.getArgument(arguments, 0, Object.class);
        if (field != null) {
          // a failed write is ignored without reporting
          try {
            field.set(target, value);
          } catch (Exception ignored) {
          }
        }
        return null;
      } else if (function.equals(hasFieldKey)) {
        return field != null;
      } else if (function.equals(fieldKey)) {
        return field;
      } else if (function.equals(hasCollectionKey)) {
        return collection != null;
      } else if (function.equals(collectionKey)) {
        return collection;
      } else if (function.equals(hasMapKey)) {
        return map != null;
      } else if (function.equals(mapKey)) {
        return map;
      } else if (function.equals(ownerKey)) {
        return owner;
      } else if (function.equals(targetKey)) {
        return target;
      } else {
        UndefinedFunctionError error =
            new UndefinedFunctionError(context,
                path, logTag, function);
        error.log(context.getName());
        return null;
      }
    } catch (Exception e) {
      String msg = ErrorTextBuilder.concat("", "", new StringBuilder(), function);
      ErrorReporter.report(context.getName(),
          MessageFormatter.format("IQ==\n", "Br+AQ3/STws=\n", msg), e, null);
    }
    return null;
  }
}
