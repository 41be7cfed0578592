/*
 * Qualifier for bindings tagged @ApplicationScope, kept in class files but not visible to
 * reflection.
 */
package com.quarotia.rewards.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope
