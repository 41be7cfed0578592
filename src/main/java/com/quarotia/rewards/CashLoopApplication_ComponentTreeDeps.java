/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.quarotia.rewards;

public final class CashLoopApplication_ComponentTreeDeps {
}
