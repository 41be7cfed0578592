// Stand-ins for the ironSource Ad Quality SDK's list-item parsers (not published): each parses one item of a
// comma-separated list through the TokenParser it was given.
package com.ironsource.adqualitysdk.sdk.parser;

import java.util.ArrayList;
import java.util.List;

interface ItemParser {
  Object parse(List tokens);
}

final class ArgumentParser implements ItemParser {
  private final TokenParser parser;

  ArgumentParser(TokenParser parser) {
    this.parser = parser;
  }

  @Override
  public Object parse(List tokens) {
    return parser.parseTernary(tokens);
  }
}

final class ArrayItemParser implements ItemParser {
  private final TokenParser parser;

  ArrayItemParser(TokenParser parser) {
    this.parser = parser;
  }

  @Override
  public Object parse(List tokens) {
    return parser.parseTernary(tokens);
  }
}

final class StatementItemParser implements ItemParser {
  private final TokenParser parser;

  StatementItemParser(TokenParser parser) {
    this.parser = parser;
  }

  @Override
  public Object parse(List tokens) {
    return parser.parseStatement((ArrayList) tokens);
  }
}

final class ObjectEntryParser implements ItemParser {
  private final TokenParser parser;

  ObjectEntryParser(TokenParser parser) {
    this.parser = parser;
  }

  @Override
  public Object parse(List tokens) {
    return TokenParser.parseEntry(parser, tokens);
  }
}
