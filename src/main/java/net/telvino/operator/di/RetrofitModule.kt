/*
 * Declares a Dagger module with no provider methods, so no bindings.
 */
package net.telvino.operator.di

import dagger.Module

@Module
class RetrofitModule
