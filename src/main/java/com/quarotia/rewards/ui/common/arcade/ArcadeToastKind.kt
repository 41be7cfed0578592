/*
 * Lists the categories a toast message can have.
 */
package com.quarotia.rewards.ui.common.arcade

enum class ArcadeToastKind { Success, Error, Info }
