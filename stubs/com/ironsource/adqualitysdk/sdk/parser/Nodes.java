// Stand-ins for the ironSource Ad Quality SDK's script syntax tree (not published): the expression nodes and statements
// TokenParser builds. Records, so the parser's intern caches compare them by content.
package com.ironsource.adqualitysdk.sdk.parser;

import java.util.ArrayList;
import java.util.HashMap;

interface Node {}

interface Statement {}

record IdentifierNode(String name) implements Node {}
record TernaryNode(Node condition, Node then, Node otherwise) implements Node {}
record ConditionalNode(Node target, Node index, Node value) implements Node {}
record AndNode(Node left, Node right) implements Node {}
record OrNode(Node left, Node right) implements Node {}
record MultiplyNode(Node left, Node right) implements Node {}
record DivideNode(Node left, Node right) implements Node {}
record ModuloNode(Node left, Node right) implements Node {}
record AddNode(Node left, Node right) implements Node {}
record SubtractNode(Node left, Node right) implements Node {}
record InstanceOfNode(Node left, Node right) implements Node {}
record EqualsNode(Node left, Node right) implements Node {}
record LessThanNode(Node left, Node right) implements Node {}
record GreaterThanNode(Node left, Node right) implements Node {}
record InNode(Node left, Node right) implements Node {}
record MemberAccessNode(Node left, Node right) implements Node {}
record PostfixNode(Node target, Node index) implements Node {}
record CastNode(IdentifierNode target) implements Node {}
record NotNode(IdentifierNode target) implements Node {}
record AssignNode(IdentifierNode target, Node value) implements Node {}
record CallNode(String name, ArrayList arguments) implements Node {}
record FunctionCallNode(Node target, String name) implements Node {}
record MethodCallNode(Node target, String name, ArrayList typeArguments, ArrayList arguments) implements Node {}
record IntLiteral(Integer value) implements Node {}
record LongLiteral(Long value) implements Node {}
record DoubleLiteral(Double value) implements Node {}
record BooleanLiteral(Boolean value) implements Node {}
record StringLiteral(String value) implements Node {}
record NullLiteral(String text) implements Node {}
record GroupNode(Node inner) implements Node {}
record ArrayLiteral(ArrayList items) implements Node {}
record ObjectLiteral(HashMap entries) implements Node {}
record NotStatement(Node operand) implements Node {}

record NullNode() implements Node {
  static final NullNode INSTANCE = new NullNode();
}

record Block(ArrayList statements, byte depth) implements Statement {}
record EmptyStatement(Node expression) implements Statement {}
record ForStatement(Node condition, Statement body, Statement otherwise, byte depth) implements Statement {}
record ForEachStatement(Node init, Node condition, Node update, Statement body) implements Statement {}
record IfStatement(Node condition, Statement body) implements Statement {}
record ReturnStatement(Node value) implements Statement {}
record ContinueStatement() implements Statement {}
record BreakStatement() implements Statement {}
record ListStatement(ArrayList items) implements Statement {}
record FunctionDeclNode(Block arguments, Block body, IdentifierNode name) implements Statement {}
